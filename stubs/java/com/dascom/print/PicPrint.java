// Stand-in for the Dascom printer SDK (com.dascom.print), which no registry here serves.
package com.dascom.print;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/** Pictures for the dot-matrix printer. */
public class PicPrint {
    /** The image file decoded, or null. */
    public Bitmap getPicture(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public Bitmap picZoom(Bitmap bitmap, float scale) {
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Prints the bitmap one dot per pixel at 180 dpi, its left edge x inches in and its top y
     * inches down: per band of 24 rows, ESC $ to the left edge, ESC * 39 with 3 bytes per column,
     * then ESC J 24 to move down the band (24/180 inch).
     */
    public void pic2print(SmartPrint printer, Bitmap bitmap, double x, double y) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        printer.DSSetLocation(x, y);
        int left = (int) Math.round(x * 360);
        for (int top = 0; top < height; top += 24) {
            ByteArrayOutputStream band = new ByteArrayOutputStream();
            band.write(new byte[]{0x1B, 0x24, (byte) left, (byte) (left >> 8), 0x1B, 0x2A, 39, (byte) width, (byte) (width >> 8)}, 0, 9);
            for (int col = 0; col < width; col++) {
                for (int k = 0; k < 3; k++) {
                    int b = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int row = top + k * 8 + bit;
                        if (row < height && isBlack(pixels[row * width + col])) {
                            b |= 0x80 >> bit;
                        }
                    }
                    band.write(b);
                }
            }
            band.write(new byte[]{0x1B, 0x4A, 24}, 0, 3);
            if (!printer.write(band.toByteArray())) {
                return;
            }
        }
    }

    private static boolean isBlack(int c) {
        int grey = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
        return Color.alpha(c) >= 128 && grey < 128;
    }
}
