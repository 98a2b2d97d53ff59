/*
 * Reads and writes the default SharedPreferences through one shared instance built from the
 * application context. Writes use apply, so they are saved to disk in the background while later
 * reads already see them.
 */
package com.mg.base;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The settings that the preference screens write, read from the default SharedPreferences under
 * the screens' keys. Seek bars store ints and list preferences store strings, so numbers are read
 * from whichever form is stored.
 */
public class FlagStore {

    /**
     * Volatile, so the double-checked creation in getInstance never hands out a half-built object.
     */
    private static volatile FlagStore instance;

    private final SharedPreferences prefs;

    private FlagStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static FlagStore getInstance(Context context) {
        if (instance == null) {
            synchronized (FlagStore.class) {
                if (instance == null) {
                    instance = new FlagStore(context);
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public boolean isEnabled(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * 0 when nothing is stored.
     */
    public int getInt(String key) {
        // Truncates toward zero: a stored "2.7" gives 2, and an unparsable string gives 0.
        return (int) getFloat(key, 0);
    }

    public float getFloat(String key, float defValue) {
        // Reads the raw stored object, because a typed getter would throw on the other stored
        // form. For example, an int 5 gives 5.0 and the string "1.5" gives 1.5.
        Object value = prefs.getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.parseFloat((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defValue;
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
