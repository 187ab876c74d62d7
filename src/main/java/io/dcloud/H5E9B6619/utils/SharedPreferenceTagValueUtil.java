package io.dcloud.H5E9B6619.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved values (session, shop, printer settings) in one preferences file. Screens keep
 * an instance in their {@code sp} field.
 */
public class SharedPreferenceTagValueUtil {

    /** Name of the preferences file that holds every value the app saves. */
    public static final String FILE_NAME = "tag_value";

    private static SharedPreferenceTagValueUtil instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    private SharedPreferenceTagValueUtil(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** One instance per application; a new application (a new process) gets a new one. */
    public static synchronized SharedPreferenceTagValueUtil getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            instance = new SharedPreferenceTagValueUtil(app);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void removeData(String key) {
        preferences.edit().remove(key).apply();
    }

    /** Removes every key except the ones named. */
    void clearExcept(java.util.Collection<String> keep) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (!keep.contains(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
