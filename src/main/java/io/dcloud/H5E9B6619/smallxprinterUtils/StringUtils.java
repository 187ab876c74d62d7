package io.dcloud.H5E9B6619.smallxprinterUtils;

import java.nio.charset.Charset;

/**
 * Text for the receipt printers, which print GBK.
 */
public class StringUtils {

    private static final Charset GBK = Charset.forName("GBK");

    /** The text in the printer's GBK encoding; null gives no bytes. */
    public static byte[] strTobytes(String text) {
        if (text == null) {
            return new byte[0];
        }
        return text.getBytes(GBK);
    }
}
