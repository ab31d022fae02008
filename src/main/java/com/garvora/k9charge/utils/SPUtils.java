package com.garvora.k9charge.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvora.k9charge.common.AppContext;

/**
 * The app's saved settings (token, city, first-run flags...), kept in one SharedPreferences file.
 * Storing a null string removes the key, so a later read gets the default.
 */
public class SPUtils {

    private static final String NAME = "k9charge";

    private static SharedPreferences sp() {
        // MODE_PRIVATE keeps the file readable by this app only.
        return AppContext.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply writes to disk later, but a read right after already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void clear() {
        // This removes every key, the token included.
        sp().edit().clear().apply();
    }
}
