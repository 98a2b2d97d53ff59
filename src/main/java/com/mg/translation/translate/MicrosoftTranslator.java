/*
 * Translates plain text and OCR-recognized image text through the Microsoft translation call
 * exposed by TranslateRepository, and falls back to other translators when that call fails or
 * returns nothing usable. translateText and translateImage each wrap their input in a JSON array
 * of {"text": ...} objects and build a from/to request with buildRequest. They then observe the
 * repository's result with observeForever, and the matching handle method either reports success
 * through the TranslateCallback or passes the same arguments to the matching WithFallback method.
 * The lazily built languages list maps app language names to service codes, and buildRequest
 * resolves both languages against it through findResult.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;

import language.Language;
import translate.DefaultTranslator;
import translate.TranslateCallback;
import translate.Translator2;
import translate.TranslatorFactory;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mg.base.OcrAppUtils;
import com.mg.translation.R;
import com.mg.translation.http.req.MicrosoftTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.MicrosoftTranslateItemResult;
import com.mg.translation.translate.vo.MicrosoftTranslateResult;
import com.mg.translation.utils.TranslateUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * 微软翻译的接口
 */
public class MicrosoftTranslator extends DefaultTranslator {

    /**
     * Cached language table. It stays null until getResults first runs initLanguages, and every
     * later call returns that same list.
     */
    private List<Language> languages;

    /**
     * Used to read string resources and check connectivity, and passed on to the repository and to
     * every fallback translator.
     */
    private final Context context;

    public MicrosoftTranslator(Context context) {
        this.context = context;
    }

    @Override
    public List<Language> getResults() {
        // The table is built on the first request rather than in the constructor, so creating the
        // translator stays cheap.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    /**
     * Each entry pairs an app-level name with a display string resource and the code sent to the
     * service. The first 25 entries use the three-argument Language constructor, and every later
     * one passes false as a fourth argument, whose meaning is defined by Language. The list is
     * appended to each time this runs, so it must only be called while languages is null.
     */
    private void initLanguages(){
        languages = new ArrayList<>();
        languages.add(new Language("Chinese", R.string.language_Chinese, "zh-Hans"));
        languages.add(new Language("English", R.string.language_English, "en"));
        languages.add(new Language("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new Language("French", R.string.language_French, "fr"));
        languages.add(new Language("Spanish", R.string.language_Spanish, "es"));
        languages.add(new Language("Korean", R.string.language_Korean, "ko"));
        languages.add(new Language("Russian", R.string.language_Russian, "ru"));
        languages.add(new Language("Thai", R.string.language_Thai, "th"));
        languages.add(new Language("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new Language("Italian", R.string.language_Italian, "it"));
        languages.add(new Language("German", R.string.language_German, "de"));
        languages.add(new Language("Greek", R.string.language_Greek, "el"));
        languages.add(new Language("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new Language("Polish", R.string.language_Polish, "pl"));
        languages.add(new Language("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new Language("Bulgaria", R.string.language_Bulgaria, "bg"));
        languages.add(new Language("Estonian", R.string.language_Estonian, "et"));
        languages.add(new Language("Danish", R.string.language_Danish, "da"));
        languages.add(new Language("Finnish", R.string.language_Finnish, "fi"));
        languages.add(new Language("Czech", R.string.language_Czech, "cs"));
        languages.add(new Language("Romanian", R.string.language_Romanian, "ro"));
        languages.add(new Language("Slovenian", R.string.language_Slovenian, "sl"));
        languages.add(new Language("Swedish", R.string.language_Swedish, "sv"));
        languages.add(new Language("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new Language("Vietnamese", R.string.language_Vietnamese, "vi"));

        languages.add(new Language("Albanian", R.string.language_Albanian, "sq", false));
        //外文名(译文语言):奥里亚语(孟加拉文);支持语言代码参考:or
        languages.add(new Language("Oriya", R.string.language_Oriya, "or", false));

        //外文名(译文语言):爱尔兰语;支持语言代码参考:ga
        languages.add(new Language("irish", R.string.language_Irish, "ga", false));

        //外文名(译文语言):阿姆哈拉语;支持语言代码参考:am
        languages.add(new Language("Amharic", R.string.language_Amharic, "am", false));

        //外文名(译文语言):阿塞拜疆语;支持语言代码参考:az
        languages.add(new Language("Azerbaijani", R.string.language_Azerbaijani, "az", false));

        //外文名(译文语言):波斯语;支持语言代码参考:fa
        languages.add(new Language("Persian", R.string.language_Persian, "fa", false));

        //外文名(译文语言):阿萨姆语;支持语言代码参考:as
        languages.add(new Language("Assamese", R.string.language_Assamese, "as", false));

        //外文名(译文语言):冰岛语;支持语言代码参考:is
        languages.add(new Language("Icelandic", R.string.language_Icelandic, "is", false));

        //外文名(译文语言):波斯尼亚语;支持语言代码参考:bs
        languages.add(new Language("Bosnian", R.string.language_Bosnian, "bs", false));

        //外文名(译文语言):鞑靼文;支持语言代码参考:tt
        languages.add(new Language("Tatar", R.string.language_Tatar, "tt", false));

        //外文名(译文语言):他加禄语(菲律宾语);支持语言代码参考:fil
        languages.add(new Language("Filipino", R.string.language_Filipino, "fil", false));

        //外文名(译文语言):高棉语;支持语言代码参考:km
        languages.add(new Language("Khmer", R.string.language_Khmer, "km", false));

        //外文名(译文语言):古吉拉特语;支持语言代码参考:gu
        languages.add(new Language("Gujarati", R.string.language_Gujarati, "gu", false));

        //外文名(译文语言):格鲁吉亚语;支持语言代码参考:ka
        languages.add(new Language("Georgian", R.string.language_Georgian, "ka", false));

        //外文名(译文语言):海地法语;支持语言代码参考:ht
        languages.add(new Language("Haitian", R.string.language_Haitian, "ht", false));

        //外文名(译文语言):柯尔克孜语(吉尔吉斯语);支持语言代码参考:ky
        languages.add(new Language("Kyrgyz", R.string.language_Kyrgyz, "ky", false));

        //外文名(译文语言):加泰罗尼亚语;支持语言代码参考:ca
        languages.add(new Language("Catalan", R.string.language_Catalan, "ca", false));

        //外文名(译文语言):卡纳达语;支持语言代码参考:kn
        languages.add(new Language("Kannada", R.string.language_Kannada, "kn", false));

        //外文名(译文语言):克罗地亚语;支持语言代码参考:hr
        languages.add(new Language("Croatian", R.string.language_Croatian, "hr", false));

        //外文名(译文语言):老挝语;支持语言文字代码:lo
        languages.add(new Language("Lao", R.string.language_Lao, "lo", false));

        //外文名(译文语言):拉脱维亚语;支持语言代码参考:lv
        languages.add(new Language("Latvian", R.string.language_Latvian, "lv", false));

        //外文名(译文语言):立陶宛语;支持语言代码参考:lt
        languages.add(new Language("Lithuanian", R.string.language_Lithuanian, "lt", false));

        //外文名(译文语言):马其顿语;支持语言代码参考:mk
        languages.add(new Language("Macedonian", R.string.language_Macedonian, "mk", false));

        //外文名(译文语言):孟加拉语;支持语言代码参考:bn
        languages.add(new Language("Bengali", R.string.language_Bengali, "bn", false));

        //外文名(译文语言):普什图语;支持语言代码参考:ps
        languages.add(new Language("Pashto", R.string.language_Pashto, "ps", false));

        //外文名(译文语言):马来语;支持语言代码:ms
        languages.add(new Language("Malay", R.string.language_Malay, "ms", false));

        //外文名(译文语言):毛里求斯克里奥尔语;支持语言代码参考:ht
        languages.add(new Language("Mauritian_Creole", R.string.language_Mauritian_Creole, "ht", false));

        //外文名(译文语言):马耳他语;支持语言代码参考:mt
        languages.add(new Language("Maltese", R.string.language_Maltese, "mt", false));

        //外文名(译文语言):缅甸语;支持语言文字代码:my
        languages.add(new Language("Burmese", R.string.language_Burmese, "my", false));

        //外文名(译文语言):毛利语;支持语言文字代码:mi
        languages.add(new Language("Maori", R.string.language_Maori, "mi", false));

        //外文名(译文语言):旁遮普语;支持语言文字代码:pa
        languages.add(new Language("Punjabi", R.string.language_Punjabi, "pa", false));

        //外文名(译文语言):尼泊尔语;支持语言文字代码:ne
        languages.add(new Language("Nepali", R.string.language_Nepali, "ne", false));

        //外文名(译文语言):塞尔维亚语(西里尔文字);支持语言代码参考:sr-Cyrl
        languages.add(new Language("Serbian", R.string.language_Serbian, "sr-Cyrl", false));

        //外文名(译文语言):萨摩亚语;支持语言代码参考: sm
        languages.add(new Language("Samoan", R.string.language_Samoan, "sm", false));

        //外文名(译文语言):斯瓦希里语;支持语言文字代码:sw
        languages.add(new Language("Swahili", R.string.language_Swahili, "sw", false));

        //外文名(译文语言):土耳其语;支持语言代码参考:tr
        languages.add(new Language("Turkish", R.string.language_Turkish, "tr", false));

        //外文名(译文语言):泰卢固语;支持语言文字代码:te
        languages.add(new Language("Telugu", R.string.language_Telugu, "te", false));

        //外文名(译文语言):泰米尔语;支持语言文字代码:ta
        languages.add(new Language("Tamil", R.string.language_Tamil, "ta", false));


        //外文名(译文语言):斯洛伐克语;支持语言代码参考:sk
        languages.add(new Language("Slovak", R.string.language_Slovak, "sk", false));

        //外文名(译文语言):土库曼语;支持语言代码参考:tk
        languages.add(new Language("Turkmen", R.string.language_Turkmen, "tk", false));

        //外文名(译文语言):乌克兰语;支持语言代码参考:uk
        languages.add(new Language("Ukrainian", R.string.language_Ukrainian, "uk", false));

        //外文名(译文语言):希伯来语;支持语言文字代码:he
        languages.add(new Language("Hebrew", R.string.language_Hebrew, "he", false));

        //外文名(译文语言):乌尔都语;支持语言代码参考:ur
        languages.add(new Language("Urdu", R.string.language_Urdu, "ur", false));

        //外文名(译文语言):亚美尼亚语;支持语言文字代码:hy
        languages.add(new Language("Armenian", R.string.language_Armenian, "hy", false));

        //外文名(译文语言):印地语;支持语言代码参考:hi
        languages.add(new Language("Hindi", R.string.language_Hindi, "hi", false));

        //外文名(译文语言):印度尼西亚语;支持语言代码:id
        languages.add(new Language("Indonesian", R.string.language_Indonesian, "id", false));

        //繁体
        languages.add(new Language("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-Hant", false));
    }

    @Override
    public String getSourceLanguage() {
        return context.getString(R.string.tranlsate_type_microsfot);
    }

    @Override
    public int getMaxLength() {
        // Integer division makes this 15, not 1000 divided by anything fractional. That value is
        // what callers of getMaxLength receive.
        return 1000 / 64;
    }

    /**
     * The whole sourceText goes as a single array element, so the service normally answers with
     * one item. handleTextResult still joins every item it receives.
     */
    @Override
    public void translateText(String sourceText, String src, String dest, TranslateCallback translateCallback) {
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("text", sourceText);
        jsonArray.add(jsonObject);

        MicrosoftTranslateReq translateRequest = buildRequest(src, dest);

        // freeQuotaExhausted is not declared in this class; its current value is handed to the
        // repository, and translateTextWithFallback checks it again. The observer forwards each
        // emitted result, including a null one, to handleTextResult.
        TranslateRepository.getInstance()
                .microsoftTranslate(context, translateRequest, jsonArray.toString(), freeQuotaExhausted)
                .observeForever(res -> {

                    handleTextResult(sourceText, src, dest, translateCallback, res);
                });
    }

    /**
     * A null result, a code other than HTTP 200, or a null or empty item list hands the request to
     * translateTextWithFallback, and this method returns without calling the callback itself.
     * Otherwise the first translation of each item is appended with a trailing newline. Example:
     * items translated as "Hello" and "World" give "Hello\nWorld\n", and 12 is passed as the
     * length because the trailing newline counts.
     */
    private void handleTextResult(String sourceText, String src, String dest, TranslateCallback translateCallback, MicrosoftTranslateResult res) {
        if (res == null || res.getCode() != HttpURLConnection.HTTP_OK) {
            translateTextWithFallback(sourceText, src, dest, translateCallback);
            return;
        }

        List<MicrosoftTranslateItemResult> itemResults = res.getResult();

        if (itemResults == null || itemResults.size() == 0) {
            translateTextWithFallback(sourceText, src, dest, translateCallback);
            return;
        }

        int length = itemResults.size();

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < length; i++) {
            MicrosoftTranslateItemResult item = itemResults.get(i);

            // A skipped item adds no blank line. If every item is skipped, onSuccess still fires
            // with an empty string and length 0.
            if (item == null || item.getTranslations() == null || item.getTranslations().size() == 0) {
                continue;
            }

            String result = item.getTranslations().get(0).getText();

            sb.append(result).append("\n");
        }

        // Only the text and its length are filled. The list, bitmap and offsets are null or 0
        // because they belong to the image path.
        translateCallback.onSuccess(null, sb.toString(), sb.length(), null, 0, 0);
    }

    /**
     * Each OCR block becomes one array element in list order, so the i-th response item is later
     * paired with result.get(i). The blocks' source strings are sent as they are, without checking
     * them against getMaxLength.
     */
    @Override
    public synchronized void translateImage(final Bitmap orientedBitmap, final String src, final String dest, final List<OcrResultVO> result, final int offsetX, final int offsetY,
                                            final TranslateCallback translateCallback) {
        final JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < result.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("text", result.get(i).getSourceStr());
            jsonArray.add(jsonObject);
        }

        MicrosoftTranslateReq translateRequest = buildRequest(src, dest);

        TranslateRepository.getInstance()
                .microsoftTranslate(context, translateRequest, jsonArray.toString(), freeQuotaExhausted)
                .observeForever(res -> {

                    // The original list, bitmap and offsets are captured by the lambda so that
                    // either the success path or the fallback can use them unchanged.
                    handleImageResult(orientedBitmap, src, dest, result, offsetX, offsetY, translateCallback, res);
                });
    }

    /**
     * Besides a missing result, a code other than 200 or an empty item list, a count mismatch also
     * triggers the fallback, because pairing is by index. Example: 3 OCR blocks with 2 returned
     * items go to translateImageWithFallback. When counts match, each block's destStr is set from
     * its item's first translation. A block whose item has no translation keeps whatever destStr
     * it already had.
     */
    private void handleImageResult(Bitmap orientedBitmap, String src, String dest, final List<OcrResultVO> result, int offsetX, int offsetY, TranslateCallback translateCallback, MicrosoftTranslateResult res) {
        if (res == null || res.getCode() != HttpURLConnection.HTTP_OK) {
            translateImageWithFallback(orientedBitmap, src, dest, result, offsetX, offsetY,
                    translateCallback);
            return;
        }

        List<MicrosoftTranslateItemResult> itemResults = res.getResult();

        if (itemResults == null || itemResults.size() == 0) {
            translateImageWithFallback(orientedBitmap, src, dest, result, offsetX, offsetY,
                    translateCallback);
            return;
        }

        int length = itemResults.size();

        if (length != result.size()) {
            translateImageWithFallback(orientedBitmap, src, dest, result, offsetX, offsetY,
                    translateCallback);
            return;
        }

        for (int i = 0; i < length; i++) {
            MicrosoftTranslateItemResult item = itemResults.get(i);

            if (item == null || item.getTranslations() == null || item.getTranslations().size() == 0) {
                continue;
            }

            String resultStr = item.getTranslations().get(0).getText();

            // This writes into the caller's OcrResultVO objects in place. The same list is then
            // returned through onSuccess.
            result.get(i).setDestStr(resultStr);
        }

        // Image results return the list, bitmap and offsets. The text and length slots are null
        // and 0, the reverse of the text path.
        translateCallback.onSuccess(result, null, 0, orientedBitmap, offsetX, offsetY);
    }

    /**
     * Both languages are resolved with findResult(..., false), target first. If the target is not
     * found, "to" is sent as an empty string. If the source is not found, "from" is sent as
     * "auto". Example: if findResult returns the Japanese entry for dest and nothing for src, the
     * request carries from "auto" and to "ja".
     */
    public MicrosoftTranslateReq buildRequest(String src, String dest) {
        MicrosoftTranslateReq translateRequest = new MicrosoftTranslateReq();

        Language language = findResult(dest, false);

        String toTransLanguage = "";

        if (language != null) {
            toTransLanguage = language.getCode();
        }


        // The same variable is reused for the source lookup. The target code was already copied
        // into toTransLanguage, so overwriting it here is harmless.
        language = findResult(src, false);

        translateRequest.setFrom(language != null ? language.getCode() : "auto");

        translateRequest.setTo(toTransLanguage);

        return translateRequest;
    }

    /**
     * This translator holds nothing of its own to release. Requests go through the shared
     * TranslateRepository instance.
     */
    @Override
    public void close() {

    }

    /**
     * Each step ends in return, so exactly one branch handles the callback. Without network,
     * onError reports the network message and no translator is tried. When freeQuotaExhausted is
     * set, the translator made by TranslatorFactory with 21 is used unconditionally. Otherwise
     * findSupportedConfig is tried with 9 and then with 16, and the first non-null translator
     * takes the request. If both return null, onError reports the generic translate error.
     */
    public void translateTextWithFallback(String sourceText, String src, String dest, TranslateCallback translateCallback) {
        if (!OcrAppUtils.isNetworkConnected(context)) {
            translateCallback.onError(-1, context.getString(R.string.net_error_str));
            return;
        }

        // This branch skips the support checks below, so the factory translator is used even if it
        // may not support the src and dest pair.
        if (freeQuotaExhausted) {
            Translator2 translator = TranslatorFactory.createTranslator(context, 21);
            translator.translateText(sourceText, src, dest, translateCallback);
            return;
        }

        Translator2 translator = TranslateUtils.findSupportedConfig(9, src, dest, context);

        if (translator != null) {
            translator.translateText(sourceText, src, dest, translateCallback);
            return;
        }

        translator = TranslateUtils.findSupportedConfig(16, src, dest, context);

        if (translator != null) {
            translator.translateText(sourceText, src, dest, translateCallback);
            return;
        }

        translateCallback.onError(-1, context.getString(R.string.translate_error_str));
    }

    /**
     * This follows the same order as the text fallback, but it has no freeQuotaExhausted branch,
     * so image requests always go to the two findSupportedConfig lookups after the network check.
     * The untouched OCR list, bitmap and offsets are forwarded so the chosen translator can fill
     * in destStr itself.
     */
    public void translateImageWithFallback(final Bitmap orientedBitmap, final String src, final String dest, final List<OcrResultVO> result,
                                           final int offsetX, final int offsetY, final TranslateCallback translateCallback) {
        if (!OcrAppUtils.isNetworkConnected(context)) {
            translateCallback.onError(-1, context.getString(R.string.net_error_str));
            return;
        }

        Translator2 translator = TranslateUtils.findSupportedConfig(9, src, dest, context);

        if (translator != null) {
            translator.translateImage(orientedBitmap, src, dest, result, offsetX, offsetY, translateCallback);
            return;
        }

        translator = TranslateUtils.findSupportedConfig(16, src, dest, context);

        if (translator != null) {
            if (translator instanceof BaiduTranslator) {
                ((BaiduTranslator) translator).translateImage(orientedBitmap, src, dest, result, offsetX, offsetY, translateCallback);
            } else {
                translator.translateImage(orientedBitmap, src, dest, result, offsetX, offsetY, translateCallback);
            }
            return;
        }

        // This is reached only when neither lookup yields a translator for this language pair. The
        // callback then gets -1 with the generic translate error string.
        translateCallback.onError(-1, context.getString(R.string.translate_error_str));
    }
}
