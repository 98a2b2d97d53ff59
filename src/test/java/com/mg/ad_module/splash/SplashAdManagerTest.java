/*
 * Checks SplashAdManager's show flow in a Robolectric activity whose content is a FrameLayout
 * holding one placeholder view. The listener records the callbacks in order; only shown and
 * dismissed are expected, so clicked, countdown and time over must not fire on this host.
 */
package com.mg.ad_module.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.mg.base.MmkvCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdManagerTest {

    @Test
    public void splashAdLoadsIntoTheContainerShowsAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        View placeholder = new View(activity);
        container.addView(placeholder);
        activity.setContentView(container);
        List<String> events = new ArrayList<>();

        new SplashAdManager(activity).show(placeholder, container, new SplashListener() {
            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdShown() {
                // Records the container's child count at show time; the expected 0 means the
                // placeholder was taken out before onAdShown ran.
                events.add("shown, placeholder views left:" + container.getChildCount());
            }

            @Override
            public void onCountdown(long time) {
                events.add("countdown");
            }

            @Override
            public void onAdDismissed(boolean err) {
                events.add("dismissed, error:" + err);
            }

            @Override
            public void onAdTimeOver() {
                events.add("time over");
            }
        });
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("shown, placeholder views left:0", "dismissed, error:false"), events);
        // MmkvCache returns 0 only as the read default, so the expected 6 shows that the manager
        // wrote a type under SPLASH_LAST_TYPE.
        assertEquals(6, MmkvCache.getInstance(activity).getInt("SPLASH_LAST_TYPE", 0));
    }
}
