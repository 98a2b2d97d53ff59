/*
 * Translates plain text and OCR lines by one of two routes: a direct call through
 * TranslateRepository.googleTranslate, whose JSON reply is parsed here, or the request methods
 * inherited from DefaultTranslator (requestTextTranslation and requestImageTranslation).
 * translateText and translateImage choose the route. They go direct when the superclass flag
 * freeQuotaExhausted is set. Otherwise they go direct only when TranslateUtils.canUseGoogleFree
 * allows it and more than 5000 ms have passed since the timestamp stored in MmkvCache, and they
 * fall back to the inherited path in every other case. That timestamp is written by translateText2
 * and translateOcrText before each direct request, so it is the state shared across calls. Both
 * parse methods send the same arguments down the inherited path when the reply is empty or cannot
 * be read.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import language.Language;
import translate.DefaultTranslator;
import translate.TranslateCallback;

import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.GoogleTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Translator that sends text directly through TranslateRepository when the timing rules allow it,
 * and otherwise through the inherited request path. It maps the JSON reply back to plain text or
 * onto OCR lines.
 */
public class GoogleTranslator8 extends DefaultTranslator {

    /**
     * Used for string resources, the MmkvCache instance, repository calls and the arguments passed
     * to the inherited request fallbacks.
     */
    private final Context context;
    /**
     * Stays null until the first getResults call fills it through initLanguages; the same list is
     * returned on every later call.
     */
    private List<Language> languages;
    /**
     * Lower-cased language code of the UI locale, sent as hl by buildRequest. It is read once
     * here, so a locale change after construction is not picked up.
     */
    private final String uiLanguage;

    public GoogleTranslator8(Context context) {
        this.context = context;
        this.uiLanguage = context.getResources().getConfiguration().locale.getLanguage().toLowerCase();
    }

    /**
     * Appends each line's source text followed by "\n", including after the last line: lines "Hi"
     * and "Yo" give "Hi\nYo\n". An empty list gives an empty string, and a null source is appended
     * as the text "null" by StringBuilder.
     */
    private String joinSourceText(List<OcrResultVO> ocrResultVOList) {
        StringBuilder sourceText = new StringBuilder();
        for (int i = 0; i < ocrResultVOList.size(); i++) {
            OcrResultVO ocrResultVO = ocrResultVOList.get(i);
            sourceText.append(ocrResultVO.getSourceStr()).append("\n");
        }
        return sourceText.toString();
    }

    /**
     * The insertion order here is the order getResults returns. Each entry carries a name, a
     * string resource id and the language code that buildRequest sends as tl after findResult
     * matches it. Some entries pass a fourth argument of false to the Language constructor, and
     * those entries differ from the rest only in that flag.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        languages.add(new Language("Afrikaans", R.string.language_Afrikaans, "af"));//南非荷兰语
        languages.add(new Language("Albanian", R.string.language_Albanian, "sq"));//阿尔巴尼亚
        languages.add(new Language("Amharic", R.string.language_Amharic, "am", false));//阿姆哈拉语
        languages.add(new Language("Arabic", R.string.language_Arabic, "ar"));//阿拉伯语
        languages.add(new Language("Armenian", R.string.language_Armenian, "hy", false));//亚美尼亚语
        languages.add(new Language("Assamese", R.string.language_Assamese, "as", false));
        languages.add(new Language("Aymara", R.string.language_Aymara, "ay", false));//          艾马拉人 或 艾马拉语
        languages.add(new Language("Azerbaijani", R.string.language_Azerbaijani, "az", false));//阿塞拜疆语
        languages.add(new Language("Bambara", R.string.language_Bambara, "bm", false));//班巴拉语
        languages.add(new Language("Basque ", R.string.language_Basque, "eu"));//巴斯克语
        languages.add(new Language("Belarusian", R.string.language_Belarusian, "be", false));//白俄罗斯语
        languages.add(new Language("Bengali", R.string.language_Bengali, "bn", false));//孟加拉语
        languages.add(new Language("Bhojpuri", R.string.language_Bhojpuri, "bho", false));
        languages.add(new Language("Bosnian", R.string.language_Bosnian, "bs", false));//波斯尼亚语
        languages.add(new Language("Bulgaria", R.string.language_Bulgarian, "bg", false));//保加利亚语
        languages.add(new Language("Catalan", R.string.language_Catalan, "ca", false));//加泰隆语
        languages.add(new Language("Cebuano", R.string.language_Cebuano, "ceb", false));
        languages.add(new Language("Chinese", R.string.language_Chinese, "zh-CN"));//中文
        languages.add(new Language("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW", false));//繁体中文
        languages.add(new Language("Corsican", R.string.language_Corsican, "co", false));//科西嘉语
        languages.add(new Language("Croatian", R.string.language_Croatian, "hr", false));//克罗地亚语
        languages.add(new Language("Czech", R.string.language_Czech, "cs"));//捷克语
        languages.add(new Language("Danish", R.string.language_Danish, "da"));//丹麦语
        languages.add(new Language("Dhivehi", R.string.language_Dhivehi, "dv"));//迪维希语
        languages.add(new Language("Dogri", R.string.language_Dogri, "doi"));
        languages.add(new Language("Dutch", R.string.language_Dutch, "nl"));//荷兰语
        languages.add(new Language("English", R.string.language_English, "en"));//英语
        languages.add(new Language("Esperanto ", R.string.language_Esperanto, "eo"));//世界语
        languages.add(new Language("Estonian", R.string.language_Estonian, "et"));//爱沙尼亚语
        languages.add(new Language("Ewe", R.string.language_Ewe, "ee"));
        languages.add(new Language("Filipino", R.string.language_Filipino, "fil", false));//菲律宾语
        languages.add(new Language("Finnish", R.string.language_Finnish, "fi"));//芬兰语
        languages.add(new Language("French", R.string.language_French, "fr"));//法语
        languages.add(new Language("Frisian", R.string.language_Frisian, "fy"));//弗里桑语
        languages.add(new Language("Galician", R.string.language_Galician, "gl", false));//加里西亚语
        languages.add(new Language("Georgian", R.string.language_Georgian, "ka", false));//格鲁吉亚语
        languages.add(new Language("German", R.string.language_German, "de"));//德语
        languages.add(new Language("Greek", R.string.language_Greek, "el"));//希腊语
        languages.add(new Language("Guarani", R.string.language_Guarani, "gn"));
        languages.add(new Language("Gujarati", R.string.language_Gujarati, "gu", false));//古吉拉特语
        languages.add(new Language("Haitian", R.string.language_Haitian, "ht", false));//海地克里奥尔语
        languages.add(new Language("Hausa", R.string.language_Hausa, "ha", false));//豪萨语
        languages.add(new Language("Hawaiian", R.string.language_Hawaiian, "haw", false));//夏威夷语
        languages.add(new Language("Hebrew", R.string.language_Hebrew, "he", false));//希伯来语
        languages.add(new Language("Hindi", R.string.language_Hindi, "hi", false));//印地语
        languages.add(new Language("Hmong", R.string.language_Hmong, "hmn", false));
        languages.add(new Language("Hungarian", R.string.language_Hungarian, "hu"));//匈牙利语
        languages.add(new Language("Icelandic", R.string.language_Icelandic, "is", false));//冰 岛语
        languages.add(new Language("Igbo", R.string.language_Igbo, "ig", false));
        languages.add(new Language("Ilocano", R.string.language_Ilocano, "ilo", false));
        languages.add(new Language("Indonesian", R.string.language_Indonesian, "id", false));//印度尼西亚语
        languages.add(new Language("irish", R.string.language_Irish, "ga", false));// 爱尔兰语
        languages.add(new Language("Italian", R.string.language_Italian, "it"));//意大利语
        languages.add(new Language("Japanese", R.string.language_Japanese, "ja"));//日语
        languages.add(new Language("Javanese", R.string.language_Javanese, "jv", false));//爪哇语
        languages.add(new Language("Kannada", R.string.language_Kannada, "kn", false));
        languages.add(new Language("Kazakh", R.string.language_Kazakh, "kk", false));//哈萨克语
        languages.add(new Language("Khmer", R.string.language_Khmer, "km", false));//高棉语
        languages.add(new Language("Kinyarwanda", R.string.language_Kinyarwanda, "rw", false));//卢旺达
        languages.add(new Language("Konkani", R.string.language_Konkani, "gom", false));//孔卡尼
        languages.add(new Language("Korean", R.string.language_Korean, "ko"));//韩语
        languages.add(new Language("Krio", R.string.language_Krio, "kri"));
        languages.add(new Language("Kurdish", R.string.language_Kurdish, "ku"));//库尔德人
        languages.add(new Language("Sorani", R.string.language_Sorani, "ckb"));//中央库尔德语
        languages.add(new Language("Kyrgyz", R.string.language_Kyrgyz, "ky", false));//吉尔吉斯语
        languages.add(new Language("Lao", R.string.language_Lao, "lo", false));//老挝语
        languages.add(new Language("Latin", R.string.language_Latin, "la", false));//拉丁文
        languages.add(new Language("Latvian", R.string.language_Latvian, "lv", false));//拉脱维亚语
        languages.add(new Language("Lingala", R.string.language_Lingala, "ln", false));//林加拉语
        languages.add(new Language("Lithuanian", R.string.language_Lithuanian, "lt", false));//立陶宛语
        languages.add(new Language("Luganda", R.string.language_Luganda, "lg", false));
        languages.add(new Language("Luxembourgish", R.string.language_Luxembourgish, "lb", false));//卢森堡语
        languages.add(new Language("Macedonian", R.string.language_Macedonian, "mk", false));//马其顿语
        languages.add(new Language("Maithili", R.string.language_Maithili, "mai", false));//迈蒂利语
        languages.add(new Language("Malagasy", R.string.language_Malagasy, "mg", false));//马尔加什语
        languages.add(new Language("Malay", R.string.language_Malay, "ms", false));//马来语
        languages.add(new Language("Malayalam", R.string.language_Malayalam, "ml", false));//马拉雅拉姆
        languages.add(new Language("Maltese", R.string.language_Maltese, "mt", false));//马耳他语
        languages.add(new Language("Maori", R.string.language_Maori, "mi", false));//毛利语文
        languages.add(new Language("Marathi", R.string.language_Marathi, "mr", false));//马拉地语
        languages.add(new Language("Meiteilon", R.string.language_Meiteilon, "mni-Mtei", false));
        languages.add(new Language("Mizo", R.string.language_Mizo, "lus", false));
        languages.add(new Language("Mongolian ", R.string.language_Mongolian, "mn"));
        languages.add(new Language("Burmese", R.string.language_Burmese, "my", false));//缅甸
        languages.add(new Language("Nepali", R.string.language_Nepali, "ne", false));// 尼泊尔人
        languages.add(new Language("Norwegian", R.string.language_Norwegian, "no", false));//挪威语
        languages.add(new Language("Chichewa", R.string.language_Chichewa, "ny", false));
        languages.add(new Language("Oriya", R.string.language_Oriya, "or", false));//奥里巴
        languages.add(new Language("Oromo", R.string.language_Oromo, "om", false));
        languages.add(new Language("Pashto", R.string.language_Pashto, "ps", false));//普什图
        languages.add(new Language("Persian", R.string.language_Persian, "fa", false));//波斯人
        languages.add(new Language("Polish", R.string.language_Polish, "pl"));//波兰语
        languages.add(new Language("Portuguese", R.string.language_Portuguese, "pt"));//葡萄牙语
        languages.add(new Language("Punjabi", R.string.language_Punjabi, "pa", false));//旁遮普语
        languages.add(new Language("Quechua", R.string.language_Quechua, "qu", false));//则丘亚语
        languages.add(new Language("Romanian", R.string.language_Romanian, "ro"));//罗马尼亚语
        languages.add(new Language("Russian", R.string.language_Russian, "ru"));//俄语
        languages.add(new Language("Samoan", R.string.language_Samoan, "sm", false));//萨摩亚语
        languages.add(new Language("Sanskrit", R.string.language_Sanskrit, "sa", false));//梵语
        languages.add(new Language("Gaelic", R.string.language_Gaelic, "gd", false));//盖尔语
        languages.add(new Language("Sepedi", R.string.language_Sepedi, "nso", false));
        languages.add(new Language("Serbian", R.string.language_Serbian, "sr", false));//塞尔维亚语
        languages.add(new Language("Southern_Sotho", R.string.language_Southern_Sotho, "st", false));
        languages.add(new Language("Shona", R.string.language_Shona, "sn", false));
        languages.add(new Language("Sindhi", R.string.language_Sindhi, "sd", false));//信度语
        languages.add(new Language("Sinhala", R.string.language_Sinhala, "si", false));//僧伽罗语
        languages.add(new Language("Slovak", R.string.language_Slovak, "sk", false));//斯洛伐克语
        languages.add(new Language("Slovenian", R.string.language_Slovenian, "sl"));//斯洛文尼亚语
        languages.add(new Language("Somali", R.string.language_Somali, "so", false));//索马里
        languages.add(new Language("Spanish", R.string.language_Spanish, "es"));//西班牙语
        languages.add(new Language("Sundanese", R.string.language_Sundanese, "su", false));
        languages.add(new Language("Swahili", R.string.language_Swahili, "sw", false));//斯瓦西里语
        languages.add(new Language("Swedish", R.string.language_Swedish, "sv"));//瑞典语
        languages.add(new Language("Tagalog", R.string.language_Tagalog, "tl"));//他加禄语
        languages.add(new Language("Tajik", R.string.language_Tajik, "tg", false));//塔吉克语
        languages.add(new Language("Tamil", R.string.language_Tamil, "ta", false));//泰米尔语
        languages.add(new Language("Tatar", R.string.language_Tatar, "tt", false));//鞑靼人
        languages.add(new Language("Telugu", R.string.language_Telugu, "te", false));//泰卢固语
        languages.add(new Language("Thai", R.string.language_Thai, "th"));//泰语
        languages.add(new Language("Tigrinya", R.string.language_Tigrinya, "ti"));
        languages.add(new Language("Tsonga", R.string.language_Tsonga, "ts"));//聪加人
        languages.add(new Language("Turkish", R.string.language_Turkish, "tr", false));//土耳其语
        languages.add(new Language("Turkmen", R.string.language_Turkmen, "tk", false));
        languages.add(new Language("Akan", R.string.language_Akan, "ak", false));
        languages.add(new Language("Ukrainian", R.string.language_Ukrainian, "uk", false));//乌克兰语
        languages.add(new Language("Urdu", R.string.language_Urdu, "ur", false));//乌尔都语
        languages.add(new Language("Uyghur", R.string.language_Uyghur, "ug"));//维吾尔语
        languages.add(new Language("Uzbek ", R.string.language_Uzbek, "uz"));//乌兹别克语
        languages.add(new Language("Vietnamese", R.string.language_Vietnamese, "vi"));//越南语
        languages.add(new Language("Welsh", R.string.language_Welsh, "cy", false));//威尔士语
        languages.add(new Language("Xhosa", R.string.language_Xhosa, "xh", false));//科萨人
        languages.add(new Language("Yiddish", R.string.language_Yiddish, "yi", false));//意地绪语
        languages.add(new Language("Yoruba", R.string.language_Yoruba, "yo", false));//约鲁巴语
        languages.add(new Language("Zulu", R.string.language_Zulu, "zu", false));//祖鲁语
    }

    /**
     * Expects element 0 of the reply to be an array of segments, and takes element 0 of each
     * segment as translated text, joined with no separator. For example, [[["Hola ","Hello
     * "],["mundo","world"]]] gives "Hola mundo" with length 10. It reports with a null OCR list, a
     * null bitmap and zero sizes.
     */
    private void parseTranslation(TranslateCallback translateCallback, String sourceStr, String originalLanguage, String targetLanguage,
                                  String responseStr) {
        // With no callback the reply is dropped, and no fallback request is made either.
        if (translateCallback == null) {
            return;
        }
        // A null or empty reply retries the same text through the inherited text request path.
        if (TextUtils.isEmpty(responseStr)) {
            requestTextTranslation(context, 2, sourceStr, originalLanguage, targetLanguage, translateCallback);
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(responseStr);
            // A reply of a different shape throws JSONException or ClassCastException here, which
            // the catch below turns into the fallback request.
            JSONArray jsonArray2 = (JSONArray) jsonArray.get(0);
            int length = jsonArray2.length();
            StringBuilder showResultStr = new StringBuilder();
            for (int i = 0; i < length; i++) {
                JSONArray jsonArray3 = (JSONArray) jsonArray2.get(i);
                showResultStr.append(jsonArray3.get(0).toString());
            }
            // Passes the character count of the joined translation as the length argument.
            translateCallback.onSuccess(null, showResultStr.toString(), showResultStr.length(), null, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
            // The try also covers the onSuccess call, so an exception thrown from inside the
            // callback also ends up here and starts the fallback request.
            requestTextTranslation(context, 2, sourceStr, originalLanguage, targetLanguage, translateCallback);
        }
    }

    /**
     * Maps the reply's segments onto ocrResultVOList, where element 0 of a segment is its
     * translation and element 1 its source text. When the segment count equals the line count,
     * segments are assigned by position. Otherwise several matching passes run in turn, and each
     * pass that finds nothing either moves to the next pass or falls back to the inherited image
     * request with the same arguments. The lines in ocrResultVOList are updated in place and
     * handed to the callback.
     */
    private void parseOcrTranslation(TranslateCallback translateCallback, Bitmap bitmap, String originalLanguage, String targetLanguage,
                                     List<OcrResultVO> ocrResultVOList, int bitmapWidth, int bitmapHeight,
                                     String responseStr) {
        if (translateCallback == null) {
            return;
        }
        if (TextUtils.isEmpty(responseStr)) {
            requestImageTranslation(context, 2, bitmap, originalLanguage, targetLanguage, ocrResultVOList, bitmapWidth, bitmapHeight, translateCallback);
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(responseStr);
            JSONArray jsonArray2 = (JSONArray) jsonArray.get(0);
            int length = jsonArray2.length();
            // A mismatch means the service split or merged lines, so positional mapping cannot be
            // used.
            if (ocrResultVOList.size() != length) {
                // Set when at least one OCR line receives a translation through an exact or
                // containment match; it decides whether the later passes are needed.
                boolean isTran = false;
                // Sums the trimmed translation length of every segment, including segments that
                // match no line.
                int summaryLength = 0;
                List<OcrResultVO> needTranOcrResultVOList = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    OcrResultVO ocrResultVO = new OcrResultVO();
                    JSONArray sentenceArray = (JSONArray) jsonArray2.get(i);
                    // Element 1 of the segment is the source text that the service echoes back.
                    String lineText = sentenceArray.get(1).toString().trim();
                    if (lineText.endsWith("\n")) {
                        lineText = OcrAppUtils.stripTrailingNewline(lineText);
                    }
                    Logger.debug("lineText:" + lineText);
                    // The probe carries only source text; indexOf below finds the first list entry
                    // that OcrResultVO.equals treats as equal to it.
                    ocrResultVO.setSourceStr(lineText);
                    String transLineText = sentenceArray.get(0).toString().trim();
                    summaryLength = summaryLength + transLineText.length();
                    int index = ocrResultVOList.indexOf(ocrResultVO);
                    if (index != -1) {
                        OcrResultVO findOcr = ocrResultVOList.get(index);
                        findOcr.setDestStr(transLineText);
                        isTran = true;
                    } else {
                        ocrResultVO.setDestStr(transLineText);
                        needTranOcrResultVOList.add(ocrResultVO);
                    }
                }
                // Containment pass: each line still without a translation gets the translations of
                // all kept segments whose source appears inside its own source, ignoring case. For
                // example, line "Hello world" with kept segments "Hello"->"Hola " and
                // "world"->"mundo" becomes "Hola mundo".
                for (OcrResultVO vo : ocrResultVOList) {
                    if (!TextUtils.isEmpty(vo.getDestStr())) {
                        continue;
                    }
                    String ov = vo.getSourceStr();
                    // This is skipped when the line has no source text or no segments were kept.
                    if (TextUtils.isEmpty(ov) || needTranOcrResultVOList.size() == 0) {
                        continue;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (OcrResultVO ro : needTranOcrResultVOList) {
                        if (!TextUtils.isEmpty(ro.getDestStr()) && !TextUtils.isEmpty(ro.getSourceStr())) {
                            Logger.debug("===========:" + ro.getSourceStr().toLowerCase());
                            if (ov.toLowerCase().contains(ro.getSourceStr().toLowerCase())) {
                                sb.append(ro.getDestStr());
                                // Blanking the consumed segment's translation makes the isEmpty
                                // check above skip it for later lines, so each segment is used at
                                // most once.
                                ro.setDestStr("");
                                isTran = true;
                            }
                        }
                    }
                    // Lines that contain no kept segment are set to an empty string; that still
                    // counts as empty in later passes.
                    vo.setDestStr(sb.toString());
                }
                // When any line matched, the result is reported now, and the single-segment and
                // per-segment passes below run only when nothing matched.
                if (isTran) {
                    needTranOcrResultVOList.clear();
                    translateCallback.onSuccess(ocrResultVOList, null, summaryLength, bitmap, bitmapWidth, bitmapHeight);
                    return;
                }
                // A single segment means the whole text came back as one pair. Element 0 (the
                // translation) is read into sourceAllStr and element 1 (the echoed original) into
                // targetAllStr, and both are then split on newlines.
                if (length == 1) {
                    String sourceAllStr = ((JSONArray) jsonArray2.get(0)).get(0).toString();
                    String targetAllStr = ((JSONArray) jsonArray2.get(0)).get(1).toString();
                    // Either half being empty leaves nothing to split, so the image request is
                    // retried through the inherited path.
                    if (TextUtils.isEmpty(sourceAllStr) || TextUtils.isEmpty(targetAllStr)) {
                        Logger.debug("=========翻译出现问题==:");
                        requestImageTranslation(context, 2, bitmap, originalLanguage, targetLanguage,
                                ocrResultVOList, bitmapWidth, bitmapHeight, translateCallback);
                        return;
                    }
                    String[] sourceLineArray = sourceAllStr.split("\n");
                    String[] targetLineArray = targetAllStr.split("\n");
                    // If the translated text has exactly one line per OCR line, lines are assigned
                    // by position: three OCR lines and "A\nB\nC" give A, B and C.
                    if (sourceLineArray.length == ocrResultVOList.size()) {
                        for (int i = 0; i < sourceLineArray.length; i++) {
                            OcrResultVO ocrResultVO = ocrResultVOList.get(i);
                            ocrResultVO.setDestStr(sourceLineArray[i].trim());
                        }
                    } else if (sourceLineArray.length == targetLineArray.length) {
                        needTranOcrResultVOList.clear();
                        for (int i = 0; i < targetLineArray.length; i++) {
                            OcrResultVO ocrResultVO = new OcrResultVO();
                            String lineText = targetLineArray[i].trim();
                            if (lineText.endsWith("\n")) {
                                lineText = OcrAppUtils.stripTrailingNewline(lineText);
                            }
                            ocrResultVO.setSourceStr(lineText);
                            String transLineText = sourceLineArray[i].trim();
                            summaryLength = summaryLength + transLineText.length();
                            int index = ocrResultVOList.indexOf(ocrResultVO);
                            if (index != -1) {
                                OcrResultVO findOcr = ocrResultVOList.get(index);
                                findOcr.setDestStr(transLineText);
                            } else {
                                ocrResultVO.setDestStr(transLineText);
                                needTranOcrResultVOList.add(ocrResultVO);
                            }
                        }
                        // Unlike the earlier containment pass, this one joins pieces with spaces,
                        // trims the result, marks consumed segments with null, and does not set
                        // isTran.
                        for (OcrResultVO vo : ocrResultVOList) {
                            if (!TextUtils.isEmpty(vo.getDestStr())) {
                                continue;
                            }
                            String ov = vo.getSourceStr();
                            if (TextUtils.isEmpty(ov) || needTranOcrResultVOList.size() == 0) {
                                continue;
                            }
                            StringBuilder sb = new StringBuilder();
                            for (OcrResultVO ro : needTranOcrResultVOList) {
                                if (TextUtils.isEmpty(ro.getDestStr()) || TextUtils.isEmpty(ro.getSourceStr())) {
                                    Logger.debug("====null=======:");
                                } else {
                                    Logger.debug("===========:" + ro.getSourceStr().toLowerCase());
                                    if (ov.toLowerCase().contains(ro.getSourceStr().toLowerCase())) {
                                        sb.append(ro.getDestStr()).append(" ");
                                        ro.setDestStr(null);
                                    }
                                }
                            }
                            vo.setDestStr(sb.toString().trim());
                        }
                    } else {
                        Logger.debug("=========翻译出现问题=数据不一致=:");
                        requestImageTranslation(context, 2, bitmap, originalLanguage, targetLanguage,
                                ocrResultVOList, bitmapWidth, bitmapHeight, translateCallback);
                        return;
                    }
                } else {
                    // Per-segment pass: each segment's translation goes to the first line still
                    // without a translation whose trimmed source contains the segment's source.
                    // Unlike the passes above, this comparison is case-sensitive.
                    for (int i = 0; i < length; i++) {
                        JSONArray sentenceArray = (JSONArray) jsonArray2.get(i);
                        String lineText = sentenceArray.get(1).toString().trim();
                        if (lineText.endsWith("\n")) {
                            lineText = OcrAppUtils.stripTrailingNewline(lineText);
                        }
                        String transLineText = sentenceArray.get(0).toString().trim();
                        summaryLength = summaryLength + transLineText.length();
                        for (OcrResultVO vo : ocrResultVOList) {
                            if (!TextUtils.isEmpty(vo.getDestStr())) {
                                continue;
                            }
                            String ov = vo.getSourceStr();
                            if (TextUtils.isEmpty(ov)) {
                                continue;
                            }
                            if (ov.trim().contains(lineText)) {
                                vo.setDestStr(transLineText);
                                isTran = true;
                                break;
                            }
                        }
                    }
                    // When no segment landed on any line, the image request is retried through the
                    // inherited path instead of reporting.
                    if (!isTran) {
                        requestImageTranslation(context, 2, bitmap, originalLanguage, targetLanguage,
                                ocrResultVOList, bitmapWidth, bitmapHeight, translateCallback);
                        return;
                    }
                }
                // Reached after the single-segment pairing or after a per-segment pass that
                // matched something; summaryLength also includes what the earlier passes added.
                needTranOcrResultVOList.clear();
                translateCallback.onSuccess(ocrResultVOList, null, summaryLength, bitmap, bitmapWidth, bitmapHeight);
            } else {
                // Equal counts: segment i's translation (element 0) goes to line i, and
                // summaryLength totals the trimmed lengths.
                int summaryLength = 0;
                for (int i = 0; i < length; i++) {
                    OcrResultVO ocrResultVO = ocrResultVOList.get(i);
                    JSONArray sentenceArray = (JSONArray) jsonArray2.get(i);
                    String lineText = sentenceArray.get(0).toString().trim();
                    summaryLength = summaryLength + lineText.length();
                    ocrResultVO.setDestStr(lineText);
                }
                translateCallback.onSuccess(ocrResultVOList, null, summaryLength, bitmap, bitmapWidth, bitmapHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parsing or casting failure, including an exception thrown from inside the
            // callback, retries through the inherited image request.
            requestImageTranslation(context, 2, bitmap, originalLanguage, targetLanguage, ocrResultVOList, bitmapWidth, bitmapHeight, translateCallback);
        }
    }

    /**
     * Builds the language list on the first call and returns that same list afterwards.
     */
    @Override
    public List<Language> getResults() {
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public String getSourceLanguage() {
        // Display name read from a string resource.
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getMaxLength() {
        return 2;
    }

    /**
     * Does nothing.
     */
    @Override
    public void close() {

    }

    /**
     * Direct route with a time gate. When canUseGoogleFree is true, a call more than 5000 ms after
     * the stored timestamp goes direct and one within that window goes to the inherited path. For
     * example, if the last direct call was at 10000 ms, a call at 14000 ms (4000 ms gap) takes the
     * inherited path, while one at 15001 ms goes direct.
     */
    @Override
    public void translateText(String originalText, String originalLanguage, String targetLanguage,
                              TranslateCallback translateCallback) {
        // When the superclass flag freeQuotaExhausted is set, the text always goes direct,
        // skipping both the canUseGoogleFree and time checks.
        if (freeQuotaExhausted) {
            translateText2(originalText, originalLanguage, targetLanguage, translateCallback);
            return;
        }
        boolean isRequestApi = true;
        if (TranslateUtils.canUseGoogleFree(context)) {
            // The default 0L means that with no stored timestamp the time check passes on the
            // first call.
            long lastTime = MmkvCache.getInstance(context).getLong("GOOGLE_TRANSLATE_LAST_USER_TIME_NEW", 0L);
            if (System.currentTimeMillis() - lastTime > 5000) {
                Logger.debug("时间 大于8秒");
                isRequestApi = false;
                translateText2(originalText, originalLanguage, targetLanguage, translateCallback);
            } else {
                Logger.debug("时间 小于8秒");
            }
        }
        // Taken when canUseGoogleFree is false or the last direct call is less than 5000 ms old.
        if (isRequestApi) {
            requestTextTranslation(context, 2, originalText, originalLanguage, targetLanguage, translateCallback);
        }
    }

    /**
     * Uses the same routing as translateText, but applied to OCR lines. It is synchronized on this
     * instance, which translateText is not.
     */
    @Override
    public synchronized void translateImage(Bitmap bitmap,
                                            String originalLanguage,
                                            String targetLanguage,
                                            List<OcrResultVO> ocrResultVOList,
                                            int bitmapWidth,
                                            int bitmapHeight,
                                            TranslateCallback translateCallback) {
        // As in translateText, the freeQuotaExhausted flag forces the direct route, with no gate
        // check.
        if (freeQuotaExhausted) {
            translateOcrText(bitmap, originalLanguage, targetLanguage, ocrResultVOList, bitmapWidth, bitmapHeight, translateCallback);
            return;
        }
        boolean isRequestApi = true;
        if (TranslateUtils.canUseGoogleFree(context)) {
            long lastTime = MmkvCache.getInstance(context).getLong("GOOGLE_TRANSLATE_LAST_USER_TIME_NEW", 0L);
            // Same 5000 ms window as translateText, read from the same cache key, so text and
            // image calls throttle each other.
            if (System.currentTimeMillis() - lastTime > 5000) {
                Logger.debug("时间 大于8秒");
                isRequestApi = false;
                translateOcrText(bitmap, originalLanguage, targetLanguage, ocrResultVOList, bitmapWidth, bitmapHeight, translateCallback);
            } else {
                Logger.debug("时间 小于8秒");
            }
        }
        if (isRequestApi) {
            requestImageTranslation(context, 2, bitmap, originalLanguage, targetLanguage, ocrResultVOList, bitmapWidth, bitmapHeight, translateCallback);
        }
    }

    /**
     * tl is set from the code of the Language that findResult returns for targetLanguage, and is
     * left unset when nothing is found. hl comes from uiLanguage and q carries the text.
     */
    @Override
    public BaseReq buildRequest(String text, String originalLanguage, String targetLanguage) {
        GoogleTranslateReq req = new GoogleTranslateReq();
        Language result = findResult(targetLanguage, false);
        if (result != null) {
            req.setTl(result.getCode());
        }
        req.setHl(uiLanguage);
        req.setQ(text);
        return req;
    }

    /**
     * Direct text request. The timestamp is stored before sending, so any call within the next
     * 5000 ms takes the inherited path even if this request fails. Each value the repository's
     * LiveData emits is passed to parseTranslation through observeForever.
     */
    public void translateText2(String originalText, String originalLanguage, String targetLanguage,
                               final TranslateCallback translateCallback) {
        MmkvCache.getInstance(context).putLong("GOOGLE_TRANSLATE_LAST_USER_TIME_NEW", System.currentTimeMillis());
        BaseReq baseReq = buildRequest(originalText, originalLanguage, targetLanguage);
        TranslateRepository.getInstance().googleTranslate(context, baseReq)
                .observeForever(responseStr -> parseTranslation(translateCallback, originalText, originalLanguage, targetLanguage, responseStr));
    }

    /**
     * Direct OCR request: all lines are joined into one newline-separated text, the same timestamp
     * as translateText2 is stored, and every emitted reply is handed to parseOcrTranslation with
     * the original line list.
     */
    public void translateOcrText(Bitmap bitmap, String originalLanguage, String targetLanguage,
                                 List<OcrResultVO> ocrResultVOList, int bitmapWidth, int bitmapHeight,
                                 final TranslateCallback translateCallback) {
        String sourceStr = joinSourceText(ocrResultVOList);
        MmkvCache.getInstance(context).putLong("GOOGLE_TRANSLATE_LAST_USER_TIME_NEW", System.currentTimeMillis());
        BaseReq baseReq = buildRequest(sourceStr, originalLanguage, targetLanguage);
        TranslateRepository.getInstance().googleTranslate(context, baseReq)
                .observeForever(responseStr -> parseOcrTranslation(translateCallback, bitmap, originalLanguage, targetLanguage,
                        ocrResultVOList, bitmapWidth, bitmapHeight, responseStr));
    }

}
