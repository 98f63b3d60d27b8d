/*
 * Stand-in for the pen maker's service library (the smart pen is a device that can't be had here):
 * only the members the app calls. See RenraDorServiceImpl.
 */
package cn.renrador.pen;

import android.content.Context;

public interface RenraDorService {

    /** Starts looking for the pen; showUI asks for the library's own connection screen. */
    void startRenraDorService(Context context, boolean showUI);
}
