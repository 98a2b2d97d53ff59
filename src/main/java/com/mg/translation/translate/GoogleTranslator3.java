/*
 * Supplies a translator that offers a fixed table of languages and translates either plain text or
 * a list of OCR text boxes through a server call, falling back to the inherited request helpers
 * when needed. The language table is built lazily on the first getResults call and is what
 * buildRequest and buildBatchRequest search through findResult to pick the target code. Both
 * translate methods check TranslateUtils.canRequestServer first: if it is false, they go straight
 * to the inherited requestTextTranslation or requestImageTranslation. Otherwise they send the
 * request built here and observe the result. The result handler passes success to the callback or
 * repeats the work through the same fallback helper.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;

import language.Language;
import translate.DefaultTranslator;
import translate.TranslateCallback;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.DeepTranslateJsonReq;
import com.mg.translation.http.req.DeepTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.DeepTranslateJsonResult;
import com.mg.translation.translate.vo.DeepTranslateResult;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

public class GoogleTranslator3 extends DefaultTranslator {
    /**
     * Stays null until the first getResults call fills it, and after that the same list instance
     * is returned on every call.
     */
    private List<Language> languages;
    /**
     * Used for string resources, for the server-availability check, and as the context passed to
     * the repository and fallback helpers.
     */
    private final Context context;

    public GoogleTranslator3(Context context) {
        this.context = context;
    }

    /**
     * Replaces any existing list with a fresh one in a fixed order. The first nine entries use the
     * three-argument Language constructor, and every later entry passes false as a fourth
     * argument. The third value is the code that buildRequest and buildBatchRequest send as the
     * target.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();

        languages.add(new Language("Afrikaans", R.string.language_Afrikaans, "af"));
        languages.add(new Language("Albanian", R.string.language_Albanian, "sq"));
        languages.add(new Language("Amharic", R.string.language_Amharic, "am"));
        languages.add(new Language("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new Language("Armenian", R.string.language_Armenian, "hy"));
        languages.add(new Language("Assamese", R.string.language_Assamese, "as"));
        languages.add(new Language("Azerbaijani", R.string.language_Azerbaijani, "az"));
        languages.add(new Language("Basque ", R.string.language_Basque, "eu"));
        languages.add(new Language("Belarusian", R.string.language_Belarusian, "be"));
        languages.add(new Language("Bengali", R.string.language_Bengali, "bn",false));
        languages.add(new Language("Bosnian", R.string.language_Bosnian, "bs"));
        languages.add(new Language("Bulgaria", R.string.language_Bulgarian, "bg"));
        languages.add(new Language("Catalan", R.string.language_Catalan, "ca"));
        languages.add(new Language("Cebuano", R.string.language_Cebuano, "ceb"));
        languages.add(new Language("Cherokee", R.string.language_Cherokee, "chr"));
        languages.add(new Language("Chichewa", R.string.language_Chichewa, "ny"));
        languages.add(new Language("Chinese", R.string.language_Chinese, "zh"));
        languages.add(new Language("Corsican", R.string.language_Corsican, "co"));
        languages.add(new Language("Croatian", R.string.language_Croatian, "hr"));
        languages.add(new Language("Czech", R.string.language_Czech, "cs"));
        languages.add(new Language("Danish", R.string.language_Danish, "da"));
        languages.add(new Language("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new Language("English", R.string.language_English, "en"));
        languages.add(new Language("Esperanto ", R.string.language_Esperanto, "eo"));
        languages.add(new Language("Estonian", R.string.language_Estonian, "et"));
        languages.add(new Language("Finnish", R.string.language_Finnish, "fi",false));
        languages.add(new Language("French", R.string.language_French, "fr",false));
        languages.add(new Language("Frisian", R.string.language_Frisian, "fy",false));
        languages.add(new Language("Galician", R.string.language_Galician, "gl",false));
        languages.add(new Language("Georgian", R.string.language_Georgian, "ka",false));
        languages.add(new Language("German", R.string.language_German, "de",false));
        languages.add(new Language("Greek", R.string.language_Greek, "el",false));
        languages.add(new Language("Guarani", R.string.language_Guarani, "gn",false));
        languages.add(new Language("Gujarati", R.string.language_Gujarati, "gu",false));
        languages.add(new Language("Haitian", R.string.language_Haitian, "ht",false));
        languages.add(new Language("Hausa", R.string.language_Hausa, "ha",false));
        languages.add(new Language("Hawaiian", R.string.language_Hawaiian, "haw",false));
        languages.add(new Language("Hebrew", R.string.language_Hebrew, "iw",false));
        languages.add(new Language("Hindi", R.string.language_Hindi, "hi",false));
        languages.add(new Language("Hmong", R.string.language_Hmong, "hmn",false));
        languages.add(new Language("Hungarian", R.string.language_Hungarian, "hu",false));
        languages.add(new Language("Icelandic", R.string.language_Icelandic, "is",false));
        languages.add(new Language("Igbo", R.string.language_Igbo, "ig",false));
        languages.add(new Language("Indonesian", R.string.language_Indonesian, "id",false));
        languages.add(new Language("irish", R.string.language_Irish, "ga",false));
        languages.add(new Language("Italian", R.string.language_Italian, "it",false));
        languages.add(new Language("Japanese", R.string.language_Japanese, "ja",false));
        languages.add(new Language("Javanese", R.string.language_Javanese, "jv",false));
        languages.add(new Language("Kannada", R.string.language_Kannada, "kn",false));
        languages.add(new Language("Kazakh", R.string.language_Kazakh, "kk",false));
        languages.add(new Language("Khmer", R.string.language_Khmer, "km",false));
        languages.add(new Language("Kinyarwanda", R.string.language_Kinyarwanda, "rw",false));
        languages.add(new Language("Korean", R.string.language_Korean, "ko",false));
        languages.add(new Language("Kurdish", R.string.language_Kurdish, "ku",false));
        languages.add(new Language("Sorani", R.string.language_Sorani, "ckb",false));
        languages.add(new Language("Kyrgyz", R.string.language_Kyrgyz, "ky",false));
        languages.add(new Language("Lao", R.string.language_Lao, "lo",false));
        languages.add(new Language("Latin", R.string.language_Latin, "la",false));
        languages.add(new Language("Latvian", R.string.language_Latvian, "lv",false));
        languages.add(new Language("Lithuanian", R.string.language_Lithuanian, "lt",false));
        languages.add(new Language("Luxembourgish", R.string.language_Luxembourgish, "lb",false));
        languages.add(new Language("Macedonian", R.string.language_Macedonian, "mk",false));
        languages.add(new Language("Malagasy", R.string.language_Malagasy, "mg",false));
        languages.add(new Language("Malay", R.string.language_Malay, "ms",false));
        languages.add(new Language("Malayalam", R.string.language_Malayalam, "ml",false));
        languages.add(new Language("Maltese", R.string.language_Maltese, "mt",false));
        languages.add(new Language("Maori", R.string.language_Maori, "mi",false));
        languages.add(new Language("Marathi", R.string.language_Marathi, "mr",false));
        languages.add(new Language("Mongolian ", R.string.language_Mongolian, "mn",false));
        languages.add(new Language("Burmese", R.string.language_Burmese, "my",false));
        languages.add(new Language("Nepali", R.string.language_Nepali, "ne",false));
        languages.add(new Language("Norwegian", R.string.language_Norwegian, "no",false));
        languages.add(new Language("Nyanja", R.string.language_Nyanja, "ny",false));
        languages.add(new Language("Oriya", R.string.language_Oriya, "or",false));
        languages.add(new Language("Pashto", R.string.language_Pashto, "ps",false));
        languages.add(new Language("Persian", R.string.language_Persian, "fa",false));
        languages.add(new Language("Polish", R.string.language_Polish, "pl",false));
        languages.add(new Language("Portuguese", R.string.language_Portuguese, "pt",false));
        languages.add(new Language("Punjabi", R.string.language_Punjabi, "pa",false));
        languages.add(new Language("Romanian", R.string.language_Romanian, "ro",false));
        languages.add(new Language("Romansh", R.string.language_Romansh, "rm",false));
        languages.add(new Language("Russian", R.string.language_Russian, "ru",false));
        languages.add(new Language("Samoan", R.string.language_Samoan, "sm",false));
        languages.add(new Language("Scots", R.string.language_Scots, "gd",false));
        languages.add(new Language("Serbian", R.string.language_Serbian, "sr",false));
        languages.add(new Language("Shona", R.string.language_Shona, "sn",false));
        languages.add(new Language("Sindhi", R.string.language_Sindhi, "sd",false));
        languages.add(new Language("Sinhala", R.string.language_Sinhala, "si",false));
        languages.add(new Language("Slovak", R.string.language_Slovak, "sk",false));
        languages.add(new Language("Slovenian", R.string.language_Slovenian, "sl",false));
        languages.add(new Language("Somali", R.string.language_Somali, "so",false));
        languages.add(new Language("Spanish", R.string.language_Spanish, "es",false));
        languages.add(new Language("Sundanese", R.string.language_Sundanese, "su",false));
        languages.add(new Language("Swahili", R.string.language_Swahili, "sw",false));
        languages.add(new Language("Swedish", R.string.language_Swedish, "sv",false));
        languages.add(new Language("Filipino", R.string.language_Filipino, "tl",false));
        languages.add(new Language("Tajik", R.string.language_Tajik, "tg",false));
        languages.add(new Language("Tamil", R.string.language_Tamil, "ta",false));
        languages.add(new Language("Tatar", R.string.language_Tatar, "tt",false));
        languages.add(new Language("Telugu", R.string.language_Telugu, "te",false));
        languages.add(new Language("Thai", R.string.language_Thai, "th",false));
        languages.add(new Language("Turkish", R.string.language_Turkish, "tr",false));
        languages.add(new Language("Turkmen", R.string.language_Turkmen, "tk",false));
        languages.add(new Language("Ukrainian", R.string.language_Ukrainian, "uk",false));
        languages.add(new Language("Urdu", R.string.language_Urdu, "ur",false));
        languages.add(new Language("Uyghur", R.string.language_Uyghur, "ug",false));
        languages.add(new Language("Uzbek ", R.string.language_Uzbek, "uz",false));
        languages.add(new Language("Vietnamese", R.string.language_Vietnamese, "vi",false));
        languages.add(new Language("Welsh", R.string.language_Welsh, "cy",false));
        languages.add(new Language("Wolof", R.string.language_Wolof, "wo",false));
        languages.add(new Language("Xhosa", R.string.language_Xhosa, "xh",false));
        languages.add(new Language("Yiddish", R.string.language_Yiddish, "yi",false));
        languages.add(new Language("Yoruba", R.string.language_Yoruba, "yo",false));
        languages.add(new Language("Zulu", R.string.language_Zulu, "zu",false));
    }

    @Override
    public List<Language> getResults() {
        // Lazy initialisation: the table is only allocated when a caller first asks for it.
        if (languages == null) {
            loadLanguages();
        }

        return languages;
    }

    @Override
    public String getSourceLanguage() {
        // Returns a localized label read from a string resource, not a language code.
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getMaxLength() {
        // The fallback calls below pass the same value, 14, as their second argument.
        return 14;
    }

    @Override
    public void translateText(String text, String srcLanguage, String destLanguage, TranslateCallback translateCallback) {
        // When the server may not be used, the text goes straight to the inherited fallback and
        // the repository is never contacted.
        if (!TranslateUtils.canRequestServer(context)) {
            requestTextTranslation(context, 14, text, srcLanguage, destLanguage, translateCallback);
        } else {
            // Each call registers a fresh forever-observer on the returned result, and the outcome
            // arrives later in onTextTranslated.
            TranslateRepository.getInstance().deepTranslate(context, buildRequest(text, srcLanguage, destLanguage)).observeForever(obj -> onTextTranslated(text, srcLanguage, destLanguage, translateCallback, obj));
        }
    }

    /**
     * Treats the response as a success only when it is non-null, its code is exactly 0 and it has
     * data. Any other response, such as code 1 or missing data, reruns the same translation
     * through the fallback helper, so the callback is still answered.
     */
    private void onTextTranslated(String text, String srcLanguage, String destLanguage, TranslateCallback translateCallback, DeepTranslateResult obj) {
        if (obj != null && obj.getCode() == 0 && obj.getData() != null) {
            // Text results report a null box list, a zero where the image path passes 0 too, a
            // null bitmap and zero dimensions. Only the translated string carries the answer.
            translateCallback.onSuccess(null, obj.getData().getTranslations().getTranslatedText(), 0, null, 0, 0);
        } else {
            //托底请求接口
            requestTextTranslation(context, 14, text, srcLanguage, destLanguage, translateCallback);
        }
    }

    /**
     * The synchronized lock is held only while the request is issued. The observer callback runs
     * after this method returns, so it is not covered by the lock.
     */
    @Override
    public synchronized void translateImage(Bitmap bitmap, String srcLanguage, String destLanguage, List<OcrResultVO> ocrResults, int srcWidth, int srcHeight, TranslateCallback translateCallback) {
        if (!TranslateUtils.canRequestServer(context)) {
            requestImageTranslation(context, 14, bitmap, srcLanguage, destLanguage, ocrResults, srcWidth, srcHeight, translateCallback);
        } else {
            // Only the OCR box strings and the target language are sent. The bitmap, source
            // language and dimensions are kept in the lambda so that onOcrTranslated can hand them
            // on or reuse them for the fallback.
            TranslateRepository.getInstance().deepJsonTranslate(context, buildBatchRequest(ocrResults, destLanguage)).observeForever(result -> onOcrTranslated(bitmap, srcLanguage, destLanguage, ocrResults, srcWidth, srcHeight, translateCallback, result));
        }
    }

    /**
     * Pairs translations with boxes by index, which relies on buildBatchRequest having sent the
     * source strings in the same order as ocrResults.
     */
    private void onOcrTranslated(Bitmap bitmap, String srcLanguage, String destLanguage, List<OcrResultVO> ocrResults, int srcWidth, int srcHeight, TranslateCallback translateCallback, DeepTranslateJsonResult result) {
        if (result != null && result.getCode() == 0 && result.getData() != null) {
            List<String> destStrList = result.getData().getTranslations().getTranslatedText();
            boolean flag = false;
            // The counts must match exactly. With three boxes and three returned strings, box i
            // receives string i. With three boxes and only two strings, no box is changed and the
            // fallback takes over.
            if (destStrList.size() == ocrResults.size()) {
                for (int i = 0; i < destStrList.size(); i++) {
                    OcrResultVO vo = ocrResults.get(i);
                    vo.setDestStr(destStrList.get(i));
                }

                flag = true;
            }

            //如果接口没有返回ocr的翻译 则托底发起请求
            if (!flag) {
                requestImageTranslation(context, 14, bitmap, srcLanguage, destLanguage, ocrResults, srcWidth, srcHeight, translateCallback);
            } else {
                // The callback receives the same OcrResultVO objects, now updated in place with
                // their destination strings, plus the untouched bitmap and source dimensions. The
                // text field is empty.
                translateCallback.onSuccess(ocrResults, "", 0, bitmap, srcWidth, srcHeight);
            }
        } else {
            //托底请求接口
            requestImageTranslation(context, 14, bitmap, srcLanguage, destLanguage, ocrResults, srcWidth, srcHeight, translateCallback);
        }
    }

    /**
     * Builds a single-text request. Only the target code and the text are set here; srcLanguage is
     * not read.
     */
    @Override
    public BaseReq buildRequest(String text, String srcLanguage, String destLanguage) {
        DeepTranslateReq req = new DeepTranslateReq();
        // Looks up the destination in this translator's language table.
        Language language = findResult(destLanguage, false);

        // If the lookup yields no Language, the target is left unset and the request is still
        // returned.
        if (language != null) {
            req.setTarget(language.getCode());
        }

        req.setQ(text);
        return req;
    }

    @Override
    public void close() {

    }

    /**
     * Same target lookup as buildRequest, but the query is a list holding one source string per
     * OCR box, in list order. An empty ocrResults list gives an empty query.
     */
    public BaseReq buildBatchRequest(List<OcrResultVO> ocrResults, String destLanguage) {
        DeepTranslateJsonReq req = new DeepTranslateJsonReq();
        Language language = findResult(destLanguage, false);

        if (language != null) {
            req.setTarget(language.getCode());
        }

        List<String> strList = new ArrayList<>();
        // The order here is what lets onOcrTranslated match translated strings back to boxes by
        // position.
        for (OcrResultVO vo : ocrResults) {
            strList.add(vo.getSourceStr());
        }

        req.setQ(strList);
        return req;
    }
}
