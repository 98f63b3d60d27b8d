package cn.renrador.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.renrador.app.R;

/**
 * Holds a screen's content and shows over it either a loading spinner or a message with a retry
 * button (id btn_retry, which the screen binds).
 */
public class ProgressLayout extends FrameLayout {
    private View progress;
    private View retry;
    private TextView retryMsg;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.view_progress_layout, this);
        progress = findViewById(R.id.progress_layout_progress);
        retry = findViewById(R.id.progress_layout_retry);
        retryMsg = (TextView) findViewById(R.id.progress_layout_msg);
    }

    /** Shows or hides the spinner; either way the retry message goes. */
    public void showProgress(boolean show) {
        progress.setVisibility(show ? VISIBLE : GONE);
        retry.setVisibility(GONE);
    }

    /** Shows the message with the retry button. */
    public void showRetry(String msg) {
        retryMsg.setText(msg);
        retry.setVisibility(VISIBLE);
        progress.setVisibility(GONE);
    }
}
