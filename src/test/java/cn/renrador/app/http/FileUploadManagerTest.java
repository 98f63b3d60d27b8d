package cn.renrador.app.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUploadManagerTest {

    @Rule
    public final Screens.Server server = new Screens.Server();
    private FileUploadManager manager;
    private final ResponseInfo[] result = new ResponseInfo[1];
    private final String[] key = new String[1];

    @Before
    public void setUp() throws Exception {
        RenraDorApplication app = (RenraDorApplication) RuntimeEnvironment.getApplication();
        manager = app.getAppComponent().getFileUpLoader();
    }

    private File file(String name, String text) throws Exception {
        File f = File.createTempFile("upload", name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    private ResponseInfo send(Runnable upload) {
        result[0] = null;
        upload.run();
        Rx.await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void avatarArrivesAndCanBeFetchedBack() throws Exception {
        File avatar = file(".jpg", "avatar bytes");
        ResponseInfo info = send(() -> manager.uploadAvatar("ident9", avatar, true, (k, i, r) -> {
            key[0] = k;
            result[0] = i;
        }));
        assertTrue(info.toString(), info.isOK());
        assertTrue(key[0].startsWith("AVATAR/ident9"));
        try (InputStream in = new URL(server.get().url() + key[0]).openStream()) {
            byte[] data = new byte[64];
            int n = in.read(data);
            assertEquals("avatar bytes", new String(data, 0, n, "UTF-8"));
        }
    }

    @Test
    public void onlyCoveringUploadReplacesStoredFile() throws Exception {
        File one = file(".mp4", "one");
        File two = file(".mp4", "two");
        File three = file(".mp4", "three");
        assertTrue(send(() -> manager.uploadVideo(one, false, "VIDEO/a/1.mp4", (k, i, r) -> result[0] = i)).isOK());
        assertFalse(send(() -> manager.uploadVideo(two, false, "VIDEO/a/1.mp4", (k, i, r) -> result[0] = i)).isOK());
        assertArrayEquals("one".getBytes("UTF-8"), server.get().file("VIDEO/a/1.mp4"));
        assertTrue(send(() -> manager.uploadVideo(three, true, "VIDEO/a/1.mp4", (k, i, r) -> result[0] = i)).isOK());
        assertArrayEquals("three".getBytes("UTF-8"), server.get().file("VIDEO/a/1.mp4"));
    }
}
