/*
 * Key-value store kept in one private SharedPreferences file named mmkv_cache and shared across
 * the process as a lazily created singleton. Callers get it from getInstance, read each key with a
 * default for when the key is absent, and write with apply, so a read right after a write sees the
 * new value while the disk write happens later.
 */
package com.mg.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value cache (counts, languages, engine types, user data), kept in one
 * SharedPreferences file apart from the settings screens' preferences (see FlagStore).
 */
public class MmkvCache {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile MmkvCache instance;

    private final SharedPreferences prefs;

    private MmkvCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("mmkv_cache", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; any context passed on a later call is ignored.
     */
    public static MmkvCache getInstance(Context context) {
        if (instance == null) {
            synchronized (MmkvCache.class) {
                if (instance == null) {
                    instance = new MmkvCache(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
