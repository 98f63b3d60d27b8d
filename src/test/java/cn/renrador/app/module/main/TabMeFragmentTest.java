/*
 * Robolectric tests of the Me tab of VideoMainActivity, run against a per-test server. openMe
 * switches the tab host to the Me tab, and opens taps a row and reports which activity it started.
 * The tests set up the local video cache folder and the server's published videos, then check the
 * header texts, the counts, and where each row leads when the user is signed in and when the user
 * is signed out.
 */
package cn.renrador.app.module.main;

import static cn.renrador.app.PublishedVideos.publish;
import static cn.renrador.app.PublishedVideos.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.main.VideoMainActivity;
import cn.renrador.app.module.about.AboutActivity;
import cn.renrador.app.module.device.DeviceManageActivity;
import cn.renrador.app.module.iresource.ResourceTypeListActivity;
import cn.renrador.app.module.iresource.ServerVideoActivity;
import cn.renrador.app.module.setting.SettingActivity;
import cn.renrador.app.module.user.LoginActivity;
import cn.renrador.app.module.user.UserDetialActivity;
import cn.renrador.model.entity.UserEntity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Me tab: the signed-out header, the signed-in user's name and counts, and its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class TabMeFragmentTest {

    @Rule
    public final Screens.Server server = new Screens.Server();

    private static MainActivity openMe() {
        MainActivity act = Screens.open(VideoMainActivity.class);
        // Index 2 is the Me tab; mTabHost is read directly from the activity.
        act.mTabHost.setCurrentTab(2);
        Screens.settle();
        return act;
    }

    /** The screen that a tap on the row opens. */
    private static String opens(MainActivity act, int row) {
        act.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(act).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutHeaderAndRows() throws Exception {
        File videos = new File(CacheConfig.Dir.DIR_NAME_VIDEO);
        // The cache folder is emptied so that the live count depends only on the two files created
        // next.
        videos.mkdirs();
        for (File f : videos.listFiles()) {
            f.delete();
        }
        new File(videos, "lesson.mp4").createNewFile();
        // One .mp4 and one .txt file give a live count of "1", which shows that only the video
        // file is counted.
        new File(videos, "lesson.txt").createNewFile();
        MainActivity act = openMe();
        assertEquals("Sign in / Register", Screens.text(act, R.id.tv_title));
        // When signed out, the title shows the sign-in prompt and the subtitle is gone.
        assertEquals(View.GONE, act.findViewById(R.id.tv_subtitle).getVisibility());
        assertEquals("1", Screens.text(act, R.id.tv_live_count));
        assertEquals(LoginActivity.class.getName(), opens(act, R.id.iv_login));
        // When signed out, item_my_class leads to LoginActivity; the signed-in test checks that it
        // leads to ServerVideoActivity instead.
        assertEquals(LoginActivity.class.getName(), opens(act, R.id.item_my_class));
        assertEquals(DeviceManageActivity.class.getName(), opens(act, R.id.item_my_device));
        assertEquals(ResourceTypeListActivity.class.getName(), opens(act, R.id.item_my_resource));
        assertEquals(SettingActivity.class.getName(), opens(act, R.id.item_setting));
        assertEquals(AboutActivity.class.getName(), opens(act, R.id.item_about));
    }

    @Test
    public void aFileInPlaceOfTheVideoFolderStillShowsTheCounts() throws Exception {
        publish(signIn("13800000052"), "Lesson 1", "maths", 1, "VIDEO/none.mp4");
        File videos = new File(CacheConfig.Dir.DIR_NAME_VIDEO);
        videos.mkdirs();
        for (File f : videos.listFiles()) {
            f.delete();
        }
        // The emptied folder is replaced by a plain file of the same name, so the video cache path
        // exists but is not a directory.
        videos.delete();
        videos.createNewFile();
        try {
            MainActivity act = openMe();
            TextView published = (TextView) act.findViewById(R.id.tv_class_count);
            // The published count still arrives from the server ("1"), while the live count falls
            // back to "0" because there is no folder to list.
            Rx.await(() -> "1".equals(published.getText().toString()));
            assertEquals("0", Screens.text(act, R.id.tv_live_count));
        } finally {
            // The finally block puts the directory back, so later tests in the same run find a
            // folder at the cache path.
            videos.delete();
            videos.mkdirs();
        }
    }

    @Test
    public void signedInUserWithCounts() {
        UserEntity user = signIn("13800000051");
        publish(user, "Lesson 1", "maths", 1, "VIDEO/none.mp4");
        publish(user, "Lesson 2", "maths", 1, "VIDEO/none.mp4");
        MainActivity act = openMe();
        TextView published = (TextView) act.findViewById(R.id.tv_class_count);
        // Two published videos make the count "2", and the title shows the phone number the user
        // signed in with.
        Rx.await(() -> "2".equals(published.getText().toString()));
        assertEquals("13800000051", Screens.text(act, R.id.tv_title));
        assertEquals(ServerVideoActivity.class.getName(), opens(act, R.id.item_my_class));
        // When signed in, the avatar leads to the user's details rather than to the login screen.
        assertEquals(UserDetialActivity.class.getName(), opens(act, R.id.iv_login));
    }
}
