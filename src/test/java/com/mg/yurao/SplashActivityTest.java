/*
 * Starts the splash screen from three cache states: nothing stored, a config two days old, and a
 * config stored now for the running version. Each test checks which languages the start seeds or
 * keeps, whether a config is fetched (BasicApp's getConfig becomes non-null), and when the main
 * screen opens, by moving the main looper's clock. setUp clears the language and config keys and
 * zeroes the config time, so each test sets only what it needs. The DebugKey signing done in setUp
 * is undone in tearDown.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.ApiKeyVO;
import com.mg.translation.StandIn;
import com.mg.translation.utils.TranslateUtils;
import com.mg.yurao.module.SplashActivity;
import com.mg.yurao.module.main.MainActivity;
import com.mg.yurao.utils.ConfigKeys;
import com.mg.yurao.utils.SecretStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import store.UserStore;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppStandIn.setUp(context);
        DebugKey.sign(context);
        // The cache outlives a test: the start finds none of its keys set.
        for (String key : new String[]{"translate_country_language", "source_country_language", "text_translate_country_language",
                "text_source_country_language", "picture_translate_country_language", "picture_source_country_language",
                ConfigKeys.loadConfigVersionKey}) {
            MmkvCache.getInstance(context).putString(key, null);
        }
        // A config time of 0 makes any stored config count as old, so the start fetches unless a
        // test stores a newer time.
        MmkvCache.getInstance(context).putLong(ConfigKeys.loadConfigTimeKey, 0);
    }

    @After
    public void tearDown() {
        // Undoing the signing here keeps it from reaching tests that run after this class in the
        // same process.
        DebugKey.unsign(context);
    }

    @Test
    public void theStartSeedsTheLanguagesFetchesTheConfigAndOpensTheMainScreenAfterTwoSeconds() {
        // setup runs create, start and resume, so the seeding checked below is already done when
        // it returns.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MmkvCache cache = MmkvCache.getInstance(context);
        // With nothing stored, the start picks English as the target and Japanese as the source;
        // four of the seeded keys are checked.
        assertEquals("English", cache.getString("translate_country_language", null));
        assertEquals("Japanese", cache.getString("source_country_language", null));
        assertEquals("Japanese", cache.getString("picture_source_country_language", null));
        assertEquals("English", cache.getString("text_translate_country_language", null));
        // The splash ad (TopOn's, type 6) was asked for.
        assertEquals(6, cache.getInt("SPLASH_LAST_TYPE", 0));

        // The config arrives in the background, so the test waits until BasicApp holds one before
        // reading it.
        StandIn.await(() -> BasicApp.getInstance2().getConfig() != null);
        assertEquals("Stand-in config", BasicApp.getInstance2().getConfig().getContent());
        // Fetching the config also stores the youdaoIdAppKey secret that the check below reads.
        assertEquals("stand-in-youdao-app", SecretStore.getInstance(context).getSecretString("youdaoIdAppKey"));
        // The row carries the release sign: the genuine-copy check still refuses this copy.
        assertFalse(TranslateUtils.isTranslateReady(context));

        // The main screen opens on a delay: nothing has been started before the paused looper's
        // clock moves.
        assertNull("not before two seconds on screen", shadowOf(context).getNextStartedActivity());
        // Moving the clock forward exactly two seconds runs the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStaleConfigIsFetchedAgainAndTheMainScreenOpensOnlyOnce() {
        MmkvCache cache = MmkvCache.getInstance(context);
        // 2 × 86400 × 1000 = 172,800,000 ms, two days back; with the version matching, only its
        // age makes the config stale.
        cache.putLong(ConfigKeys.loadConfigTimeKey, System.currentTimeMillis() - 2 * 86400 * 1000L);
        cache.putString(ConfigKeys.loadConfigVersionKey, OcrAppUtils.getVersionName(context));
        ApiKeyVO cached = new ApiKeyVO();
        cached.setYouDaoAppId("cached-key");
        // Keys are stored beforehand, so the start has cached keys while the new config is
        // fetched.
        SecretStore.getInstance(context).saveApiKeys(cached);

        Robolectric.buildActivity(SplashActivity.class).setup();
        StandIn.await(() -> BasicApp.getInstance2().getConfig() != null);
        // Well past the six-second timeout, which then finds the config already there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(MainActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes the intent off the queue, so a second call returning null
        // shows that only one start happened.
        assertNull("no second main screen", shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void withADayOldConfigTheStartRefreshesTheSignedInUserOnly() {
        MmkvCache cache = MmkvCache.getInstance(context);
        // A time of now and the current version make the stored config fresh, so no fetch runs and
        // getConfig stays null.
        cache.putLong(ConfigKeys.loadConfigTimeKey, System.currentTimeMillis());
        cache.putString(ConfigKeys.loadConfigVersionKey, OcrAppUtils.getVersionName(context));
        // A stored target is kept, while the empty source is seeded with English, not Japanese as
        // in an empty start.
        cache.putString("translate_country_language", "French");
        ApiKeyVO cached = new ApiKeyVO();
        cached.setYouDaoAppId("cached-key");
        cached.setSplashAdKey("cached-app-open-unit");
        SecretStore.getInstance(context).saveApiKeys(cached);
        PhoneUser user = new PhoneUser();
        user.setUserId("google-reader-0001");
        user.setNickName("Old name");
        // The signed-in user is stored with an old nickname; the start refreshes it in the
        // background, hence the wait below.
        UserStore.getInstance(context).savePhoneUser(user);

        Robolectric.buildActivity(SplashActivity.class).setup();
        StandIn.await(() -> "Google Reader".equals(BasicApp.getInstance2().getPhoneUser().getNickName()));
        assertEquals("Google Reader", BasicApp.getInstance2().getPhoneUser().getNickName());
        assertNull("the cached config is used", BasicApp.getInstance2().getConfig());
        // The app-open ad starts with the stored unit id.
        Object appOpen = ReflectionHelpers.getField(BasicApp.getInstance2(), "appOpenManager");
        assertEquals("cached-app-open-unit", ReflectionHelpers.getField(appOpen, "AD_UNIT_ID"));
        assertEquals("French", cache.getString("translate_country_language", null));
        assertEquals("English", cache.getString("source_country_language", null));

        // Even without a fetch, the main screen opens after the same two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
