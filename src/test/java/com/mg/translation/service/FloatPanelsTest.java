/*
 * Opens the settings panel of a started CaptureService and checks that each control writes its
 * choice to MmkvCache or OcrAppUtils, and, for the engine, to TranslationManager. No activity lays
 * out these floating windows, so the test calls layout with fixed sizes after each change before
 * reading or clicking children.
 */
package com.mg.translation.service;

import static com.mg.translation.service.FloatTestKit.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.floatview.BottomLanguageSelectView;
import com.mg.translation.floatview.ResultSettingView;
import com.mg.translation.floatview.SettingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatPanelsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSettingsPanelStoresItsChoicesAndPicksLanguagesOnTheFloat() {
        FloatTestKit.setUp(context);
        CaptureService service = start(context);
        service.showSettings();
        SettingView panel = window(context, SettingView.class);
        // Spinners and the RecyclerView only create their children and report a selection after
        // measure and layout, which these windows get nowhere else.
        layout(panel, 320, 470);

        // Engines: Baidu translation, reloaded into the manager.
        ((Spinner) panel.findViewById(R.id.translation_type_spanner)).setSelection(2);
        layout(panel, 320, 470);
        assertEquals(1, MmkvCache.getInstance(context).getInt("translate_type", 2));
        assertEquals(1, TranslationManager.getInstance(context).getTranslateFlag());
        // Result in a dialog; comic mode.
        ((Spinner) panel.findViewById(R.id.result_type_spanner)).setSelection(1);
        layout(panel, 320, 470);
        assertEquals("1", OcrAppUtils.getOcrResultShowMode(context));
        panel.findViewById(R.id.comic_switch).performClick();
        assertTrue(OcrAppUtils.isOcrComicMode(context));

        // The source label opens the language panel; a pick is stored and the label follows it.
        panel.findViewById(R.id.translation_source_textview).performClick();
        BottomLanguageSelectView languages = window(context, BottomLanguageSelectView.class);
        // The panel and then its list get large heights, up to 20000 pixels, so every language row
        // is bound as a child and the loop below can find French without scrolling.
        layout(languages, 320, 2000);
        RecyclerView list = languages.findViewById(R.id.recyclerview);
        layout(list, 320, 20000);
        View french = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // text ends each TextView with "\n", so matching the label plus "\n" accepts only a
            // row whose first text is exactly the French label, not a longer name that starts with
            // it.
            if (text(list.getChildAt(i)).startsWith(context.getString(R.string.language_French) + "\n")) {
                french = list.getChildAt(i);
            }
        }
        french.performClick();
        // Lets the pick's effects on the cache and the source label run before they are checked.
        idle();
        assertEquals("French", MmkvCache.getInstance(context).getString("source_country_language", null));
        assertEquals(context.getString(R.string.language_French),
                ((TextView) panel.findViewById(R.id.translation_source_textview)).getText().toString());

        // The result settings: a larger fitted text size.
        panel.findViewById(R.id.result_setting).performClick();
        ResultSettingView result = window(context, ResultSettingView.class);
        result.findViewById(R.id.auto_add_imageview).performClick();
        // 13 against the getInt default of 12 shows that the add button stored a value one above
        // that default.
        assertEquals(13, MmkvCache.getInstance(context).getInt("TEXTSIZE_AUTO_SIZE_KEY", 12));
    }
}
