/*
 * Runs the VideoAdManager singleton through one load, show and reload cycle on a Robolectric
 * activity. On close, the callback calls closeAd and load itself, so the final isReady check
 * depends on that reload.
 */
package com.mg.ad_module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdManagerTest {

    @Test
    public void rewardedVideoLoadsShowsRewardsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        VideoAdManager manager = VideoAdManager.getInstance();

        // Preloaded as MainActivity and AppConfigProvider do.
        manager.load(RuntimeEnvironment.getApplication());
        // Lets the asynchronous load finish before isReady is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isReady());

        // Shown as TextFragment does: close, then load the next one.
        manager.showAd(activity, new VideoAdManager.ShowCallback() {
            @Override
            public void onShowResult(boolean isSuccess, String err) {
                events.add("shown:" + isSuccess + ":" + err);
            }

            @Override
            public void onClose(boolean completed) {
                events.add("closed, rewarded:" + completed);
                manager.closeAd();
                // Checked between closeAd and load, so closing must drop the shown ad and
                // readiness can only come from the new load.
                events.add("ready after close:" + manager.isReady());
                manager.load(activity);
            }
        });
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("shown:true:null", "closed, rewarded:true", "ready after close:false"), events);
        // True only because the load started in onClose finished during the idle above.
        assertTrue(manager.isReady());
    }
}
