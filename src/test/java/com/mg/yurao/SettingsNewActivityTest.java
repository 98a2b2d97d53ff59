/*
 * Checks that the settings screen shows four tabs in a set order, and that changing one preference
 * on each tab's page has its effect: a dialog, a broadcast, a cached flag or a notification. The
 * preference helper selects a tab, drains the main looper so that page's fragment is attached,
 * then looks the preference up by key in the first fragment of the requested class.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.tabs.TabLayout;
import com.mg.base.MmkvCache;
import com.mg.yurao.module.pop.ResultSettingDialog;
import com.mg.yurao.module.setting.AutoSettingsFragment;
import com.mg.yurao.module.setting.FloatSettingsFragment;
import com.mg.yurao.module.setting.OtherSettingsFragment;
import com.mg.yurao.module.setting.SettingsNewActivity;
import com.mg.yurao.module.setting.TranslateSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsNewActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private SettingsNewActivity settings;

    /** Selects the tab and returns its page's preference. */
    private Preference preference(int tab, Class<? extends PreferenceFragmentCompat> page, String key) {
        ((TabLayout) settings.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Selecting a tab only posts the page change, so the looper must run before getFragments
        // can see the new page.
        shadowOf(Looper.getMainLooper()).idle();
        // The first attached fragment of the requested class wins, so two pages of one class would
        // always resolve to the first.
        for (androidx.fragment.app.Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                // findPreference returns null for an unknown key, and the caller then fails on its
                // first call on the result.
                return ((PreferenceFragmentCompat) fragment).findPreference(key);
            }
        }
        // Reached when no attached fragment has the class, for example when the tab index and page
        // class don't match.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    @Test
    public void fourTabsEachChangeReachesWhatReadsIt() {
        AppStandIn.setUp(context);
        settings = Robolectric.buildActivity(SettingsNewActivity.class).setup().get();
        TabLayout tabs = settings.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab has a custom view, and Screens.text ends every label with a newline, so
            // trim removes it for a one-label tab.
            titles.add(Screens.text(tabs.getTabAt(i).getCustomView()).trim());
        }
        // The order matters: the indexes 0 to 3 used below select these four tabs in turn.
        assertEquals(Arrays.asList(context.getString(R.string.result_setting_title_str), context.getString(R.string.float_setting_str),
                context.getString(R.string.auto_title_setting_str), context.getString(R.string.setting_other_str)), titles);

        preference(0, TranslateSettingsFragment.class, "key_ocr_text_size").performClick();
        assertTrue(Screens.dialog() instanceof ResultSettingDialog);
        Screens.dialog().dismiss();

        // callChangeListener hands 40 to the preference's listener as a user change would, without
        // storing it; only the newest broadcast is checked, so earlier ones don't matter.
        preference(1, FloatSettingsFragment.class, "key_float_alpha").callChangeListener(40);
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        assertEquals("ACTION_FLOAT_ALPHA", sent.get(sent.size() - 1).getAction());

        preference(2, AutoSettingsFragment.class, "key_one_line_mode").callChangeListener(true);
        assertTrue(MmkvCache.getInstance(context).getBoolean("SUBTITLE_RESULT_SHOW_KEY", false));
        // The flag is set back to false so it doesn't carry into later tests that read this cache.
        MmkvCache.getInstance(context).putBoolean("SUBTITLE_RESULT_SHOW_KEY", false);

        preference(3, OtherSettingsFragment.class, "key_notice_mode").callChangeListener(true);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted, so turning notice mode on may not post more
        // than one.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
