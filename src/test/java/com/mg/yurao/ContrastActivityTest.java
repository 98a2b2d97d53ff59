/*
 * Checks that the comparison screen, given recognized blocks with their translations in its
 * "result" extra, lists each source above its translation, and that its menu action hands the
 * joined translations to the text translator. The test builds two blocks and starts
 * ContrastActivity with them, then reads the list's text and clicks the menu item. It then starts
 * TextActivity from the captured intent and checks both of its fields.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.yurao.module.image.ContrastActivity;
import com.mg.yurao.module.image.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ContrastActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void theComparisonListsEachBlockAndOpensTheirTextsInTheTextTranslator() {
        AppStandIn.setUp(context);
        ArrayList<OcrResultVO> results = new ArrayList<>();
        // Each pair is a source and then its translation, so the list text asserted below
        // interleaves them in this order.
        for (String[] pair : new String[][]{{"Good morning", "Bon matin"}, {"my friend", "mon ami"}}) {
            OcrResultVO block = new OcrResultVO(pair[0]);
            block.setDestStr(pair[1]);
            results.add(block);
        }
        ContrastActivity comparison = Robolectric.buildActivity(ContrastActivity.class,
                new Intent(context, ContrastActivity.class).putParcelableArrayListExtra("result", results)).setup().get();
        // Idling the main looper lets the list bind its rows before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = Screens.text(comparison.findViewById(R.id.recycler_view));
        assertTrue(shown, shown.contains("Good morning\nBon matin\nmy friend\nmon ami"));

        shadowOf(comparison).clickMenuItem(R.id.action_settings);
        Intent edit = shadowOf(comparison).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), edit.getComponent().getClassName());
        // Each translation is followed by a newline, so two blocks give "Bon matin\n" + "mon
        // ami\n", trailing newline included.
        assertEquals("Bon matin\nmon ami\n", edit.getStringExtra("dest"));

        // The text translator shows the given translation as it is, without asking for another.
        TextActivity text = Robolectric.buildActivity(TextActivity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The source field gets the sources joined the same way, although the intent was only
        // checked for its "dest" extra.
        assertEquals("Good morning\nmy friend\n", ((TextView) text.findViewById(R.id.translation_result_source_edit_text)).getText().toString());
        assertEquals("Bon matin\nmon ami\n", ((TextView) text.findViewById(R.id.translation_result_translate_text_view)).getText().toString());
    }
}
