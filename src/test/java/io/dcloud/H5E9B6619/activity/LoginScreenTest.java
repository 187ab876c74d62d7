/*
 * Launches LoginActivity directly with an empty Login and a null url, and checks what signing in
 * leaves in the app's shared preferences against the StubServer's admin record. isFirstOpenApp is
 * preset to 1 so that no consent dialog appears, except in the consent test, which sets it to 0.
 * tap idles the main looper after each click, so repeated taps on one screen all take effect.
 * Refused input is checked by the toast shown, by no activity being started, and by no token being
 * saved.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.dcloud.H5E9B6619.Bean.Login;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen, opened as the launcher opens it once consent is given: signing in keeps the
 * session the other screens read; what is refused; its links, password eye, remember box and
 * consent dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    private StubServer server;
    /**
     * The app's own preference store, read after the screen has run to see what it saved.
     */
    private SharedPreferenceTagValueUtil sp;

    @Before
    public void start() throws Exception {
        server = startServer();
        sp = SharedPreferenceTagValueUtil.getInstance(RuntimeEnvironment.getApplication());
        // 1 lets the screen open without asking for consent.
        sp.saveInt("isFirstOpenApp", 1);
    }

    @After
    public void stop() {
        server.stop();
        // Runs ButterKnife's pending re-enabling of clicks before the looper is reset.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks and lets the main looper run, as between two taps of a person. */
    private static void tap(Activity activity, int id) {
        click(activity, id);
        ShadowLooper.idleMainLooper();
    }

    private static LoginActivity open() {
        // The cast picks the String overload of putExtra, so url is present but null.
        return launch(LoginActivity.class, new Intent().putExtra("login", new Login()).putExtra("url", (String) null));
    }

    @Test
    public void bossSignsInAndTheSessionIsKept() {
        LoginActivity login = open();
        type(login, R.id.account, BOSS);
        type(login, R.id.password, PASSWORD);
        tap(login, R.id.buttonLogin);
        Activity home = follow(login);
        assertScreen(MainAc.class, home);
        // The login screen finishes once it has started the home.
        assertTrue(login.isFinishing());

        // The saved token is looked up in the server's store, and every saved field is compared
        // with that admin's record.
        JsonObject admin = server.store().adminOf(sp.getString("token", ""));
        assertEquals(BOSS, admin.get("account").getAsString());
        assertEquals(admin.get("id").getAsInt(), sp.getInt("id", -1));
        assertEquals(admin.get("cid").getAsInt(), sp.getInt("cid", -1));
        assertEquals(admin.get("sid").getAsInt(), sp.getInt("sid", -1));
        assertEquals("1", sp.getString("type", ""));
        assertEquals(admin.get("name").getAsString(), sp.getString("adminName", ""));
        assertEquals(BOSS, sp.getString("userAccount", ""));
        assertEquals(PASSWORD, sp.getString("userPassword", ""));
        assertEquals(0, sp.getInt("bossTypeCode", -1));
        assertTrue(sp.getString("login", "").contains(sp.getString("token", "")));
    }

    @Test
    public void missingOrShortAccountAndPasswordAreRefused() {
        LoginActivity login = open();
        // Each case leaves one field empty or one character short of 6, and gives the toast
        // expected for it.
        String[][] cases = {
                {"", PASSWORD, "账号不能为空"},
                {"12345", PASSWORD, "账号长度6到20位"},
                {BOSS, "", "密码不能为空"},
                {BOSS, "12345", "密码长度6到21位"},
        };
        // All cases reuse one screen; the tap idles the looper, so each case's click is taken.
        for (String[] c : cases) {
            type(login, R.id.account, c[0]);
            type(login, R.id.password, c[1]);
            tap(login, R.id.buttonLogin);
            assertEquals(c[2], lastToast());
        }
        settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        // Nothing was started and no token was saved, even after settling.
        assertEquals("", sp.getString("token", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = open();
        type(login, R.id.account, BOSS);
        type(login, R.id.password, "654321");
        tap(login, R.id.buttonLogin);
        // The server's reply comes later, so the test waits for the toast carrying the server's
        // message.
        await(() -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", sp.getString("token", ""));
    }

    @Test
    public void linksAndThePasswordEye() {
        LoginActivity login = open();
        // getNextStartedActivity removes the intent it returns, so each link is checked right
        // after its own tap.
        tap(login, R.id.textViewComPhone);
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        tap(login, R.id.tvPrivacy);
        assertEquals(ProvicyActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        tap(login, R.id.tvServiceProtocal);
        assertEquals(UserProtocolActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        tap(login, R.id.textViewFindPassword);
        Intent find = shadowOf(login).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), find.getComponent().getClassName());
        assertEquals("/find", find.getStringExtra("url"));
        assertEquals(1002, find.getIntExtra("previous", -1));
        tap(login, R.id.textViewRegister);
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        EditText password = login.findViewById(R.id.password);
        // The eye switches the password field between the visible and hidden password input types,
        // one state per tap.
        tap(login, R.id.imgCheckShowPass);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        tap(login, R.id.imgCheckShowPass);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void theAgreeBoxIsRememberedForTheNextVisit() {
        LoginActivity login = open();
        CheckBox box = login.findViewById(R.id.checkbox);
        assertFalse(box.isChecked());
        box.performClick();
        // A second launch of the screen shows the box still checked, so its state outlives the
        // first screen.
        assertTrue(((CheckBox) open().findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void consentIsAskedWhenNotYetGiven() {
        // 0 makes the screen ask for consent as it opens.
        sp.saveInt("isFirstOpenApp", 0);
        LoginActivity refused = open();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.btnRefuse).performClick();
        assertTrue(refused.isFinishing());
        // Refusing closes the screen and leaves the flag at 0, so the next launch asks again.
        assertEquals(0, sp.getInt("isFirstOpenApp", -1));

        LoginActivity agreed = open();
        consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.btnSure).performClick();
        assertFalse(consent.isShowing());
        assertFalse(agreed.isFinishing());
        // Agreeing closes only the dialog and stores 1.
        assertEquals(1, sp.getInt("isFirstOpenApp", -1));
    }
}
