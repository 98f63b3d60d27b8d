/*
 * A Robolectric test that reaches NoteSettingActivity from SettingActivity through the intent the
 * settings screen started, flips both switches, and checks the device row. It then opens a new
 * NoteSettingActivity to show that the switch states were saved and not held by the finished
 * screen.
 */
package cn.renrador.app.module.setting;

import static cn.renrador.app.Screens.click;
import static cn.renrador.app.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;

import cn.renrador.app.R;
import cn.renrador.app.module.device.DeviceManageActivity;
import cn.renrador.app.note.setting.NoteSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings lead to the note board settings, whose switches outlive the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Casting with findViewById: a null or wrong-type view fails at the cast or on first use.
     */
    private static SwitchCompat sw(Activity act, int id) {
        return (SwitchCompat) act.findViewById(id);
    }

    @Test
    public void noteSettingsKeepTheirSwitchesAcrossARestart() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.item_note_setting);
        Intent next = shadowOf(settings).getNextStartedActivity();
        NoteSettingActivity act = Robolectric.buildActivity(NoteSettingActivity.class, next).setup().get();
        // The defaults are direction off and pressure on; both taps below invert them.
        assertFalse(sw(act, R.id.direction_switch).isChecked());
        assertTrue(sw(act, R.id.pressure_switch).isChecked());
        click(act, R.id.direction_switch);
        click(act, R.id.pressure_switch);
        click(act, R.id.item_my_device);
        assertEquals(DeviceManageActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // The first screen is finished before a new instance is opened, so the new instance cannot
        // reuse its view state.
        act.finish();

        NoteSettingActivity again = open(NoteSettingActivity.class);
        // The inverted values read back on the new instance show that the switch states were
        // persisted.
        assertTrue(sw(again, R.id.direction_switch).isChecked());
        assertFalse(sw(again, R.id.pressure_switch).isChecked());
    }
}
