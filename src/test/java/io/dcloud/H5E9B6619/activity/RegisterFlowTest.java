/*
 * Robolectric tests that drive sign-up from the login screen against a stub server started fresh
 * in start() and stopped in stop(). codeChecked walks one path: open the register screen, type
 * PHONE, drag the slider, ask for a code, then type the code the server stored under "sms:" plus
 * the phone. The tests then check three things: what the screens show and toast, the "admins" rows
 * in the server's store, and the shared preferences the app wrote. tap and slide idle the main
 * looper after each gesture, so whatever the app posted runs before the next step.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing up from the login screen: slide, SMS code, the account manager looked up by phone, the
 * new boss account and its sign-in; what each step refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {
    /**
     * Phone that signs up in the tests; its SMS code is read from the server's store under "sms:"
     * plus this number.
     */
    private static final String PHONE = "13700000009";
    private StubServer server;
    private SharedPreferenceTagValueUtil sp;

    @Before
    public void start() throws Exception {
        server = startServer();
        sp = SharedPreferenceTagValueUtil.getInstance(RuntimeEnvironment.getApplication());
        // Written before any screen is launched, because each test launches its activity only
        // after start() returns.
        sp.saveInt("isFirstOpenApp", 1);
    }

    @After
    public void stop() {
        server.stop();
        // Runs ButterKnife's pending re-enabling of clicks before the looper is reset.
        ShadowLooper.idleMainLooper();
    }

    /** Opens 注册 from the sign-in screen, gets the SMS code for PHONE and opens the details. */
    private RegisterActivity codeChecked(LoginActivity login) {
        tap(login, R.id.textViewRegister);
        RegisterActivity register = (RegisterActivity) follow(login);
        type(register, R.id.userPhone, PHONE);
        slide(register);
        tap(register, R.id.textViewGetCode);
        // The code request is answered off the main thread, so the test polls the server's store
        // instead of the screen.
        await(() -> server.store().code("sms:" + PHONE) != null);
        settle(); // the reply with the code reaches the screen after the server kept it
        // Typing the code the server really issued is what lets the textViewInputDetail check pass
        // and show the detail layout.
        type(register, R.id.userCode, server.store().code("sms:" + PHONE));
        tap(register, R.id.textViewInputDetail);
        return register;
    }

    @Test
    public void newBossRegistersAndIsSignedIn() {
        // The login screen is started with an empty Login bean as its "login" extra.
        LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("login", new Login()));
        RegisterActivity register = codeChecked(login);
        assertEquals(View.VISIBLE, register.findViewById(R.id.layoutInputUserDetail).getVisibility());
        type(register, R.id.userName, "新老板");
        type(register, R.id.userPassWord, "654321");
        type(register, R.id.userPassWordSure, "654321");
        type(register, R.id.userCustomerManager, "13900000001");
        // Typing the manager's phone starts a lookup; the test waits for the name row to appear,
        // then expects the name the store holds for 13900000001.
        await(() -> register.findViewById(R.id.reLayoutCustomerName).getVisibility() == View.VISIBLE);
        assertTrue(screen(register).contains("张经理"));
        tap(register, R.id.textViewRegister);
        Activity home = follow(register);
        settle();
        assertScreen(MainAc.class, home);
        assertTrue(screen(home).contains("新老板的店铺"));
        // Once the home screen is open, both the login and the register screens are finishing.
        assertTrue(login.isFinishing());
        assertTrue(register.isFinishing());

        // The stored admin keeps the typed password and principal "KM001", which is the manager
        // found by the lookup.
        JsonObject admin = server.store().first("admins", "account", PHONE);
        assertEquals("654321", admin.get("password").getAsString());
        assertEquals("KM001", admin.get("principal").getAsString());
        // The token saved in preferences resolves on the server to this same admin id, so the app
        // is signed in as the new account.
        assertEquals(admin.get("id").getAsInt(), server.store().adminOf(sp.getString("token", "")).get("id").getAsInt());
        assertEquals(PHONE, sp.getString("userAccount", ""));
        assertEquals("654321", sp.getString("userPassword", ""));
    }

    @Test
    public void aManagerPhoneClearedBeforeRegisteringIsNotSent() {
        RegisterActivity register = codeChecked(launch(LoginActivity.class, new Intent().putExtra("login", new Login())));
        type(register, R.id.userName, "新老板");
        type(register, R.id.userPassWord, "654321");
        type(register, R.id.userPassWordSure, "654321");
        type(register, R.id.userCustomerManager, "13900000001");
        await(() -> register.findViewById(R.id.reLayoutCustomerName).getVisibility() == View.VISIBLE);
        // The field is cleared after the lookup has already shown a name, and the stored principal
        // must then be JSON null.
        type(register, R.id.userCustomerManager, "");
        tap(register, R.id.textViewRegister);
        // No screen change is asserted here, so the test waits for the admin row to reach the
        // store.
        await(() -> server.store().first("admins", "account", PHONE) != null);
        assertTrue(server.store().first("admins", "account", PHONE).get("principal").isJsonNull());
    }

    @Test
    public void aRegisteredPhoneIsSentBackToLogIn() {
        // Launched directly with no extras; BOSS is an account the server already has, so the
        // screen finishes, toasts, and no code is stored.
        RegisterActivity register = launch(RegisterActivity.class, new Intent());
        type(register, R.id.userPhone, BOSS);
        slide(register);
        tap(register, R.id.textViewGetCode);
        await(register::isFinishing);
        assertEquals("该账号已注册", lastToast());
        assertNull(server.store().code("sms:" + BOSS));
    }

    @Test
    public void eachStepRefusesWhatIsMissing() {
        RegisterActivity register = launch(RegisterActivity.class, new Intent());
        // Checks run in order: empty phone, then a missing slide, then an empty code, then a wrong
        // code, after which the detail layout stays GONE.
        tap(register, R.id.textViewGetCode);
        assertEquals("手机号不能为空", lastToast());
        type(register, R.id.userPhone, PHONE);
        tap(register, R.id.textViewGetCode);
        assertEquals("请完成拖动验证", lastToast());
        slide(register);
        tap(register, R.id.textViewGetCode);
        await(() -> server.store().code("sms:" + PHONE) != null);
        settle();
        tap(register, R.id.textViewInputDetail);
        assertEquals("验证码不能为空", lastToast());
        type(register, R.id.userCode, "0000000");
        tap(register, R.id.textViewInputDetail);
        assertEquals("请输入正确验证码", lastToast());
        assertEquals(View.GONE, register.findViewById(R.id.layoutInputUserDetail).getVisibility());

        // Each row holds name, password, confirmation and the expected toast; rows run in order on
        // the same screen, and each overwrites all three fields.
        String[][] cases = {
                {"", "654321", "654321", "用户昵称不能为空"},
                {"新老板", "", "", "用户密码不能为空"},
                {"新老板", "12345", "12345", "密码长度不得小于6位"},
                {"新老板", "654321", "", "确认密码不能为空"},
                {"新老板", "654321", "654320", "两次密码不一致"},
        };
        for (String[] c : cases) {
            type(register, R.id.userName, c[0]);
            type(register, R.id.userPassWord, c[1]);
            type(register, R.id.userPassWordSure, c[2]);
            tap(register, R.id.textViewRegister);
            assertEquals(c[3], lastToast());
        }
        // After every refusal, no admin exists for PHONE and no further screen was started.
        settle();
        assertNull(server.store().first("admins", "account", PHONE));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /** Clicks and lets the main looper run, as between two taps of a person. */
    private static void tap(Activity activity, int id) {
        // Idling after the click runs the app's posted work, so the toast or the next screen is
        // ready when the test reads it.
        click(activity, id);
        ShadowLooper.idleMainLooper();
    }

    /** Drags the slider's thumb from its left end past its right end, as a finger would. */
    private static void slide(Activity activity) {
        // The bar's laid-out width bounds the drag; with a width of 0, end is 20 and a single move
        // at x=5 is sent.
        View bar = activity.findViewById(R.id.sbProgress);
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Moving 20 px past the right edge ensures the thumb reaches the end. For a width of 300,
        // end is 320, moves go 5, 25, …, 305 and the up event lands at 320.
        int end = bar.getWidth() + 20;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int x = 5; x <= end; x += 20) {
            // Event time grows with x, so the moves arrive as a steady drag rather than all at one
            // instant.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + end + 20, MotionEvent.ACTION_UP, end, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
