/*
 * Drives the InterstitialManager singleton through two paths on a Robolectric activity: showing
 * with nothing cached, and caching first and then showing. The listener turns each callback into a
 * string, so a single list assert checks both which events fired and their order. After dismissal,
 * and after closeAd, no ad may stay ready.
 */
package com.mg.ad_module.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private final InterstitialManager.ShowListener listener = new InterstitialManager.ShowListener() {
        @Override
        public void onDismissed(boolean isAuto) {
            events.add("dismissed:" + isAuto);
        }

        @Override
        public void onShowResult(boolean isSuccess, String err) {
            events.add("shown:" + isSuccess + ":" + err);
        }
    };

    @Test
    public void dailyInterstitialLoadsShowsAndCloses() {
        // MainActivity's daily interstitial: show straight away, loading first when nothing is cached.
        InterstitialManager.getInstance().showAd(activity, listener);
        // Runs the queued load, show and automatic dismissal; isAuto true and a null error are
        // what this host reports.
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("shown:true:null", "dismissed:true"), events);
        assertFalse(InterstitialManager.getInstance().isReady());
    }

    @Test
    public void cachedInterstitialShowsAtOnceAndIsClosed() {
        // TextFragment's path: cache ahead, show when ready, close on dismiss.
        InterstitialManager.getInstance().cacheAd(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(InterstitialManager.getInstance().isReady());

        InterstitialManager.getInstance().showAd(activity, listener);
        // The ad was already ready, so the show result arrives synchronously, before any looper
        // work; the dismissal only comes after idling.
        assertEquals(Arrays.asList("shown:true:null"), events);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("shown:true:null", "dismissed:true"), events);

        InterstitialManager.getInstance().closeAd();
        assertFalse(InterstitialManager.getInstance().isReady());
    }
}
