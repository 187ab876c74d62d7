// Stand-in for the Xprinter (net.posprinter) Android SDK, which no registry here serves.
package net.posprinter.utils;

import android.graphics.Bitmap;

/** ESC/POS commands for 58 mm receipt printers. */
public class DataForSendToPrinterPos58 {
    /** ESC @ */
    public static byte[] initializePrinter() {
        return new byte[]{0x1B, 0x40};
    }

    /** LF */
    public static byte[] printAndFeedLine() {
        return new byte[]{0x0A};
    }

    /** ESC J n: print, then feed n dots. */
    public static byte[] printAndFeed(int n) {
        return new byte[]{0x1B, 0x4A, (byte) n};
    }

    /** ESC $ nL nH: start of the next text, in dots from the left margin. */
    public static byte[] setAbsolutePrintPosition(int nL, int nH) {
        return new byte[]{0x1B, 0x24, (byte) nL, (byte) nH};
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public static byte[] selectAlignment(int n) {
        return new byte[]{0x1B, 0x61, (byte) n};
    }

    /**
     * GS v 0 m: the bitmap as a raster image, scaled down to fit width dots and centred in that
     * width (Center is the only AlignType).
     */
    public static byte[] printRasterBmp(int m, Bitmap bitmap, BitmapToByteData.BmpType type,
                                        BitmapToByteData.AlignType align, int width) {
        int imageWidth = Math.min(bitmap.getWidth(), width);
        byte[] image = BitmapToByteData.toRows(bitmap, imageWidth, type);
        int imageBytes = (imageWidth + 7) / 8;
        int height = image.length / imageBytes;
        int rowBytes = (width + 7) / 8;
        int left = (rowBytes - imageBytes) / 2;
        byte[] command = new byte[8 + rowBytes * height];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = (byte) m;
        command[4] = (byte) rowBytes;
        command[5] = (byte) (rowBytes >> 8);
        command[6] = (byte) height;
        command[7] = (byte) (height >> 8);
        for (int y = 0; y < height; y++) {
            System.arraycopy(image, y * imageBytes, command, 8 + y * rowBytes + left, imageBytes);
        }
        return command;
    }
}
