/*
 * Creates and shows a splash ad for an activity and stores the chosen type under SPLASH_LAST_TYPE.
 * Type 6 makes SplashAdFactory return a TencentSplashAd. Each show closes the previous ad, which
 * clears its container, before building a new one.
 */
package com.mg.ad_module.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mg.base.BaseApplication;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;

public class SplashAdManager {
    private SplashAd splashAd;
    private BaseApplication application;
    private final Activity activity;

    /**
     * A null activity is still stored, and every later show then returns at once; application
     * stays null unless the app class is a BaseApplication.
     */
    public SplashAdManager(Activity activity) {
        this.activity = activity;
        if (activity == null) {
            return;
        }
        if (activity.getApplication() instanceof BaseApplication) {
            application = (BaseApplication) activity.getApplication();
        }
    }

    /**
     * 获取广告类型
     *
     * @return 广告类型
     */
    private int getAdType() {
        return 6;
    }


    /**
     * 关闭广告
     */
    public void closeAd() {
        if (splashAd != null) {
            splashAd.close();
        }
    }

    /**
     * 展示开屏广告
     * @param listener 事件回调
     */
    public void show(View view,ViewGroup container,SplashListener listener) {
        if (activity == null) {
            return;
        }
        int adType = getAdType();
        Logger.log("广告类型：" + adType + "\t");
        MmkvCache.getInstance(activity.getApplicationContext()).putInt("SPLASH_LAST_TYPE", adType);
        if (splashAd != null) {
            splashAd.close();
        }
        splashAd = SplashAdFactory.create(activity, adType);
        splashAd.show(view, container, listener);
    }
}
