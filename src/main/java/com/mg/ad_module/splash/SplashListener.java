/*
 * Splash ad events; TencentSplashAd passes true to onAdDismissed on its failure paths.
 */
package com.mg.ad_module.splash;

public interface SplashListener {
    void onAdClicked();

    void onAdShown();

    void onCountdown(long time);

    void onAdDismissed(boolean err);

    void onAdTimeOver();
}
