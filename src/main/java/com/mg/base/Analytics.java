package com.mg.base;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Usage events, sent through Umeng.
 */
public class Analytics {

    public static void logEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * The app's signature hash, sent as the value of the "sign" event.
     */
    public static void reportSign(Context context, String sign) {
        MobclickAgent.onEvent(context, "sign", String.valueOf(sign));
    }
}
