/*
 * Provides a translator with a fixed, lazily built language list that sends text either as a
 * JustMobi request through TranslateRepository or through the inherited requestTextTranslation
 * path. translateText first checks TranslateUtils.canUseJustMobiTranslate; when that is false, or
 * the JustMobi result comes back null or unsuccessful, the text goes to the inherited request with
 * the value 29. Images always take the inherited requestImageTranslation path. The only state kept
 * is the Context given at construction and the language list, which is created on the first
 * getResults call and then reused.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import language.Language;

import translate.DefaultTranslator;
import translate.TranslateCallback;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.JustMobiTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.JustMobiTranslateResult;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance holds one Context for its whole life, and every request path passes that same
 * Context on to the repository, the utility check and the inherited request methods.
 */
public class GoogleTranslator9 extends DefaultTranslator {

    /**
     * Used for the display name in getSourceLanguage, the JustMobi availability check, and every
     * request, so it must stay valid as long as the translator is used.
     */
    private final Context context;
    /**
     * Null until getResults first runs; after that it always refers to the same list object.
     */
    private List<Language> languages;

    public GoogleTranslator9(Context context) {
        this.context = context;
    }

    /**
     * Replaces the field with a new list, so calling it again would drop any list handed out
     * earlier; getResults only calls it while the field is still null.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        // Each entry pairs an English label, a string resource and a language code; some entries
        // pass an extra false argument and others use the three-argument form, and the list keeps
        // the exact order of these calls.
        languages.add(new Language("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new Language("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new Language("Azerbaijani", R.string.language_Azerbaijani, "az", false));

        languages.add(new Language("Belarusian", R.string.language_Belarusian, "be", false));
        languages.add(new Language("Bulgaria", R.string.language_Bulgarian, "bg", false));
        languages.add(new Language("Bengali", R.string.language_Bengali, "bn", false));

        languages.add(new Language("Bosnian", R.string.language_Bosnian, "bs", false));
        languages.add(new Language("Catalan", R.string.language_Catalan, "ca", false));
        languages.add(new Language("Cebuano", R.string.language_Cebuano, "ceb", false));

        languages.add(new Language("Czech", R.string.language_Czech, "cs"));
        languages.add(new Language("Welsh", R.string.language_Welsh, "cy", false));
        languages.add(new Language("Danish", R.string.language_Danish, "da"));

        languages.add(new Language("German", R.string.language_German, "de"));
        languages.add(new Language("Greek", R.string.language_Greek, "el"));
        languages.add(new Language("English", R.string.language_English, "en"));

        languages.add(new Language("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new Language("Spanish", R.string.language_Spanish, "es"));
        languages.add(new Language("Estonian", R.string.language_Estonian, "et"));

        languages.add(new Language("Basque ", R.string.language_Basque, "eu"));
        languages.add(new Language("Persian", R.string.language_Persian, "fa", false));
        languages.add(new Language("Finnish", R.string.language_Finnish, "fi"));

        languages.add(new Language("French", R.string.language_French, "fr"));
        languages.add(new Language("irish", R.string.language_Irish, "ga", false));
        languages.add(new Language("Galician", R.string.language_Galician, "gl", false));

        languages.add(new Language("Gujarati", R.string.language_Gujarati, "gu", false));
        languages.add(new Language("Hausa", R.string.language_Hausa, "ha", false));
        languages.add(new Language("Hindi", R.string.language_Hindi, "hi", false));

        languages.add(new Language("Hmong", R.string.language_Hmong, "hmn", false));
        languages.add(new Language("Croatian", R.string.language_Croatian, "hr", false));
        languages.add(new Language("Haitian", R.string.language_Haitian, "ht", false));

        languages.add(new Language("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new Language("Armenian", R.string.language_Armenian, "hy", false));
        languages.add(new Language("Indonesian", R.string.language_Indonesian, "id", false));

        languages.add(new Language("Igbo", R.string.language_Igbo, "ig", false));
        languages.add(new Language("Icelandic", R.string.language_Icelandic, "is", false));
        languages.add(new Language("Italian", R.string.language_Italian, "it"));

        languages.add(new Language("Hebrew", R.string.language_Hebrew, "iw", false));
        languages.add(new Language("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new Language("Javanese", R.string.language_Javanese, "jw", false));

        languages.add(new Language("Georgian", R.string.language_Georgian, "ka", false));
        languages.add(new Language("Kazakh", R.string.language_Kazakh, "kk", false));
        languages.add(new Language("Khmer", R.string.language_Khmer, "km", false));

        languages.add(new Language("Kannada", R.string.language_Kannada, "kn", false));
        languages.add(new Language("Korean", R.string.language_Korean, "ko"));
        languages.add(new Language("Latin", R.string.language_Latin, "la", false));

        languages.add(new Language("Lao", R.string.language_Lao, "lo", false));
        languages.add(new Language("Lithuanian", R.string.language_Lithuanian, "lt", false));
        languages.add(new Language("Latvian", R.string.language_Latvian, "lv", false));

        languages.add(new Language("Malagasy", R.string.language_Malagasy, "mg", false));
        languages.add(new Language("Maori", R.string.language_Maori, "mi", false));
        languages.add(new Language("Macedonian", R.string.language_Macedonian, "mk", false));

        languages.add(new Language("Malayalam", R.string.language_Malayalam, "ml", false));
        languages.add(new Language("Mongolian ", R.string.language_Mongolian, "mn"));
        languages.add(new Language("Marathi", R.string.language_Marathi, "mr", false));

        languages.add(new Language("Malay", R.string.language_Malay, "ms", false));
        languages.add(new Language("Maltese", R.string.language_Maltese, "mt", false));
        languages.add(new Language("Burmese", R.string.language_Burmese, "my", false));

        languages.add(new Language("Nepali", R.string.language_Nepali, "ne", false));
        languages.add(new Language("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new Language("Norwegian", R.string.language_Norwegian, "no", false));

        languages.add(new Language("Chichewa", R.string.language_Chichewa, "ny", false));
        languages.add(new Language("Punjabi", R.string.language_Punjabi, "pa", false));
        languages.add(new Language("Polish", R.string.language_Polish, "pl"));

        languages.add(new Language("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new Language("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new Language("Russian", R.string.language_Russian, "ru"));

        languages.add(new Language("Sinhala", R.string.language_Sinhala, "si", false));
        languages.add(new Language("Slovak", R.string.language_Slovak, "sk", false));
        languages.add(new Language("Slovenian", R.string.language_Slovenian, "sl"));

        languages.add(new Language("Somali", R.string.language_Somali, "so", false));
        languages.add(new Language("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new Language("Serbian", R.string.language_Serbian, "sr", false));

        languages.add(new Language("Southern_Sotho", R.string.language_Southern_Sotho, "st", false));
        languages.add(new Language("Sundanese", R.string.language_Sundanese, "su", false));
        languages.add(new Language("Swedish", R.string.language_Swedish, "sv"));

        languages.add(new Language("Swahili", R.string.language_Swahili, "sw", false));
        languages.add(new Language("Tamil", R.string.language_Tamil, "ta", false));
        languages.add(new Language("Telugu", R.string.language_Telugu, "te", false));

        languages.add(new Language("Tajik", R.string.language_Tajik, "tg", false));
        languages.add(new Language("Thai", R.string.language_Thai, "th"));
        languages.add(new Language("Filipino", R.string.language_Filipino, "tl", false));

        languages.add(new Language("Turkish", R.string.language_Turkish, "tr", false));
        languages.add(new Language("Ukrainian", R.string.language_Ukrainian, "uk", false));
        languages.add(new Language("Urdu", R.string.language_Urdu, "ur", false));

        languages.add(new Language("Uzbek ", R.string.language_Uzbek, "uz"));
        languages.add(new Language("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new Language("Yiddish", R.string.language_Yiddish, "yi", false));

        languages.add(new Language("Yoruba", R.string.language_Yoruba, "yo", false));
        // Chinese uses the region-qualified codes zh-CN and zh-TW rather than a bare two-letter
        // code, and buildRequest sends whatever code is stored here unchanged.
        languages.add(new Language("Chinese", R.string.language_Chinese, "zh-CN"));
        languages.add(new Language("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW", false));

        languages.add(new Language("Zulu", R.string.language_Zulu, "zu", false));
    }

    @Override
    public List<Language> getResults() {
        // Lazy build: the first call fills the list, and later calls return that same instance
        // without rebuilding it.
        if (languages == null) {
            loadLanguages();
        }
        return languages;
    }


    @Override
    public String getSourceLanguage() {
        // The label comes from a string resource, so it follows the Context's current locale and
        // is not a fixed literal.
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getMaxLength() {
        // The same literal 29 is passed to every inherited request call in this class, so a change
        // here should be matched in those calls.
        return 29;
    }

    @Override
    public void translateText(String text, String fromLang, String toLang, TranslateCallback callback) {
        // The availability check comes before the empty-text check, so empty text is still handed
        // to the inherited request whenever JustMobi cannot be used.
        if (!TranslateUtils.canUseJustMobiTranslate(context)) {
            requestTextTranslation(this.context, 29, text, fromLang, toLang, callback);
            return;
        }
        // Empty or null text never reaches the network on the JustMobi path; the callback receives
        // the input as it was, so null gives null and "" gives "".
        if (TextUtils.isEmpty(text)) {
            callback.onSuccess(null, text, 0, null, 0, 0);
            return;
        }
        // The observer is registered with observeForever, so it runs without a lifecycle owner,
        // and the result is delivered asynchronously through handleResult rather than returned
        // from this method.
        TranslateRepository.getInstance().justMobiTranslate(context, buildRequest(text, fromLang, toLang)).observeForever(result -> {
            handleResult(text, fromLang, toLang, callback, result);
        });
    }

    // Falls back to the default text translation when the JustMobi request did not succeed.
    private void handleResult(String text, String fromLang, String toLang, TranslateCallback callback, JustMobiTranslateResult result) {
        // Only a non-null result that reports success counts; for example, a result with
        // isSuccess() false gives no partial text, and the same original text is sent again
        // through the fallback.
        if (result != null && result.isSuccess()) {
            callback.onSuccess(null, result.getTranslatedText(), 0, null, 0, 0);
            return;
        }
        // The fallback reuses the original arguments, so the caller's callback is notified once on
        // either branch of this method.
        requestTextTranslation(this.context, 29, text, fromLang, toLang, callback);
    }

    @Override
    public synchronized void translateImage(Bitmap image, String fromLang, String toLang, List<OcrResultVO> orcResults, int imageWidth, int imageHeight, TranslateCallback callback) {
        // The OCR results and image dimensions are passed through unchanged; this class does no
        // image or OCR processing of its own.
        requestImageTranslation(this.context, 29, image, fromLang, toLang, orcResults, imageWidth, imageHeight, callback);
    }

    @Override
    public BaseReq buildRequest(String text, String from, String to) {
        JustMobiTranslateReq req = new JustMobiTranslateReq();
        // The target is resolved through findResult with false, so the code placed in the request
        // is the one taken from the matched Language object and not the raw to argument.
        Language l = findResult(to, false);
        if (l != null) {
            // When no Language matches, the target language is left unset on the request instead
            // of raising an error.
            req.setToLang(l.getCode());
        }
        // The text is set exactly as given; the from argument is never placed in the request.
        req.setText(text);
        return req;
    }

    @Override
    public void close() {

    }
}
