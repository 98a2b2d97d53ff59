/*
 * Tests the text translation page, shown alone in a host activity by Screens.show. setUp stores
 * empty API keys, English to French, and translate type 2. start stores the engine type, reloads
 * TranslationManager so it reads that type, then shows a new fragment. translate types a source,
 * clicks translate and waits for a result or a dialog. The tests cover type 2 with copying,
 * reading aloud and voice input; type 3 with a model download prompt; and an empty box and missing
 * keys.
 */
package com.mg.yurao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mg.base.MmkvCache;
import com.mg.base.vo.ApiKeyVO;
import com.mg.translation.StandIn;
import com.mg.translation.TranslationManager;
import com.mg.yurao.dialog.ErrorInfoDialog;
import com.mg.yurao.module.image.TextFragment;
import com.mg.yurao.module.pop.ConfirmDialog;
import com.mg.yurao.utils.SecretStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TextFragmentTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private TextFragment text;

    @Before
    public void setUp() {
        AppStandIn.setUp(context);
        // An ApiKeyVO with nothing set leaves the keys empty unless HomeFragmentTest.loadConfig
        // fills them; the last test relies on this for its ErrorInfoDialog.
        SecretStore.getInstance(context).saveApiKeys(new ApiKeyVO());
        MmkvCache cache = MmkvCache.getInstance(context);
        cache.putString("text_source_country_language", "English");
        cache.putString("text_translate_country_language", "French");
        cache.putInt("translate_type", 2);
    }

    private void start(int translateType) {
        MmkvCache.getInstance(context).putInt("translate_type", translateType);
        // The reload must follow the put so the manager uses the new type before the fragment is
        // created.
        TranslationManager.getInstance(context).reload();
        text = Screens.show(TextFragment.newInstance());
    }

    private View view(int id) {
        return text.requireView().findViewById(id);
    }

    private String result() {
        return ((TextView) view(R.id.translation_result_translate_text_view)).getText().toString();
    }

    private void translate(String source) {
        ((EditText) view(R.id.translation_result_source_edit_text)).setText(source);
        view(R.id.text_translation_button).performClick();
        // Either outcome ends the wait, so a prompt that appears instead of a result stops it as
        // well.
        StandIn.await(() -> !result().isEmpty() || Screens.dialog() != null);
    }

    @Test
    public void typedTextIsTranslatedCopiedReadAloudAndSpeechFillsTheBox() {
        // The config is loaded before start so the engine has its keys when the fragment appears.
        HomeFragmentTest.loadConfig();
        start(2);
        assertEquals("English", ((TextView) view(R.id.text_translation_source_text_view)).getText().toString());
        translate("Good morning");
        assertEquals("Bon matin", result());

        view(R.id.translation_result_copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Bon matin", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // French is made available before onInit fires with SUCCESS, so a language check made
        // during init finds it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        view(R.id.speed_type_image_view).performClick();
        assertEquals("Bon matin", shadowOf(tts).getLastSpokenText());

        view(R.id.voice_type_image_view).performClick();
        ShadowActivity host = shadowOf(text.requireActivity());
        // getNextStartedActivityForResult keeps the request code, which receiveResult uses to
        // route "my friend" back into the page's source box.
        Intent speech = host.getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        host.receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("my friend"))));
        assertEquals("my friend", ((EditText) view(R.id.translation_result_source_edit_text)).getText().toString());
    }

    @Test
    public void theOfflineEngineOffersItsModelDownloadAndThenTranslates() {
        HomeFragmentTest.loadConfig();
        start(3);
        translate("Good morning");
        // Type 3 first shows a ConfirmDialog, because the offline model for the pair is not there
        // yet.
        ConfirmDialog prompt = (ConfirmDialog) Screens.dialog();
        assertTrue(Screens.text(prompt.getWindow().getDecorView()).contains(context.getString(R.string.google_offline_language_model_no_exists_str)));
        // The confirm id is spelled comfirm_textview as in the layout.
        prompt.findViewById(R.id.comfirm_textview).performClick();
        StandIn.await(() -> context.getString(R.string.google_offline_language_download_success_str).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(context.getString(R.string.google_offline_language_download_success_str), ShadowToast.getTextOfLatestToast());

        ((TextView) view(R.id.translation_result_translate_text_view)).setText("");
        translate("Good morning");
        assertEquals("Bon matin", result());
    }

    @Test
    public void emptyTextIsRefusedAndWithoutTheKeyTheFetchIsOffered() {
        start(2);
        // An empty box is refused with a toast, before any key check.
        view(R.id.text_translation_button).performClick();
        assertEquals(context.getString(R.string.result_edittext_empty_str), ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.translation_result_source_edit_text)).setText("Good morning");
        view(R.id.text_translation_button).performClick();
        // Without loadConfig the keys stay empty, so the page shows ErrorInfoDialog and leaves the
        // result empty.
        assertTrue(Screens.dialog() instanceof ErrorInfoDialog);
        assertEquals("", result());
    }
}
