/*
 * Supplies a translator that sends text to its own dedicated request when
 * TranslateUtils.canUseAibitTranslate allows it, and otherwise hands it to the inherited generic
 * text path. translateText builds an AibitTranslateReq through buildRequest and passes it to the
 * TranslateRepository singleton. The outcome arrives in onTranslateResult, which either reports
 * the response or resends the same arguments through the generic path. Image translation always
 * goes straight to the inherited image path with no gate. The supported language list is built on
 * the first getResults call and kept in a field for every later call.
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
import com.mg.translation.http.req.AibitTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.MohammedTranslateResult;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends DefaultTranslator and reuses its requestTextTranslation, requestImageTranslation and
 * findResult instead of calling any service of its own for the generic and image paths.
 */
public class AibitTranslator extends DefaultTranslator {
    /**
     * Used for string lookups, the canUseAibitTranslate gate and every repository or inherited
     * request, so it must stay valid for as long as this translator is used.
     */
    private final Context context;
    /**
     * Stays null until getResults first runs, and initLanguages then replaces it with a fully
     * built list.
     */
    private List<Language> languages;

    public AibitTranslator(Context context) {
        this.context = context;
    }

    /**
     * Builds a new list on each call, with one entry for each supported language: a display name,
     * a string resource id and a language code. Some entries pass an extra false argument while
     * the others use the three-argument constructor. The order of the add calls is the order
     * callers see from getResults. Codes are stored exactly as written, for example "zh-CN" and
     * "mni-Mtei", and buildRequest sends getCode() of whichever entry it finds.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new Language("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new Language("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new Language("Amharic", R.string.language_Amharic, "am", false));
        languages.add(new Language("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new Language("Armenian", R.string.language_Armenian, "hy", false));
        languages.add(new Language("Assamese", R.string.language_Assamese, "as", false));
        languages.add(new Language("Aymara", R.string.language_Aymara, "ay", false));
        languages.add(new Language("Azerbaijani", R.string.language_Azerbaijani, "az", false));
        languages.add(new Language("Bambara", R.string.language_Bambara, "bm", false));
        languages.add(new Language("Basque ", R.string.language_Basque, "eu"));
        languages.add(new Language("Belarusian", R.string.language_Belarusian, "be", false));
        languages.add(new Language("Bengali", R.string.language_Bengali, "bn", false));
        languages.add(new Language("Bhojpuri", R.string.language_Bhojpuri, "bho", false));
        languages.add(new Language("Bosnian", R.string.language_Bosnian, "bs", false));
        languages.add(new Language("Bulgaria", R.string.language_Bulgarian, "bg", false));
        languages.add(new Language("Catalan", R.string.language_Catalan, "ca", false));
        languages.add(new Language("Cebuano", R.string.language_Cebuano, "ceb", false));
        languages.add(new Language("Chinese", R.string.language_Chinese, "zh-CN"));
        languages.add(new Language("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW", false));
        languages.add(new Language("Corsican", R.string.language_Corsican, "co", false));
        languages.add(new Language("Croatian", R.string.language_Croatian, "hr", false));
        languages.add(new Language("Czech", R.string.language_Czech, "cs"));
        languages.add(new Language("Danish", R.string.language_Danish, "da"));
        languages.add(new Language("Dhivehi", R.string.language_Dhivehi, "dv"));
        languages.add(new Language("Dogri", R.string.language_Dogri, "doi"));
        languages.add(new Language("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new Language("English", R.string.language_English, "en"));
        languages.add(new Language("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new Language("Estonian", R.string.language_Estonian, "et"));
        languages.add(new Language("Ewe", R.string.language_Ewe, "ee"));
        languages.add(new Language("Filipino", R.string.language_Filipino, "fil", false));
        languages.add(new Language("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new Language("French", R.string.language_French, "fr"));
        languages.add(new Language("Frisian", R.string.language_Frisian, "fy"));
        languages.add(new Language("Galician", R.string.language_Galician, "gl", false));
        languages.add(new Language("Georgian", R.string.language_Georgian, "ka", false));
        languages.add(new Language("German", R.string.language_German, "de"));
        languages.add(new Language("Greek", R.string.language_Greek, "el"));
        languages.add(new Language("Guarani", R.string.language_Guarani, "gn"));
        languages.add(new Language("Gujarati", R.string.language_Gujarati, "gu", false));
        languages.add(new Language("Haitian", R.string.language_Haitian, "ht", false));
        languages.add(new Language("Hausa", R.string.language_Hausa, "ha", false));
        languages.add(new Language("Hawaiian", R.string.language_Hawaiian, "haw", false));
        languages.add(new Language("Hebrew", R.string.language_Hebrew, "he", false));
        languages.add(new Language("Hindi", R.string.language_Hindi, "hi", false));
        languages.add(new Language("Hmong", R.string.language_Hmong, "hmn", false));
        languages.add(new Language("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new Language("Icelandic", R.string.language_Icelandic, "is", false));
        languages.add(new Language("Igbo", R.string.language_Igbo, "ig", false));
        languages.add(new Language("Ilocano", R.string.language_Ilocano, "ilo", false));
        languages.add(new Language("Indonesian", R.string.language_Indonesian, "id", false));
        languages.add(new Language("irish", R.string.language_Irish, "ga", false));
        languages.add(new Language("Italian", R.string.language_Italian, "it"));
        languages.add(new Language("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new Language("Javanese", R.string.language_Javanese, "jv", false));
        languages.add(new Language("Kannada", R.string.language_Kannada, "kn", false));
        languages.add(new Language("Kazakh", R.string.language_Kazakh, "KK", false));
        languages.add(new Language("Khmer", R.string.language_Khmer, "km", false));
        languages.add(new Language("Kinyarwanda", R.string.language_Kinyarwanda, "rw", false));
        languages.add(new Language("Konkani", R.string.language_Konkani, "gom", false));
        languages.add(new Language("Korean", R.string.language_Korean, "ko"));
        languages.add(new Language("Krio", R.string.language_Krio, "kri"));
        languages.add(new Language("Kurdish", R.string.language_Kurdish, "ku"));
        languages.add(new Language("Sorani", R.string.language_Sorani, "ckb"));
        languages.add(new Language("Kyrgyz", R.string.language_Kyrgyz, "ky", false));
        languages.add(new Language("Lao", R.string.language_Lao, "lo", false));
        languages.add(new Language("Latin", R.string.language_Latin, "la", false));
        languages.add(new Language("Latvian", R.string.language_Latvian, "lv", false));
        languages.add(new Language("Lingala", R.string.language_Lingala, "ln", false));
        languages.add(new Language("Lithuanian", R.string.language_Lithuanian, "lt", false));
        languages.add(new Language("Luganda", R.string.language_Luganda, "lg", false));
        languages.add(new Language("Luxembourgish", R.string.language_Luxembourgish, "lb", false));
        languages.add(new Language("Macedonian", R.string.language_Macedonian, "mk", false));
        languages.add(new Language("Maithili", R.string.language_Maithili, "mai", false));
        languages.add(new Language("Malagasy", R.string.language_Malagasy, "mg", false));
        languages.add(new Language("Malay", R.string.language_Malay, "ms", false));
        languages.add(new Language("Malayalam", R.string.language_Malayalam, "ml", false));
        languages.add(new Language("Maltese", R.string.language_Maltese, "mt", false));
        languages.add(new Language("Maori", R.string.language_Maori, "mi", false));
        languages.add(new Language("Marathi", R.string.language_Marathi, "mr", false));
        languages.add(new Language("Meiteilon", R.string.language_Meiteilon, "mni-Mtei", false));
        languages.add(new Language("Mizo", R.string.language_Mizo, "lus", false));
        languages.add(new Language("Mongolian ", R.string.language_Mongolian, "mn"));
        languages.add(new Language("Burmese", R.string.language_Burmese, "my", false));
        languages.add(new Language("Nepali", R.string.language_Nepali, "ne", false));
        languages.add(new Language("Norwegian", R.string.language_Norwegian, "no", false));
        languages.add(new Language("Chichewa", R.string.language_Chichewa, "ny", false));
        languages.add(new Language("Oriya", R.string.language_Oriya, "or", false));
        languages.add(new Language("Oromo", R.string.language_Oromo, "om", false));
        languages.add(new Language("Pashto", R.string.language_Pashto, "ps", false));
        languages.add(new Language("Persian", R.string.language_Persian, "fa", false));
        languages.add(new Language("Polish", R.string.language_Polish, "pl"));
        languages.add(new Language("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new Language("Punjabi", R.string.language_Punjabi, "pa", false));
        languages.add(new Language("Quechua", R.string.language_Quechua, "qu", false));
        languages.add(new Language("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new Language("Russian", R.string.language_Russian, "ru"));
        languages.add(new Language("Samoan", R.string.language_Samoan, "sm", false));
        languages.add(new Language("Sanskrit", R.string.language_Sanskrit, "sa", false));
        languages.add(new Language("Gaelic", R.string.language_Gaelic, "gd", false));
        languages.add(new Language("Sepedi", R.string.language_Sepedi, "nso", false));
        languages.add(new Language("Serbian", R.string.language_Serbian, "sr", false));
        languages.add(new Language("Southern_Sotho", R.string.language_Southern_Sotho, "st", false));
        languages.add(new Language("Shona", R.string.language_Shona, "sn", false));
        languages.add(new Language("Sindhi", R.string.language_Sindhi, "sd", false));
        languages.add(new Language("Sinhala", R.string.language_Sinhala, "si", false));
        languages.add(new Language("Slovak", R.string.language_Slovak, "sk", false));
        languages.add(new Language("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new Language("Somali", R.string.language_Somali, "so", false));
        languages.add(new Language("Spanish", R.string.language_Spanish, "es"));
        languages.add(new Language("Sundanese", R.string.language_Sundanese, "su", false));
        languages.add(new Language("Swahili", R.string.language_Swahili, "sw", false));
        languages.add(new Language("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new Language("Tagalog", R.string.language_Tagalog, "tl"));
        languages.add(new Language("Tajik", R.string.language_Tajik, "tg", false));
        languages.add(new Language("Tamil", R.string.language_Tamil, "ta", false));
        languages.add(new Language("Tatar", R.string.language_Tatar, "tt", false));
        languages.add(new Language("Telugu", R.string.language_Telugu, "te", false));
        languages.add(new Language("Thai", R.string.language_Thai, "th"));
        languages.add(new Language("Tigrinya", R.string.language_Tigrinya, "ti"));
        languages.add(new Language("Tsonga", R.string.language_Tsonga, "ts"));
        languages.add(new Language("Turkish", R.string.language_Turkish, "tr", false));
        languages.add(new Language("Turkmen", R.string.language_Turkmen, "tk", false));
        languages.add(new Language("Akan", R.string.language_Akan, "ak", false));
        languages.add(new Language("Ukrainian", R.string.language_Ukrainian, "uk", false));
        languages.add(new Language("Urdu", R.string.language_Urdu, "ur", false));
        languages.add(new Language("Uyghur", R.string.language_Uyghur, "ug"));
        languages.add(new Language("Uzbek ", R.string.language_Uzbek, "uz"));
        languages.add(new Language("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new Language("Welsh", R.string.language_Welsh, "cy", false));
        languages.add(new Language("Xhosa", R.string.language_Xhosa, "xh", false));
        languages.add(new Language("Yiddish", R.string.language_Yiddish, "yi", false));
        languages.add(new Language("Yoruba", R.string.language_Yoruba, "yo", false));
        languages.add(new Language("Zulu", R.string.language_Zulu, "zu", false));
    }

    /**
     * Receives each value emitted for a request started in translateText. The original text and
     * language pair are passed in so that the fallback can resend them unchanged. A null result is
     * treated the same as one whose isSuccess() is false.
     */
    private void onTranslateResult(String text, String fromLang, String toLang, TranslateCallback callback, MohammedTranslateResult translateResult) {
        if (translateResult != null && translateResult.isSuccess()) {
            // Only the second argument carries the translated response. The other slots get null
            // or zero because this path has no extra data to report.
            callback.onSuccess(null, translateResult.getResponse(), 0, null, 0, 0);
        } else {
            // The direct request failed, so fall back to the generic translation path
            requestTextTranslation(context, 28, text, fromLang, toLang, callback);
        }
    }

    /**
     * Builds the language list lazily, so no list exists until the first caller asks for it.
     */
    @Override
    public List<Language> getResults() {
        // The first call builds the list. Later calls return the same list instance, so any change
        // a caller makes to the returned list is seen by later callers and by anything else that
        // reads this field.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    /**
     * Returns the same resource string as GoogleTranslator10, so both translators report the same
     * label.
     */
    @Override
    public String getSourceLanguage() {
        return context.getString(R.string.tranlsate_type_google);
    }

    /**
     * Returns 28, the same value this class passes to requestTextTranslation and
     * requestImageTranslation.
     */
    @Override
    public int getMaxLength() {
        return 28;
    }

    /**
     * Chooses between three outcomes in a fixed order: the generic path when the gate is closed,
     * an immediate echo for empty text, and otherwise the dedicated request.
     */
    @Override
    public void translateText(String text, String fromLang, String toLang, TranslateCallback callback) {
        // The gate is checked before the empty test. When the gate is closed, even null or empty
        // text is sent through the generic path rather than being echoed back.
        if (!TranslateUtils.canUseAibitTranslate(context)) {
            requestTextTranslation(context, 28, text, fromLang, toLang, callback);
            return;
        }
        // TextUtils.isEmpty is true for null and for a zero-length string. In both cases the input
        // is returned unchanged through onSuccess with no request made, so a null text comes back
        // as null.
        if (TextUtils.isEmpty(text)) {
            callback.onSuccess(null, text, 0, null, 0, 0);
            return;
        }
        // Each call subscribes a fresh observer with observeForever. The lambda captures this
        // call's text, languages and callback, so every value the returned observable emits is
        // routed to onTranslateResult with those same arguments.
        TranslateRepository.getInstance().aibitTranslate(context, buildRequest(text, fromLang, toLang))
                .observeForever(eventData -> onTranslateResult(text, fromLang, toLang, callback, eventData));
    }


    /**
     * Unlike translateText, no gate is checked and there is no dedicated request: every call goes
     * to the inherited image path with 28. The synchronized modifier serializes entry into this
     * method for each instance.
     */
    @Override
    public synchronized void translateImage(Bitmap bitmap, String fromLang, String toLang, List<OcrResultVO> rectOcrList, int showWidth, int showHeight, TranslateCallback callback) {
        requestImageTranslation(context, 28, bitmap, fromLang, toLang, rectOcrList, showWidth, showHeight, callback);
    }

    /**
     * Sets only the target language and the text; fromLang is not copied onto the request. The
     * target is set only when findResult(toLang, false) returns an entry, and that entry's
     * getCode() is used. If toLang matches nothing, the request carries the text with no target
     * set.
     */
    @Override
    public BaseReq buildRequest(String src, String fromLang, String toLang) {
        AibitTranslateReq req = new AibitTranslateReq();
        Language language = findResult(toLang, false);
        if (language != null) {
            req.setTo(language.getCode());
        }
        req.setText(src);
        return req;
    }

    /**
     * Has nothing to release, because this class does not own the context and opens no connection
     * of its own.
     */
    @Override
    public void close() {

    }
}
