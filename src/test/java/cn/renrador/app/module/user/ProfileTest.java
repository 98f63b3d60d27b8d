/*
 * Robolectric tests of the profile and password screens against a per-test server. Most tests sign
 * in PHONE and then drive UserDetialActivity or ModifyPswActivity through their views, menu items
 * and dialogs. The outcome is checked on screen through toasts, in the stored user info, on the
 * server's user record, or through direct logins with the UserRepository taken from the
 * application component. edit, showing and assertShows together cover one full profile edit and
 * its reread. Avatars are told apart only by the pixel width of the loaded bitmap.
 */
package cn.renrador.app.module.user;

import static cn.renrador.app.PublishedVideos.signIn;
import static cn.renrador.app.Screens.open;
import static cn.renrador.app.Screens.text;
import static cn.renrador.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import cn.renrador.app.R;
import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.common.UserInfoManager;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.entity.UserEntity;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Profile jobs through the app's screens: edit the profile with an avatar, change the password,
 * log out; and that the signed-out user is sent to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Every test signs this phone in on its own fresh server; the password checks show that the
     * signed-in password is secret1.
     */
    private static final String PHONE = "13900000021";

    @Rule
    public final Screens.Server server = new Screens.Server();
    private UserRepository repository;

    @Before
    public void setUp() throws Exception {
        // The repository allows logins to be checked directly, without going through the login
        // screen.
        repository = ((RenraDorApplication) RuntimeEnvironment.getApplication()).getAppComponent().getUserRepository();
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        Activity act = Robolectric.buildActivity(UserDetialActivity.class).setup().get();
        // Without a signed-in user, the profile screen finishes itself and starts LoginActivity.
        Rx.await(act::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /** A PNG of the given width, so that the screen's avatar tells which picture it shows. */
    private static File picture(int width) throws Exception {
        File file = File.createTempFile("picked", ".png");
        // The image is an empty width-by-width RGB square, so its width is the only feature that
        // tells one avatar from another.
        ImageIO.write(new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Edits the profile on a newly opened screen, with a new avatar, and saves it. */
    private void edit(String name, String sign, int sexButton, File avatar) {
        UserDetialActivity act = open(UserDetialActivity.class);
        // The action_edit menu item switches the screen into edit mode before the fields are typed
        // into.
        shadowOf(act).clickMenuItem(R.id.action_edit);
        type(act, R.id.et_name, name);
        type(act, R.id.et_sign, sign);
        act.findViewById(sexButton).performClick();
        act.findViewById(R.id.iv_pick_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first item of the picker dialog starts a GET_CONTENT request, which the following
        // assertion confirms.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The result is handed back as if a picker had returned the PNG's file Uri.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(avatar)));
        // Both edits end with the same success toast, so the toast is reset first; otherwise the
        // wait could match the toast from the previous edit.
        ShadowToast.reset();
        act.findViewById(R.id.btn_save).performClick();
        String saved = act.getString(R.string.alert_update_success);
        Rx.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the profile screen and waits until its avatar shows the picture of the given width. */
    private static UserDetialActivity showing(int avatarWidth) {
        UserDetialActivity act = open(UserDetialActivity.class);
        // Glide loads the avatar asynchronously, so the wait polls until the shown bitmap has the
        // expected width.
        Rx.await(() -> {
            Drawable shown = ((ImageView) act.findViewById(R.id.iv_user_logo)).getDrawable();
            if (shown instanceof TransitionDrawable) {
                // During a cross-fade Glide shows a TransitionDrawable, whose layer 1 is the
                // incoming image.
                shown = ((TransitionDrawable) shown).getDrawable(1);
            }
            // getCurrent unwraps a drawable that holds several states down to the one currently
            // shown.
            shown = shown.getCurrent();
            return shown instanceof GlideBitmapDrawable && ((GlideBitmapDrawable) shown).getBitmap().getWidth() == avatarWidth;
        });
        return act;
    }

    private static void assertShows(UserDetialActivity act, String name, String sign, int sexButton) {
        assertEquals(name, text(act, R.id.et_name));
        assertEquals(sign, text(act, R.id.et_sign));
        assertTrue(((RadioButton) act.findViewById(sexButton)).isChecked());
    }

    @Test
    public void twoEditsShowWhenReopenedAndTheLastSurvivesAFreshStart() throws Exception {
        UserEntity user = signIn(PHONE);
        edit("Ming", "Teaches maths", R.id.rb_m, picture(10));
        assertShows(showing(10), "Ming", "Teaches maths", R.id.rb_m);

        edit("Hong", "Teaches art", R.id.rb_fm, picture(20));
        assertShows(showing(20), "Hong", "Teaches art", R.id.rb_fm);
        // The server's user record also holds the second name, so the edit reached the server and
        // not only local storage.
        assertEquals("Hong", server.get().user(user.getUserID()).get("userName").getAsString());

        ((RenraDorApplication) RuntimeEnvironment.getApplication()).onCreate();
        // onCreate is run again on the application, as on a fresh start, and the profile still
        // shows the last edit.
        assertShows(showing(20), "Hong", "Teaches art", R.id.rb_fm);
    }

    @Test
    public void backInEditModeRevertsTheEdits() {
        signIn(PHONE);
        UserDetialActivity act = open(UserDetialActivity.class);
        shadowOf(act).clickMenuItem(R.id.action_edit);
        type(act, R.id.et_name, "Ming");
        // Back in edit mode puts the name back to PHONE, which is the name the screen showed
        // before editing.
        act.onBackPressed();
        assertEquals(PHONE, text(act, R.id.et_name));
    }

    @Test
    public void changePasswordSignsOutAndNewOneLogsIn() {
        signIn(PHONE);
        ModifyPswActivity act = open(ModifyPswActivity.class);
        // A wrong old password gives befor_pwd_error, and the screen stays open.
        type(act, R.id.oldPWord, "wrong1");
        type(act, R.id.newPWord, "secret2");
        type(act, R.id.checkNewPWord, "secret2");
        act.findViewById(R.id.commitModifyBut).performClick();
        String wrong = act.getString(R.string.befor_pwd_error);
        Rx.await(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());

        // Only the old password is retyped; the new fields still hold "secret2" from the first
        // attempt.
        type(act, R.id.oldPWord, "secret1");
        act.findViewById(R.id.commitModifyBut).performClick();
        // A successful change finishes the screen and clears the stored user, which signs the user
        // out.
        Rx.await(() -> act.isFinishing() && UserInfoManager.loadUserInfo(act).isEmpty());

        // The old password is now refused with error code "-2002", and the new one logs in.
        assertEquals("-2002", Rx.first(repository.login(PHONE, "secret1")).getError());
        assertFalse(Rx.first(repository.login(PHONE, "secret2")).isEmpty());
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() {
        signIn(PHONE);
        ModifyPswActivity act = open(ModifyPswActivity.class);
        type(act, R.id.oldPWord, "secret1");
        type(act, R.id.newPWord, "secret2");
        type(act, R.id.checkNewPWord, "secret3");
        // Mismatched new passwords set an error on the confirm field's TextInputLayout.
        act.findViewById(R.id.commitModifyBut).performClick();
        assertEquals(act.getString(R.string.user_isnewpws_password_error),
                ((android.support.design.widget.TextInputLayout) act.findViewById(R.id.input_checkNewPWord))
                        .getError().toString());
        // The old password still works, so the mismatched change never reached the server.
        assertFalse(Rx.first(repository.login(PHONE, "secret1")).isEmpty());
    }

    @Test
    public void logOutLeavesASignedOutUserWithANewFolderKey() {
        UserEntity user = signIn(PHONE);
        UserDetialActivity act = open(UserDetialActivity.class);
        act.findViewById(R.id.btn_login_out).performClick();
        Rx.await(() -> act.isFinishing() && UserInfoManager.loadUserInfo(act).isEmpty());
        // After logout the stored user is empty and carries a different file ident from the user
        // that was signed in.
        assertNotEquals(user.getFileIdent(), UserInfoManager.loadUserInfo(act).getFileIdent());
    }
}
