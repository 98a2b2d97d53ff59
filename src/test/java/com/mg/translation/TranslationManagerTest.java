/*
 * Exercises the TranslationManager singleton: which translation and OCR engines it takes from the
 * stored translate_type and ocr_type values, the language and engine tables it exposes, and the
 * engine it picks after an OCR engine fails. The manager only picks up a changed stored type on
 * reload, so each test writes the value and then reloads before asserting. setUp writes
 * translate_type 2, so an engine switch from one test does not carry into the next.
 */
package com.mg.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mg.base.MmkvCache;
import com.mg.translation.ocr.BaseOcr;
import com.mg.translation.ocr.Ocr;
import com.mg.translation.ocr.OcrFactory;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.translate.vo.TranslateTypeVO;

import language.Language;
import translate.TranslatorFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslationManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TranslationManager manager;

    @Before
    public void setUp() {
        StandIn.setUp(context);
        MmkvCache.getInstance(context).putInt("translate_type", 2);
        manager = TranslationManager.getInstance(context);
        manager.reload();
    }

    @Test
    public void translatesTextWithTheStoredEngineAndReloadSwitchesIt() {
        MmkvCache.getInstance(context).putInt("translate_type", 1);
        manager.reload();
        // A stored 1 reloads as flag 1.
        assertEquals(1, manager.getTranslateFlag());
        StandIn.Reply reply = new StandIn.Reply();
        manager.translateText("Hello world.\nThank you.", "English", "French", reply);
        // This path ends every line with a newline, including the last.
        assertEquals("Bonjour monde.\nMerci vous.\n", reply.await().text);

        MmkvCache.getInstance(context).putInt("translate_type", 22);
        manager.reload();
        // A stored 22 reloads as flag 23, so the active flag need not equal the stored number.
        assertEquals(23, manager.getTranslateFlag());
        reply = new StandIn.Reply();
        manager.translateText("Hello world.", "English", "Spanish", reply);
        assertEquals("Hola mundo.\n", reply.await().text);
    }

    @Test
    public void translatesRecognisedBlocksInPlace() {
        // Behind the genuine-copy check of translateImage: the engine it hands the blocks to.
        List<OcrResultVO> blocks = new ArrayList<>(Arrays.asList(new OcrResultVO("Good morning"), new OcrResultVO("my friend")));
        StandIn.Reply reply = new StandIn.Reply();
        TranslatorFactory.createTranslator(context, 2).translateImage(null, "English", "French", blocks, 3, 4, reply);
        reply.await();
        assertNull(reply.errorMessage, reply.errorCode);
        // The same list object comes back, with getDestStr filled in on each block, so a caller
        // holding the list sees the translations.
        assertSame(blocks, reply.blocks);
        assertEquals("Bon matin", blocks.get(0).getDestStr());
        assertEquals("mon ami", blocks.get(1).getDestStr());
    }

    @Test
    public void listsAndLookupsAnswerFromTheEngineTables() {
        // translateLanguageIndex returns a position in getTranslateLanguages, so the two must be
        // used together.
        assertEquals("fr", manager.getTranslateLanguages().get(manager.translateLanguageIndex("French", false)).getCode());
        assertEquals(-1, manager.translateLanguageIndex("Elvish", false));
        // For a name not in the table, a false second argument gives -1, and true gives 0, the
        // first entry.
        assertEquals(0, manager.translateLanguageIndex("Elvish", true));
        // The engine's table writes "Basque " with a trailing space; the stored key has none.
        assertEquals("eu", manager.getTranslateLanguage("Basque").getCode());

        List<Integer> flags = new ArrayList<>();
        for (TranslateTypeVO type : manager.getTranslateTypes()) {
            flags.add(type.getFlag());
        }
        // The types are listed as 2, 3, 1, 22, and 22 keeps its own number here even though reload
        // reported 23 as the active flag.
        assertEquals(Arrays.asList(2, 3, 1, 22), flags);
        assertEquals(3, manager.indexOfTranslateType(22));
        assertEquals(0, manager.indexOfTranslateType(99));
        // An unknown flag such as 99 maps to index 0 and to the type with flag 2, the first in the
        // list.
        assertEquals(2, manager.getTranslateTypeByFlag(99).getFlag());

        List<Integer> ocrFlags = new ArrayList<>();
        for (OcrTypeVO type : manager.getOcrTypes()) {
            ocrFlags.add(type.getFlag());
        }
        assertEquals(Arrays.asList(2, 9, 1), ocrFlags);
        assertEquals(1, manager.indexOfOcrType(9));
    }

    @Test
    public void eachOcrEngineHasItsLanguagesAndAFailedOneHandsOverToAnother() {
        // The stored engine's list: the code each engine sends for English.
        int[] types = {2, 9, 1};
        // For English, engine 1 sends ENG while engines 2 and 9 send en.
        String[] codes = {"en", "en", "ENG"};
        for (int i = 0; i < types.length; i++) {
            MmkvCache.getInstance(context).putInt("ocr_type", types[i]);
            manager.reload();
            assertEquals(codes[i], manager.getOcrLanguage("English").getCode());
            // assertSame shows that getOcrLanguage returns the very object held in
            // getOcrLanguages.
            assertSame(manager.getOcrLanguages().get(manager.ocrLanguageIndex("English", false)), manager.getOcrLanguage("English"));
        }
        MmkvCache.getInstance(context).putInt("ocr_type", 2);
        manager.reload();
        // recognizeImage sends the offline languages to Tesseract (engine 5), whose list must know them.
        List<Language> tesseract = OcrFactory.create(context, 5).getLanguages();
        for (Language language : manager.getOcrLanguages()) {
            if (language.isOffline()) {
                // Each offline language must be found in engine 5's list by equals.
                assertTrue(language.getKey(), tesseract.contains(language));
            }
        }

        // Google failed on English: Youdao takes over, marked so that it does not hand over again.
        Ocr next = manager.selectOcrEngine("English", 2);
        assertEquals(9, next.getType());
        assertTrue(((BaseOcr) next).stopped);
        // Google sends Thai to Youdao: when Youdao fails, Baidu is next.
        assertEquals(1, manager.selectOcrEngine("Thai", 9).getType());
        // A language that no engine lists gives null instead of an engine.
        assertNull(manager.selectOcrEngine("Elvish", 2));
    }
}
