/*
 * Wraps one private SharedPreferences file that is fetched afresh on every call through
 * ApplicationLoader's application context, which must be set before any getter or setter runs;
 * getters return the given default when the key is absent.
 */
package org.telegram.felegram.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

/**
 * The app's own settings, kept in one SharedPreferences file.
 */
public class Prefs {

    private static SharedPreferences getPreferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("felegram", Context.MODE_PRIVATE);
    }

    public static boolean getBoolValue(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * Reading a key that was stored with another type, such as a boolean read as an int, throws
     * ClassCastException.
     */
    public static int getIntValue(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static String getStringValue(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void setValue(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set already sees the new value.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void setValue(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void setValue(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
