/*
 * Checks the list of the signed-in user's published videos against Screens.Server. Two videos are
 * published through PublishedVideos and the screen is opened. The test then follows a tap to the
 * edit form, the menu item to local videos, and a long press that removes a video both from the
 * list and from the server.
 */
package cn.renrador.app.module.iresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.renrador.app.PublishedVideos;
import cn.renrador.app.R;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.api.VideoApi;
import cn.renrador.app.http.HttpService;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My published videos: the list, a tap opens the edit screen, a long press deletes one.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerVideoTest {

    @Rule
    public final Screens.Server server = new Screens.Server();

    /**
     * Rows are read as direct children of the RecyclerView, so the positions used here are
     * on-screen positions.
     */
    private static RecyclerView list(ServerVideoActivity act) {
        return Screens.list(act, R.id.recyclerview);
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) rv.getChildAt(position).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void listEditAndDeleteByLongPress() {
        UserEntity user = PublishedVideos.signIn("13900000094");
        PublishedVideos.publish(user, "first", "maths", 1, "VIDEO/none.mp4");
        PublishedVideos.publish(user, "second", "maths", 1, "VIDEO/none.mp4");

        ServerVideoActivity act = Screens.open(ServerVideoActivity.class);
        Rx.await(() -> list(act).getChildCount() == 2);
        // The video published later is listed first.
        assertEquals("second", name(list(act), 0));
        list(act).getChildAt(0).performClick();
        Intent edit = shadowOf(act).getNextStartedActivity();
        assertEquals(PublishVideoActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("is_edit", false));

        shadowOf(act).clickMenuItem(R.id.action_my_video);
        assertEquals(LocalVideoActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // No confirmation step follows the long press here; the child count dropping to 1 is what
        // the test waits for.
        list(act).getChildAt(0).performLongClick();
        Rx.await(() -> list(act).getChildCount() == 1);
        assertEquals("first", name(list(act), 0));
        // The server is queried again, so the delete is checked beyond the adapter.
        List<VideoEntity> left = Rx.first(HttpService.generateWithPublicParams(VideoApi.class).getMyVideo(user.getUserID(), user.getSession(), 0));
        assertEquals(1, left.size());
        assertEquals("first", left.get(0).getName());
    }
}
