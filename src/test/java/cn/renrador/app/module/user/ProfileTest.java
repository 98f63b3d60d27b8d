package cn.renrador.app.module.user;

import static cn.renrador.app.Screens.open;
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
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import cn.renrador.app.R;
import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.common.UserInfoManager;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.entity.UserEntity;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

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

    private static final String PHONE = "13900000021";

    @Rule
    public final Screens.Server server = new Screens.Server();
    private UserRepository repository;

    @Before
    public void setUp() throws Exception {
        repository = ((RenraDorApplication) RuntimeEnvironment.getApplication()).getAppComponent().getUserRepository();
    }

    private UserEntity signIn(String psw) {
        Rx.first(repository.regist(Screens.registration(PHONE, psw, "ident7")));
        return Rx.first(repository.login(PHONE, psw));
    }

    @Test
    public void signedOutScreensLeadToLogin() {
        for (Class<? extends Activity> screen : new Class[]{UserDetialActivity.class, ModifyPswActivity.class}) {
            Activity act = Robolectric.buildActivity(screen).setup().get();
            Rx.await(act::isFinishing);
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void editProfileWithAvatar() throws Exception {
        UserEntity user = signIn("secret1");
        UserDetialActivity act = open(UserDetialActivity.class);
        assertEquals(PHONE, text(act, R.id.et_name));

        shadowOf(act).clickMenuItem(R.id.action_edit);
        type(act, R.id.et_name, "Ming");
        type(act, R.id.et_sign, "Teaches maths");
        act.findViewById(R.id.rb_m).performClick();

        File picked = File.createTempFile("picked", ".jpg");
        Files.write(picked.toPath(), "jpeg bytes".getBytes("UTF-8"));
        act.findViewById(R.id.iv_pick_img).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        act.findViewById(R.id.btn_save).performClick();
        String saved = act.getString(R.string.alert_update_success);
        Rx.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));

        JsonObject held = server.get().user(user.getUserID());
        assertEquals("Ming", held.get("userName").getAsString());
        assertEquals("Teaches maths", held.get("about").getAsString());
        assertEquals(2, held.get("sex").getAsInt());
        String avatar = held.get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(server.get().url()));
        assertArrayEquals("jpeg bytes".getBytes("UTF-8"), server.get().file(avatar.substring(server.get().url().length())));

        UserDetialActivity again = open(UserDetialActivity.class);
        assertEquals("Ming", text(again, R.id.et_name));
        assertEquals("Teaches maths", text(again, R.id.et_sign));
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb_m)).isChecked());
    }

    @Test
    public void changePasswordSignsOutAndNewOneLogsIn() {
        signIn("secret1");
        ModifyPswActivity act = open(ModifyPswActivity.class);
        type(act, R.id.oldPWord, "wrong1");
        type(act, R.id.newPWord, "secret2");
        type(act, R.id.checkNewPWord, "secret2");
        act.findViewById(R.id.commitModifyBut).performClick();
        String wrong = act.getString(R.string.befor_pwd_error);
        Rx.await(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());

        type(act, R.id.oldPWord, "secret1");
        act.findViewById(R.id.commitModifyBut).performClick();
        Rx.await(() -> act.isFinishing() && UserInfoManager.loadUserInfo(act).isEmpty());

        assertEquals("-2002", Rx.first(repository.login(PHONE, "secret1")).getError());
        assertFalse(Rx.first(repository.login(PHONE, "secret2")).isEmpty());
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() {
        signIn("secret1");
        ModifyPswActivity act = open(ModifyPswActivity.class);
        type(act, R.id.oldPWord, "secret1");
        type(act, R.id.newPWord, "secret2");
        type(act, R.id.checkNewPWord, "secret3");
        act.findViewById(R.id.commitModifyBut).performClick();
        assertEquals(act.getString(R.string.user_isnewpws_password_error),
                ((android.support.design.widget.TextInputLayout) act.findViewById(R.id.input_checkNewPWord))
                        .getError().toString());
        assertFalse(Rx.first(repository.login(PHONE, "secret1")).isEmpty());
    }

    @Test
    public void logOutReturnsToSignedOut() {
        signIn("secret1");
        UserDetialActivity act = open(UserDetialActivity.class);
        act.findViewById(R.id.btn_login_out).performClick();
        Rx.await(() -> act.isFinishing() && UserInfoManager.loadUserInfo(act).isEmpty());
    }
}
