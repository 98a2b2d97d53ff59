/*
 * Builds an InterstitialAd for an ad type; both branches return a TopOnInterstitialAd, so every
 * type gets the same implementation.
 */
package com.mg.ad_module.interstitial;

import android.content.Context;

import com.mg.base.Logger;

public class InterstitialAdFactory {
    public static InterstitialAd create(Context context, int type) {
        Logger.log("广告："+type);
        if (type == 6) {
            return new TopOnInterstitialAd(context);
        } else {
            return new TopOnInterstitialAd(context);
        }
    }
}
