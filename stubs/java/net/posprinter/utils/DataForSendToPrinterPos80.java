// Stand-in for the Xprinter (net.posprinter) Android SDK, which no registry here serves.
package net.posprinter.utils;

import android.graphics.Bitmap;

/** ESC/POS commands for 80 mm receipt printers. */
public class DataForSendToPrinterPos80 {
    public static byte[] initializePrinter() {
        return DataForSendToPrinterPos58.initializePrinter();
    }

    public static byte[] printAndFeedLine() {
        return DataForSendToPrinterPos58.printAndFeedLine();
    }

    public static byte[] setAbsolutePrintPosition(int nL, int nH) {
        return DataForSendToPrinterPos58.setAbsolutePrintPosition(nL, nH);
    }

    public static byte[] selectAlignment(int n) {
        return DataForSendToPrinterPos58.selectAlignment(n);
    }

    public static byte[] printRasterBmp(int m, Bitmap bitmap, BitmapToByteData.BmpType type,
                                        BitmapToByteData.AlignType align, int width) {
        return DataForSendToPrinterPos58.printRasterBmp(m, bitmap, type, align, width);
    }

    /** GS ! n: width times in the high nibble, height times in the low one, counted from 0. */
    public static byte[] selectCharacterSize(int n) {
        return new byte[]{0x1D, 0x21, (byte) n};
    }

    /** GS V m n: m 66 feeds n dots, then cuts. */
    public static byte[] selectCutPagerModerAndCutPager(int m, int n) {
        return new byte[]{0x1D, 0x56, (byte) m, (byte) n};
    }
}
