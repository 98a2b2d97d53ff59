/*
 * Supplies a translator for the Google translation type: a lazily built table of languages with
 * display names, string resources and codes, plus text and image translation. Each request first
 * checks TranslateUtils.canUseAiTranslate. When that check passes, the input becomes a list of
 * strings and goes through TranslateRepository: aiTranslate handles one string and aiJsonTranslate
 * handles several. Replies arrive later through LiveData observers and go to one of four handler
 * methods. Each handler either passes the AI text to the TranslateCallback or falls back to the
 * inherited request methods, and image results are written into the caller's OcrResultVO list in
 * place before the callback fires.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import language.Language;

import translate.DefaultTranslator;
import translate.TranslateCallback;

import com.mg.base.http.http.req.BaseReq;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.http.req.HeBingBingTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.HeBingBingTranslateJsonResult;
import com.mg.translation.translate.vo.HeBingBingTranslateResult;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * When AI translation is allowed, text goes through TranslateRepository first. The inherited
 * requestTextTranslation / requestImageTranslation path is used whenever that reply fails or does
 * not fit the input.
 */
public class GoogleTranslator extends DefaultTranslator {

    /**
     * Used for resource strings, the AI permission check, repository calls and the inherited
     * request methods, and kept for the translator's whole lifetime.
     */
    private final Context context;

    public GoogleTranslator(Context context) {
        this.context = context;
    }

    /**
     * Null until getResults first runs; after that it holds the full language table in insertion
     * order.
     */
    private List<Language> languages;

    /**
     * Builds the table in one pass. Each entry pairs a display name with a string resource id and
     * a code, and some entries pass an extra false argument whose effect is defined in Language.
     * getResults returns the entries in the order they are added here.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new Language( "Afrikaans",R.string.language_Afrikaans, "af"));
        languages.add(new Language( "Albanian",R.string.language_Albanian, "sq"));
        languages.add(new Language( "Amharic",R.string.language_Amharic, "am",false));
        languages.add(new Language( "Arabic",R.string.language_Arabic, "ar"));
        languages.add(new Language( "Armenian",R.string.language_Armenian, "hy",false));
        languages.add(new Language( "Assamese",R.string.language_Assamese, "as",false));
        languages.add(new Language( "Aymara",R.string.language_Aymara, "ay",false));

        languages.add(new Language( "Azerbaijani",R.string.language_Azerbaijani, "az",false));
        languages.add(new Language( "Bambara",R.string.language_Bambara, "bm",false));
        languages.add(new Language( "Basque ",R.string.language_Basque, "eu"));
        languages.add(new Language( "Belarusian",R.string.language_Belarusian, "be",false));
        languages.add(new Language( "Bengali",R.string.language_Bengali, "bn",false));
        languages.add(new Language( "Bhojpuri",R.string.language_Bhojpuri, "bho",false));
        languages.add(new Language( "Bosnian",R.string.language_Bosnian, "bs",false));
        languages.add(new Language( "Bulgaria",R.string.language_Bulgarian, "bg",false));
        languages.add(new Language( "Catalan",R.string.language_Catalan, "ca",false));
        languages.add(new Language( "Cebuano",R.string.language_Cebuano, "ceb",false));
        languages.add(new Language( "Chinese",R.string.language_Chinese, "zh-CN"));
        languages.add(new Language( "Traditional_Chinese",R.string.language_Traditional_Chinese, "zh-TW",false));
        languages.add(new Language( "Corsican",R.string.language_Corsican, "co",false));
        languages.add(new Language( "Croatian",R.string.language_Croatian, "hr",false));
        languages.add(new Language( "Czech",R.string.language_Czech, "cs"));
        languages.add(new Language( "Danish",R.string.language_Danish, "da"));
        languages.add(new Language( "Dhivehi",R.string.language_Dhivehi, "dv"));
        languages.add(new Language( "Dogri",R.string.language_Dogri, "doi"));
        languages.add(new Language( "Dutch",R.string.language_Dutch, "nl"));
        languages.add(new Language( "English",R.string.language_English, "en"));
        languages.add(new Language( "Esperanto ",R.string.language_Esperanto, "eo"));
        languages.add(new Language( "Estonian",R.string.language_Estonian, "et"));
        languages.add(new Language( "Ewe",R.string.language_Ewe, "ee"));
        languages.add(new Language( "Filipino",R.string.language_Filipino, "tl",false));
        languages.add(new Language( "Finnish",R.string.language_Finnish, "fi"));
        languages.add(new Language( "French",R.string.language_French, "fr"));
        languages.add(new Language( "Frisian",R.string.language_Frisian, "fy"));
        languages.add(new Language( "Galician",R.string.language_Galician, "gl",false));
        languages.add(new Language( "Georgian",R.string.language_Georgian, "ka",false));
        languages.add(new Language( "German",R.string.language_German, "de"));
        languages.add(new Language( "Greek",R.string.language_Greek, "el"));

        languages.add(new Language( "Guarani",R.string.language_Guarani, "gn"));
        languages.add(new Language( "Gujarati",R.string.language_Gujarati, "gu",false));
        languages.add(new Language( "Haitian",R.string.language_Haitian, "ht",false));
        languages.add(new Language( "Hausa",R.string.language_Hausa, "ha",false));
        languages.add(new Language( "Hawaiian",R.string.language_Hawaiian, "haw",false));
        languages.add(new Language( "Hebrew",R.string.language_Hebrew, "iw",false));

        languages.add(new Language( "Hindi",R.string.language_Hindi, "hi",false));
        languages.add(new Language( "Hmong",R.string.language_Hmong, "hmn",false));
        languages.add(new Language( "Hungarian",R.string.language_Hungarian, "hu"));
        languages.add(new Language( "Icelandic",R.string.language_Icelandic, "is",false));
        languages.add(new Language( "Igbo",R.string.language_Igbo, "ig",false));
        languages.add(new Language( "Ilocano",R.string.language_Ilocano, "ilo",false));
        languages.add(new Language( "Indonesian",R.string.language_Indonesian, "id",false));
        languages.add(new Language( "irish",R.string.language_Irish, "ga",false));
        languages.add(new Language( "Italian",R.string.language_Italian, "it"));
        languages.add(new Language( "Japanese",R.string.language_Japanese, "ja"));
        languages.add(new Language( "Javanese",R.string.language_Javanese, "jw",false));
        languages.add(new Language( "Kannada",R.string.language_Kannada, "kn",false));
        languages.add(new Language( "Kazakh",R.string.language_Kazakh, "kk",false));
        languages.add(new Language( "Khmer",R.string.language_Khmer, "km",false));
        languages.add(new Language( "Kinyarwanda",R.string.language_Kinyarwanda, "rw",false));
        languages.add(new Language( "Konkani",R.string.language_Konkani, "gom",false));
        languages.add(new Language( "Korean",R.string.language_Korean, "ko"));
        languages.add(new Language( "Krio",R.string.language_Krio, "kri"));
        languages.add(new Language( "Kurdish",R.string.language_Kurdish, "ku"));
        languages.add(new Language( "Sorani",R.string.language_Sorani, "ckb"));
        languages.add(new Language( "Kyrgyz",R.string.language_Kyrgyz, "ky",false));
        languages.add(new Language( "Lao",R.string.language_Lao, "lo",false));
        languages.add(new Language( "Latin",R.string.language_Latin, "la",false));
        languages.add(new Language( "Latvian",R.string.language_Latvian, "lv",false));
        languages.add(new Language( "Lingala",R.string.language_Lingala, "ln",false));
        languages.add(new Language( "Lithuanian",R.string.language_Lithuanian, "lt",false));
        languages.add(new Language( "Luganda",R.string.language_Luganda, "lg",false));
        languages.add(new Language( "Luxembourgish",R.string.language_Luxembourgish, "lb",false));
        languages.add(new Language( "Macedonian",R.string.language_Macedonian, "mk",false));
        languages.add(new Language( "Maithili",R.string.language_Maithili, "mai",false));
        languages.add(new Language( "Malagasy",R.string.language_Malagasy, "mg",false));
        languages.add(new Language( "Malay",R.string.language_Malay, "ms",false));
        languages.add(new Language( "Malayalam",R.string.language_Malayalam, "ml",false));
        languages.add(new Language( "Maltese",R.string.language_Maltese, "mt",false));
        languages.add(new Language( "Maori",R.string.language_Maori, "mi",false));
        languages.add(new Language( "Marathi",R.string.language_Marathi, "mr",false));
        languages.add(new Language( "Meiteilon",R.string.language_Meiteilon, "mni-Mtei",false));
        languages.add(new Language( "Mizo",R.string.language_Mizo, "lus",false));
        languages.add(new Language( "Mongolian ",R.string.language_Mongolian, "mn"));
        languages.add(new Language( "Burmese",R.string.language_Burmese, "my",false));
        languages.add(new Language( "Nepali",R.string.language_Nepali, "ne",false));
        languages.add(new Language( "Norwegian",R.string.language_Norwegian, "no",false));
        languages.add(new Language( "Oriya",R.string.language_Oriya, "or",false));
        languages.add(new Language( "Oromo",R.string.language_Oromo, "om",false));
        languages.add(new Language( "Pashto",R.string.language_Pashto, "ps",false));
        languages.add(new Language( "Persian",R.string.language_Persian, "fa",false));
        languages.add(new Language( "Polish",R.string.language_Polish, "pl"));
        languages.add(new Language( "Portuguese",R.string.language_Portuguese, "pt"));
        languages.add(new Language( "Punjabi",R.string.language_Punjabi, "pa",false));
        languages.add(new Language( "Quechua",R.string.language_Quechua, "qu",false));
        languages.add(new Language( "Romanian",R.string.language_Romanian, "ro"));
        languages.add(new Language( "Russian",R.string.language_Russian, "ru"));
        languages.add(new Language( "Samoan",R.string.language_Samoan, "sm",false));
        languages.add(new Language( "Sanskrit",R.string.language_Sanskrit, "sa",false));
        languages.add(new Language( "Gaelic",R.string.language_Gaelic, "gd",false));
        languages.add(new Language( "Sepedi",R.string.language_Sepedi, "nso",false));
        languages.add(new Language( "Serbian",R.string.language_Serbian, "sr",false));
        languages.add(new Language( "Southern_Sotho",R.string.language_Southern_Sotho, "st",false));
        languages.add(new Language( "Shona",R.string.language_Shona, "sn",false));
        languages.add(new Language( "Sindhi",R.string.language_Sindhi, "sd",false));
        languages.add(new Language( "Sinhala",R.string.language_Sinhala, "si",false));
        languages.add(new Language( "Slovak",R.string.language_Slovak, "sk",false));
        languages.add(new Language( "Slovenian",R.string.language_Slovenian, "sl"));
        languages.add(new Language( "Somali",R.string.language_Somali, "so",false));
        languages.add(new Language( "Spanish",R.string.language_Spanish, "es"));
        languages.add(new Language( "Sundanese",R.string.language_Sundanese, "su",false));
        languages.add(new Language( "Swahili",R.string.language_Swahili, "sw",false));
        languages.add(new Language( "Swedish",R.string.language_Swedish, "sv"));
        languages.add(new Language( "Tajik",R.string.language_Tajik, "tg",false));
        languages.add(new Language( "Tamil",R.string.language_Tamil, "ta",false));
        languages.add(new Language( "Tatar",R.string.language_Tatar, "tt",false));
        languages.add(new Language( "Telugu",R.string.language_Telugu, "te",false));
        languages.add(new Language( "Thai",R.string.language_Thai, "th"));
        languages.add(new Language( "Tigrinya",R.string.language_Tigrinya, "ti"));
        languages.add(new Language( "Tsonga",R.string.language_Tsonga, "ts"));
        languages.add(new Language( "Turkish",R.string.language_Turkish, "tr",false));
        languages.add(new Language( "Turkmen",R.string.language_Turkmen, "tk",false));
        languages.add(new Language( "Akan",R.string.language_Akan, "ak",false));
        languages.add(new Language( "Ukrainian",R.string.language_Ukrainian, "uk",false));
        languages.add(new Language( "Urdu",R.string.language_Urdu, "ur",false));
        languages.add(new Language( "Uyghur",R.string.language_Uyghur, "ug"));
        languages.add(new Language( "Uzbek ",R.string.language_Uzbek, "uz"));
        languages.add(new Language( "Vietnamese",R.string.language_Vietnamese, "vi"));
        languages.add(new Language( "Welsh",R.string.language_Welsh, "cy",false));
        languages.add(new Language( "Xhosa",R.string.language_Xhosa, "xh",false));
        languages.add(new Language( "Yiddish",R.string.language_Yiddish, "yi",false));
        languages.add(new Language( "Yoruba",R.string.language_Yoruba, "yo",false));
        languages.add(new Language( "Zulu",R.string.language_Zulu, "zu",false));
    }

    @Override
    public List<Language> getResults() {
        // Built on the first call and reused afterwards. Every later call returns the same list
        // instance, so a caller that modifies it changes the table for all users.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public String getSourceLanguage() {
        // The label comes from a string resource, so it follows the device locale.
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getMaxLength() {
        // The same 18 is passed as the first int argument to every inherited
        // requestTextTranslation and requestImageTranslation call in this class.
        return 18;
    }

    /**
     * Returns nothing directly; the result reaches translateCallback from the empty-input
     * shortcut, from an AI reply handler, or from the inherited requestTextTranslation.
     */
    @Override
    public void translateText(String query, String sourceLanguage, String targetLanguage, TranslateCallback translateCallback) {
        // Without AI permission, the whole query goes to the inherited path unchanged, before any
        // empty check.
        if (!TranslateUtils.canUseAiTranslate(context)) {
            requestTextTranslation(context, 18, query, sourceLanguage, targetLanguage, translateCallback);
            return;
        }
        // An empty or null query returns early with no network call. onSuccess receives the query
        // itself, so null stays null and "" stays "".
        if (TextUtils.isEmpty(query)) {
            translateCallback.onSuccess(null, query, 0, null, 0, 0);
            return;
        }
        // Splitting on newlines gives one entry per line. String.split drops trailing empty
        // entries, so "a\nb" gives two entries but "a\n" gives one and takes the single-line path.
        // Empty lines in the middle, as in "a\n\nb", stay as empty strings.
        String[] texts = query.split("\n");
        List<String> list = new ArrayList<>();
        Collections.addAll(list, texts);
        // One line goes to aiTranslate and handleSingleResult, and two or more go to
        // aiJsonTranslate and handleSingleJsonResult. Both handlers receive the original unsplit
        // query, so any fallback translates the full text. The reply is observed with
        // observeForever, which LiveData requires to be called on the main thread.
        if (list.size() == 1) {
            //单句翻译
            TranslateRepository.getInstance().aiTranslate(context, buildRequest(list, targetLanguage)
            ).observeForever(heBingBingTranslateResult -> handleSingleResult(query, sourceLanguage,
                    targetLanguage, translateCallback, heBingBingTranslateResult));
        } else {
            //多句翻译
            TranslateRepository.getInstance().aiJsonTranslate(context, buildRequest(list, targetLanguage)
            ).observeForever(heBingBingTranslateJsonResult -> handleSingleJsonResult(query, sourceLanguage,
                    targetLanguage, translateCallback, heBingBingTranslateJsonResult));
        }
    }


    //多句翻译
    private void handleSingleJsonResult(String query, String sourceLanguage,
                                        String targetLanguage, TranslateCallback translateCallback, HeBingBingTranslateJsonResult heBingBingTranslateJsonResult) {
        //AI返回失败时回退到普通翻译
        if (heBingBingTranslateJsonResult == null || !heBingBingTranslateJsonResult.isSuccess()) {
            // A null reply or one that reports failure sends the original query to the inherited
            // text path, so the caller still gets a result.
            requestTextTranslation(context, 18, query, sourceLanguage, targetLanguage, translateCallback);
            return;
        }
        // An empty or null text list is treated like a failure. The number of texts is not
        // compared with the number of input lines here, unlike in the image handler.
        List<String> resultTexts = heBingBingTranslateJsonResult.getTexts();
        if (resultTexts == null || resultTexts.size() == 0) {
            requestTextTranslation(context, 18, query, sourceLanguage, targetLanguage, translateCallback);
        } else {
            // Rebuilds one string with a newline after every entry, including the last, so ["x",
            // "y"] becomes "x\ny\n".
            StringBuilder str = new StringBuilder();
            for (String s : resultTexts) {
                str.append(s).append("\n");
            }
            // Text results pass null for the OCR list and the bitmap, and zero for every numeric
            // argument.
            translateCallback.onSuccess(null, str.toString(), 0, null, 0, 0);
        }
    }

    //单句翻译
    private void handleSingleResult(String query, String sourceLanguage,
                                    String targetLanguage, TranslateCallback translateCallback, HeBingBingTranslateResult heBingBingTranslateResult) {
        //AI返回失败时回退到普通翻译
        if (heBingBingTranslateResult == null || !heBingBingTranslateResult.isSuccess()) {
            // Uses the same fallback rule as the multi-line handler. On success the reply's text
            // is handed over as it is, with no emptiness check.
            requestTextTranslation(context, 18, query, sourceLanguage, targetLanguage, translateCallback);
            return;
        }
        String resultData = heBingBingTranslateResult.getTexts();
        translateCallback.onSuccess(null, resultData, 0, null, 0, 0);
    }


    /**
     * The synchronized lock covers only the permission check and the request dispatch; replies are
     * handled later, outside the lock. top and bottom pass through unchanged to either the
     * callback or the inherited image request.
     */
    @Override
    public synchronized void translateImage(Bitmap bitmap, String sourceLanguage, String
            targetLanguage, List<OcrResultVO> ocrResultVOS, int top, int bottom, TranslateCallback translateCallback) {
        Logger.debug("RapidAiTranslate   translate");
        if (!TranslateUtils.canUseAiTranslate(context)) {
            requestImageTranslation(context, 18, bitmap, sourceLanguage, targetLanguage, ocrResultVOS,
                    top, bottom, translateCallback);
            return;
        }
        // Source strings are taken from the OCR results through TranslateUtils. The handlers map
        // replies back by index, so reply entry i is written to ocrResultVOS entry i.
        List<String> sourceList = TranslateUtils.toSourceStringList(ocrResultVOS);
        // A single source string uses aiTranslate and handleTextsResult. Any other count,
        // including zero, uses aiJsonTranslate and handleJsonTexts.
        if (sourceList.size() == 1) {
            //单句翻译
            TranslateRepository.getInstance().aiTranslate(context, buildRequest(sourceList, targetLanguage)
            ).observeForever(heBingBingTranslateResult -> handleTextsResult(bitmap, sourceLanguage,
                    targetLanguage, ocrResultVOS, top, bottom, translateCallback, heBingBingTranslateResult));
        } else {
            //多句翻译
            TranslateRepository.getInstance().aiJsonTranslate(context, buildRequest(sourceList, targetLanguage)
            ).observeForever(heBingBingTranslateJsonResult -> handleJsonTexts(bitmap, sourceLanguage,
                    targetLanguage, ocrResultVOS, top, bottom, translateCallback, heBingBingTranslateJsonResult));
        }
    }

    //多句翻译
    private void handleJsonTexts(Bitmap bitmap, String sourceLanguage, String
            targetLanguage, List<OcrResultVO> ocrResultVOS, int top, int size, TranslateCallback translateCallback, HeBingBingTranslateJsonResult heBingBingTranslateJsonResult) {
        //AI返回失败时回退到普通翻译
        boolean allSuccess = true;
        // A failed or missing reply marks the batch as unsuccessful. In this method the parameter
        // named size carries the bottom value from translateImage.
        if (heBingBingTranslateJsonResult == null || !heBingBingTranslateJsonResult.isSuccess()) {
            Logger.debug("1111111111111");
            allSuccess = false;
        } else {
            List<String> resultTexts = heBingBingTranslateJsonResult.getTexts();
            int jsonSize = resultTexts.size();
            int ocrSize = ocrResultVOS.size();
            // Translations are applied only when the reply has exactly one text per OCR result.
            // With 3 results and 3 texts, destStr is set at indexes 0, 1 and 2; with 3 results and
            // 2 texts, nothing is set and the method falls back.
            if (jsonSize == ocrSize) {
                //使用ai翻译结果
                for (int i = 0; i < jsonSize; i++) {
                    // Writes into the caller's list in place, so the objects passed in carry the
                    // translation once the callback runs.
                    ocrResultVOS.get(i).setDestStr(resultTexts.get(i));
                }
            } else {
                Logger.debug("222222222222");
                allSuccess = false;
            }
        }
        // The fallback receives the same list, and neither failure case has written any AI text
        // into it.
        if (!allSuccess) {
            requestImageTranslation(context, 18, bitmap, sourceLanguage, targetLanguage, ocrResultVOS, top, size, translateCallback);
        } else {
            // Image success passes an empty text string along with the unchanged bitmap, top and
            // bottom values.
            translateCallback.onSuccess(ocrResultVOS, "", 0, bitmap, top, size);
        }
    }

    //单句翻译
    private void handleTextsResult(Bitmap bitmap, String sourceLanguage, String
            targetLanguage, List<OcrResultVO> ocrResultVOS, int top, int size, TranslateCallback translateCallback, HeBingBingTranslateResult heBingBingTranslateResult) {
        //AI返回失败时回退到普通翻译
        boolean allSuccess = true;
        // Uses the same failure rule as the multi-line image handler.
        if (heBingBingTranslateResult == null || !heBingBingTranslateResult.isSuccess()) {
            allSuccess = false;
        } else {
            // Even on success, the single reply is used only when there is exactly one OCR result.
            // Any other count goes to the inherited image path.
            if (ocrResultVOS.size() == 1) {
                String resultText = heBingBingTranslateResult.getTexts();
                //使用ai翻译结果
                ocrResultVOS.get(0).setDestStr(resultText);
            } else {
                allSuccess = false;
            }
        }
        if (!allSuccess) {
            requestImageTranslation(context, 18, bitmap, sourceLanguage, targetLanguage, ocrResultVOS, top, size, translateCallback);
        } else {
            translateCallback.onSuccess(ocrResultVOS, "", 0, bitmap, top, size);
        }
    }

    /**
     * Builds the AI request. The texts go in as given, and the target code comes from findResult
     * with false as the second argument. When findResult returns null, tl is left unset and the
     * request is still built and sent.
     */
    public BaseReq buildRequest(List<String> query, String targetLanguage) {
        HeBingBingTranslateReq translateReq = new HeBingBingTranslateReq();
        Language language = findResult(targetLanguage, false);
        if (language != null) {
            translateReq.setTl(language.getCode());
        }
        translateReq.setTexts(query);
        return translateReq;
    }

    /**
     * Left empty, so calling it has no effect on pending AI requests or their observers.
     */
    @Override
    public void close() {

    }

}
