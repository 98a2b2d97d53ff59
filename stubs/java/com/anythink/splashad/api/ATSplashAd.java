package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a splash placement with the
 * members the app calls. An ad asked for loads at once (well inside the fetch timeout); the loaded
 * ad belongs to the placement until it is shown. Shown, it reports show and then dismiss. Events
 * arrive on the main thread, after the call that caused them.
 */
public class ATSplashAd {
    private static final Set<String> loaded = new HashSet<>();

    private final String placementId;
    private final ATSplashAdListener listener;
    private Map<String, Object> localExtra;

    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo requestInfo,
                      ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return loaded.contains(placementId);
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded.add(placementId);
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!loaded.remove(placementId)) {
            return;
        }
        ATAdInfo adInfo = new ATAdInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdShow(adInfo);
                listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo());
            }
        });
    }
}
