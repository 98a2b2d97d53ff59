package com.mg.base;

import android.util.Log;

/**
 * The app's log: every level goes to logcat under one tag.
 */
public class Logger {

    private static final String TAG = "Translator";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void info(String msg) {
        log(msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
