/*
 * Tests the home page in three ways. Its labels follow the engine and language choices in
 * MmkvCache, on the bus and in the picker dialogs. The start button opens the floating translator,
 * or stops CaptureService when that service is running. Without keys, or with no count left, the
 * start shows a dialog instead. setUp fixes the languages and engine flags and reloads
 * TranslationManager, so each test starts from the same choices. The running helper tells the
 * shadowed ActivityManager which services run, and the second test sets it before each step that
 * depends on it.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.MmkvCache;
import com.mg.base.vo.ApiKeyVO;
import com.mg.translation.StandIn;
import com.mg.translation.TranslationManager;
import com.mg.translation.main.TranslationActivity;
import com.mg.translation.service.CaptureService;
import com.mg.translation.utils.AppConstants;
import com.mg.yurao.dialog.ErrorInfoDialog;
import com.mg.yurao.dialog.ExpiredDialog;
import com.mg.yurao.module.home.HomeFragment;
import com.mg.yurao.module.pop.AdSettingDialog;
import com.mg.yurao.module.pop.LanguageSelectDialog;
import com.mg.yurao.module.pop.OcrTypeDialog;
import com.mg.yurao.module.pop.TranslateTypeDialog;
import com.mg.yurao.utils.SecretStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppStandIn.setUp(context);
        // An empty ApiKeyVO is stored so that no keys saved earlier carry into these tests.
        SecretStore.getInstance(context).saveApiKeys(new ApiKeyVO());
        MmkvCache cache = MmkvCache.getInstance(context);
        cache.putString("source_country_language", "English");
        cache.putString("translate_country_language", "French");
        // OCR flag 2 is the engine the first test expects to see labeled with name_googe_str.
        cache.putInt("ocr_type", 2);
        cache.putInt("translate_type", 2);
        // TranslationManager is reloaded after the puts, so it works from the choices just stored.
        TranslationManager.getInstance(context).reload();
    }

    /** The config row's keys, as the start would have loaded them. */
    static void loadConfig() {
        // Sets the keys on BasicApp directly, so tests that need a loaded config skip the fetch
        // that the third test drives through the error dialog.
        ApiKeyVO config = new ApiKeyVO();
        config.setAppId("stand-in-baidu-app");
        config.setAppSecret("n4QvgFrHa31z0bNiW9FqP0ZJkR+3wO1QfR0ZpEOl4QN=");
        config.setYouDaoAppId("stand-in-youdao-app");
        config.setYouDaoAppSecret("stand-in-youdao-secret");
        BasicApp.getInstance2().setApiKey(config);
    }

    /**
     * Reads a label from the fragment's view; requireView throws if the view does not exist.
     */
    private static String text(HomeFragment home, int id) {
        return ((TextView) home.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Replaces the whole running-service list: true gives just CaptureService, false gives none.
     */
    private static void running(Context context, boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(context, CaptureService.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    @Test
    public void homeShowsTheEnginesLanguagesAndCountFollowsTheChangesAndOpensThePickers() {
        // With 3 translations left, the count label must read "3".
        SecretStore.getInstance(context).setOcrCount(3);
        HomeFragment home = Screens.show(HomeFragment.newInstance());
        assertEquals("English", text(home, R.id.home_translation_source_textview));
        assertEquals("French", text(home, R.id.home_translation_to_textview));
        assertEquals(context.getString(R.string.name_googe_str), text(home, R.id.ocr_type_textview));
        assertEquals(TranslationManager.getInstance(context).getTranslateTypeByFlag(2).getName(), text(home, R.id.translation_type_textview));
        assertEquals("3", text(home, R.id.ad_times_textview));

        // Both the stored choice and the bus event are set; the looper is idled so that the event
        // reaches the fragment before the label is read.
        MmkvCache.getInstance(context).putString("source_country_language", "German");
        LiveEventBus.get(AppConstants.SOURCE_VALUE_CHANGE_ACTION, String.class).post("German");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("German", text(home, R.id.home_translation_source_textview));

        home.requireView().findViewById(R.id.main_ocr_layout).performClick();
        OcrTypeDialog ocrTypes = (OcrTypeDialog) Screens.dialog();
        Screens.clickRow(ocrTypes.getWindow().getDecorView(), context.getString(R.string.name_youdao_str));
        // Picking the row labeled name_youdao_str stores OCR flag 9 and updates the label at once.
        assertEquals(9, MmkvCache.getInstance(context).getInt("ocr_type", 0));
        assertEquals(context.getString(R.string.name_youdao_str), text(home, R.id.ocr_type_textview));

        home.requireView().findViewById(R.id.ad_setting_btn).performClick();
        assertTrue(Screens.dialog() instanceof AdSettingDialog);
        // Each dialog is dismissed before the next click, so that Screens.dialog returns the newly
        // opened one.
        Screens.dialog().dismiss();
        home.requireView().findViewById(R.id.main_translate_layout).performClick();
        assertTrue(Screens.dialog() instanceof TranslateTypeDialog);
        Screens.dialog().dismiss();
        home.requireView().findViewById(R.id.home_main_to_view).performClick();
        LanguageSelectDialog languages = (LanguageSelectDialog) Screens.dialog();
        // The picker opened from home_main_to_view sets the target language, both in the cache and
        // on the label.
        Screens.clickRow(languages.getWindow().getDecorView(), "Spanish");
        assertEquals("Spanish", MmkvCache.getInstance(context).getString("translate_country_language", null));
        assertEquals("Spanish", text(home, R.id.home_translation_to_textview));
    }

    @Test
    public void theStartButtonOpensTheFloatingTranslatorAndStopsItsService() {
        // With keys loaded and a count above zero, the start goes on to TranslationActivity,
        // started for a result.
        loadConfig();
        SecretStore.getInstance(context).setOcrCount(3);
        HomeFragment home = Screens.show(HomeFragment.newInstance());
        home.requireView().findViewById(R.id.translation_start_new_btn).performClick();
        ShadowActivity host = shadowOf(home.requireActivity());
        Intent started = host.getNextStartedActivityForResult().intent;
        assertEquals(TranslationActivity.class.getName(), started.getComponent().getClassName());

        // The service came up: back from the permission screens the app steps aside.
        running(context, true);
        // The result arrives with RESULT_OK while the service is listed as running, and the
        // fragment answers by moving the task to the back.
        host.receiveResult(started, android.app.Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isTaskMovedToBack());

        // onResume is called directly before the second click, and with the service still listed
        // as running that click stops CaptureService.
        home.onResume();
        home.requireView().findViewById(R.id.translation_start_new_btn).performClick();
        assertEquals(CaptureService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        running(context, false);
    }

    @Test
    public void withoutKeysTheStartOffersTheFetchAndWithNoCountLeftItOffersVip() {
        // Signing lets the app derive its config table name, so the fetch offered by the error
        // dialog can load a config.
        DebugKey.sign(context);
        HomeFragment home = Screens.show(HomeFragment.newInstance());
        home.requireView().findViewById(R.id.translation_start_new_btn).performClick();
        assertTrue(Screens.dialog() instanceof ErrorInfoDialog);
        Screens.dialog().findViewById(R.id.get_textview).performClick();
        // Waits until BasicApp holds the fetched config before reading the toast.
        StandIn.await(() -> BasicApp.getInstance2().getConfig() != null);
        assertEquals(context.getString(R.string.main_get_success_str), ShadowToast.getTextOfLatestToast());
        // The cached hash is dropped again, so later tests see the unsigned package.
        DebugKey.unsign(context);

        // Keys are now loaded, but this test set no count and no VIP, so the start shows
        // ExpiredDialog and starts no activity.
        home.requireView().findViewById(R.id.translation_start_new_btn).performClick();
        assertTrue("no translations left, not VIP", Screens.dialog() instanceof ExpiredDialog);
        assertNull(shadowOf(home.requireActivity()).getNextStartedActivityForResult());
    }
}
