// Stand-in for the Xprinter (net.posprinter) Android SDK, which no registry here serves.
package net.posprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Turns bitmaps into rows of dots, one bit per dot, high bit first; 1 = black. */
public class BitmapToByteData {
    public enum BmpType {
        /** Floyd-Steinberg error diffusion, for photos. */
        Dithering,
        /** Black below mid grey, for codes and line art. */
        Threshold
    }

    public enum AlignType {
        Center
    }

    /**
     * The bitmap scaled to width dots (height in proportion, nearest pixel) as rows of
     * (width + 7) / 8 bytes. A transparent pixel is white.
     */
    static byte[] toRows(Bitmap bitmap, int width, BmpType type) {
        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        int height = Math.max(1, srcH * width / srcW);
        int[] src = new int[srcW * srcH];
        bitmap.getPixels(src, 0, srcW, 0, 0, srcW, srcH);
        int[] grey = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = src[(y * srcH / height) * srcW + x * srcW / width];
                grey[y * width + x] = Color.alpha(c) < 128 ? 255
                        : (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            }
        }
        int rowBytes = (width + 7) / 8;
        byte[] rows = new byte[rowBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int g = grey[y * width + x];
                boolean black = g < 128;
                if (black) {
                    rows[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
                if (type == BmpType.Dithering) {
                    int error = g - (black ? 0 : 255);
                    spread(grey, width, height, x + 1, y, error * 7 / 16);
                    spread(grey, width, height, x - 1, y + 1, error * 3 / 16);
                    spread(grey, width, height, x, y + 1, error * 5 / 16);
                    spread(grey, width, height, x + 1, y + 1, error / 16);
                }
            }
        }
        return rows;
    }

    private static void spread(int[] grey, int width, int height, int x, int y, int error) {
        if (x >= 0 && x < width && y < height) {
            grey[y * width + x] += error;
        }
    }
}
