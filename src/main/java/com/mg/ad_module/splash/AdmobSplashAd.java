/*
 * Implements SplashAd around an ATSplashAd field. show records the container and puts the
 * activity's screen width and height into a local map. close drops the ATSplashAd reference when
 * one is held.
 */
package com.mg.ad_module.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.splashad.api.ATSplashAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mg.base.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class AdmobSplashAd implements SplashAd {

    private static final String TAG = "SplashAdmobAd";
    private static final String PLACEMENT_ID = "YOUR_ADMOB_SPLASH_PLACEMENT_ID";
    /**
     * Public and mutable; show measures the screen sizes on this activity.
     */
    public Activity activity;
    private ViewGroup container;
    private ATSplashAd splashAd;
    private final AppOpenAd appOpenAd = null;

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AdmobSplashAd(Activity activity) {
        this.activity = activity;
    }



    @Override
    public void show(View view, ViewGroup container, SplashListener listener) {
        this.container = container;
        // Raw Map holding pixel sizes under the same keys that TencentSplashAd sets as local
        // extras.
        Map serviceExtras = new HashMap<>();
        // 开屏区域大小，单位为像素
        serviceExtras.put("key_width", ScreenUtils.getScreenWidth(activity));
        serviceExtras.put("key_height", ScreenUtils.getScreenHeight(activity));

    }

    @Override
    public void close() {
        if (splashAd != null) {
            splashAd = null;
        }
    }
}
