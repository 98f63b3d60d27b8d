/*
 * Tests the about screen's update flow against the server from Screens.Server, which the rule
 * starts anew for each test. update() is the shared path: it publishes a release, taps check
 * update, confirms the dialog and waits for the download bar to reach 100. The two update tests
 * differ only in the MD5 that the release record gives, and they check whether an install intent
 * follows. The third test opens the provision page and checks its title and back button.
 */
package cn.renrador.app.module.about;

import static cn.renrador.app.Screens.click;
import static cn.renrador.app.Screens.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ProgressBar;

import cn.renrador.app.R;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.utils.fileutil.FileUtilNew;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The about screen's update: check, download with progress, MD5 check, hand-off to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * The tests compare only the downloaded bytes and their MD5 with these.
     */
    private static final byte[] APK = "release 2 of the app".getBytes(StandardCharsets.UTF_8);

    @Rule
    public final Screens.Server server = new Screens.Server();

    /**
     * Kept so that tearDown can restore it for later tests in the same process.
     */
    private File storage;

    /** The app's folders (fixed once per run) lie in the external storage that the FileProvider shares. */
    @Before
    public void setUp() {
        storage = Environment.getExternalStorageDirectory();
        // The parent of the app's root folder becomes external storage, so the download folder
        // lies inside the area that the FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(CacheConfig.Dir.ROOT_CACHE_DIR).getParent());
    }

    @After
    public void tearDown() {
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
    }

    /** Publishes a release whose record gives md5 and updates to it from the about screen. */
    private void update(String md5) {
        // The md5 is passed apart from the bytes, so a test can publish a record that does not
        // match the file.
        server.get().updates().publish("android_video", "app-2.apk", APK, md5);
        AboutActivity act = open(AboutActivity.class);
        click(act, R.id.btn_check_update);
        // The check reply arrives asynchronously; this runs the main looper until the update
        // dialog exists.
        Rx.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgressBar bar = (ProgressBar) act.findViewById(R.id.pb_download);
        // Waits only for the download to finish; what happens after it is checked by each test.
        Rx.await(() -> bar.getProgress() == 100);
    }

    private static Intent started() {
        // Peeks rather than takes, so the repeated calls inside Rx.await do not use up the intent
        // the test then inspects.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void updateIsDownloadedCheckedAndHandedToTheInstaller() throws Exception {
        // BigInteger with signum 1 keeps the digest positive, and %032x pads with leading zeros,
        // so a digest beginning with 0x0f still gives 32 digits, starting "0f".
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(APK)));
        update(md5);
        Rx.await(() -> started() != null);
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file name comes from the last segment of the intent's Uri and is looked up in the
        // app's download folder.
        File apk = new File(FileUtilNew.getInstance().getDownload(), install.getData().getLastPathSegment());
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void fileWithAnotherMd5IsNotInstalled() {
        update("00000000000000000000000000000000");
        // Gives the app time to finish its check and any start of the installer before the test
        // asserts that none was started.
        Screens.settle();
        assertNull(started());
    }

    @Test
    public void provisionPageCarriesItsTitle() {
        AboutActivity about = open(AboutActivity.class);
        click(about, R.id.tv_provision);
        // Built from the intent that the click started, so the page receives whatever extras the
        // about screen put in it.
        FuckActivity page = Robolectric.buildActivity(FuckActivity.class, started()).setup().get();
        assertEquals("Terms of service", Screens.text(page, R.id.title_text));
        click(page, R.id.backBut);
        // The back button must finish the page.
        assertTrue(page.isFinishing());
    }
}
