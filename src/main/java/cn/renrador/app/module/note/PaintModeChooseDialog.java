/*
 * Dialog that asks which input tool draws on the note: a pen, a pressure pen or a finger. The
 * clicked button is mapped to a PaintMode value and handed to the PaintModeCallback set through
 * setCallback, and then the dialog closes. The Cancel button closes it without reporting a choice.
 * With no callback set, clicking a tool does nothing and the dialog stays open.
 */
package cn.renrador.app.module.note;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;

public class PaintModeChooseDialog extends DialogFragment{


    /**
     * Kept only in this field, not in the arguments bundle, so a dialog recreated by the system
     * has no callback and ignores tool clicks.
     */
    private PaintModeCallback mCallback;

    public static PaintModeChooseDialog newInstance() {

        PaintModeChooseDialog fragment = new PaintModeChooseDialog();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    public void setCallback(PaintModeCallback mCallback) {
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View content= LayoutInflater.from(getContext()).inflate(R.layout.paint_mode_choose_dialog_layout,null);

        ButterKnife.bind(this,content);

        // Cancel has a null listener. AlertDialog still dismisses itself when that button is
        // pressed, so no choice reaches the callback.
        return new AlertDialog.Builder(getContext())
                .setView(content)
                .setTitle(R.string.paint_mode_choose_dialog_title)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @OnClick({R.id.btn_pen, R.id.btn_pen_pressure, R.id.btn_finger})
    public void onClick(View view) {
        // The switch and the dismiss both sit inside this check, so a missing callback leaves the
        // dialog open.
        if(mCallback!=null)
        {
            switch (view.getId()){

                case R.id.btn_pen:
                    mCallback.onChoose(PaintModeCallback.PaintMode.PEN);
                    break;

                case R.id.btn_pen_pressure:
                    mCallback.onChoose(PaintModeCallback.PaintMode.PEN_P);
                    break;

                case R.id.btn_finger:
                    mCallback.onChoose(PaintModeCallback.PaintMode.TOUCH);
                    break;
            }

            // The callback runs before the dialog closes, so the host receives the mode while the
            // fragment is still attached.
            dismiss();

        }
    }

    /**
     * Implemented by the host to receive the selection. onChoose is called from the click handler
     * on the main thread, once per tool click.
     */
    public interface PaintModeCallback{

        enum PaintMode{PEN,PEN_P,TOUCH};

        /**
         *
         *         {@link cn.renrador.app.module.note.PaintModeChooseDialog.PaintModeCallback.PaintMode#PEN}  为笔/磁记录笔；
         *         {@link cn.renrador.app.module.note.PaintModeChooseDialog.PaintModeCallback.PaintMode#PEN_P}  为压感笔；
         *         {@link cn.renrador.app.module.note.PaintModeChooseDialog.PaintModeCallback.PaintMode#TOUCH}  为手指/手指
         *
         * @param mode
         */
        void onChoose(PaintMode mode);
    }
}
