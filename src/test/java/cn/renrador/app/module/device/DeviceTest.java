/*
 * Checks that the device manager list and the device info screen both follow the pen that
 * RenraDorServiceImpl is handed and later loses. The list starts empty and fills when handPen
 * reports the address. A tap opens the info screen for that address. After takePen, the info
 * screen shows the pen as not connected and the resumed list is empty again.
 */
package cn.renrador.app.module.device;

import static cn.renrador.app.Screens.settle;
import static cn.renrador.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import cn.renrador.app.R;
import cn.renrador.pen.RenraDorServiceImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The device screens show the pen that the pen service reports.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private static final String PEN = "C0:FF:EE:00:12:34";

    /**
     * takePen runs after every test, so a pen handed in during one test is not still reported in
     * the next.
     */
    @After
    public void tearDown() {
        RenraDorServiceImpl.takePen();
        settle();
    }

    @Test
    public void devicesListThePenAndItsInfo() {
        ActivityController<DeviceManageActivity> screen = Robolectric.buildActivity(DeviceManageActivity.class).setup();
        DeviceManageActivity manage = screen.get();
        ListView list = (ListView) manage.findViewById(R.id.lv_devices);
        assertEquals(0, list.getCount());

        RenraDorServiceImpl.handPen(PEN);
        settle();
        assertEquals(PEN, list.getItemAtPosition(0));
        shadowOf(list).performItemClick(0);
        // The manage screen is paused while the info screen runs and resumed afterwards, so its
        // empty list is checked on the resumed screen, as a user coming back would see it.
        screen.pause();
        DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(PEN, text(info, R.id.mac_addr_value));
        assertEquals("Connected", text(info, R.id.tv_connect_type));

        RenraDorServiceImpl.takePen();
        settle();
        assertEquals("Not connected", text(info, R.id.tv_connect_type));
        screen.resume();
        settle();
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.tv_no_device).getVisibility());
    }
}
