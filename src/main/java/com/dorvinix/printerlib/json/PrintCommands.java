package com.dorvinix.printerlib.json;

/**
 * ESC/POS commands the JSON template builder puts between its text.
 */
class PrintCommands {
    /** GS W: printing area width in dots. */
    static byte[] setPrintWidth(int width) {
        return new byte[]{0x1D, 0x57, (byte) width, (byte) (width >> 8)};
    }

    /** ESC a: 0 left, 1 centre, 2 right. */
    static byte[] align(int n) {
        return new byte[]{0x1B, 0x61, (byte) n};
    }

    /**
     * GS k in its NUL-terminated form: type 0 UPC-A, 1 UPC-E, 2 EAN13, 3 EAN8, 4 CODE39, 5 ITF,
     * 6 CODABAR.
     */
    static byte[] barcode(int type, byte[] data) {
        byte[] command = new byte[data.length + 4];
        command[0] = 0x1D;
        command[1] = 0x6B;
        command[2] = (byte) type;
        System.arraycopy(data, 0, command, 3, data.length);
        return command;
    }

    /** GS L: left margin in dots. */
    static byte[] leftMargin(int dots) {
        return new byte[]{0x1D, 0x4C, (byte) dots, (byte) (dots >> 8)};
    }

    /** ESC !: print mode bits, 8 bold, 0 plain. */
    static byte[] printMode(int mode) {
        return new byte[]{0x1B, 0x21, (byte) mode};
    }

    /** GS !: width times in the high nibble, height times in the low one, both counted from 0. */
    static byte[] characterSize(int size) {
        return new byte[]{0x1D, 0x21, (byte) size};
    }
}
