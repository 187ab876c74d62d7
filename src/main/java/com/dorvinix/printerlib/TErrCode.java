package com.dorvinix.printerlib;

/**
 * The last error of the printer library, shared by every connection. 65535 means none was set.
 */
public class TErrCode {
    private static int lastErrorCode = 65535;
    private static String message;

    public static synchronized void setMessage(String text) {
        message = text;
    }

    public static synchronized void setLastErrorCode(int code) {
        lastErrorCode = code;
    }

    public static synchronized int jmGetLastErrorCode() {
        return lastErrorCode;
    }
}
