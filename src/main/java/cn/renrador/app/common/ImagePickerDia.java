/*
 * Offers one choice, picking from the album, which starts an image content request for a result.
 * The picking flag keeps the fragment added while the picker is open, even though the dialog
 * itself closes on the item tap, so onActivityResult still reaches it. A non-null Uri is passed to
 * the host activity, which must implement ImagePickerListener. Then the flag is cleared and the
 * fragment dismissed.
 */
package cn.renrador.app.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cn.renrador.app.R;

/**
 * Lets the user pick an image from the gallery and hands its Uri to the host activity, which
 * implements {@link ImagePickerListener}.
 */
public class ImagePickerDia extends DialogFragment {

    /**
     * Matched in onActivityResult so that only this request's result is handed on.
     */
    private static final int REQUEST_PICK = 1;

    /** While the gallery is open the fragment stays, though its dialog is gone, to take the result. */
    private boolean picking;

    public interface ImagePickerListener {
        void onImagePickResult(android.net.Uri path);
    }

    public static ImagePickerDia newInstance() {
        return new ImagePickerDia();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(new CharSequence[]{getString(R.string.pick_from_album)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before the list dialog closes after the tap, so onDismiss sees it
                        // and keeps the fragment.
                        picking = true;
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                        startActivityForResult(intent, REQUEST_PICK);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skipping super keeps the fragment while the picker is open. Cancel or back with picking
        // false removes it as usual.
        if (!picking) {
            super.onDismiss(dialog);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result reaches no one, but the fragment is still dismissed
        // below.
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            ((ImagePickerListener) getActivity()).onImagePickResult(data.getData());
        }
        picking = false;
        // The state-loss variant does not throw if the host's state has already been saved.
        dismissAllowingStateLoss();
    }
}
