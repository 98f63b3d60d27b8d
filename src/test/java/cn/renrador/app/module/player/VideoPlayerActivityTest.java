/*
 * Robolectric tests of VideoPlayerActivity, reached the way a user reaches it, by tapping the only
 * video in the Class tab's grid. setUp uploads a small file as the uploader, publishes it,
 * comments on it, and then signs in a second user as the viewer. openFromGrid registers a
 * 60-second clip for the video's play URL with ShadowMediaPlayer, builds the player from the
 * intent the grid started, and waits until the seek bar is enabled. Each test then works the
 * screen and checks the results either on screen or on the server, through onServer or the
 * server's user record.
 */
package cn.renrador.app.module.player;

import static cn.renrador.app.PublishedVideos.publish;
import static cn.renrador.app.PublishedVideos.signIn;
import static cn.renrador.app.Screens.click;
import static cn.renrador.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.api.VideoApi;
import cn.renrador.app.http.HttpFileUploadManager;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.main.VideoMainActivity;
import cn.renrador.app.utils.helper.VideoUrlHelper;
import cn.renrador.app.wxapi.WXEntryActivity;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Watching a video the run published: details, uploader and comment preview, play and pause,
 * likes of the video and of its uploader, and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Rule
    public final Screens.Server server = new Screens.Server();
    /**
     * The API client built with public params lets tests read and write server data directly,
     * bypassing screens.
     */
    private VideoApi api;
    private UserEntity uploader;
    private UserEntity viewer;
    /**
     * The ID returned by publish, used by onServer to query the video.
     */
    private long videoId;

    @Before
    public void setUp() throws Exception {
        api = HttpService.generateWithPublicParams(VideoApi.class);
        uploader = signIn("13800000051");
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), "mp4 bytes".getBytes("UTF-8"));
        // The upload goes into the uploader's file-ident folder under the name "clip", which is
        // the same path that publish is given next.
        Rx.first(HttpFileUploadManager.uploadVideoFile(uploader.getFileIdent(), "clip", clip));
        videoId = publish(uploader, "Fractions", "maths", 1, "VIDEO/" + uploader.getFileIdent() + "/clip.mp4");
        // This single comment is what the player shows as its comment preview and its count of
        // "1".
        Rx.first(api.commitComment(videoId, uploader.getUserID(), uploader.getSession(), "First!"));
        // onServer queries with the viewer's ID, so getIsMyLike and getMyUserLike report the
        // viewer's own likes.
        viewer = signIn("13800000052");
    }

    /** Opens the video from the Class tab's grid and waits until it can play. */
    private VideoPlayerActivity openFromGrid() {
        VideoMainActivity host = Screens.open(VideoMainActivity.class);
        RecyclerView grid = (RecyclerView) host.findViewById(R.id.recyclerview);
        // Only one video was published, so the grid's single child is that video.
        Rx.await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        VideoEntity video = opened.getParcelableExtra("data");
        // The clip is declared to last 60000 ms, with a preparation delay of 0, under the exact
        // URL that VideoUrlHelper derives, so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VideoUrlHelper.instance(video).getPlayUrl()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The player is built from the same intent the grid started, so it gets the same "data"
        // extra as in the app.
        VideoPlayerActivity act = Robolectric.buildActivity(VideoPlayerActivity.class, opened).setup().get();
        Rx.await(() -> act.seekBar.isEnabled());
        Screens.settle();
        return act;
    }

    /**
     * Every call fetches a fresh copy of the video from the server, which lets Rx.await poll until
     * the server's counts change.
     */
    private VideoEntity onServer() {
        return Rx.first(api.getVideoInfoEntity(videoId, viewer.getUserID()));
    }

    @Test
    public void showsDetailsUploaderCommentsAndPlaysAndPauses() {
        VideoPlayerActivity act = openFromGrid();
        assertEquals("Fractions", text(act, R.id.tv_video_name));
        assertEquals("About Fractions", text(act, R.id.tv_video_description));
        // The play count is 1 because this open is the video's first play.
        assertEquals(act.getString(R.string.play_count, 1), text(act, R.id.tv_play_count));
        assertEquals("13800000051", text(act, R.id.tv_user_name));
        assertEquals("1", text(act, R.id.tv_comment_count));
        assertEquals("First!", ((TextView) act.rlv.getChildAt(0).findViewById(R.id.tv_comment_content)).getText().toString());
        // 60000 ms is formatted as minutes and seconds: 1 minute and 0 seconds gives "01:00".
        assertEquals("01:00", text(act, R.id.tv_length));

        // iv_play toggles playback: the first tap starts the player and the second pauses it.
        click(act, R.id.iv_play);
        assertTrue(act.mediaPlayer.isPlaying());
        click(act, R.id.iv_play);
        assertFalse(act.mediaPlayer.isPlaying());
    }

    @Test
    public void lengthIsTheSameInAnyTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is UTC+5:30, so formatting 60000 ms as a clock time in that zone would read
        // 05:31:00, or "31:00" as mm:ss; the assertion requires "01:00".
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("01:00", text(openFromGrid(), R.id.tv_length));
        } finally {
            // Restoring the default zone in finally keeps the change from leaking into other tests
            // in the same JVM.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void likeAndUnlikeChangeServerCounts() {
        VideoPlayerActivity act = openFromGrid();
        click(act, R.id.like);
        // The screen's like count changes at once, while the server is polled, because the request
        // is asynchronous.
        assertEquals("1", text(act, R.id.tv_video_like_count));
        Rx.await(() -> onServer().getIsMyLike() == 1);
        assertEquals(1, onServer().getVideoLike());
        click(act, R.id.user_like);
        assertEquals("1", text(act, R.id.tv_user_like_count));
        // A like for the uploader is stored on the uploader's server user record as likeCount.
        Rx.await(() -> server.get().user(uploader.getUserID()).get("likeCount").getAsInt() == 1);
        assertEquals(1, onServer().getMyUserLike());

        // Tapping both buttons a second time takes both likes back, so both counts return to 0.
        click(act, R.id.like);
        click(act, R.id.user_like);
        assertEquals("0", text(act, R.id.tv_video_like_count));
        Rx.await(() -> server.get().user(uploader.getUserID()).get("likeCount").getAsInt() == 0);
        Rx.await(() -> onServer().getVideoLike() == 0);
    }

    @Test
    public void shareOpensShareSheetWithThePage() {
        VideoPlayerActivity act = openFromGrid();
        click(act, R.id.iv_share);
        // Sharing starts WXEntryActivity and passes it the page in its "data" extra.
        Intent sheet = shadowOf(act).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), sheet.getComponent().getClassName());
        assertTrue(sheet.hasExtra("data"));
    }
}
