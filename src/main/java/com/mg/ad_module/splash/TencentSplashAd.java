/*
 * Requests and displays a splash ad through AnyThink's ATSplashAd, passes an AdmobATRequestInfo as
 * the mediation request, and reports events to a SplashListener. show builds a new ATSplashAd on
 * every call and sets screen-size local extras. It then shows at once into the container if an ad
 * is already cached, or otherwise starts a load, and the load callback shows the ad once it is
 * ready. onAdDismissed(true) marks no fill, a timeout, or a load that left nothing ready, while
 * onAdDismissed(false) marks a normal close.
 */
package com.mg.ad_module.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.admob.AdmobATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.mg.base.Logger;
import com.mg.base.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Splash ad requested through TopOn with an AdMob request info.
 */
public class TencentSplashAd implements SplashAd {
    private static final String TAG = "SplashTengXunAd";
    public Activity activity;
    private ViewGroup container;

    private ATSplashAd splashAd;

    public TencentSplashAd(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void show(View view, ViewGroup container, SplashListener listener) {
        this.container = container;


        ATMediationRequestInfo splashRequestInfo = new AdmobATRequestInfo("YOUR_ADMOB_APP_ID", "YOUR_ADMOB_SPLASH_UNIT_ID", AdmobATRequestInfo.ORIENTATION_PORTRAIT);
        splashRequestInfo.setAdSourceId("YOUR_AD_SOURCE_ID");

        // The listener is the show argument, captured for the lifetime of this ATSplashAd; the
        // last argument, 5000, is the fetch timeout in ms that leads to onAdLoadTimeout.
        splashAd = new ATSplashAd(activity, "YOUR_SPLASH_PLACEMENT_ID", splashRequestInfo, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean b) {
                Logger.log("onAdLoaded:" + b);
                // 当开屏广告加载结束后，应该移除占位图
                if (getSplashAd() != null && getSplashAd().isAdReady()) {
                    container.removeAllViews();
                    getSplashAd().show(activity, getContainer());
                } else {
                    if (listener != null) {
                        listener.onAdDismissed(true);
                    }
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                Logger.log("onNoAdError:" + adError.getCode() + "\t" + adError.getDesc() + "\t" + adError.getPlatformMSG() + "\t" + adError.toString());
                if (listener != null) {
                    listener.onAdDismissed(true);
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Logger.log("onAdShow");
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Logger.log("onAdClick");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                Logger.log("onAdDismiss :");
                if (listener != null) {
                    // False marks a normal close, as opposed to the failure paths above.
                    listener.onAdDismissed(false);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                if (listener != null) {
                    listener.onAdDismissed(true);
                }
            }
        }, 5000);

        Map<String, Object> localExtra = new HashMap<>();
        // 设置SDK开屏区域大小，单位为像素
        localExtra.put("key_width", ScreenUtils.getScreenWidth(activity));
        // Height is the display height in pixels.
        localExtra.put("key_height", ScreenUtils.getScreenHeight(activity));
        // 设置点击展示二次确认弹窗开关的标志位
        localExtra.put("ad_click_confirm_status", true);
        // The extras are set before isAdReady and loadAd, so the request carries the pixel size.
        splashAd.setLocalExtra(localExtra);
        if (splashAd.isAdReady()) {
            // 当开屏广告加载结束后，应该移除占位图
            container.removeAllViews();
            // The cached path shows the ad without a new request.
            splashAd.show(activity, this.container);
        } else {
            // load ad
            splashAd.loadAd();
        }
    }


    private ATSplashAd getSplashAd() {
        return splashAd;
    }

    private ViewGroup getContainer() {
        return container;
    }

    @Override
    public void close() {
        if (splashAd != null) {
            splashAd = null;
        }
        if (container != null) {
            // Also removes any ad view added to the container, so the next show starts from an
            // empty container.
            container.removeAllViews();
        }
    }
}
