package com.dorvinix.printerlib.util;

import android.util.Log;

/**
 * Log output of the printer library.
 */
public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
