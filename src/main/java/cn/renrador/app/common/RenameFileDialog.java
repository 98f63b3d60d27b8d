/*
 * Opens with the file's base name in a single-line field and keeps its extension aside. On confirm
 * it renames the file, in the same folder, to the typed name plus that extension. The path and
 * request code travel in the arguments bundle, so they survive re-creation. On success the host,
 * attached as an EditFileNameCallback, gets the code back with the new File; otherwise a toast
 * reports failure and the host hears nothing.
 */
package cn.renrador.app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.Toast;

import cn.renrador.app.R;

import java.io.File;

/**
 * Renames a file, keeping its extension, and tells the host (an EditFileNameCallback) the new file
 * with the request code it was opened with. An empty name or one already taken is refused.
 */
public class RenameFileDialog extends DialogFragment {

    private EditFileNameCallback callback;

    /**
     * requestCode is returned unchanged with the result, so the host can tell which rename
     * finished.
     */
    public static RenameFileDialog getInstance(long requestCode, File file) {
        Bundle args = new Bundle();
        args.putLong("requestCode", requestCode);
        args.putString("path", file.getAbsolutePath());
        RenameFileDialog dialog = new RenameFileDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the callback; otherwise this cast throws
        // ClassCastException on attach.
        callback = (EditFileNameCallback) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final File file = new File(getArguments().getString("path"));
        String fileName = file.getName();
        int dot = fileName.lastIndexOf('.');
        // "notes.v2.pdf" has its last dot at 8, giving ext ".pdf" and field text "notes.v2".
        // ".nomedia" has its dot at 0 and a name with no dot gives -1; in both cases nothing is
        // split off and the whole name is shown.
        final String ext = dot > 0 ? fileName.substring(dot) : "";
        final EditText edit = new EditText(getContext());
        // With a fixed id, the field's typed text can be saved and restored when the dialog is
        // re-created.
        edit.setId(R.id.et_file_name);
        edit.setSingleLine();
        edit.setText(dot > 0 ? fileName.substring(0, dot) : fileName);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rename)
                .setView(edit)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        String name = edit.getText().toString().trim();
                        File dest = new File(file.getParentFile(), name + ext);
                        // An empty name is refused before the file system is touched. An existing
                        // target is refused, so nothing is overwritten; this includes the
                        // unchanged name, whose target is the file itself. A false renameTo covers
                        // any other failure.
                        if (name.isEmpty() || dest.exists() || !file.renameTo(dest)) {
                            Toast.makeText(getContext(), R.string.rename_fail, Toast.LENGTH_SHORT).show();
                        } else {
                            // The request code is read from the arguments at click time, so it
                            // holds even after re-creation.
                            callback.renameCallback(getArguments().getLong("requestCode"), dest);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public interface EditFileNameCallback {
        void renameCallback(long requestCode, File destFile);
    }
}
