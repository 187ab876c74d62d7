/*
 * Calls CommUtils' sign-in and registration requests directly against one StubServer, started once
 * for the class and reached through the server.url system property. reply hands each call a
 * callback, pumps the main looper until a success or an error arrives or 10 seconds pass, and
 * parses the success body, so each assertion reads the server's JSON reply. All tests share that
 * server's store, and the account that aNewBossRegistersAndSignsIn creates stays there for the
 * rest of the class.
 */
package io.dcloud.H5E9B6619.netUtils;


import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Consumer;

import io.dcloud.H5E9B6619.CallBack.CallBack;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Sign-in and registration through CommUtils against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommUtilsSignInTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Set before any test runs; every CommUtils call in the class goes to this server.
        System.setProperty("server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping, so later test classes do not see this server's url.
        System.clearProperty("server.url");
        server.stop();
    }

    /** Runs the call and idles the main looper until its callback fired; returns the reply body. */
    private static JSONObject reply(Consumer<CallBack> call) throws Exception {
        // Slot 0 holds the success body and slot 1 the error. An array lets the anonymous callback
        // write to them.
        final String[] result = new String[2];
        call.accept(new CallBack() {
            @Override
            public void SuccessOk(String body) {
                result[0] = body;
            }

            @Override
            public void ErrorOk(String error) {
                result[1] = error;
            }
        });
        // Each pass idles the main looper so a posted callback can run, then sleeps 5 ms so the
        // request thread can make progress.
        long deadline = System.currentTimeMillis() + 10000;
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        // An error reply and a timeout both fail here; on a timeout the message shows null.
        if (result[0] == null) throw new AssertionError("no reply: " + result[1]);
        return new JSONObject(result[0]);
    }

    @Test
    public void bossSignsInWithTheRightPassword() throws Exception {
        // The seeded boss signs in with code 200, a non-empty token, admin type "1", company 1 and
        // that role code list. The admin object carries no password field.
        JSONObject login = reply(cb -> CommUtils.adminLogin("13800000001", "123456", cb));

        assertEquals(200, login.getInt("code"));
        JSONObject data = login.getJSONObject("data");
        assertFalse(data.getString("token").isEmpty());
        JSONObject admin = data.getJSONObject("admin");
        assertEquals("1", admin.getString("type"));
        assertEquals(1, admin.getInt("cid"));
        assertEquals("5,6,44,46,94,121", admin.getJSONObject("role").getString("code"));
        assertFalse(admin.has("password"));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        // A wrong password gets a non-200 code, the wrong-password message and a null data field.
        JSONObject login = reply(cb -> CommUtils.adminLogin("13800000001", "654321", cb));

        assertNotEquals(200, login.getInt("code"));
        assertEquals("密码错误", login.getString("msg"));
        assertTrue(login.isNull("data"));
    }

    @Test
    public void aNewBossRegistersAndSignsIn() throws Exception {
        String phone = "13700000009";
        // The phone starts unregistered (0). The SMS reply carries the six-digit code in its data.
        assertEquals(0, reply(cb -> CommUtils.isRegister("", phone, cb)).getInt("data"));
        String smsCode = reply(cb -> CommUtils.sendSMS("", phone, cb)).getJSONObject("data").getString("code");
        assertTrue(smsCode.matches("\\d{6}"));

        assertEquals(200, reply(cb -> CommUtils.addAdmin("", "赵老板", phone, "secret1", 1, "KM001", cb)).getInt("code"));

        // After addAdmin the phone reads as registered (1), and the new boss signs in with a
        // company other than the seeded company 1.
        assertEquals(1, reply(cb -> CommUtils.isRegister("", phone, cb)).getInt("data"));
        JSONObject login = reply(cb -> CommUtils.adminLogin(phone, "secret1", cb));
        assertEquals(200, login.getInt("code"));
        JSONObject admin = login.getJSONObject("data").getJSONObject("admin");
        assertEquals("赵老板", admin.getString("name"));
        assertEquals("1", admin.getString("type"));
        assertNotEquals(1, admin.getInt("cid"));
    }

    @Test
    public void aTakenAccountCannotRegisterAgain() throws Exception {
        // Registering the seeded phone again is refused with the already-registered message. The
        // later sign-in shows the old password still works.
        JSONObject reply = reply(cb -> CommUtils.addAdmin("", "王老板", "13800000001", "other1", 1, "", cb));

        assertNotEquals(200, reply.getInt("code"));
        assertEquals("该账号已注册", reply.getString("msg"));
        assertEquals(200, reply(cb -> CommUtils.adminLogin("13800000001", "123456", cb)).getInt("code"));
    }
}
