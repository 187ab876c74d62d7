/*
 * Keeps boolean flags in a "login_state" preferences file of their own, apart from the "tag_value"
 * file, so clearing that file at sign-out leaves them.
 */
package io.dcloud.H5E9B6619.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small preferences store for the login screen's own choices (the "remember" checkbox).
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "login_state";
    private final SharedPreferences preferences;

    private SharedPreferencesUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on each call; nothing is cached.
     */
    public static SharedPreferencesUtil getInstantiation(Context context) {
        return new SharedPreferencesUtil(context);
    }

    /**
     * Takes the default before the key, the reverse of SharedPreferences.
     */
    public boolean getBoolean(boolean defValue, String key) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(boolean value, String key) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
