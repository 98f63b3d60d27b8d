/*
 * Stand-in for the pen maker's service library (the smart pen is a device that can't be had here):
 * only the members the app calls. See RenraDorServiceImpl.
 */
package cn.renrador.pen;

import android.content.Context;

public interface RenraDorService {

    /** Connection states handed to {@link PenCallback#onStateChanged}. */
    int STATE_DISCONNECTED = 0;
    int STATE_CONNECTED = 2;

    /** Pen point actions handed to {@link PenCallback#onPenPoint}. */
    int POINT_DOWN = 0;
    int POINT_MOVE = 1;
    int POINT_UP = 2;

    /** The paper the pen writes on, in the pen's units (x 0..PAPER_WIDTH, y 0..PAPER_HEIGHT). */
    int PAPER_WIDTH = 21000;
    int PAPER_HEIGHT = 29700;
    int MAX_PRESSURE = 1023;

    /** Starts looking for the pen; showUI asks for the library's own connection screen. */
    void startRenraDorService(Context context, boolean showUI);

    /** Receives the pen's events on the main thread while registered. */
    void setPenCallback(PenCallback callback);

    void removePenCallback(PenCallback callback);

    /** What the pen reports: its connection, the points it writes, the paper page and its keys. */
    interface PenCallback {
        void onStateChanged(int state, String addr);

        void onPenPoint(int action, float x, float y, int pressure);

        void onPageNumberAndCategory(int pageNumber, int category);

        void onRobotKeyEvent(int keyCode);
    }
}
