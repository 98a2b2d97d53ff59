package com.mg.ad_module.splash;

import android.app.Activity;

public class SplashAdFactory {
    public static SplashAd create(Activity activity, int type) {

        // Every type value, including 2, yields an AdmobSplashAd for the activity.
        if (type == 2) {
            return new AdmobSplashAd(activity);
        } else {
            return new AdmobSplashAd(activity);
        }
    }
}
