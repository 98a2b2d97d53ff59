/*
 * A second private SharedPreferences file, sp_cache, kept as a lazily created process-wide
 * singleton with string and long getters and setters that write with apply. A key here is separate
 * from the same key in MmkvCache's file.
 */
package com.mg.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values cached once per install, such as the channel, and the times the translation services
 * last failed, in their own SharedPreferences file.
 */
public class SpCache {

    /**
     * Volatile so the double-checked locking in getInstance publishes only a fully built object.
     */
    private static volatile SpCache instance;

    private final SharedPreferences prefs;

    private SpCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("sp_cache", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's application context creates the instance; any context passed on a later
     * call is ignored.
     */
    public static SpCache getInstance(Context context) {
        if (instance == null) {
            synchronized (SpCache.class) {
                if (instance == null) {
                    instance = new SpCache(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
