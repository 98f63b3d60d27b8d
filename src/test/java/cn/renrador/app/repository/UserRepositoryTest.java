package cn.renrador.app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.model.entity.UserEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    @Rule
    public final Screens.Server server = new Screens.Server();
    private RenraDorApplication app;

    @Before
    public void setUp() throws Exception {
        app = (RenraDorApplication) RuntimeEnvironment.getApplication();
    }

    private UserRepository repository() {
        return app.getAppComponent().getUserRepository();
    }

    private boolean register(String phone, String psw) {
        return Rx.first(repository().regist(Screens.registration(phone, psw, "ident1")));
    }

    @Test
    public void registeredUserLogsInOnlyWithRightPassword() {
        assertTrue(register("13800000001", "secret1"));

        UserEntity wrong = Rx.first(repository().login("13800000001", "nope"));
        assertTrue(wrong.isEmpty());
        assertEquals("-2002", wrong.getError());

        UserEntity user = Rx.first(repository().login("13800000001", "secret1"));
        assertFalse(user.isEmpty());
        assertEquals("0", user.getError());
        assertEquals("13800000001", user.getPhoneNumber());
    }

    @Test
    public void signedInUserSurvivesFreshStart() {
        register("13800000003", "pw");
        UserEntity user = Rx.first(repository().login("13800000003", "pw"));

        app.onCreate();
        UserEntity stored = Rx.first(repository().getUser(app));
        assertEquals(user.getUserID(), stored.getUserID());
        assertEquals(user.getSession(), stored.getSession());

        // A failed check hands back the stored user itself, or one without an id.
        UserEntity checked = Rx.first(repository().invalideUserInfo(stored));
        assertNotSame(stored, checked);
        assertEquals(user.getUserID(), checked.getUserID());
    }

    @Test
    public void loginOutLeavesSignedOutUserWithNewFolderKey() {
        register("13800000004", "pw");
        UserEntity user = Rx.first(repository().login("13800000004", "pw"));
        Rx.first(repository().loginOut(app));
        UserEntity out = Rx.first(repository().getUser(app));
        assertTrue(out.isEmpty());
        assertFalse(out.getFileIdent().isEmpty());
        assertNotEquals(user.getFileIdent(), out.getFileIdent());
    }
}
