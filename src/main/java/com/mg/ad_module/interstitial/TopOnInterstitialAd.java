/*
 * Wraps an AnyThink ATInterstitial behind InterstitialAd and turns its SDK callbacks into
 * InterstitialLoadListener calls. Each loadAd builds a fresh ATInterstitial for PLACEMENT_ID and
 * installs the callback bridge. It then reports success at once if the SDK already holds a ready
 * ad, or starts a load if it does not. show and isReady act on whichever ATInterstitial is
 * current. close drops it, after which show does nothing and isReady returns false until the next
 * loadAd.
 */
package com.mg.ad_module.interstitial;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.mg.base.Logger;

public class TopOnInterstitialAd implements InterstitialAd {
    /**
     * 插屏广告位
     */
    public static final String PLACEMENT_ID = "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID";
    private static final String TAG = "VideoTopOnAd";
    /**
     * Null before the first loadAd and after close; replaced on every loadAd.
     */
    private ATInterstitial interstitialAd;
    /**
     * Shared by all SDK callbacks; each loadAd overwrites it, so only the most recent caller hears
     * about clicks, closes and failures.
     */
    private InterstitialLoadListener listener;
    private final Context context;

    public TopOnInterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * 展示广告
     */
    @Override
    public void show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    @Override
    public void loadAd(Context context,InterstitialLoadListener listener) {
        this.listener = listener;
        // Built from the constructor's context, not from the context argument, which this method
        // does not read.
        interstitialAd = new ATInterstitial(this.context, PLACEMENT_ID);

        Logger.log("=============插屏======initAd=");
        //设置你的事件回调
        interstitialAd.setAdListener(new ATInterstitialListener() {
            //interstitial视频类型广告开始播放。
            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                Logger.log("===========onInterstitialAdVideoStart=========");
            }

            //interstitial视频类型广告播放结束。
            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                Logger.log("===========onInterstitialAdVideoEnd=========");
            }

            //interstital视频类型广告播放失败。
            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                String msg = "onInterstitialAdVideoError:" + adError.getFullErrorInfo();
                if (getListener() != null) {
                    // A playback failure is reported as onLoadFailed with code -1, the same path
                    // as a failed load.
                    getListener().onLoadFailed(-1, adError.getDesc());
                }
            }

            //interstitial广告被点击。
            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                Logger.log("===========onInterstitialAdClicked=========");
                if (getListener() != null) {
                    getListener().onAdClicked();
                }
            }

            //interstital 广告展示。
            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Logger.log("===========onInterstitialAdShow=========");
            }

            //interstitial 广告关闭。
            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Logger.log("===========onInterstitialAdClose=========");
                if (getListener() != null) {
                    getListener().onClose();
                }
            }

            //interstitial广告加载成功。
            @Override
            public void onInterstitialAdLoaded() {
                if (getListener() != null) {
                    getListener().onSuccess();
                }
            }

            //interstital广告加载失败。
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                String msg = "onInterstitialAdLoadFail:" + adError.getFullErrorInfo();
                if (getListener() != null) {
                    getListener().onLoadFailed(-1, adError.getDesc());
                }
            }
        });

        // A ready cached ad triggers onSuccess synchronously, before loadAd returns; load() is
        // skipped, so no second request is made.
        if (interstitialAd.isAdReady()) {
            // 已有缓存，直接回调成功
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            // 加载未缓存的interstitial
            interstitialAd.load();
        }
    }

    private InterstitialLoadListener getListener() {
        return listener;
    }

    @Override
    public void close() {
        if (interstitialAd != null) {
            // Only drops the SDK reference; the listener field keeps its value.
            interstitialAd = null;
        }
    }

    @Override
    public boolean isReady() {
        if (interstitialAd == null) {
            return false;
        }
        return interstitialAd.isAdReady();
    }
}
