/*
 * Shows a dialog where two buttons step a pen weight down or up. The current value is displayed
 * and each change is reported to a listener at once. The dialog's only button just closes it. The
 * listener is either passed to newInstance or taken from the host context on attach, and it is
 * cleared on detach.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;

public class PenWeightSelectFragment extends DialogFragment {

    private OnWeightSelectListener mListener;

    public PenWeightSelectFragment() {
        // Required empty public constructor
    }

    @BindView(R.id.valueText)
    TextView valueText;


    /**
     * Starting weight when none is passed in. It is not saved with the fragment state, so a
     * recreated fragment starts from 2.0 again.
     */
    private float mWeight = 2.0f;

    public static PenWeightSelectFragment newInstance() {
        PenWeightSelectFragment fragment = new PenWeightSelectFragment();
        return fragment;
    }

    public static PenWeightSelectFragment newInstance(float weight, OnWeightSelectListener listener) {
        PenWeightSelectFragment fragment = new PenWeightSelectFragment();
        fragment.setWeight(weight);
        fragment.setOnWeightSelectListener(listener);
        return fragment;
    }

    public void setOnWeightSelectListener(OnWeightSelectListener mListener) {
        this.mListener = mListener;
    }

    public void setWeight(float value) {
        mWeight = value;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_select_weight, null);
        ButterKnife.bind(this, rootView);

        // valueText exists only after ButterKnife.bind above, so this line must stay after the
        // bind call.
        valueText.setText(String.valueOf(mWeight));

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.please_select_weight)
                .setView(rootView)
                .setNegativeButton(R.string.close, null)
                .create();
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mListener == null) {
            if (context instanceof OnWeightSelectListener) {
                mListener = (OnWeightSelectListener) context;
            } else {
                throw new RuntimeException(context.toString()
                        + " must implement OnWeightSelectListener");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnWeightSelectListener {
        void onSelectWeight(float weight);
    }


    @OnClick({R.id.leftBut, R.id.rightBut})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBut:
                mWeight--;
                break;
            case R.id.rightBut:
                mWeight++;
                break;
            default:
                break;
        }

        // Clamps after stepping. From 1, left gives 0, which resets to 1. From 10, right gives 11,
        // which is capped at 10. Only values at or below 0 are reset, so a start of 1.5 stepped
        // left keeps 0.5.
        if (mWeight <= 0) {
            mWeight = 1.0f;
        } else if (mWeight > 10) {
            mWeight = 10f;
        }

        valueText.setText(String.valueOf(mWeight));
        // The listener hears every press, even when clamping left the value unchanged; pressing
        // right at 10 reports 10 again.
        mListener.onSelectWeight(mWeight);
    }
}
