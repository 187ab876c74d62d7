// Stand-in for the Gprinter SDK (com.tools.command), which no registry here serves.
package com.tools.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/** Collects ESC/POS receipt commands. */
public class EscCommand {
    public enum ENABLE {
        OFF, ON
    }

    public enum JUSTIFICATION {
        LEFT, CENTER
    }

    public enum FONT {
        FONTA
    }

    public enum HRI_POSITION {
        BELOW
    }

    private final Vector<Byte> command = new Vector<>();

    /** ESC @ */
    public void addInitializePrinter() {
        add(0x1B, 0x40);
    }

    /** ESC d n */
    public void addPrintAndFeedLines(byte n) {
        add(0x1B, 0x64, n);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1B, 0x61, justification == JUSTIFICATION.CENTER ? 1 : 0);
    }

    /** ESC ! n: bold 0x08, double height 0x10, double width 0x20, underline 0x80; font A is 0. */
    public void addSelectPrintModes(FONT font, ENABLE bold, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int n = (bold == ENABLE.ON ? 0x08 : 0) | (doubleHeight == ENABLE.ON ? 0x10 : 0)
                | (doubleWidth == ENABLE.ON ? 0x20 : 0) | (underline == ENABLE.ON ? 0x80 : 0);
        add(0x1B, 0x21, n);
    }

    /** Text in GB2312. */
    public void addText(String text) {
        addText(text, "GB2312");
    }

    public void addText(String text, String charsetName) {
        try {
            addUserCommand(text.getBytes(charsetName));
        } catch (UnsupportedEncodingException e) {
            addUserCommand(text.getBytes());
        }
    }

    /** LF */
    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    /** GS P x y */
    public void addSetHorAndVerMotionUnits(byte x, byte y) {
        add(0x1D, 0x50, x, y);
    }

    /** ESC $ nL nH, in motion units. */
    public void addSetAbsolutePrintPosition(short n) {
        add(0x1B, 0x24, n & 0xFF, n >> 8);
    }

    /**
     * GS v 0 m: the bitmap scaled to width dots (height in proportion, nearest pixel), black where
     * darker than mid grey.
     */
    public void addRastBitImage(Bitmap bitmap, int width, int mode) {
        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        int height = Math.max(1, srcH * width / srcW);
        int rowBytes = (width + 7) / 8;
        add(0x1D, 0x76, 0x30, mode, rowBytes & 0xFF, rowBytes >> 8, height & 0xFF, height >> 8);
        int[] src = new int[srcW * srcH];
        bitmap.getPixels(src, 0, srcW, 0, 0, srcW, srcH);
        for (int y = 0; y < height; y++) {
            for (int xb = 0; xb < rowBytes; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8 && xb * 8 + bit < width; bit++) {
                    int c = src[(y * srcH / height) * srcW + (xb * 8 + bit) * srcW / width];
                    int grey = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                    if (Color.alpha(c) >= 128 && grey < 128) {
                        b |= 0x80 >> bit;
                    }
                }
                add(b);
            }
        }
    }

    /** GS H 2: readable text under the barcode. */
    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        add(0x1D, 0x48, 2);
    }

    /** GS h n */
    public void addSetBarcodeHeight(byte n) {
        add(0x1D, 0x68, n);
    }

    /** GS w n */
    public void addSetBarcodeWidth(byte n) {
        add(0x1D, 0x77, n);
    }

    /** GS k 73 n data: CODE128, data starting with its code set ("{B"). */
    public void addCODE128(String data) {
        byte[] bytes = data.getBytes();
        add(0x1D, 0x6B, 73, bytes.length);
        addUserCommand(bytes);
    }

    /** content prefixed with "{B", CODE128 code set B. */
    public String genCodeB(String content) {
        return "{B" + content;
    }

    /** GS ( k 3 0 49 69 n: 48 L, 49 M, 50 Q, 51 H. */
    public void addSelectErrorCorrectionLevelForQRCode(byte n) {
        add(0x1D, 0x28, 0x6B, 3, 0, 49, 69, n);
    }

    /** GS ( k 3 0 49 67 n: module size in dots. */
    public void addSelectSizeOfModuleForQRCode(byte n) {
        add(0x1D, 0x28, 0x6B, 3, 0, 49, 67, n);
    }

    /** GS ( k pL pH 49 80 48 data */
    public void addStoreQRCodeData(String content) {
        byte[] bytes;
        try {
            bytes = content.getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            bytes = content.getBytes();
        }
        int length = bytes.length + 3;
        add(0x1D, 0x28, 0x6B, length & 0xFF, length >> 8, 49, 80, 48);
        addUserCommand(bytes);
    }

    /** GS ( k 3 0 49 81 48 */
    public void addPrintQRCode() {
        add(0x1D, 0x28, 0x6B, 3, 0, 49, 81, 48);
    }

    /** ESC p m t1 t2: cash drawer pulse on pin 5 (m 1), on t1 x 2 ms, off t2 x 2 ms. */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte t1, byte t2) {
        add(0x1B, 0x70, 1, t1, t2);
    }

    public void addUserCommand(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }
}
