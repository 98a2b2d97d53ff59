package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a rewarded video placement
 * with the members the app calls. An ad asked for loads at once; the loaded ad belongs to the
 * placement until it is shown. Shown, it plays to the end, rewards, then closes. Events arrive on
 * the main thread, after the call that caused them.
 */
public class ATRewardVideoAd {
    private static final Set<String> loaded = new HashSet<>();

    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return loaded.contains(placementId);
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded.add(placementId);
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!loaded.remove(placementId)) {
            return;
        }
        ATAdInfo adInfo = new ATAdInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayStart(adInfo);
                listener.onRewardedVideoAdPlayEnd(adInfo);
                listener.onReward(adInfo);
                listener.onRewardedVideoAdClosed(adInfo);
            }
        });
    }
}
