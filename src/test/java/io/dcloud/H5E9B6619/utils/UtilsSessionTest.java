/*
 * Robolectric tests that the Utils session getters read back the SharedPreferences values written
 * through SharedPreferenceTagValueUtil. setUp writes every key again before each test, so the
 * clearData call in one test does not empty the values another test reads. The permission and
 * page-size checks take no context, so they must read the saved roleCode and pageWidth from state
 * held outside their arguments.
 */
package io.dcloud.H5E9B6619.utils;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The session values the login saves are the ones the helpers read back; sign-out forgets them. */
@RunWith(RobolectricTestRunner.class)
public class UtilsSessionTest {

    private Application app;
    private SharedPreferenceTagValueUtil sp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sp = SharedPreferenceTagValueUtil.getInstance(app);
        // what the login screen saves after a successful sign-in
        sp.saveString("token", "tok-1");
        sp.saveInt("cid", 7);
        sp.saveInt("id", 21);
        sp.saveInt("sid", 3);
        sp.saveString("adminName", "Wang");
        sp.saveString("roleCode", "6,44,121");
        sp.saveString("userAccount", "13800000000");
        sp.saveString("userPassword", "pw");
        sp.saveString("typeCode", "100051,100055");
        sp.saveString("bleMac", "Printer001,00:11:22:33:44:55");
        sp.saveString("pageWidth", "110mm");
    }

    @Test
    public void loginValuesRoundTrip() {
        assertEquals("tok-1", Utils.getToken(app));
        assertEquals(7, Utils.getCid(app));
        assertEquals(21, Utils.getId(app));
        assertEquals(3, Utils.getSid(app));
        assertEquals("Wang", Utils.getAdminName(app));
        // bleMac holds "name,address", and getMacName must return the part before the comma.
        assertEquals("Printer001", Utils.getMacName(app));
        // SystemIsOpen reads a saved string by its key, here the account.
        assertEquals("13800000000", Utils.SystemIsOpen(app, "userAccount"));

        Utils.saveSid(app, 9);
        // zSid is written straight through sp, because no Utils setter for it is used here.
        sp.saveInt("zSid", 11);
        Utils.saveIscreatebarcode(app, "1");
        assertEquals(9, Utils.getSid(app));
        assertEquals(11, Utils.getZSid(app));
        assertTrue(Utils.isCreatebarcode(app));
    }

    @Test
    public void signOutForgetsTheUserButKeepsThePrinter() {
        // clearData must leave bleMac and pageWidth in place, and the removed keys must read back
        // as "" or 0.
        Utils.clearData(app);

        assertEquals("", Utils.getToken(app));
        assertEquals(0, Utils.getCid(app));
        assertEquals("", Utils.SystemIsOpen(app, "userAccount"));
        assertEquals("", Utils.SystemIsOpen(app, "typeCode"));
        assertEquals("Printer001", Utils.getMacName(app));
        assertEquals("110mm", Utils.SystemIsOpen(app, "pageWidth"));
    }

    @Test
    public void rightsAreWholeCodesOfTheRoleList() {
        assertTrue(Utils.hasPermissionNoToast("44"));
        // "4" occurs inside "44" yet must not match, so the codes must be compared whole, split at
        // the commas.
        assertFalse(Utils.hasPermissionNoToast("4"));
        // hasPermission also toasts when the code is missing, and the toast text is checked next.
        assertFalse(Utils.hasPermission("94"));
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void printingStopsWhenThePaperDoesNotFitThePrinter() {
        // The result is true when printing must stop: a saved 110mm paper passes a 110mm choice
        // but not 针式, and the toast names the chosen kind.
        assertFalse(Utils.setIsChoosePageSize("110mm"));
        assertTrue(Utils.setIsChoosePageSize("针式"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("针式"));
    }
}
