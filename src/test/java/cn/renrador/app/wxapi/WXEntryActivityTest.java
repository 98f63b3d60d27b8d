/*
 * Checks the WeChat path of sharing a page. A SharePageEntity built with a URL, title, content and
 * thumbnail is shared from a plain Activity. The test then builds WXEntryActivity from the intent
 * that this share started. Tapping the WeChat button makes the sheet start itself again, and
 * delivering that intent with newIntent completes the share: a success toast appears and the sheet
 * finishes.
 */
package cn.renrador.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.renrador.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void pageSharedToWeChatShowsSuccessAndCloses() {
        // A bare Activity is enough to start the share; only the intent it starts is used
        // afterwards.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new SharePageEntity.ShareBuilder("http://127.0.0.1/video/7")
                .setTitle("Fractions")
                .setContent("Adding fractions on the board")
                .setThumbUrl("http://127.0.0.1/cover/7.jpg")
                .build()
                .doShare(from);
        ActivityController<WXEntryActivity> sheet = Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();

        sheet.get().findViewById(R.id.wechat).performClick();
        // WeChat answers by starting the sheet again, which is on top and launched singleTop.
        Intent answer = shadowOf(sheet.get()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        sheet.newIntent(answer);

        // The toast text must match the share_success string read from the sheet's own resources.
        assertEquals(sheet.get().getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.get().isFinishing());
    }
}
