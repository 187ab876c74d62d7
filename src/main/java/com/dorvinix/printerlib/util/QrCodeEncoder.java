/*
 * Encodes content as UTF-8 into a zxing bit matrix and copies each module onto a w x h ARGB
 * bitmap, or returns null when encoding fails.
 */
package com.dorvinix.printerlib.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code images, drawn with zxing.
 */
public class QrCodeEncoder {
    /** A black on white w x h bitmap of the code with a one-module quiet zone, or null. */
    public static Bitmap createQrCode(String content, int w, int h) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Sets UTF-8 so text outside Latin-1, such as Chinese, is encoded intact.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, w, h, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Row-major: with w = 200, the pixel at (3, 2) lands at index 403.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
