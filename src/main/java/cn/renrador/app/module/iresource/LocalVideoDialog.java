/*
 * Offers the actions for one long-pressed video in a dialog: publish, rename, select (which starts
 * multi-select) and share. The entity travels in the fragment arguments under the key data and is
 * read back in onCreate, so it survives fragment recreation. The host activity is taken as the
 * callback in onAttach and released in onDetach. Each button forwards to that callback and then
 * closes the dialog.
 */
package cn.renrador.app.module.iresource;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.model.entity.VideoEntity;

public class LocalVideoDialog extends DialogFragment {
    private VideoEntity entity;

    private LocalVideoContract.DialogCallback callback;

    public static LocalVideoDialog newInstance(VideoEntity videoEntity){
        Bundle arg=new Bundle();
        arg.putParcelable("data",videoEntity);
        LocalVideoDialog dia=new LocalVideoDialog();
        dia.setArguments(arg);
        return dia;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement DialogCallback fails at attach time rather than at the
        // first button click.
        if (!(context instanceof LocalVideoContract.DialogCallback)){
            throw new RuntimeException(context.toString()
                    + " must implement LiveRoomPswCallback");
        }
        callback= (LocalVideoContract.DialogCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback=null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, entity stays null and null is what the callbacks receive.
        if (getArguments()!=null){
            entity= getArguments().getParcelable("data");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView=LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_local_video_dia,null);
        // Binding to the inflated view connects the four buttons to onClicked. The dialog itself
        // adds only a cancel button.
        ButterKnife.bind(this,contentView);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.operation)
                .setView(contentView)
                .setNegativeButton(R.string.cancel,null)
                .create();
    }

    @OnClick({R.id.btn_publish,R.id.btn_edit,R.id.btn_select,R.id.btn_share})
    void onClicked(View v){
        switch (v.getId()){
            case R.id.btn_publish:
                callback.publisVideo(entity);
                break;
            case R.id.btn_edit:
                callback.renameVideo(entity);
                break;
            case R.id.btn_select:
                callback.startEditMode();
                break;
            case R.id.btn_share:
                callback.shareVideo(entity);
                break;
        }
        // Every click that reaches this method, including an unmatched id, dismisses the dialog
        // after any callback has run.
        dismiss();
    }
}
