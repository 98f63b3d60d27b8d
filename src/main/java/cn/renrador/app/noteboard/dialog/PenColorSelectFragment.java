/*
 * Shows a dialog of six color swatches; tapping one reports its color to a listener and closes the
 * dialog. The listener can be passed to newInstance. If none is set, it is taken from the host
 * context on attach, and it is cleared on detach. The swatch clicks are bound by ButterKnife
 * inside onCreateDialog, so taps are handled only once the dialog has been built.
 */
package cn.renrador.app.noteboard.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.widget.PenColorView;

public class PenColorSelectFragment extends DialogFragment {

    private OnColorSelectListener mListener;

    /**
     * Kept empty and public so the framework can recreate the fragment. A listener given to
     * newInstance is a plain field and does not survive that recreation.
     */
    public PenColorSelectFragment() {
        // Required empty public constructor
    }

    public static PenColorSelectFragment newInstance() {
        PenColorSelectFragment fragment = new PenColorSelectFragment();
        return fragment;
    }
    public static PenColorSelectFragment newInstance(OnColorSelectListener listener) {
        PenColorSelectFragment fragment = new PenColorSelectFragment();
        fragment.setOnColorSelectListener(listener);
        return fragment;
    }

    public void setOnColorSelectListener(OnColorSelectListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_select_color, null);
        ButterKnife.bind(this, rootView);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.please_select_color)
                .setView(rootView)
                .setNegativeButton(R.string.close, null)
                .create();
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the host only when no listener was supplied. A host that does not
        // implement the interface then fails at attach time with a RuntimeException.
        if (mListener == null) {
            if (context instanceof OnColorSelectListener) {
                mListener = (OnColorSelectListener) context;
            } else {
                throw new RuntimeException(context.toString()
                        + " must implement OnColorSelectListener");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Because the listener is dropped here, a reattached fragment takes its listener from the
        // new host context, even if one was passed to newInstance.
        mListener = null;
    }

    public interface OnColorSelectListener {
        void onSelectColor(int color);
    }


    /**
     * Every listed id is cast to PenColorView, so the layout must use that type for all six
     * swatches.
     */
    @OnClick({R.id.color_1, R.id.color_2, R.id.color_3, R.id.color_4, R.id.color_5, R.id.color_6})
    void onClick(View v) {
        mListener.onSelectColor(((PenColorView) v).getColor());
        dismiss();
    }
}
