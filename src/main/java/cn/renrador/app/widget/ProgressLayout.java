package cn.renrador.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a screen's content (its children in the layout) and shows, in its place, a spinner while
 * the content loads or a message when it could not be had.
 */
public class ProgressLayout extends FrameLayout {

    private final ProgressBar progress;
    private final TextView message;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        message.setVisibility(GONE);
        progress.setVisibility(GONE);
    }

    /** Shows the spinner instead of the content, or the content. */
    public void showProgress(boolean show) {
        show(show ? progress : null);
    }

    /** Shows msg instead of the content. */
    public void showRetry(String msg) {
        message.setText(msg);
        show(message);
    }

    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean content = child != progress && child != message;
            child.setVisibility(child == shown || (shown == null && content) ? VISIBLE : GONE);
        }
    }
}
