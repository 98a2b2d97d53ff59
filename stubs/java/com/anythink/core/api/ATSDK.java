package com.anythink.core.api;

import android.content.Context;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: the SDK's start, the member
 * the app calls. The stand-in's ads (see ATInterstitial, ATRewardVideoAd, ATSplashAd) need no
 * set-up, so starting does nothing more.
 */
public class ATSDK {

    public static void init(Context context, String appId, String appKey) {
    }
}
