/*
 * Tests the language picker dialog. With OCR flag 5, picking Thai asks to download its model,
 * writes tessdata/tha.traineddata under the "best" external dir and then stores Thai as the
 * source. The other dialog mode picks from the common list and sets the text translator's
 * language. The first test sets the OCR flag back to 2 at its end and reloads.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.mg.base.MmkvCache;
import com.mg.translation.StandIn;
import com.mg.translation.TranslationManager;
import com.mg.yurao.module.pop.LanguageSelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectDialogTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void anOfflineLanguageDownloadsItsModelFromTheServerAndIsThenChosen() {
        AppStandIn.setUp(context);
        MmkvCache cache = MmkvCache.getInstance(context);
        cache.putInt("ocr_type", 5);
        cache.putString("source_country_language", "Russian");
        cache.putString("translate_country_language", "English");
        // The reload makes TranslationManager take flag 5 and the languages before the dialog
        // lists them.
        TranslationManager.getInstance(context).reload();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Built with true and 0 here and with false and 1 below; judging by the keys each test
        // checks, this one writes source_country_language and the other writes
        // text_translate_country_language.
        LanguageSelectDialog languages = new LanguageSelectDialog(host, R.style.BottomDialogStyle, true, 0);
        languages.show();

        Screens.clickRow(languages.getWindow().getDecorView(), "Thai");
        ((AlertDialog) Screens.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String done = context.getString(R.string.google_offline_language_download_success_str);
        // Waits for the download's success toast; the file check below follows it.
        StandIn.await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // A nonzero length shows that the model was written, not just created.
        assertTrue(new File(context.getExternalFilesDir("best"), "tessdata/tha.traineddata").length() > 0);
        assertEquals("Thai", cache.getString("source_country_language", null));
        // MmkvCache outlives a test, so the OCR flag is set back to 2 and reloaded for later
        // tests.
        cache.putInt("ocr_type", 2);
        TranslationManager.getInstance(context).reload();
    }

    @Test
    public void aCommonLanguageIsListedAndPickedAsFromTheFullList() {
        MmkvCache cache = MmkvCache.getInstance(context);
        cache.putString("text_translate_country_language", "English");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LanguageSelectDialog languages = new LanguageSelectDialog(host, R.style.BottomDialogStyle, false, 1);
        languages.show();

        // Clicking inside common_recycler_view picks from the common list rather than the full
        // one.
        Screens.clickRow(languages.findViewById(R.id.common_recycler_view), "German");
        assertEquals("German", cache.getString("text_translate_country_language", null));
    }
}
