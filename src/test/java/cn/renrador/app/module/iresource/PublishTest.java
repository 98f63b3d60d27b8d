/*
 * Tests the publish form in both of its modes against Screens.Server, with a user signed in before
 * each test. In new-video mode, a local file is wrapped by local() and passed to launch. A tag is
 * chosen from the cached tag list and a cover is picked through pickCover; after publishing, the
 * video is read back with mine() and its bytes are compared on the server. In edit mode, a
 * published video is opened with edit, and its changed name and tags are read back the same way.
 */
package cn.renrador.app.module.iresource;

import static cn.renrador.app.Screens.text;
import static cn.renrador.app.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import cn.renrador.app.ApplicationComponent;
import cn.renrador.app.PublishedVideos;
import cn.renrador.app.R;
import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.api.VideoApi;
import cn.renrador.app.http.HttpService;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Publishing a local video, and editing a published one.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Rule
    public final Screens.Server server = new Screens.Server();
    private ApplicationComponent app;
    private UserEntity user;

    @Before
    public void signIn() {
        app = ((RenraDorApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        user = PublishedVideos.signIn("13900000092");
    }

    /**
     * Writes the text as UTF-8 into the app's cache dir, replacing any file of that name, and
     * returns the file; other tests in the package reuse it.
     */
    static File file(String name, String text) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    /**
     * Builds the entity a local video brings to the form: name, absolute path and size come from
     * the file, and isComment is set to 1.
     */
    static VideoEntity local(File video) {
        VideoEntity v = new VideoEntity();
        v.setName(video.getName());
        v.setPath(video.getAbsolutePath());
        v.setSize(video.length());
        v.setIsComment(1);
        return v;
    }

    /**
     * The form fills et_name after it starts, so this waits for a non-empty name before handing
     * the activity back.
     */
    static PublishVideoActivity form(Intent intent) {
        PublishVideoActivity act = Robolectric.buildActivity(PublishVideoActivity.class, intent).setup().get();
        Rx.await(() -> !text(act, R.id.et_name).isEmpty());
        return act;
    }

    /** Picks a cover through the image picker, as the user does. */
    static void pickCover(PublishVideoActivity act, File image) {
        // The cover button opens a dialog; item 0 starts a picker for result, and the test answers
        // it with the image file's Uri as the result data.
        act.findViewById(R.id.btn_edit_thumb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /**
     * Page 0 of the user's videos; tests read element 0 as the one just published or edited.
     */
    List<VideoEntity> mine() {
        return Rx.first(HttpService.generateWithPublicParams(VideoApi.class).getMyVideo(user.getUserID(), user.getSession(), 0));
    }

    @Test
    public void publishLocalVideoWithNameTagAndCover() throws Exception {
        // The form reads its tag choices from this cache key, and two tags give two chips in
        // tagFlow.
        app.getACache().put("video_tags", "[{\"tag\":\"maths\"},{\"tag\":\"music\"}]");
        PublishVideoActivity.launch(RuntimeEnvironment.getApplication(), local(file("lesson1.mp4", "video bytes")));
        PublishVideoActivity act = form(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("lesson1", text(act, R.id.et_name));
        Rx.await(() -> act.tagFlow.getChildCount() == 2);
        act.tagFlow.getChildAt(0).performClick();
        type(act, R.id.et_description, "About it");
        pickCover(act, file("cover.jpg", "cover bytes"));
        // An empty name disables publishing, and typing a name enables it again.
        type(act, R.id.et_name, "");
        assertFalse(act.findViewById(R.id.btn_publish).isEnabled());
        type(act, R.id.et_name, "Lesson one");
        act.findViewById(R.id.btn_publish).performClick();
        Rx.await(act::isFinishing);

        VideoEntity v = mine().get(0);
        assertEquals("Lesson one", v.getName());
        assertEquals("maths", v.tagsToString());
        assertEquals("About it", v.getAbout());
        assertArrayEquals("video bytes".getBytes("UTF-8"), server.get().file(v.getPath()));
        // The snapshot is stored as a full URL, so the server's base url is cut off to get the
        // stored path.
        assertArrayEquals("cover bytes".getBytes("UTF-8"), server.get().file(v.getSnapshot().substring(server.get().url().length())));
    }

    @Test
    public void editNameAndTagsOfPublishedVideo() throws Exception {
        PublishedVideos.publish(user, "Decimals 2.5", "tag1", 1, "VIDEO/none.mp4");
        PublishVideoActivity.edit(RuntimeEnvironment.getApplication(), mine().get(0));
        PublishVideoActivity act = form(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Decimals 2.5", text(act, R.id.et_name));
        // In edit mode, publishing stays disabled until something differs from the stored video.
        assertFalse(act.findViewById(R.id.btn_publish).isEnabled());
        act.tagFlow.getChildAt(0).performClick();
        act.tagFlow.getChildAt(0).performClick();
        assertFalse("the tag is set again as it was", act.findViewById(R.id.btn_publish).isEnabled());
        type(act, R.id.et_name, "Clip two");
        type(act, R.id.et_tag, "physics");
        act.findViewById(R.id.btn_publish).performClick();
        Rx.await(act::isFinishing);

        VideoEntity edited = mine().get(0);
        assertEquals("Clip two", edited.getName());
        // The typed tag is added alongside the existing tag1, giving "physics,tag1".
        assertEquals("physics,tag1", edited.tagsToString());
    }
}
