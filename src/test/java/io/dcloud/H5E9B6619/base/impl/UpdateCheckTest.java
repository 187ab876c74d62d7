/*
 * Checks the update check that runs when the boss signs in. offer puts a version record and an APK
 * into the stub server, signIn opens the boss's home, and awaitUpdateDialog waits until the dialog
 * with the commit button appears, by which time the package has been written to the path in
 * downloaded. The tests then check the file's bytes, whether the dialog can be cancelled, and the
 * install intent. BaseApplication.isMust is static, so it is reset after each test.
 */
package io.dcloud.H5E9B6619.base.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.dcloud.H5E9B6619.R;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check the boss's shop list runs on opening: a newer version on the server is
 * downloaded, then offered in the app's own dialog (forced or not); the current one offers nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * The bytes the server offers, compared byte for byte with the file the app saved.
     */
    private static final byte[] APK = "the new app".getBytes(StandardCharsets.UTF_8);
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
        // Static state: without this reset, one test's forced flag would carry into the next test.
        BaseApplication.isMust = 0;
    }

    @Test
    public void aForcedUpdateIsDownloadedAndMustBeInstalled() throws Exception {
        offer("2.0", 1);
        Activity home = signIn(BOSS, PASSWORD);
        Dialog dialog = awaitUpdateDialog();
        // The stored content holds a backslash followed by n (the Java literal "\\n"), yet the
        // screen shows a real line break, so the app turns that two-character sequence into a
        // newline.
        assertTrue(screen(home).contains("修复问题\n提升速度"));
        assertArrayEquals(APK, Files.readAllBytes(downloaded().toPath()));
        // For a forced update the cancel row is hidden and the dialog cannot be cancelled.
        assertEquals(View.GONE, dialog.findViewById(R.id.layoutCancle).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        // The install intent is started from the application, so it is read from the application's
        // shadow rather than the activity's.
        Intent install = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(downloaded()), install.getData());
        // Even after the main looper runs any posted work, a forced dialog stays open.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anOptionalUpdateCanBeClosed() {
        offer("1.1", 0);
        signIn(BOSS, PASSWORD);
        Dialog dialog = awaitUpdateDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layoutCancle).getVisibility());
        dialog.findViewById(R.id.imgClose).performClick();
        // Runs the posted dismissal and toast before they are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("升级取消", lastToast());
    }

    @Test
    public void theCurrentVersionOffersNothing() {
        signIn(BOSS, PASSWORD);
        settle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // With no newer version on the server, the latest dialog (if one is shown at all) has no
        // commit button and nothing is downloaded.
        assertNull(latest.findViewById(R.id.versionchecklib_version_dialog_commit));
        assertFalse(downloaded().exists());
    }

    /** The server's getlog answers this version, with the package served at its downurl. */
    private void offer(String version, int isMust) {
        // The file name here has to match the name query in downurl below.
        server.store().putFile("app-" + version + ".apk", APK);
        JsonObject log = server.store().object("version");
        log.addProperty("version", version);
        log.addProperty("title", "发现新版本");
        log.addProperty("content", "修复问题\\n提升速度");
        log.addProperty("downurl", server.url() + "files/download?name=app-" + version + ".apk");
        log.addProperty("ismust", isMust);
    }

    private static Dialog awaitUpdateDialog() {
        // Other dialogs can be the latest before the update one, so the wait is for a dialog that
        // has the commit button.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本", ((android.widget.TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        return dialog;
    }

    /** Where the app looks for a downloaded update (BaseActivity.onResume). */
    private static File downloaded() {
        return new File(Environment.getExternalStorageDirectory(), "ALLEN/AllenVersionPath2/io.dcloud.H5E9B6619.apk");
    }
}
