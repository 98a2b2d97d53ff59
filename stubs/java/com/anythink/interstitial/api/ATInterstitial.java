package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: an interstitial placement
 * with the members the app calls. An ad asked for loads at once; the loaded ad belongs to the
 * placement (every instance for it sees it ready) until it is shown. Shown, it reports show and
 * then close. Events arrive on the main thread, after the call that caused them.
 */
public class ATInterstitial {
    private static final Set<String> loaded = new HashSet<>();

    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return loaded.contains(placementId);
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded.add(placementId);
            if (listener != null) {
                listener.onInterstitialAdLoaded();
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
                listener.onInterstitialAdShow(adInfo);
                listener.onInterstitialAdClose(adInfo);
            }
        });
    }
}
