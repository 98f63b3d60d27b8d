/*
 * Dialog offering three erase actions for a whiteboard: clear strokes, clear images, or clear
 * everything. setCallback should run before the dialog is built, because onCreateDialog uses the
 * board to decide whether the image button is enabled and clicks need the callback. A click first
 * dismisses the dialog, then forwards to the matching callback method. Clearing strokes or
 * everything also reports an analytics key string. eraserShow removes this instance from the
 * manager before showing it, and onDetach dismisses and drops the held AlertDialog.
 */
package cn.renrador.app.module.note;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.utils.MTAReportUtil;
import cn.renrador.views.widget.WhiteBoardView;

public class EraserDialog extends DialogFragment{


    /**
     * The callback and board are kept only in fields, not in the arguments bundle. After the
     * system recreates the fragment, both are null, and a click then only dismisses the dialog.
     */
    private EraserView.OnEraserCallback callback;

    private WhiteBoardView whiteBoardView;

    @BindView(R.id.btn_clean_path)
    TextView btnCleanPath;
    @BindView(R.id.btn_clean_img)
    TextView btnCleanImg;
    @BindView(R.id.btn_clean_all)
    TextView btnCleanAll;

    private AlertDialog dialog;

    public EraserDialog() {
    }

    public static EraserDialog newInstance() {

        EraserDialog fragment = new EraserDialog();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(EraserView.OnEraserCallback callback, WhiteBoardView whiteBoardView) {
        this.callback = callback;
        this.whiteBoardView = whiteBoardView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Hides the window title. getDialog() is usable here because DialogFragment creates the
        // dialog before asking for the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View content= LayoutInflater.from(getContext())
                .inflate(R.layout.eraser_dialog_layout,null);
        // Binding to the inflated content, not a fragment view, is what makes the three buttons
        // and the click handler work in this dialog.
        ButterKnife.bind(this,content);

        dialog=new AlertDialog.Builder(getContext())
                .setView(content)
                .create();
        // With no board set, the image button stays enabled. It is disabled only when a board is
        // present and reports zero or fewer photos.
        if (whiteBoardView != null && whiteBoardView.getPhotoCount() <= 0) {
            btnCleanImg.setEnabled(false);
        } else {
            btnCleanImg.setEnabled(true);
        }

        return dialog;
    }

    @OnClick({R.id.btn_clean_path, R.id.btn_clean_img, R.id.btn_clean_all})
    public void onClick(View view) {

        // Dismissing before the null check closes the dialog on every click, even when no callback
        // is set.
        dismiss();

        if(callback!=null)
        {
            switch (view.getId()) {
                case R.id.btn_clean_path:

                    callback.onCleanPath();

                    MTAReportUtil.getInstance(getContext()).reportKeystring("complete_clear_handwriting",null);
                    break;

                case R.id.btn_clean_img:

                    // Image clearing sends no analytics event, unlike the other two options.
                    callback.onCleanImg();
                    break;

                case R.id.btn_clean_all:

                    MTAReportUtil.getInstance(getContext()).reportKeystring("complete_clear_all",null);
                    callback.onCleanAll();
                    break;
            }
        }



    }

    /**
     * Removing this instance in its own committed transaction before show lets the same object be
     * shown again while it is still attached. Any exception, such as a commit after the host state
     * is saved, is printed, and the dialog is then not shown.
     */
    public void eraserShow(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dismisses the held AlertDialog and clears the reference so the detached fragment keeps
        // no dialog window alive.
        if(dialog!=null)
        {
            dialog.dismiss();
            dialog=null;
        }

    }
}
