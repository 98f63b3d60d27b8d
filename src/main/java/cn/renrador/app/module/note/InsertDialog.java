/*
 * Dialog listing insert actions for a note: a new page, a photo, or a Word, PPT or PDF import. A
 * click is forwarded to the InsertView.InsertCallback set through setCallback, and then the dialog
 * closes. With no callback set, a click does nothing and the dialog stays open. An RxPermissions
 * helper is created once the host activity exists. takePhoto uses it to request the camera
 * permission and then either calls onTakePhoto or shows a toast.
 */
package cn.renrador.app.module.note;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.utils.MTAReportUtil;
import cn.renrador.app.utils.PPWriteToast;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class InsertDialog extends DialogFragment {


    /**
     * Held only in this field, not in the arguments bundle, so after system recreation it is null
     * and clicks are ignored.
     */
    private InsertView.InsertCallback callback;

    private RxPermissions rxPermissions;


    public InsertDialog() {

    }

    public static InsertDialog newInstance() {

        InsertDialog fragment = new InsertDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(InsertView.InsertCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View content= LayoutInflater.from(getContext()).inflate(R.layout.insert_dialog_layout,null);

        // Binds the click handler to buttons in the inflated dialog content rather than a fragment
        // view, since this dialog has none.
        ButterKnife.bind(this,content);

        return new AlertDialog.Builder(getContext()).setView(content).create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here because RxPermissions needs the activity, so rxPermissions is null until
        // this callback has run.
        rxPermissions = new RxPermissions(getActivity());
    }

    @OnClick({R.id.btn_insert_page,R.id.btn_insert_photo,R.id.btn_insert_video, R.id.btn_import_word, R.id.btn_import_ppt, R.id.btn_import_pdf})
    public void onClick(View view) {

        if(callback!=null)
        {
            switch (view.getId()) {

                case R.id.btn_insert_page:

                    callback.onPageInsert();

                    break;

                case R.id.btn_insert_photo:

                    callback.onInsertPhoto();

                    // Photo insertion is the only option here that sends an analytics key string.
                    MTAReportUtil.getInstance(getActivity()).reportKeystring("click_insert_picture",null);
                    break;


                case R.id.btn_import_pdf:

                    callback.onImportPDF();
                    break;


                case R.id.btn_import_ppt:

                    callback.onImportPPT();
                    break;

                case R.id.btn_import_word:

                    callback.onImportWord();
                    break;
            }

            // Runs only inside the callback check, so the dialog stays open when no callback is
            // set.
            dismiss();
        }

    }



    private void takePhoto()
    {
        // Depends on onActivityCreated having already set rxPermissions. The emitted Boolean is
        // true only when the CAMERA permission is granted.
        rxPermissions.request("android.permission.CAMERA")
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {

                        if(aBoolean)
                        {
                            callback.onTakePhoto();
                        }
                        else {
                            // A refusal shows the camera_permission string as a long toast instead
                            // of opening the camera.
                            PPWriteToast.show(InsertDialog.this.getContext(),R.string.camera_permission,Toast.LENGTH_LONG);
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
