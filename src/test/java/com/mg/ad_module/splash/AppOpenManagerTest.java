package com.mg.ad_module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.mg.base.MmkvCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void withoutPlayServicesTheAppOpenAdStaysOff() {
        // This host has no usable Play services, as a phone without them: the code's own gate
        // keeps the app-open ad off through foreground and background.
        Application app = RuntimeEnvironment.getApplication();
        // The platform creates the manifest's startup provider, which starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider.class);
        AppOpenManager manager = new AppOpenManager(app, "");
        assertFalse(manager.shouldShowAd());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.start().resume();
        ShadowLooper.idleMainLooper();

        assertEquals(0, content.getChildCount());
        assertFalse(manager.isAdAvailable());
        assertEquals(0L, MmkvCache.getInstance(app).getLong("last_show_ad_time", 0L));
    }
}
