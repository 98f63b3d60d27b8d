/*
 * Robolectric tests of registration, login and password reset against a per-test server, driven
 * through RegistActivity, LoginActivity and ForgotPswActivity. requestCode asks for an SMS code,
 * waits for the countdown to start, and reads the code the server recorded for the phone. fillForm
 * completes the form that registration and reset share. The tests then check the toasts, whether
 * the screen finished, the stored user info, and later logins, including logins for wrong codes, a
 * missing server, a declined QQ sign-in, and a countdown that carries over a reopened screen.
 */
package cn.renrador.app.module.user;

import static cn.renrador.app.Screens.click;
import static cn.renrador.app.Screens.settle;
import static cn.renrador.app.Screens.text;
import static cn.renrador.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.renrador.app.R;
import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.common.UserInfoManager;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.entity.UserEntity;

import com.tencent.tauth.QQActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in jobs through the app's own screens: register by phone with the code the server printed,
 * log in, reset the password; and the rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Every test starts on a fresh server, so this phone is unregistered until a test registers
     * it.
     */
    private static final String PHONE = "13800000011";

    @Rule
    public final Screens.Server server = new Screens.Server();

    /** Asks for a code on a form screen and waits until the code button counts down. */
    private String requestCode(Activity act, String phone) {
        type(act, R.id.et_phone, phone);
        click(act, R.id.btn_code);
        // The button text reading the timer message with 59 shows that the countdown has started
        // after the request.
        String counting = act.getString(R.string.timer_msg, 59);
        Rx.await(() -> counting.equals(text(act, R.id.btn_code)));
        // The code is read from what the server recorded for this phone, just as a user would copy
        // it from the SMS.
        return server.get().lastCode(phone);
    }

    /**
     * Registration and reset use the same view IDs, so one helper fills either form: the code, the
     * password twice, then submit.
     */
    private static void fillForm(Activity act, String code, String psw) {
        type(act, R.id.et_code, code);
        type(act, R.id.et_psw, psw);
        type(act, R.id.et_psw_confirm, psw);
        click(act, R.id.btn_commit);
    }

    private RegistActivity register(String phone, String psw) {
        RegistActivity act = Robolectric.buildActivity(RegistActivity.class).setup().get();
        fillForm(act, requestCode(act, phone), psw);
        // A successful registration finishes the screen, so waiting for isFinishing confirms it.
        Rx.await(act::isFinishing);
        return act;
    }

    /**
     * login does not wait, so callers can check a failure, when the screen stays open, as well as
     * a success.
     */
    private LoginActivity login(String account, String psw) {
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(act, R.id.et_username, account);
        type(act, R.id.et_psw, psw);
        click(act, R.id.btn_commit);
        return act;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginWithRegisteredPhone() {
        register(PHONE, "secret1");
        LoginActivity act = login(PHONE, "secret1");
        Rx.await(act::isFinishing);

        // A successful login finishes with RESULT_OK and stores the user, including the phone
        // number.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        UserEntity stored = UserInfoManager.loadUserInfo(act);
        assertFalse(stored.isEmpty());
        assertEquals(PHONE, stored.getPhoneNumber());
    }

    @Test
    public void failedLoginShowsAccountPwdErrorAndALaterRegistrationWorks() {
        // Before registration the login fails with account_pwd_error and the screen stays open.
        LoginActivity act = login(PHONE, "secret1");
        String error = act.getString(R.string.account_pwd_error);
        Rx.await(() -> error.equals(toast()));
        assertFalse(act.isFinishing());

        RegistActivity reg = register(PHONE, "secret1");
        // A registration after the failed login succeeds with the same phone, so the failed
        // attempt created nothing.
        assertEquals(reg.getString(R.string.alert_regist_success), toast());
    }

    @Test
    public void registrationWithoutTheServerReportsFailure() {
        server.get().stop();
        UserRepository repository = ((RenraDorApplication) RuntimeEnvironment.getApplication()).getAppComponent().getUserRepository();
        // Without a server, regist emits false rather than an error, which Rx.first returns.
        assertFalse(Rx.first(repository.regist(Screens.registration(PHONE, "secret1", "ident"))));
    }

    @Test
    public void loginWithoutTheServerShowsTheNetworkError() {
        server.get().stop();
        LoginActivity act = login(PHONE, "secret1");
        String error = act.getString(R.string.net_error);
        // A login with the server down shows net_error as a toast.
        Rx.await(() -> error.equals(toast()));
    }

    @Test
    public void loginButtonStaysDisabledWhileAFieldIsEmpty() {
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The button stays disabled until both the username and the password fields hold text.
        assertFalse(act.findViewById(R.id.btn_commit).isEnabled());
        type(act, R.id.et_username, PHONE);
        assertFalse(act.findViewById(R.id.btn_commit).isEnabled());
        type(act, R.id.et_psw, "secret1");
        assertTrue(act.findViewById(R.id.btn_commit).isEnabled());
    }

    @Test
    public void resetPasswordThenLoginWithNewOne() {
        register(PHONE, "secret1");
        ForgotPswActivity act = Robolectric.buildActivity(ForgotPswActivity.class).setup().get();
        fillForm(act, requestCode(act, PHONE), "secret9");
        Rx.await(act::isFinishing);
        // A successful reset shows alert_reset_psw_success and finishes the form.
        assertEquals(act.getString(R.string.alert_reset_psw_success), toast());

        // The new password, secret9, logs in after the reset.
        LoginActivity login = login(PHONE, "secret9");
        Rx.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void declinedQqSignInShowsItsMessageAndLeavesTheUserSignedOut() {
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(act, R.id.iv_qq);
        // QQ runs as the phone would run it, and its answer comes back to the login screen.
        IntentForResult qq = shadowOf(act).getNextStartedActivityForResult();
        // QQActivity is built from the intent the login screen started, and its result code and
        // data are passed back through receiveResult.
        Activity app = Robolectric.buildActivity(QQActivity.class, qq.intent).setup().get();
        shadowOf(act).receiveResult(qq.intent, shadowOf(app).getResultCode(), shadowOf(app).getResultIntent());

        // A declined QQ sign-in shows social_login_error, leaves the screen open, and stores no
        // user.
        assertEquals(act.getString(R.string.social_login_error), toast());
        assertFalse(act.isFinishing());
        assertTrue(UserInfoManager.loadUserInfo(act).isEmpty());
    }

    @Test
    public void wrongSmsCodeRefusesRegistration() {
        RegistActivity act = Robolectric.buildActivity(RegistActivity.class).setup().get();
        String code = requestCode(act, PHONE);
        // The code sent is picked so that it always differs from the real one: 222222 if the real
        // code is 111111, and 111111 otherwise.
        fillForm(act, code.equals("111111") ? "222222" : "111111", "secret1");
        // The wrong code gets the literal failure toast above, and settle lets any follow-up work
        // run before the checks.
        Rx.await(() -> "验证失败".equals(toast()));
        settle();
        assertFalse(act.isFinishing());
        // The server holds no user under the ID checked, so no account was created.
        assertNull(server.get().user(1000));
    }

    @Test
    public void wrongSmsCodeLeavesPasswordUnchanged() {
        register(PHONE, "secret1");
        ForgotPswActivity act = Robolectric.buildActivity(ForgotPswActivity.class).setup().get();
        String code = requestCode(act, PHONE);
        fillForm(act, code.equals("111111") ? "222222" : "111111", "secret9");
        String failed = act.getString(R.string.alert_reset_psw_fail);
        // The toast is null until one is shown and may carry text after the message, hence the
        // null check and startsWith.
        Rx.await(() -> toast() != null && toast().startsWith(failed));
        assertFalse(act.isFinishing());

        // The old password still logs in, so the failed reset changed nothing on the server.
        LoginActivity login = login(PHONE, "secret1");
        Rx.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void codeCountdownResumesWhenTheScreenReopens() {
        RegistActivity first = Robolectric.buildActivity(RegistActivity.class).setup().get();
        requestCode(first, PHONE);
        // The first screen is finished right after the countdown starts, while the countdown is
        // still running.
        first.finish();

        RegistActivity again = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // The main looper is idled so that work the new screen posted at start has run before its
        // fields are checked.
        shadowOf(again.getMainLooper()).idle();
        assertEquals(PHONE, text(again, R.id.et_phone));
        // The reopened screen refills the phone number and keeps the code button disabled while
        // the countdown continues.
        assertFalse(again.findViewById(R.id.btn_code).isEnabled());
    }
}
