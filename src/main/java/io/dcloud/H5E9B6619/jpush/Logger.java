/*
 * Static wrappers over android.util.Log; info, verbose, debug and warning output pass through the
 * LOG_ENABLE switch, while error output is always written.
 */
package io.dcloud.H5E9B6619.jpush;

import android.util.Log;

public class Logger {

	private static final boolean LOG_ENABLE = true;
	
	public static void i(String tag, String string) {
		if (LOG_ENABLE)
			Log.i(tag, string);
	}

	public static void v(String tag, String string) {
		if (LOG_ENABLE)
			Log.v(tag, string);
	}

	public static void d(String tag, String string) {
		if (LOG_ENABLE)
			Log.d(tag, string);
	}

	public static void w(String tag, String string) {
		if (LOG_ENABLE)
			Log.w(tag, string);
	}

	public static void e(String tag, String string) {
			Log.e(tag, string);
	}
}
