package cn.renrador.model.entity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The note board settings. Values live in the app's "note_setting" preferences, so every
 * instance reads what another one wrote.
 */
public class SettingEntity {

    private static final String SP_NAME = "note_setting";

    private static final String KEY_DIRECTION = "direction";
    private static final String KEY_PRESSURE = "pressure";
    private static final String KEY_VIDEO_QUALITY = "videoQuality";

    private SharedPreferences sp;

    public SettingEntity(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True for a horizontal board; vertical by default.
     */
    public boolean isDirection() {
        return sp.getBoolean(KEY_DIRECTION, false);
    }

    public void setDirection(boolean direction) {
        sp.edit().putBoolean(KEY_DIRECTION, direction).apply();
    }

    /**
     * Whether the pen's pressure changes the line width; on by default.
     */
    public boolean isPressure() {
        return sp.getBoolean(KEY_PRESSURE, true);
    }

    public void setPressure(boolean pressure) {
        sp.edit().putBoolean(KEY_PRESSURE, pressure).apply();
    }

    /**
     * The recording quality level handed to the recorder; 1 by default.
     */
    public int getVideoQualityValue() {
        return sp.getInt(KEY_VIDEO_QUALITY, 1);
    }
}
