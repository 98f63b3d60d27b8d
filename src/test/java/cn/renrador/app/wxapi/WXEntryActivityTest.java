package cn.renrador.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.renrador.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** Opens the sheet for a video page the way the player screen does. */
    private WXEntryActivity openSheet() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new SharePageEntity.ShareBuilder("http://127.0.0.1/video/7")
                .setTitle("Fractions")
                .setContent("Adding fractions on the board")
                .setThumbUrl("http://127.0.0.1/cover/7.jpg")
                .build()
                .doShare(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    private String shareFail() {
        return RuntimeEnvironment.getApplication().getString(R.string.share_fail);
    }

    // With the stand-in SDKs no platform app is installed, so the sheet disables every platform;
    // performClick still delivers the click to onClick, as a tap would with the app present.

    @Test
    public void weChatThatCannotSendShowsFailureAndCloses() {
        WXEntryActivity sheet = openSheet();

        sheet.findViewById(R.id.wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shareFail(), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void qqErrorReportedLaterShowsFailureAndCloses() {
        WXEntryActivity sheet = openSheet();

        sheet.findViewById(R.id.qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shareFail(), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isFinishing());
    }
}
