package cn.renrador.app.utils.handler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler that holds its owner (an activity, say) only weakly, so pending messages don't keep
 * the owner alive. Messages that arrive after the owner is gone are dropped.
 */
public abstract class WHandler extends Handler {

    private final WeakReference<Object> owner;

    public WHandler(Object owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (owner.get() != null) {
            onMessage(msg);
        }
    }

    /**
     * Handles a message while the owner is still alive.
     */
    public abstract void onMessage(Message msg);
}
