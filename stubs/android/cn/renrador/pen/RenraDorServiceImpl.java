/*
 * Stand-in for the pen maker's service library. The pen is a device: this stand-in reports no pen
 * until a run hands it one (handPen), then passes on what the run makes the pen do (point, page,
 * takePen) to the registered callbacks, on the main thread, as the library would. The pen
 * belongs to the running application: a new one starts with no pen and no callbacks.
 */
package cn.renrador.pen;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class RenraDorServiceImpl implements RenraDorService {

    /** The one pen of the process: its address, null while there is none. */
    private static String penAddress;
    private static final List<PenCallback> callbacks = new ArrayList<>();
    private static Context app;

    public RenraDorServiceImpl(Context context) {
        synchronized (callbacks) {
            if (app != context.getApplicationContext()) {
                app = context.getApplicationContext();
                penAddress = null;
                callbacks.clear();
            }
        }
    }

    @Override
    public void startRenraDorService(Context context, boolean showUI) {
        if (showUI) {
            new AlertDialog.Builder(context)
                    .setMessage(penAddress == null ? "No pen" : "Pen " + penAddress)
                    .setPositiveButton(android.R.string.ok, null)
                    .setNegativeButton(penAddress == null ? null : "Disconnect", (d, w) -> takePen())
                    .show();
        }
    }

    @Override
    public void setPenCallback(PenCallback callback) {
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) callbacks.add(callback);
        }
        if (penAddress != null) {
            final String addr = penAddress;
            new Handler(Looper.getMainLooper()).post(() -> callback.onStateChanged(STATE_CONNECTED, addr));
        }
    }

    @Override
    public void removePenCallback(PenCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    /** A run hands the device a pen with this address: it connects. */
    public static void handPen(String addr) {
        penAddress = addr;
        each(c -> c.onStateChanged(STATE_CONNECTED, addr));
    }

    /** The pen goes away. */
    public static void takePen() {
        penAddress = null;
        each(c -> c.onStateChanged(STATE_DISCONNECTED, ""));
    }

    /** The connected pen writes a point (x, y in the paper's units); without a pen nothing comes. */
    public static void point(int action, float x, float y, int pressure) {
        if (penAddress != null) each(c -> c.onPenPoint(action, x, y, pressure));
    }

    /** The connected pen is on a printed page of a notebook (page number and category). */
    public static void page(int pageNumber, int category) {
        if (penAddress != null) each(c -> c.onPageNumberAndCategory(pageNumber, category));
    }

    private interface Call {
        void to(PenCallback c);
    }

    private static void each(Call call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<PenCallback> now;
            synchronized (callbacks) {
                now = new ArrayList<>(callbacks);
            }
            for (PenCallback c : now) call.to(c);
        });
    }
}
