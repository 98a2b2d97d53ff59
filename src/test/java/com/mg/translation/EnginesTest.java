/*
 * Builds translators from TranslatorFactory by type number and checks their output on a two-line
 * English text. StandIn.setUp runs before every test. Each call answers through a StandIn.Reply,
 * whose await blocks until the callback arrives and then exposes text, errorCode and errorMessage.
 */
package com.mg.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.mg.translation.translate.GoogleTranslator6;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import translate.Translator2;
import translate.TranslatorFactory;

/**
 * The engines TranslatorFactory gives for the types the pickers offer and their fallbacks reach,
 * translating through the stand-in server (ML Kit's stand-in for type 3).
 */
@RunWith(RobolectricTestRunner.class)
public class EnginesTest {

    private static final String TEXT = "Good morning, my friend.\nThe weather is nice today.";
    private static final String FRENCH = "Bon matin, mon ami.\nLe temps est beau aujourd'hui.";

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.setUp(context);
    }

    @Test
    public void eachServerEngineTranslatesTwoSentences() {
        // 2 free Google, 1 the app's server, 22 Youdao, 16 Baidu, 9 paid Google
        for (int type : new int[]{2, 1, 22, 16, 9}) {
            Translator2 engine = TranslatorFactory.createTranslator(context, type);
            StandIn.Reply reply = new StandIn.Reply();
            engine.translateText(TEXT, "English", "French", reply);
            reply.await();
            // A null errorCode means success; the message rides along in the assert text to show
            // why a type failed.
            assertNull("type " + type + ": " + reply.errorMessage, reply.errorCode);
            // trim ignores surrounding whitespace an engine may add.
            assertEquals("type " + type, FRENCH, reply.text.trim());
        }
    }

    @Test
    public void offlineEngineTranslatesOnceItsModelsAreDownloaded() {
        GoogleTranslator6 engine = (GoogleTranslator6) TranslatorFactory.createTranslator(context, 3);
        StandIn.Reply before = new StandIn.Reply();
        engine.translateText(TEXT, "English", "German", before);
        before.await();
        // Before the English–German models are downloaded, the engine answers with error code 7000
        // instead of text.
        assertEquals(Integer.valueOf(7000), before.errorCode);

        boolean[] downloaded = new boolean[1];
        // The pair is set first because downloadModel takes no languages; the one-element array
        // lets the lambda record success.
        engine.updateLanguagePair("English", "German");
        engine.downloadModel(v -> downloaded[0] = true, e -> { });
        StandIn.await(() -> downloaded[0]);

        StandIn.Reply reply = new StandIn.Reply();
        engine.translateText(TEXT, "English", "German", reply);
        reply.await();
        // Compared without trim, so the trailing newline is part of the expected text.
        assertEquals("Guten morgen, mein freund.\nDas wetter ist schön heute.\n", reply.text);
    }
}
