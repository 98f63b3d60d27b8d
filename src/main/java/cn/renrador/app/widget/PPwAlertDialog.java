package cn.renrador.app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * The app's alert dialog: a title, a message and up to two buttons, set through its Builder.
 */
public class PPwAlertDialog extends AlertDialog {

    protected PPwAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final PPwAlertDialog dialog;

        public Builder(Context context) {
            dialog = new PPwAlertDialog(context);
        }

        public Builder setTitle(int title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(int message) {
            dialog.setMessage(dialog.getContext().getString(message));
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, dialog.getContext().getString(text), listener);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, dialog.getContext().getString(text), listener);
            return this;
        }

        public PPwAlertDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
