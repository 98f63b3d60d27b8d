/*
 * Tests the launcher's main activity, opened with Screens.open while Screens.Server runs. setUp
 * grants both storage permissions, so most tests start past the permission request.
 * firstStartAsksTheSystemForStorage denies them again to see the request being made. The other
 * tests check the tab labels and the created folders, the two-step Back exit, and the middle tab's
 * button.
 */
package cn.renrador.app.module.main;

import static cn.renrador.app.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TabWidget;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.app.Screens;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.main.VideoMainActivity;
import cn.renrador.app.noteboard.RecordNoteActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher's main screen: three tabs and the app folders, Back twice to leave, the middle
 * button to the note board.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final Screens.Server server = new Screens.Server();

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Labels are read from the tv view inside each tab's indicator view.
     */
    private static String tab(TabWidget tabs, int index) {
        return ((TextView) tabs.getChildTabViewAt(index).findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void startShowsThreeTabsAndMakesTheFolders() {
        VideoMainActivity act = open(VideoMainActivity.class);
        TabWidget tabs = act.mTabHost.getTabWidget();
        assertEquals(3, tabs.getTabCount());
        assertEquals("Classes", tab(tabs, 0));
        assertEquals("Me", tab(tabs, 2));
        // Each cache directory path must exist as a directory once the activity has started.
        for (String dir : new String[]{CacheConfig.Dir.DIR_NAME_BUFFER, CacheConfig.Dir.DIR_NAME_DATA,
                CacheConfig.Dir.DIR_NAME_PHOTO, CacheConfig.Dir.DIR_NAME_VIDEO}) {
            assertTrue(dir, new File(dir).isDirectory());
        }
    }

    @Test
    public void firstStartAsksTheSystemForStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoMainActivity act = open(VideoMainActivity.class);
        // With storage denied on first start, the app must ask the system directly rather than
        // show its own alert dialog.
        assertNull("no settings dialog", ShadowAlertDialog.getLatestAlertDialog());
        // Write storage must be the first permission in the request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void backTwiceLeaves() {
        VideoMainActivity act = open(VideoMainActivity.class);
        // The first Back only shows a toast and keeps the activity open.
        act.onBackPressed();
        assertEquals("Press Back again to leave", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        act.onBackPressed();
        assertTrue(act.isFinishing());
    }

    @Test
    public void middleButtonOpensTheBoard() {
        VideoMainActivity act = open(VideoMainActivity.class);
        // Tab 2 is selected first so the test can see the button switch the host to tab 0 after
        // starting the board.
        act.mTabHost.setCurrentTab(2);
        // The button is inside the indicator view of the middle tab, index 1.
        act.mTabHost.getTabWidget().getChildTabViewAt(1).findViewById(R.id.button_start_layout).performClick();
        assertEquals(RecordNoteActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, act.mTabHost.getCurrentTab());
    }
}
