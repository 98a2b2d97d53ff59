/*
 * Contract for an interstitial ad: load it with a listener, check readiness, show it, then close
 * it.
 */
package com.mg.ad_module.interstitial;

import android.app.Activity;
import android.content.Context;

public interface InterstitialAd {
    void show(Activity activity);

    void loadAd(Context context, InterstitialLoadListener interstitialLoadListener);

    boolean isReady();

    void close();
}
