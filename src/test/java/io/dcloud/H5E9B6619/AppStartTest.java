package io.dcloud.H5E9B6619;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.H5E9B6619.activity.MainAc;
import io.dcloud.H5E9B6619.activity.MainActivity;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertTrue;

/**
 * The app's start, as the README's start command runs it: the launcher's consent dialog, the
 * login screen, and the home screen of the boss and of the staff. Prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    private Activity home;

    @After
    public void stop() {
        // Robolectric does not destroy finished screens: the home leaves the shared EventBus here.
        if (EventBus.getDefault().isRegistered(home)) EventBus.getDefault().unregister(home);
        server.stop();
    }

    @Test
    public void bossSignsInToTheShopList() {
        home = signIn(BOSS, PASSWORD);
        settle();
        System.out.println(screen(home));
        assertScreen(MainAc.class, home);
        assertTrue(screen(home).contains("一号店"));
    }

    @Test
    public void staffSignsInToTheFourTabs() {
        home = signIn(STAFF, PASSWORD);
        settle();
        System.out.println(screen(home));
        assertScreen(MainActivity.class, home);
        for (String tab : new String[]{"首页", "库存", "统计", "我的"}) assertTrue(tab, screen(home).contains(tab));
    }
}
