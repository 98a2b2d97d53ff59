/*
 * Tests the main screen. It has three tabs over the home, text and mine pages. Back goes home
 * first and exits on a second press. The genuine-copy check refuses under a debug signature. An
 * interstitial shows at most once a day. setUp turns the interstitial flag off so that its dialog
 * stays out of the other tests; the last test turns the flag on and counts NO_AD_COUNT_CHANGE
 * events.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.yurao.module.home.HomeFragment;
import com.mg.yurao.module.image.TextFragment;
import com.mg.yurao.module.main.MainActivity;
import com.mg.yurao.module.userinfo.mine.MineFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.lifecycle.Observer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppStandIn.setUp(context);
        // With the flag off no interstitial opens, so Screens.dialog and the back presses meet
        // only this screen.
        MmkvCache.getInstance(context).putBoolean("AD_INTERSITIAL_KEY", false);
    }

    @Test
    public void threeTabsSwitchFromTheBarAndBackGoesHomeThenExitsOnASecondPress() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<CommonPagerTitleView> tabs = Screens.views(activity.getWindow().getDecorView(), CommonPagerTitleView.class);
        // The third tab, at index 2, carries the title_myself label.
        assertEquals(3, tabs.size());
        assertEquals(context.getString(R.string.title_myself), Screens.text(tabs.get(2)).trim());
        ViewPager2 pager = activity.findViewById(R.id.container_pager);

        // The tab click reaches the pager through the main looper, which is idled before the page
        // is read.
        tabs.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        List<Class<?>> pages = new ArrayList<>();
        activity.getSupportFragmentManager().getFragments().forEach(f -> pages.add(f.getClass()));
        assertTrue(pages.containsAll(Arrays.asList(HomeFragment.class, TextFragment.class, MineFragment.class)));

        // From another page, back only returns to page 0.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        // On the home page the first press only warns, and the next press finishes the screen.
        activity.onBackPressed();
        assertFalse("the first press on Home only warns", activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSnackbarsExitActionExitsEvenAfterASecond() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press on the home page shows the warning that holds the exit_directly action.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The back rule reads the wall clock.
        Thread.sleep(1100);
        // The sleep lets more than a second pass, yet the exit_directly action still finishes the
        // screen.
        String exit = context.getString(R.string.exit_directly);
        Screens.views(activity.getWindow().getDecorView(), TextView.class).stream()
                .filter(view -> exit.contentEquals(view.getText())).findFirst().get().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGenuineCopyCheckRefusesHereAndItsDialogClosesTheApp() {
        // Under the debug signature the genuine-copy check refuses with daoban_tips, and
        // cancelling its dialog finishes the activity.
        DebugKey.sign(context);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = Screens.dialog();
        assertEquals(context.getString(R.string.daoban_tips), ((TextView) dialog.findViewById(R.id.tip_textview)).getText().toString());
        dialog.findViewById(R.id.cancel_textview).performClick();
        assertTrue(activity.isFinishing());
        // The cached hash is dropped so that later tests see the unsigned package.
        DebugKey.unsign(context);
    }

    @Test
    public void theInterstitialShowsOnceADayAndItsCloseRefreshesTheCounts() {
        MmkvCache cache = MmkvCache.getInstance(context);
        cache.putBoolean("AD_INTERSITIAL_KEY", true);
        // With no last-shown date stored, the interstitial shows on this start.
        cache.putString("AD_INTERSITIAL_TIME_KEY", null);
        List<String> refreshes = new ArrayList<>();
        Observer<String> counter = refreshes::add;
        // The observer is registered before the screen starts so that a count refresh is caught;
        // it is removed at the end because observeForever stays registered until removed.
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).observeForever(counter);

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Showing the interstitial stores today's date, as OcrAppUtils.getCurrentDate gives it.
        assertEquals(OcrAppUtils.getCurrentDate(), cache.getString("AD_INTERSITIAL_TIME_KEY", null));
        assertEquals(1, refreshes.size());

        // A second start on the same day finds today's date and shows nothing, so the count stays
        // at 1.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("not twice a day", 1, refreshes.size());
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).removeObserver(counter);
    }
}
