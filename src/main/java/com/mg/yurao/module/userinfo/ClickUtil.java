/*
 * Debounces clicks with one static last-click record, a time and a view id, that every overload
 * reads and updates. A click counts as fast only when it hits the same view id as the last
 * recorded click inside the window, which is 1000 ms or a time the caller gives.
 */
package com.mg.yurao.module.userinfo;

import android.view.View;

public class ClickUtil {
    private static long mLastClickTime;
    private static int mLastClickViewId;

    //防止快速点击
    public static boolean isFastClick(int viewId) {
        long currentClickTime = System.currentTimeMillis();

        // Switching to another view id resets the record and never counts as fast.
        if(mLastClickViewId != viewId) {
            mLastClickViewId = viewId;
            mLastClickTime = currentClickTime;
            return false;
        }

        // A fast click leaves mLastClickTime unchanged, so the window runs from the last accepted
        // click. On one view, clicks at 0, 600 and 1100 ms give false, true, false.
        if (Math.abs(currentClickTime - mLastClickTime) < 1000) {
            return true;
        } else {
            mLastClickTime = currentClickTime;
            mLastClickViewId = viewId;
            return false;
        }
    }

    //防止快速点击
    public static boolean isFastClick(View view) {
        int viewId = view.getId();
        long currentClickTime = System.currentTimeMillis();
        if (Math.abs(currentClickTime - mLastClickTime) < 1000 && viewId == mLastClickViewId) {
            return true;
        } else {
            mLastClickTime = currentClickTime;
            mLastClickViewId = viewId;
            return false;
        }
    }

    /**
     * The rule is the same as the View overload, but the window in milliseconds comes from the
     * caller. A time of 0 or less can never report fast, since the absolute difference is never
     * below zero.
     */
    public static boolean isFastClick(View view, long time) {
        int viewId = view.getId();
        long currentClickTime = System.currentTimeMillis();
        if (Math.abs(currentClickTime - mLastClickTime) < time && viewId == mLastClickViewId) {
            return true;
        } else {
            mLastClickTime = currentClickTime;
            mLastClickViewId = viewId;
            return false;
        }
    }
}
