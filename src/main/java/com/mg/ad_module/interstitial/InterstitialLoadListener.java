/*
 * Receives load results, plus close and click events, from an InterstitialAd.
 */
package com.mg.ad_module.interstitial;

public interface InterstitialLoadListener {
    void onSuccess();
    void onClose();
    void onAdClicked();

    void onLoadFailed(int errCode, String err);
}
