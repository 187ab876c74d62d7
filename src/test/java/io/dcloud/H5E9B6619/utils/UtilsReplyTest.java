/*
 * Checks Utils.getJson and the two toast helpers, reading the shown text back through
 * Robolectric's ShadowToast.
 */
package io.dcloud.H5E9B6619.utils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A server reply counts as success only with code 200; its message is what the user sees. */
@RunWith(RobolectricTestRunner.class)
public class UtilsReplyTest {

    @Test
    public void onlyCode200IsSuccess() {
        assertTrue(Utils.getJson("{\"code\":200,\"msg\":\"ok\",\"data\":[]}"));
        assertFalse(Utils.getJson("{\"code\":500,\"msg\":\"服务器错误\"}"));
        // A missing code, an HTML error page, empty text and null must all give false rather than
        // throw.
        assertFalse(Utils.getJson("{\"msg\":\"no code\"}"));
        assertFalse(Utils.getJson("<html>502 Bad Gateway</html>"));
        assertFalse(Utils.getJson(""));
        assertFalse(Utils.getJson(null));
    }

    @Test
    public void toastsShowTheReplyText() {
        Utils.Toast("{\"code\":500,\"msg\":\"绑定失败\"}");
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());

        // With code 200 and text data, ToastData shows data; in the next case, with code 500 and
        // null data, it shows msg.
        Utils.ToastData("{\"code\":200,\"msg\":\"ok\",\"data\":\"打印成功\"}");
        assertEquals("打印成功", ShadowToast.getTextOfLatestToast());

        Utils.ToastData("{\"code\":500,\"msg\":\"未绑定打印机\",\"data\":null}");
        assertEquals("未绑定打印机", ShadowToast.getTextOfLatestToast());
    }
}
