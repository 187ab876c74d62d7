package io.dcloud.H5E9B6619.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.king.zxing.util.CodeUtils;

/**
 * QR code pictures for the print slips and the template preview.
 */
public class ZxingLite {

    /** A square QR code of the given side in pixels, or null for an empty content. */
    public static Bitmap createQRCode(Context context, String content, int size) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return CodeUtils.createQRCode(content, size);
    }
}
