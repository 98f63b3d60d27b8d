/*
 * Drives the comment screen against the test server from Screens.Server. A video and 25 comments
 * are created through VideoApi, and the activity is started with that video's info as its "data"
 * extra. The test then checks the first page, loads the rest by scrolling, sends a blank comment
 * that must be refused, and posts a real one. The video, the comments and the user exist only on
 * that server, so every count asserted follows from the 25 comments seeded here.
 */
package cn.renrador.app.module.comment;

import static cn.renrador.app.PublishedVideos.publish;
import static cn.renrador.app.PublishedVideos.signIn;
import static cn.renrador.app.Screens.click;
import static cn.renrador.app.Screens.type;
import static org.junit.Assert.assertEquals;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The comment list of a video the run published: pages of 20, a posted comment, a blank one refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Rule
    public final Screens.Server server = new Screens.Server();

    /**
     * Reads the text of child 0, the topmost laid-out row, so it gives the first comment only
     * after the list has laid out.
     */
    private static String first(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_comment_content)).getText().toString();
    }

    @Test
    public void commentsPageAndPostAndBlankIsRefused() {
        VideoApi api = HttpService.generateWithPublicParams(VideoApi.class);
        UserEntity user = signIn("13800000061");
        long videoId = publish(user, "Fractions", "maths", 1, "VIDEO/none.mp4");
        // Each comment is committed and its response taken with Rx.first before the next is sent,
        // so "Comment 25" is the newest.
        for (int i = 1; i <= 25; i++) {
            Rx.first(api.commitComment(videoId, user.getUserID(), user.getSession(), "Comment " + i));
        }
        // The video info is fetched after seeding, so the entity handed to the screen already
        // counts the 25 comments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("data", Rx.first(api.getVideoInfoEntity(videoId, user.getUserID())));
        CommentActivity act = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) act.findViewById(R.id.recyclerview);
        Rx.await(() -> list.getAdapter().getItemCount() == 21);
        Screens.settle();
        assertEquals("Comment 25", first(list));
        PublishedVideos.scrollToEnd(list);
        // Scrolling to the end loads the second page: the 20 already shown plus the remaining 5
        // gives 25.
        Rx.await(() -> list.getAdapter().getItemCount() == 25);

        // Three spaces count as blank, so sending must show only the length error toast.
        type(act, R.id.et_content, "   ");
        click(act, R.id.iv_send);
        assertEquals(act.getString(R.string.comment_content_length_error), ShadowToast.getTextOfLatestToast());

        type(act, R.id.et_content, "Nice lesson");
        click(act, R.id.iv_send);
        CommentAdapter adapter = (CommentAdapter) list.getAdapter();
        // The count goes back to 21 with the new comment first, which shows that posting reloads
        // the first page rather than adding to the 25 rows already loaded.
        Rx.await(() -> adapter.getItemCount() == 21 && "Nice lesson".equals(adapter.getData().get(0).getContent()));
        // The 25 seeded comments plus the one just posted give 26 on the server.
        assertEquals(26, Rx.first(api.getVideoInfoEntity(videoId, user.getUserID())).getCommentCount());
    }
}
