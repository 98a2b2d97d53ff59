/*
 * Drives translators from TranslatorFactory and the image paths of TranslationManager against
 * StandIn's server, and checks the error code and message each failure ends in. StandIn.setUp runs
 * before every test. It installs a fresh TestComponent and zeroes the stored engine failure times,
 * so changes to the component last only for one test. Engine choice also reads shared MmkvCache
 * state that setUp does not reset, such as the IS_VIP flag, so a test that changes it must put it
 * back.
 */
package com.mg.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mg.base.MmkvCache;
import com.mg.base.PrefKeys;
import com.mg.base.ServerSetting;
import com.mg.translation.ocr.vo.OcrResultVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import translate.TranslatorFactory;

/**
 * The error paths of the engines and their codes, and the rules that decide which engine answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TestComponent component;

    @Before
    public void setUp() {
        // Reassigned before each test, so a credential cleared in one test does not carry into the
        // next.
        component = StandIn.setUp(context);
    }

    /**
     * Builds a new translator for the given engine number on each call and always translates from
     * English. It then runs the main looper for up to 10 seconds through Reply.await. If no reply
     * comes, await does not throw, and the returned Reply keeps null fields.
     */
    private StandIn.Reply translate(int type, String text, String target) {
        StandIn.Reply reply = new StandIn.Reply();
        TranslatorFactory.createTranslator(context, type).translateText(text, "English", target, reply);
        return reply.await();
    }

    @Test
    public void aMissingKeyIsRefusedUnlessTheUserIsVip() {
        // Clearing only the app id, with IS_VIP false, makes engine 16 refuse with -601 and the
        // generic translate error string.
        component.baiduAppId = "";
        MmkvCache.getInstance(context).putBoolean(PrefKeys.IS_VIP, false);
        StandIn.Reply refused = translate(16, "Hello world.", "French");
        assertEquals(Integer.valueOf(-601), refused.errorCode);
        assertEquals(context.getString(R.string.translate_error_str), refused.errorMessage);

        // A VIP user without keys gets the app's built-in account.
        MmkvCache.getInstance(context).putBoolean(PrefKeys.IS_VIP, true);
        assertEquals("Bonjour monde.", translate(16, "Hello world.", "French").text);
        // IS_VIP is not among the keys StandIn.setUp resets, so it is set back by hand for later
        // tests.
        MmkvCache.getInstance(context).putBoolean(PrefKeys.IS_VIP, false);
    }

    @Test
    public void aServerThatCannotBeReachedGivesTheTranslateError() {
        // Keeps the address StandIn.setUp gave app.server, so the finally block can restore it
        // whether or not the assertion passes.
        String server = ServerSetting.get();
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:1");
        try {
            assertEquals(Integer.valueOf(-601), translate(16, "Hello world.", "French").errorCode);
        } finally {
            System.setProperty(ServerSetting.PROPERTY, server);
        }
    }

    @Test
    public void anUnsupportedLanguageFallsBackUntilAnEngineRefusesIt() {
        // Youdao lacks Klingon and hands over to Baidu, whose service refuses the direction.
        StandIn.Reply reply = translate(22, "Hello world.", "Klingon");
        assertEquals(Integer.valueOf(-601), reply.errorCode);
        // setUp zeroed YOUDAO_TRANSLATE_STATE, so a positive value shows this call recorded a time
        // for Youdao on its way to the next engine.
        assertTrue(MmkvCache.getInstance(context).getLong("YOUDAO_TRANSLATE_STATE", 0L) > 0);
    }

    @Test
    public void aLanguageNoEngineKnowsEndsWithNoEngine() {
        // -502 differs from the -601 above: here no engine in the chain lists the language, rather
        // than a service refusing it.
        assertEquals(Integer.valueOf(-502), translate(2, "Hello world.", "Elvish").errorCode);
    }

    @Test
    public void anEngineThatFailedLatelyIsPassedOver() {
        // The app's server failed a moment ago: the free Google endpoint answers instead.
        MmkvCache.getInstance(context).putLong("BD_TRANSLATE_STATE", System.currentTimeMillis());
        StandIn.Reply reply = translate(1, "Hello world.\nThank you.", "French");
        assertNull(reply.errorCode);
        // Lines come back joined by a single newline with no trailing one, unlike the
        // TranslationManager.translateText result in TranslationManagerTest.
        assertEquals("Bonjour monde.\nMerci vous.", reply.text);
    }

    @Test
    public void imagesAreNotRecognisedOrTranslatedForACopyThatIsNotGenuine() {
        OcrEnginesTest.Result result = new OcrEnginesTest.Result();
        TranslationManager.getInstance(context).recognizeImage(null, "English", "French", 0, 0, result);
        // recognizeImage is checked without waiting, so its refusal is delivered before the call
        // returns; translateImage's reply below is awaited instead.
        assertEquals(Integer.valueOf(-600), result.errorCode);
        assertEquals(context.getString(R.string.service_sign_error_str), result.message);

        StandIn.Reply reply = new StandIn.Reply();
        TranslationManager.getInstance(context).translateImage(null, "English", "French", 0, 0,
                new ArrayList<>(Collections.singletonList(new OcrResultVO("Hello"))), reply);
        // Both refusals carry service_sign_error_str, but translation reports -601 where
        // recognition reported -600.
        assertEquals(Integer.valueOf(-601), reply.await().errorCode);
        assertEquals(context.getString(R.string.service_sign_error_str), reply.errorMessage);
    }
}
