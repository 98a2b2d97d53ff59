/*
 * Drives one reward-video placement through a single shared instance. showAd records the activity
 * and callback and then calls load. The loaded callback shows the ad only while an activity is
 * waiting. The listener reports the show result and any failure, and on close it reports whether
 * onReward fired. A load called without showAd only caches an ad.
 */
package com.mg.ad_module.video;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.mg.base.Logger;

/**
 * 激励视频广告
 * Same shape as InterstitialManager, on one TopOn ATRewardVideoAd: load caches an ad, showAd loads
 * again (a cached ad counts as loaded at once) and shows it, and onClose tells whether the video
 * earned its reward.
 */
public class VideoAdManager {
    /**
     * 激励视频广告位
     */
    public static final String PLACEMENT_ID = "YOUR_TOPON_REWARD_VIDEO_PLACEMENT_ID";

    /**
     * Replaced by a fresh ATRewardVideoAd on every load, and set to null by closeAd.
     */
    private ATRewardVideoAd ad;
    /**
     * Set by showAd; the next loaded ad is shown on it.
     */
    private Activity showActivity;
    private ShowCallback callback;
    /**
     * Reset to false just before each show and set by onReward, so onClose reports the reward of
     * the latest show only.
     */
    private boolean rewarded;

    private VideoAdManager() {
    }

    /**
     * The holder class is loaded on the first getInstance call, which makes creation lazy and
     * thread-safe without locks.
     */
    private static class SingletonHolder {
        private static final VideoAdManager INSTANCE = new VideoAdManager();
    }

    public static VideoAdManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isReady() {
        boolean isReady = ad != null && ad.isAdReady();
        Logger.log("视频广告是否已经加载好了:" + isReady);
        return isReady;
    }

    public void load(Context context) {
        ad = new ATRewardVideoAd(context, PLACEMENT_ID);
        // The listener is set before the ready check so that both branches below reach it.
        ad.setAdListener(listener);
        // A cached ad calls the loaded callback at once on this thread, so a pending showAd shows
        // the ad before load returns.
        if (ad.isAdReady()) {
            // 已有缓存，直接回调成功
            listener.onRewardedVideoAdLoaded();
        } else {
            ad.load();
        }
    }

    public void closeAd() {
        ad = null;
    }

    /**
     * 展示广告
     */
    public void showAd(Activity activity, ShowCallback callback) {
        // A null activity returns without a callback, so the caller hears nothing.
        if (activity == null) {
            return;
        }
        this.callback = callback;
        this.showActivity = activity;
        load(activity);
    }

    private final ATRewardVideoListener listener = new ATRewardVideoListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            Logger.log("===========onRewardedVideoAdLoaded=========");
            if (showActivity != null && ad != null) {
                Activity activity = showActivity;
                // The pending activity is cleared before show, so a later loaded callback does not
                // show the ad a second time.
                showActivity = null;
                rewarded = false;
                ad.show(activity);
                if (callback != null) {
                    // Success is reported right after show is called, before the video starts
                    // playing.
                    callback.onShowResult(true, null);
                }
            }
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            Logger.log("onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
            // Load failures reach the callback only while a show is pending; for a plain load they
            // are only logged.
            if (showActivity != null) {
                showActivity = null;
                if (callback != null) {
                    callback.onShowResult(false, adError.getDesc());
                }
            }
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
            Logger.log("===========onRewardedVideoAdPlayStart=========");
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
            Logger.log("===========onRewardedVideoAdPlayEnd=========");
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
            Logger.log("onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            // Playback failures go to the latest callback whether or not a show is pending.
            if (callback != null) {
                callback.onShowResult(false, adError.getDesc());
            }
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
            Logger.log("===========onRewardedVideoAdClosed=========");
            if (callback != null) {
                callback.onClose(rewarded);
            }
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
            Logger.log("===========onRewardedVideoAdPlayClicked=========");
        }

        @Override
        public void onReward(ATAdInfo adInfo) {
            Logger.log("===========onReward=========");
            rewarded = true;
        }
    };

    public interface ShowCallback {
        /**
         * 广告是否展示成功
         *
         * @param err 错误信息
         */
        void onShowResult(boolean isSuccess, String err);

        /**
         * 广告关闭
         *
         * @param completed 是否获得奖励
         */
        void onClose(boolean completed);
    }
}
