package cn.renrador.app.module.iresource;

import static cn.renrador.app.Screens.text;
import static cn.renrador.app.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import cn.renrador.app.ApplicationComponent;
import cn.renrador.app.R;
import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.api.VideoApi;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.module.user.LoginActivity;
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
 * Publishing local videos, editing a published one, and the second (yb) presenter's upload path.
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
        Rx.first(app.getUserRepository().regist(Screens.registration("13900000092", "secret1", "ident92")));
        user = Rx.first(app.getUserRepository().login("13900000092", "secret1"));
    }

    static File file(String name, String text) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    static VideoEntity local(File video) {
        VideoEntity v = new VideoEntity();
        v.setName(video.getName());
        v.setPath(video.getAbsolutePath());
        v.setSize(video.length());
        v.setIsComment(1);
        return v;
    }

    static PublishVideoActivity form(Intent intent) {
        PublishVideoActivity act = Robolectric.buildActivity(PublishVideoActivity.class, intent).setup().get();
        Rx.await(() -> !text(act, R.id.et_name).isEmpty());
        return act;
    }

    /** Picks a cover through the image picker, as the user does. */
    static void pickCover(PublishVideoActivity act, File image) {
        act.findViewById(R.id.btn_edit_thumb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    List<VideoEntity> mine() {
        return Rx.first(HttpService.generateWithPublicParams(VideoApi.class).getMyVideo(user.getUserID(), user.getSession(), 0));
    }

    @Test
    public void publishTwoLocalVideosWithNameTagsAndCover() throws Exception {
        app.getACache().put("video_tags", "[{\"tag\":\"maths\"},{\"tag\":\"music\"}]");
        for (String name : new String[]{"lesson1", "lesson2"}) {
            File video = file(name + ".mp4", "video bytes of " + name);
            PublishVideoActivity.launch(RuntimeEnvironment.getApplication(), local(video));
            PublishVideoActivity act = form(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(name, text(act, R.id.et_name));
            Rx.await(() -> act.tagFlow.getChildCount() == 2);
            act.tagFlow.getChildAt(0).performClick();
            type(act, R.id.et_description, "About " + name);
            pickCover(act, file("cover.jpg", "cover of " + name));
            type(act, R.id.et_name, " ");
            type(act, R.id.et_name, "");
            assertFalse(act.findViewById(R.id.btn_publish).isEnabled());
            type(act, R.id.et_name, name + " video");
            assertTrue(act.findViewById(R.id.btn_publish).isEnabled());
            act.findViewById(R.id.btn_publish).performClick();
            Rx.await(act::isFinishing);
        }
        List<VideoEntity> mine = mine();
        assertEquals(2, mine.size());
        for (VideoEntity v : mine) {
            String name = v.getName().replace(" video", "");
            assertEquals("maths", v.tagsToString());
            assertEquals("About " + name, v.getAbout());
            assertArrayEquals(("video bytes of " + name).getBytes("UTF-8"), server.get().file(v.getPath()));
            assertArrayEquals(("cover of " + name).getBytes("UTF-8"),
                    server.get().file(v.getSnapshot().substring(server.get().url().length())));
        }
        assertEquals(2, Rx.first(HttpService.generateWithPublicParams(VideoApi.class).loadNewest(1)).size());
    }

    @Test
    public void editNameAndTagsOfPublishedVideo() throws Exception {
        File video = file("clip.mp4", "clip bytes");
        VideoEntity published = publishedByYb(video);

        PublishVideoActivity.edit(RuntimeEnvironment.getApplication(), published);
        PublishVideoActivity act = form(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("clip", text(act, R.id.et_name));
        assertFalse(act.findViewById(R.id.btn_publish).isEnabled());
        type(act, R.id.et_name, "Clip two");
        type(act, R.id.et_tag, "physics");
        act.findViewById(R.id.btn_publish).performClick();
        Rx.await(act::isFinishing);

        VideoEntity edited = mine().get(0);
        assertEquals("Clip two", edited.getName());
        assertEquals("physics,tag1", edited.tagsToString());
    }

    /** The yb presenter uploads the file to the server itself, then publishes its metadata. */
    private VideoEntity publishedByYb(File video) throws Exception {
        PublishVideoActivity act = form(new Intent().putExtra("data", local(video)));
        VideoEntity v = local(video);
        v.setTags(new cn.renrador.model.entity.TagEntity[]{new cn.renrador.model.entity.TagEntity("tag1")});
        v.setAbout("");
        v.setName("clip");
        new cn.renrador.app.yb.module.iresource.PublishVideoPresenter(app.getACache(), act, app.getFileUpLoader())
                .publishVideo(user, v, null);
        Rx.await(act::isFinishing);
        VideoEntity published = mine().get(0);
        assertEquals("clip", published.getName());
        assertArrayEquals("clip bytes".getBytes("UTF-8"), server.get().file(published.getPath()));
        return published;
    }

    @Test
    public void signedOutScreensLeadToLogin() {
        Rx.first(app.getUserRepository().loginOut(RuntimeEnvironment.getApplication()));
        for (Class<? extends Activity> screen : new Class[]{PublishVideoActivity.class, ServerVideoActivity.class,
                ServerResourceActivity.class}) {
            Activity act = Robolectric.buildActivity(screen, new Intent().putExtra("data", new VideoEntity())).setup().get();
            Rx.await(act::isFinishing);
            assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
