/*
 * Stand-in for the pen maker's service library. The pen is a device: this stand-in reports no pen
 * until a run hands it one.
 */
package cn.renrador.pen;

import android.content.Context;

public class RenraDorServiceImpl implements RenraDorService {

    private final Context context;
    private boolean started;

    public RenraDorServiceImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void startRenraDorService(Context context, boolean showUI) {
        started = true;
    }
}
