/*
 * Translates plain text and OCR text blocks through the Aibit service with TranslateRepository,
 * and uses the inherited request methods when Aibit is off or a reply can't be used. translateText
 * splits the input on newlines. A single line goes out as a plain request from buildRequest.
 * Several lines go out as a JSON list from buildJsonRequest. translateImage always sends the OCR
 * strings as a JSON list and writes the answers back into the caller's OcrResultVO objects. Every
 * reply arrives on a LiveData observer, which hands it to a handle method that either calls the
 * callback or falls back. The only lazily built state is the language table that getResults fills
 * for the target lookups.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import language.Language;

import translate.DefaultTranslator;
import translate.TranslateCallback;

import com.mg.base.http.http.req.BaseReq;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.http.req.AibitTranslateJsonReq;
import com.mg.translation.http.req.AibitTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.AibitTranslateJsonResult;
import com.mg.translation.translate.vo.AibitTranslateResult;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Translator that sends text and OCR blocks to the Aibit service through TranslateRepository. When
 * Aibit is unavailable, or a reply is unusable, it falls back to the inherited
 * requestTextTranslation and requestImageTranslation.
 */
public class GoogleAibitTranslator extends DefaultTranslator {

    /**
     * Used for the Aibit availability check and the Google label string, and passed on to the
     * repository calls and to every fallback request.
     */
    private final Context context;
    /**
     * Stays null until the first getResults call builds it; after that the same list instance is
     * reused.
     */
    private List<Language> languages;

    public GoogleAibitTranslator(Context context) {
        this.context = context;
    }

    /**
     * Fills the language table in the order getResults returns it. Each entry pairs a name, a
     * display string resource and a code string, and some entries pass an extra false flag.
     * buildRequest and buildJsonRequest look up the target among these entries and send the
     * matched entry's getCode() value, so an entry must exist here before its code can be sent.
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
        languages.add(new Language("Filipino", R.string.language_Filipino, "tl", false));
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
        languages.add(new Language("Hebrew", R.string.language_Hebrew, "iw", false));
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
        languages.add(new Language("Javanese", R.string.language_Javanese, "jw", false));
        languages.add(new Language("Kannada", R.string.language_Kannada, "kn", false));
        languages.add(new Language("Kazakh", R.string.language_Kazakh, "kk", false));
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

    @Override
    public List<Language> getResults() {
        // The table is built lazily on first use. Every later call returns the same list object,
        // so a caller that modifies the returned list changes what the request builders find.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public String getSourceLanguage() {
        // Returns the localized label from resources rather than a fixed string.
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getMaxLength() {
        // The same literal 27 is passed as the first int argument of every fallback call in this
        // class, so these values move together if one changes.
        return 27;
    }

    @Override
    public void translateText(String text, String languageFrom, String languageTo, TranslateCallback callback) {
        // When Aibit can't be used, the whole untouched text goes straight to the inherited text
        // path and no Aibit request is made.
        if (!TranslateUtils.canUseAibitTranslate(context)) {
            requestTextTranslation(context, 27, text, languageFrom, languageTo, callback);
        } else {


            // Null or empty input is answered at once with that same value, and no network request
            // is sent. TextUtils.isEmpty is true for both null and "".
            if (TextUtils.isEmpty(text)) {

                callback.onSuccess(null, text, 0, null, 0, 0);

            } else {

                // String.split drops trailing empty strings. So "a\nb\n" gives ["a","b"] with
                // length 2, while "a\n" gives ["a"] with length 1 and takes the single-line
                // branch. Any "\r" characters stay inside the pieces.
                String[] datas = text.split("\n");

                // A single line goes as plain text, several lines as a JSON list
                if (datas.length == 1) {

                    // The single-line branch sends the original text, not datas[0], so a trailing
                    // newline like the one in "a\n" stays in the request.
                    LiveData<AibitTranslateResult> liveData = TranslateRepository.getInstance().translateText(context,
                            buildRequest(text, languageFrom, languageTo));

                    // The observer is never removed, so the handler runs, and calls the callback,
                    // once for each value the LiveData emits.
                    liveData.observeForever(result -> {
                        handleTextResult(text, languageFrom, languageTo, callback, result);
                    });
                } else {

                    // The array is copied into a list because buildJsonRequest takes a List of
                    // strings.
                    ArrayList<String> datasList = new ArrayList<>();

                    Collections.addAll(datasList, datas);

                    LiveData<AibitTranslateJsonResult> liveData = TranslateRepository.getInstance().translateJson(context,
                            buildJsonRequest(datasList, languageTo));

                    liveData.observeForever(result -> {
                        handleJsonTextResult(text, languageFrom, languageTo, callback, result);
                    });
                }
            }
        }
    }

    /**
     * On a successful reply the translated string from getTrans is passed on as the text result. A
     * null or failed reply re-sends the original text through the inherited text path with the
     * same languages and callback, so the caller still gets an answer.
     */
    private void handleTextResult(String text, String languageFrom, String languageTo, TranslateCallback callback, AibitTranslateResult result) {
        if (result != null && result.isSuccess()) {

            String trans = result.getTrans();

            callback.onSuccess(null, trans, 0, null, 0, 0);

        } else {
            requestTextTranslation(context, 27, text, languageFrom, languageTo, callback);
        }
    }

    /**
     * A null or empty translation list counts as a failure and falls back like a failed reply. The
     * number of returned lines is not checked against the number of input lines, unlike the image
     * path.
     */
    private void handleJsonTextResult(String text, String languageFrom, String languageTo, TranslateCallback callback, AibitTranslateJsonResult result) {

        if (result != null && result.isSuccess()) {

            List<String> json = result.getTrans();

            if (json == null || json.size() == 0) {
                requestTextTranslation(context, 27, text, languageFrom, languageTo, callback);
            } else {
                // Each returned item is followed by a newline, so the joined result always ends
                // with one. For example ["x","y"] becomes "x\ny\n", even when the input was "a\nb"
                // with no trailing newline.
                StringBuilder trans = new StringBuilder();

                for (String str : json) {
                    trans.append(str).append("\n");
                }

                callback.onSuccess(null, trans.toString(), 0, null, 0, 0);
            }

        } else {

            requestTextTranslation(context, 27, text, languageFrom, languageTo, callback);
        }
    }

    /**
     * The synchronized lock covers only the availability check and sending the request. The
     * observer runs later, after this method has returned and released the lock.
     */
    @Override
    public synchronized void translateImage(Bitmap sourceBitmap, String src, String dest,
                                            List<OcrResultVO> sourceArrays, int width, int height, TranslateCallback callback) {

        Logger.log("RapidAibitTranslate   translate");

        // If Aibit is unavailable, the untouched bitmap, OCR blocks and dimensions go straight to
        // the inherited image path.
        if (!TranslateUtils.canUseAibitTranslate(context)) {
            requestImageTranslation(context, 27, sourceBitmap, src, dest,
                    sourceArrays, width, height, callback);
        } else {

            // The handler pairs answers with sourceArrays by index, so this list has to keep the
            // same order and count as the OCR blocks.
            List<String> sourceStringList = TranslateUtils.toSourceStringList(sourceArrays);

            LiveData<AibitTranslateJsonResult> liveData = TranslateRepository.getInstance()
                    .translateJson(context, buildJsonRequest(sourceStringList, dest));

            // As in translateText, this observer stays registered, so each emission runs the
            // handler again against the same sourceArrays.
            liveData.observeForever(result -> {
                handleOcrJsonResult(sourceBitmap, src, dest,
                        sourceArrays, width, height, callback, result);
            });
        }
    }

    /**
     * Applies a JSON reply to the OCR blocks. A null or failed reply, an empty list, or a list
     * whose size differs from the block count sends the request to the inherited image path
     * instead. In that case no block is modified.
     */
    private void handleOcrJsonResult(Bitmap sourceBitmap, String src, String dest,
                                     List<OcrResultVO> sourceArrays, int width, int height,
                                     TranslateCallback callback, AibitTranslateJsonResult result) {

        if (result != null && result.isSuccess()) {

            List<String> json = result.getTrans();

            if (json == null || json.size() == 0) {
                requestImageTranslation(context, 27, sourceBitmap, src, dest,
                        sourceArrays, width, height, callback);
            } else {

                // Becomes true only after every block has received its translation; it decides
                // between success and fallback.
                boolean re = false;

                int len = json.size();

                // For example, 3 blocks with 3 strings are written back, but 3 blocks with 2
                // strings leave all blocks as they were and fall back.
                int arrayLen = sourceArrays.size();

                // Results are only usable when they line up one to one with the OCR blocks
                if (len == arrayLen) {

                    // Writes into the caller's own OcrResultVO objects, so block i receives
                    // json.get(i) and the caller sees these changes through the list it passed in.
                    for (int i = 0; i < len; i++) {
                        sourceArrays.get(i).setDestStr(json.get(i));
                    }

                    re = true;
                }

                if (!re) {
                    requestImageTranslation(context, 27, sourceBitmap, src, dest,
                            sourceArrays, width, height, callback);
                } else {
                    // Reports success with the updated block list, an empty text string, and the
                    // original bitmap and dimensions.
                    callback.onSuccess(sourceArrays, "", 0, sourceBitmap, width, height);
                }
            }

        } else {

            requestImageTranslation(context, 27, sourceBitmap, src, dest,
                    sourceArrays, width, height, callback);
        }
    }

    /**
     * Holds no resources of its own, so there is nothing to release.
     */
    @Override
    public void close() {

    }

    /**
     * Builds a single-text request. The from argument is never used, so only the target and the
     * text are sent. If the lookup for to finds nothing, setTo is skipped and the request goes out
     * without a target.
     */
    @Override
    public BaseReq buildRequest(String textToTranslate, String from, String to) {
        AibitTranslateReq baseRequest = new AibitTranslateReq();

        // The target is resolved through the language table from getResults, so its code is what
        // gets sent.
        Language language = findResult(to, false);

        if (language != null) {
            baseRequest.setTo(language.getCode());
        }

        baseRequest.setText(textToTranslate);

        return baseRequest;
    }

    /**
     * Builds the list request used for multi-line text and for OCR blocks. It resolves the target
     * the same way as buildRequest and leaves it unset when there is no match. The list is passed
     * to the request as given, so its order decides how answers are paired later.
     */
    public BaseReq buildJsonRequest(List<String> list, String to) {
        AibitTranslateJsonReq baseRequest = new AibitTranslateJsonReq();

        Language language = findResult(to, false);

        if (language != null) {
            baseRequest.setTo(language.getCode());
        }

        baseRequest.setJson(list);

        return baseRequest;
    }
}
