package cn.renrador.app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.Rx;
import cn.renrador.app.http.HttpService;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.server.StandInServer;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    private StandInServer server;
    private RenraDorApplication app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        System.setProperty(HttpService.SERVER_SETTING, server.url());
        app = (RenraDorApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty(HttpService.SERVER_SETTING);
        server.stop();
    }

    private UserRepository repository() {
        return app.getAppComponent().getUserRepository();
    }

    private boolean register(String phone, String psw) {
        Map<String, String> param = new HttpService.ParamBuilder()
                .put("Account", "").put("Password", psw).put("UserName", "").put("PhoneNumber", phone)
                .put("ExtID", "").put("ExtSource", "0").put("Sex", "0").put("Avatar", "")
                .put("FileIdent", "ident1").build();
        return Rx.first(repository().regist(param));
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
    public void registeringTakenPhoneIsRefused() {
        assertTrue(register("13800000002", "a"));
        assertFalse(register("13800000002", "b"));
    }

    @Test
    public void signedInUserSurvivesFreshStart() {
        register("13800000003", "pw");
        UserEntity user = Rx.first(repository().login("13800000003", "pw"));

        app.onCreate();
        UserEntity stored = Rx.first(repository().getUser(app));
        assertEquals(user.getUserID(), stored.getUserID());
        assertEquals(user.getSession(), stored.getSession());

        UserEntity checked = Rx.first(repository().invalideUserInfo(stored));
        assertEquals(user.getUserID(), checked.getUserID());
    }

    @Test
    public void loginOutLeavesSignedOutUserWithNewFolderKey() {
        register("13800000004", "pw");
        Rx.first(repository().login("13800000004", "pw"));
        UserEntity out = Rx.first(repository().loginOut(app));
        assertTrue(out.isEmpty());
        assertTrue(Rx.first(repository().getUser(app)).isEmpty());
        assertFalse(out.getFileIdent().isEmpty());
    }
}
