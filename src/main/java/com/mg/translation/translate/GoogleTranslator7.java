/*
 * Adapts a translation backend to the DefaultTranslator contract and supplies a fixed list of
 * supported languages. For text, it first asks TranslateUtils whether plus translation may be
 * used. If so, it sends a PlusTranslateReq through TranslateRepository and handles the observed
 * reply. If not, or if the reply is missing or unsuccessful, it uses the inherited
 * requestTextTranslation. Images always go through the inherited requestImageTranslation, and the
 * language list is built lazily on the first getResults call.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;

import language.Language;
import translate.DefaultTranslator;
import translate.TranslateCallback;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.PlusTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.PlusTranslateResult;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the Android Context for resource strings and backend calls, and caches the language list
 * after its first use.
 */
public class GoogleTranslator7 extends DefaultTranslator {
    /**
     * Stays null until getResults is first called. After that it holds the one list that every
     * later getResults call returns.
     */
    private List<Language> languages;
    /**
     * Used for the label string, for the plus translation check, and as the context handed to the
     * inherited request helpers and the repository.
     */
    private final Context context;

    public GoogleTranslator7(Context context) {
        this.context = context;
    }

    /**
     * Replaces the field with a new list in a fixed order, which is the order getResults exposes.
     * Each entry pairs an English name with a string resource id for display and the code used as
     * the request target. Most entries also pass a fourth argument of false; what that flag does
     * is decided inside Language.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new Language("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new Language("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new Language("Amharic", R.string.language_Amharic, "am"));
        languages.add(new Language("Arabic", R.string.language_Arabic,"ar"));
        languages.add(new Language("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new Language("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new Language("Basque ", R.string.language_Basque, "eu"));
        languages.add(new Language("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new Language("Bengali", R.string.language_Bengali, "bn", false));
        languages.add(new Language("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new Language("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new Language("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new Language("Cebuano", R.string.language_Cebuano, "ceb"));
        // The two Chinese entries are told apart by region-suffixed codes, zh-CN and zh-TW. The
        // other entries use bare codes of two or three letters, such as ceb or haw.
        languages.add(new Language("Chinese", R.string.language_Chinese, "zh-CN"));
        languages.add(new Language("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW"));
        languages.add(new Language("Corsican", R.string.language_Corsican, "co"));
        languages.add(new Language("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new Language("Czech", R.string.language_Czech, "cs"));
        languages.add(new Language("Danish", R.string.language_Danish, "da"));
        languages.add(new Language("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new Language("English", R.string.language_English, "en"));
        languages.add(new Language("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new Language("Estonian", R.string.language_Estonian, "et"));
        languages.add(new Language("Finnish", R.string.language_Finnish, "fi", false));
        languages.add(new Language("French", R.string.language_French, "fr", false));
        languages.add(new Language("Frisian", R.string.language_Frisian, "fy", false));
        languages.add(new Language("Galician", R.string.language_Galician, "gl", false));
        languages.add(new Language("Georgian", R.string.language_Georgian, "ka", false));
        languages.add(new Language("German", R.string.language_German, "de", false));
        languages.add(new Language("Greek", R.string.language_Greek, "el", false));
        languages.add(new Language("Gujarati", R.string.language_Gujarati, "gu", false));
        languages.add(new Language("Haitian", R.string.language_Haitian, "ht", false));
        languages.add(new Language("Hausa", R.string.language_Hausa, "ha", false));
        languages.add(new Language("Hawaiian", R.string.language_Hawaiian, "haw", false));
        // Hebrew is listed under the code iw, so iw is the string buildRequest sets as the target
        // when this entry is matched.
        languages.add(new Language("Hebrew", R.string.language_Hebrew, "iw", false));
        languages.add(new Language("Hindi", R.string.language_Hindi, "hi", false));
        languages.add(new Language("Hungarian", R.string.language_Hungarian, "hu", false));
        languages.add(new Language("Icelandic", R.string.language_Icelandic, "is", false));
        languages.add(new Language("Igbo", R.string.language_Igbo, "ig", false));
        languages.add(new Language("Indonesian", R.string.language_Indonesian, "id", false));
        languages.add(new Language("irish", R.string.language_Irish, "ga", false));
        languages.add(new Language("Italian", R.string.language_Italian, "it", false));
        languages.add(new Language("Japanese", R.string.language_Japanese, "ja", false));
        languages.add(new Language("Javanese", R.string.language_Javanese, "jv", false));
        languages.add(new Language("Kannada", R.string.language_Kannada, "kn", false));
        languages.add(new Language("Kazakh", R.string.language_Kazakh, "kk", false));
        languages.add(new Language("Khmer", R.string.language_Khmer, "km", false));
        languages.add(new Language("Kinyarwanda", R.string.language_Kinyarwanda, "rw", false));
        languages.add(new Language("Korean", R.string.language_Korean, "ko", false));
        languages.add(new Language("Kurdish", R.string.language_Kurdish, "ku", false));
        languages.add(new Language("Kyrgyz", R.string.language_Kyrgyz, "ky", false));
        languages.add(new Language("Lao", R.string.language_Lao, "lo", false));
        languages.add(new Language("Latin", R.string.language_Latin, "la", false));
        languages.add(new Language("Latvian", R.string.language_Latvian, "lv", false));
        languages.add(new Language("Lithuanian", R.string.language_Lithuanian, "lt", false));
        languages.add(new Language("Luxembourgish", R.string.language_Luxembourgish, "lb", false));
        languages.add(new Language("Macedonian", R.string.language_Macedonian, "mk", false));
        languages.add(new Language("Malagasy", R.string.language_Malagasy, "mg", false));
        languages.add(new Language("Malay", R.string.language_Malay, "ms", false));
        languages.add(new Language("Malayalam", R.string.language_Malayalam, "ml", false));
        languages.add(new Language("Maltese", R.string.language_Maltese, "mt", false));
        languages.add(new Language("Maori", R.string.language_Maori, "mi", false));
        languages.add(new Language("Marathi", R.string.language_Marathi, "mr", false));
        languages.add(new Language("Mongolian ", R.string.language_Mongolian, "mn", false));
        languages.add(new Language("Burmese", R.string.language_Burmese, "my", false));
        languages.add(new Language("Nepali", R.string.language_Nepali, "ne", false));
        languages.add(new Language("Norwegian", R.string.language_Norwegian, "no", false));
        languages.add(new Language("Nyanja", R.string.language_Nyanja, "ny", false));
        languages.add(new Language("Oriya", R.string.language_Oriya, "or", false));
        languages.add(new Language("Pashto", R.string.language_Pashto, "ps", false));
        languages.add(new Language("Persian", R.string.language_Persian, "fa", false));
        languages.add(new Language("Polish", R.string.language_Polish, "pl", false));
        languages.add(new Language("Portuguese", R.string.language_Portuguese, "pt", false));
        languages.add(new Language("Punjabi", R.string.language_Punjabi, "pa", false));
        languages.add(new Language("Romanian", R.string.language_Romanian, "ro", false));
        languages.add(new Language("Russian", R.string.language_Russian, "ru", false));
        languages.add(new Language("Samoan", R.string.language_Samoan, "sm", false));
        languages.add(new Language("Scots", R.string.language_Scots, "gd", false));
        languages.add(new Language("Serbian", R.string.language_Serbian, "sr", false));
        languages.add(new Language("Shona", R.string.language_Shona, "sn", false));
        languages.add(new Language("Sindhi", R.string.language_Sindhi, "sd", false));
        languages.add(new Language("Sinhala", R.string.language_Sinhala, "si", false));
        languages.add(new Language("Slovak", R.string.language_Slovak, "sk", false));
        languages.add(new Language("Slovenian", R.string.language_Slovenian, "sl", false));
        languages.add(new Language("Somali", R.string.language_Somali, "so", false));
        languages.add(new Language("Spanish", R.string.language_Spanish, "es", false));
        languages.add(new Language("Sundanese", R.string.language_Sundanese, "su", false));
        languages.add(new Language("Swahili", R.string.language_Swahili, "sw", false));
        languages.add(new Language("Swedish", R.string.language_Swedish, "sv", false));
        // Filipino is listed under the code tl.
        languages.add(new Language("Filipino", R.string.language_Filipino, "tl", false));
        languages.add(new Language("Tajik", R.string.language_Tajik, "tg", false));
        languages.add(new Language("Tamil", R.string.language_Tamil, "ta", false));
        languages.add(new Language("Tatar", R.string.language_Tatar, "tt", false));
        languages.add(new Language("Telugu", R.string.language_Telugu, "te", false));
        languages.add(new Language("Thai", R.string.language_Thai, "th", false));
        languages.add(new Language("Turkish", R.string.language_Turkish, "tr", false));
        languages.add(new Language("Turkmen", R.string.language_Turkmen, "tk", false));
        languages.add(new Language("Ukrainian", R.string.language_Ukrainian, "uk", false));
        languages.add(new Language("Urdu", R.string.language_Urdu, "ur", false));
        languages.add(new Language("Uyghur", R.string.language_Uyghur, "ug", false));
        languages.add(new Language("Uzbek ", R.string.language_Uzbek, "uz", false));
        languages.add(new Language("Vietnamese", R.string.language_Vietnamese, "vi", false));
        languages.add(new Language("Welsh", R.string.language_Welsh, "cy", false));
        languages.add(new Language("Xhosa", R.string.language_Xhosa, "xh", false));
        languages.add(new Language("Yiddish", R.string.language_Yiddish, "yi", false));
        languages.add(new Language("Yoruba", R.string.language_Yoruba, "yo", false));
        languages.add(new Language("Zulu", R.string.language_Zulu, "zu", false));
    }

    @Override
    public List<Language> getResults() {
        // The first call builds the list and later calls return the same instance. The field
        // itself is returned, so a caller that changes the list also changes what every later
        // caller sees.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public String getSourceLanguage() {
        // The label is read from a string resource, so it follows the app's current resource
        // configuration rather than a fixed literal.
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getMaxLength() {
        // The same literal 19 is passed as the first int argument to both requestTextTranslation
        // and requestImageTranslation in this class.
        return 19;
    }

    @Override
    public void translateText(String fromText, String fromLang, String toLang, TranslateCallback callback) {
        // Only when plus translation is allowed does the request go to the repository. Otherwise
        // the inherited text path handles it, and the early return below keeps an observer from
        // being registered.
        if (!TranslateUtils.canUsePlusTranslate(context)) {
            requestTextTranslation(context, 19, fromText, fromLang, toLang, callback);
            return;
        }
        // The lambda captures this instance so the reply is handled by onTranslateResult with the
        // original text, languages and callback.
        GoogleTranslator7 self = this;
        // buildRequest fills in only the target code and the text. observeForever registers the
        // handler without a lifecycle owner, so every value the returned LiveData emits, including
        // a null one, goes to onTranslateResult.
        TranslateRepository.getInstance().plusTranslate(context, buildRequest(fromText, fromLang, toLang))
                .observeForever(result -> self.onTranslateResult(fromText, fromLang, toLang, callback, result));
    }

    /**
     * Turns a repository reply into either a success callback or a fallback request, so callback
     * gets its answer through one of the two paths.
     */
    private void onTranslateResult(String fromText, String fromLang, String toLang, TranslateCallback callback, PlusTranslateResult result) {
        // Any of three conditions sends the request to the fallback. For example, a reply with
        // code 1 falls back, and so does a reply with code 0 but null translations. A code of 0
        // with non-null translations succeeds, even if the translation text inside is itself null.
        if (result == null || result.getCode() != 0 || result.getTranslations() == null) {
            // fall back to the default text translation
            requestTextTranslation(context, 19, fromText, fromLang, toLang, callback);
            return;
        }
        // Only the second argument carries data, the translated text. The others are passed as
        // fixed null or 0 values on this path.
        callback.onSuccess(null, result.getTranslations().getTranslation(), 0, null, 0, 0);
    }

    /**
     * Being synchronized, concurrent calls on the same instance reach requestImageTranslation one
     * at a time. The bitmap, OCR results and dimensions are forwarded unchanged.
     */
    @Override
    public synchronized void translateImage(Bitmap fromBitmap, String fromLang, String toLang, List<OcrResultVO> ocrResultVOS, int width, int height, TranslateCallback callback) {
        requestImageTranslation(context, 19, fromBitmap, fromLang, toLang, ocrResultVOS, width, height, callback);
    }

    @Override
    public BaseReq buildRequest(String fromText, String fromLang, String toLang) {
        // fromLang is never put into the request. Only the target and the text are set.
        PlusTranslateReq plusTranslateReq = new PlusTranslateReq();
        // The target code comes from the inherited findResult lookup on toLang. If it returns
        // null, the target is left unset, but the text is still set and the request is still
        // returned.
        Language bean = findResult(toLang, false);
        if (bean != null) {
            plusTranslateReq.setTarget(bean.getCode());
        }
        plusTranslateReq.setText(fromText);
        return plusTranslateReq;
    }

    @Override
    public void close() {

    }
}
