/*
 * Keeps one process-wide InterstitialAd, created on first use through the factory with type 6 and
 * the application context. cacheAd preloads it with a listener that only logs, while showAd loads
 * it and shows it as soon as the load succeeds, so an earlier cacheAd lets showAd display at once.
 * Both calls hand their listener to the same ad object, and TopOnInterstitialAd keeps only one
 * listener, so the later call replaces the earlier one.
 */
package com.mg.ad_module.interstitial;

import android.app.Activity;
import android.content.Context;

import com.mg.base.Logger;

/**
 * 全屏广告
 */
public class InterstitialManager {
    private InterstitialAd ad;

    private InterstitialManager() {
    }

    /**
     * Holder idiom: JVM class initialization builds INSTANCE lazily and only once, when
     * getInstance first touches this class.
     */
    private static class SingletonHolder {
        private static final InterstitialManager INSTANCE = new InterstitialManager();
    }

    public static InterstitialManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private int getAdType() {
        return 6;
    }


    /**
     * Returns false while no ad object exists yet, that is, before any cacheAd or showAd call.
     */
    public boolean isReady() {
        boolean isReady = false;
        if (ad != null) {
            isReady = ad.isReady();
        }
        Logger.log("广告是否已经加载好了:" + isReady);
        return isReady;
    }

    public void cacheAd(Context context) {
        if (ad == null) {
            int adType = getAdType();
            ad = InterstitialAdFactory.create(context.getApplicationContext(), adType);
        }
        Logger.log("开始缓存====");
        ad.loadAd(context, new InterstitialLoadListener() {
            @Override
            public void onSuccess() {
                Logger.log("loadAd   onSuccess");
            }

            @Override
            public void onLoadFailed(int errCode, String err) {
                Logger.log("loadAd   code:" + errCode + "\tmessage:" + err);
            }

            @Override
            public void onClose() {
                Logger.log("loadAd   onClose");
            }

            @Override
            public void onAdClicked() {

            }
        });
    }


    /**
     * Releases only the SDK object inside the ad, while the InterstitialAd itself stays; a later
     * showAd or cacheAd rebuilds that object through loadAd.
     */
    public void closeAd() {
        if (ad != null) {
            ad.close();
        }
    }

    /**
     * 展示广告
     */
    public void showAd(Activity activity, ShowListener listener) {
        if (activity == null) {
            return;
        }

        if (ad == null) {
            int adType = getAdType();
            ad = InterstitialAdFactory.create(activity.getApplicationContext(), adType);
        }
        // If the ad is already cached, onSuccess runs during this call and shows the ad
        // immediately; otherwise it runs when the load completes.
        ad.loadAd(activity, new InterstitialLoadListener() {
            @Override
            public void onSuccess() {
                // Reads the field when the callback runs, and reports onShowResult(true) right
                // after show is requested.
                getAd().show(activity);
                if (listener != null) {
                    listener.onShowResult(true,null);
                }
            }

            @Override
            public void onLoadFailed(int errCode, String err) {
                if (listener != null) {
                    // Also reached when a video interstitial fails while playing, because the ad
                    // maps that error to onLoadFailed.
                    listener.onShowResult(false,err);
                }
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onDismissed(true);
                }
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    private InterstitialAd getAd() {
        return ad;
    }


    public interface ShowListener {
        /**
         * 广告关闭
         */
        void onDismissed(boolean isAuto);

        /**
         * 广告是否展示成功
         *
         * @param err 错误信息
         */
        void onShowResult(boolean isSuccess, String err);

    }
}
