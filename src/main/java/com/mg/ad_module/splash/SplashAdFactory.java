package com.mg.ad_module.splash;

import android.app.Activity;

public class SplashAdFactory {
    public static SplashAd create(Activity activity, int type) {

        // Type 2 yields an AdmobSplashAd; any other type, such as TopOn's 6, the TopOn splash.
        if (type == 2) {
            return new AdmobSplashAd(activity);
        } else {
            return new TencentSplashAd(activity);
        }
    }
}
