package cn.solbetia.model;

import android.app.Activity;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.LoginActivity;
import io.dcloud.H5E9B6619.activity.MainActivity;
import io.dcloud.H5E9B6619.activity.ProvicyActivity;
import io.dcloud.H5E9B6619.activity.UserProtocolActivity;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing out from the staff's "my" tab and from the boss's shop list: the session is forgotten,
 * the consent and the device settings stay, the login screen opens. The "my" tab also links the
 * two policy pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private StubServer server;
    private SharedPreferenceTagValueUtil sp;

    @Before
    public void start() throws Exception {
        server = startServer();
        sp = SharedPreferenceTagValueUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
        // Runs ButterKnife's pending re-enabling of clicks before the looper is reset.
        ShadowLooper.idleMainLooper();
        // Robolectric does not destroy a finished screen, and EventBus.getDefault() outlives the
        // test: a staff home left subscribed would answer the printer events of later tests.
        if (MainActivity.activity != null && EventBus.getDefault().isRegistered(MainActivity.activity)) {
            EventBus.getDefault().unregister(MainActivity.activity);
        }
    }

    @Test
    public void staffSignsOutFromTheMyTab() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        sp.saveString("pageWidth", "80");
        tap(home, R.id.layoutFive);
        settle();
        assertTrue(screen(home).contains("退出登录"));
        tap(home, R.id.userProvicy1);
        Intent privacy = next(home, ProvicyActivity.class);
        assertTrue(privacy.getStringExtra("title").endsWith("隐私政策"));
        tap(home, R.id.userProvicy2);
        next(home, UserProtocolActivity.class);

        tap(home, R.id.layout_exit);
        next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        assertSignedOut();
        assertEquals("80", sp.getString("pageWidth", ""));
    }

    @Test
    public void bossSignsOutFromTheShopList() {
        Activity home = signIn(BOSS, PASSWORD);
        settle();
        tap(home, R.id.imgBack);
        next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        assertSignedOut();
    }

    private void assertSignedOut() {
        for (String key : new String[]{"token", "userAccount", "userPassword", "login", "type"}) {
            assertEquals(key, "", sp.getString(key, ""));
        }
        assertEquals(-1, sp.getInt("cid", -1));
        assertEquals(1, sp.getInt("isFirstOpenApp", 0));
    }

    /** Clicks and lets the main looper run, as between two taps of a person. */
    private static void tap(Activity activity, int id) {
        click(activity, id);
        ShadowLooper.idleMainLooper();
    }

    /** The next start of this screen, passing over the others started meanwhile (timed offers). */
    private static Intent next(Activity from, Class<? extends Activity> type) {
        final Intent[] found = new Intent[1];
        await(() -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
