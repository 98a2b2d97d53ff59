/*
 * Pixel sizes read from the context's resources: the display's width and height, and the
 * platform's status bar height.
 */
package com.mg.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen and system bar sizes in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimension(context.getResources(), "status_bar_height");
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    private static int dimension(Resources res, String name) {
        // getIdentifier returns 0 when the platform has no dimension of that name, so the result
        // falls back to 0 and no lookup fails.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
