/*
 * Checks that the id imgBack keeps its fixed numeric value and that a string resource loads with
 * its Chinese text.
 */
package io.dcloud.H5E9B6619;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void pinnedIdsAndStringsLoad() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // getIdentifier returns 0 for an unknown name, so a missing id fails too.
        assertEquals(2131362267, res.getIdentifier("imgBack", "id", "io.dcloud.H5E9B6619"));
        assertEquals("将条码放入框内，即可自动扫描", res.getString(R.string.tips_scan_code));
    }
}
