/*
 * Pins UpdateUtil.compareVersion: true only when the first version is newer, comparing the
 * dot-separated parts one by one.
 */
package io.dcloud.H5E9B6619.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An update is offered only when the server's version is newer, part by part. */
public class UpdateUtilCompareTest {

    @Test
    public void newerServerVersionOnly() {
        assertTrue(UpdateUtil.compareVersion("1.0.1", "1.0.0"));
        // Parts compare as numbers: 10 beats 9 here, although "10" sorts before "9" as text.
        assertTrue(UpdateUtil.compareVersion("1.10.0", "1.9.9"));
        assertTrue(UpdateUtil.compareVersion("2.0", "1.9.9"));
        assertTrue(UpdateUtil.compareVersion("1.0.0.1", "1.0.0"));
        assertFalse(UpdateUtil.compareVersion("1.0.0", "1.0.0"));
        assertFalse(UpdateUtil.compareVersion("1.0", "1.0.0"));
        assertFalse(UpdateUtil.compareVersion("1.9.9", "1.10.0"));
        // An empty or null first version must give false rather than throw.
        assertFalse(UpdateUtil.compareVersion("", "1.0.0"));
        assertFalse(UpdateUtil.compareVersion(null, "1.0.0"));
    }
}
