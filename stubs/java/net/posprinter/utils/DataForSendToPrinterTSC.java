// Stand-in for the Xprinter (net.posprinter) Android SDK, which no registry here serves.
package net.posprinter.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

/** TSPL commands for label printers, each ending in CR LF. */
public class DataForSendToPrinterTSC {
    private static String charsetName = "gbk";

    /** The charset text commands are sent in. */
    public static void setCharsetName(String name) {
        charsetName = name;
    }

    public static byte[] sizeBymm(double width, double height) {
        return command("SIZE " + number(width) + " mm," + number(height) + " mm");
    }

    public static byte[] gapBymm(double gap, double offset) {
        return command("GAP " + number(gap) + " mm," + number(offset) + " mm");
    }

    public static byte[] cls() {
        return command("CLS");
    }

    public static byte[] direction(int n) {
        return command("DIRECTION " + n);
    }

    public static byte[] text(int x, int y, String font, int rotation, int xMul, int yMul, String content) {
        return command("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMul + "," + yMul + ",\"" + content + "\"");
    }

    public static byte[] barCode(int x, int y, String codeType, int height, int readable, int rotation,
                                 int narrow, int wide, String content) {
        return command("BARCODE " + x + "," + y + ",\"" + codeType + "\"," + height + "," + readable + ","
                + rotation + "," + narrow + "," + wide + ",\"" + content + "\"");
    }

    public static byte[] qrCode(int x, int y, String eccLevel, int cellWidth, String mode, int rotation,
                                String model, String mask, String content) {
        return command("QRCODE " + x + "," + y + "," + eccLevel + "," + cellWidth + "," + mode + ","
                + rotation + "," + model + "," + mask + ",\"" + content + "\"");
    }

    /** BITMAP x,y,width bytes,height,mode,data: the image at its own width; a 0 bit prints. */
    public static byte[] bitmap(int x, int y, int mode, Bitmap bitmap, BitmapToByteData.BmpType type) {
        byte[] rows = BitmapToByteData.toRows(bitmap, bitmap.getWidth(), type);
        int rowBytes = (bitmap.getWidth() + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = encode("BITMAP " + x + "," + y + "," + rowBytes + "," + rows.length / rowBytes + "," + mode + ",");
        out.write(head, 0, head.length);
        for (byte b : rows) {
            out.write(~b);
        }
        out.write('\r');
        out.write('\n');
        return out.toByteArray();
    }

    public static byte[] print(int copies) {
        return command("PRINT " + copies);
    }

    private static byte[] command(String line) {
        return encode(line + "\r\n");
    }

    private static byte[] encode(String s) {
        try {
            return s.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            return s.getBytes();
        }
    }

    /** 50.0 as "50", 2.5 as "2.5". */
    private static String number(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
