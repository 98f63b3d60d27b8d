/*
 * Dialog for naming a new note and choosing portrait or landscape, then passing the choice to the
 * host. onAttach requires the host context to implement CreateNoteCallback. onCreateDialog
 * inflates and binds the views, and onActivityCreated then fills in the default name and wires the
 * listeners. Each button click reports through the callback before dismissing. The two orientation
 * buttons behave as a radio pair, with portrait checked at start.
 */
package cn.renrador.app.module.iresource;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CheckableImageButton;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.renrador.app.R;
import cn.renrador.app.utils.MTAReportUtil;
import cn.renrador.app.utils.fileutil.FileUtils;

public class CreateNoteDialog extends DialogFragment {
    @BindView(R.id.create_cancle)
    Button createCancle;
    @BindView(R.id.creat_new_note)
    Button creatNewNote;
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while attached.
     */
    private CreateNoteCallback mListener;

    public CreateNoteDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public static CreateNoteDialog newInstance() {
        return new CreateNoteDialog();
    }
    @BindView(R.id.et_psw)
    EditText et_name;
    Unbinder unbinder;
    @BindView(R.id.cibtn_p)
    CheckableImageButton cibtn_p;
    @BindView(R.id.cibtn_l)
    CheckableImageButton cibtn_l;
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are bound here, so et_name and the buttons are ready before onActivityCreated uses
        // them.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_create_note, null);
        ButterKnife.bind(this, root);
        root.setFocusable(true);
        // Portrait is the default orientation.
        cibtn_p.setChecked(true);
        Dialog alertDialog = new Dialog(getActivity(), R.style.style_dialog);

        alertDialog.setContentView(root);
        alertDialog.setCanceledOnTouchOutside(true);

        // The window is sized after show(): centred, with 50 px side padding, full width and
        // content height.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(50, 0, 50, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        et_name.setFocusable(true);

        return alertDialog;
    }

    @OnClick({R.id.create_cancle, R.id.creat_new_note,R.id.cibtn_p,R.id.cibtn_l})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_cancle:
                // Cancel reports a null name with isLand false.
                mListener.createNote(null,false);
                dismiss();
                break;
            case R.id.creat_new_note:
                // Passes the typed name, and true when landscape is checked; the create button
                // stays disabled while the name is empty.
                mListener.createNote(et_name.getText().toString(),cibtn_l.isChecked());
                dismiss();
                break;
            case R.id.cibtn_p:
                // Clicking an already checked orientation does nothing; otherwise it checks this
                // one and clears the other, so exactly one stays checked.
                if(!cibtn_p.isChecked()) {
                    cibtn_p.setChecked(true);
                    cibtn_l.setChecked(false);
                }
                break;
            case R.id.cibtn_l:
                if(!cibtn_l.isChecked()) {
                    cibtn_l.setChecked(true);
                    // Only a switch to landscape is reported through MTAReportUtil.
                    MTAReportUtil.getInstance(getActivity()).reportKeystring("select_landscape_mode", null);
                    cibtn_p.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The default name fills the resource pattern with the current time, formatted as
        // yyyyMMdd_HHmmss.
        String name=String.format(getString(R.string.note_name_default), FileUtils.getDateFormatName("yyyyMMdd_HHmmss"));
        et_name.setText(name);
        // The cursor goes to the end, so typing appends to the default name.
        et_name.setSelection(name.length());
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    // Reports each time the name field gains focus.
                    MTAReportUtil.getInstance(getActivity()).reportKeystring("input_new_notes_name", null);
                }
            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (creatNewNote != null) {
                    // Enables create only for a non-empty name; the null check covers an unbound
                    // button.
                    creatNewNote.setEnabled(s.length() > 0);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore
            }
        });
        et_name.requestFocus();
        getDialog().getWindow().setSoftInputMode(512);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement CreateNoteCallback fails fast with a RuntimeException.
        if (context instanceof CreateNoteCallback)
            mListener = (CreateNoteCallback) context;
        else
            throw new RuntimeException(context.toString() + " must implement LiveRoomPswCallback");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface CreateNoteCallback {
        void createNote(String name,boolean isLand);
    }

}
