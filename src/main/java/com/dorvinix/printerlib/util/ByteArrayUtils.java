package com.dorvinix.printerlib.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Byte array helpers of the printer library.
 */
public class ByteArrayUtils {
    /** Printers take Chinese text in GBK. */
    private static final Charset PRINTER_CHARSET = Charset.forName("GBK");

    /** a followed by b; either may be null, and null when both are. */
    public static byte[] twoToOne(byte[] a, byte[] b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public static byte[] stringToByte(String text) {
        return text.getBytes(PRINTER_CHARSET);
    }

    /** System.arraycopy that returns dst. */
    public static byte[] arraycopy(byte[] src, int srcPos, byte[] dst, int dstPos, int length) {
        System.arraycopy(src, srcPos, dst, dstPos, length);
        return dst;
    }

    /** Bytes start to end, both included; null when the range is empty or outside src. */
    public static byte[] getByteArray(byte[] src, int start, int end) {
        if (src == null || start < 0 || end >= src.length || start > end) {
            return null;
        }
        return Arrays.copyOfRange(src, start, end + 1);
    }

    /** data cut into pieces of chunkLen bytes, the last one shorter. */
    public static List<byte[]> fen(byte[] data, int chunkLen) {
        List<byte[]> pieces = new ArrayList<>();
        for (int start = 0; start < data.length; start += chunkLen) {
            pieces.add(Arrays.copyOfRange(data, start, Math.min(data.length, start + chunkLen)));
        }
        return pieces;
    }

    /**
     * A w x h dot QR code for an ESC/P printer at 180 dpi: per band of 24 rows, ESC $ xLo xHi (the
     * left edge), ESC * 39 with w columns of 3 bytes, then ESC J 24 to move down the band.
     */
    public static byte[] stringCovertQrcode(String content, int w, int h, int xLo, int xHi) {
        Bitmap qr = QrCodeEncoder.createQrCode(content, w, h);
        BitmapProcessor image = new BitmapProcessor(qr);
        if (!image.load(0, 0)) {
            return null;
        }
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        for (int top = 0; top < h; top += 24) {
            bs.write(new byte[]{0x1B, 0x24, (byte) xLo, (byte) xHi, 0x1B, 0x2A, 39, (byte) w, (byte) (w >> 8)}, 0, 9);
            image.writeColumns(bs, top);
            bs.write(new byte[]{0x1B, 0x4A, 24}, 0, 3);
        }
        return bs.toByteArray();
    }
}
