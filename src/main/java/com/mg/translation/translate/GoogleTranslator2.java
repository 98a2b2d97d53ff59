/*
 * Translates plain text and the OCR lines of an image through a Google client endpoint, and falls
 * back to the inherited requestTextTranslation or requestImageTranslation whenever that path is
 * not used or fails. translateText and translateImage first ask TranslateUtils.canUseGoogleClient.
 * They then read a timestamp stored in MmkvCache and take the client path only when more than 5000
 * ms have passed since it was written. The client path stamps the current time, builds a request
 * with buildRequest and observes the LiveData returned by TranslateRepository. onTextTranslated or
 * onOcrTextTranslated then parses the JSON reply and hands the result to the TranslateCallback.
 * The list of supported languages is built on first use and kept in a field.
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
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.http.req.GoogleClientTranslateReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Text and image translation share one persisted timestamp key. A client call from either kind
 * therefore keeps both kinds off the client path for the next 5000 ms.
 */
public class GoogleTranslator2 extends DefaultTranslator {

    private final Context context;

    /**
     * Lower-cased language code of the device configuration, for example "en" on an English
     * locale. buildRequest sends it as the hl field of every client request.
     */
    private final String locale;

    public GoogleTranslator2(Context context) {
        this.context = context;
        locale = context.getResources().getConfiguration().locale.getLanguage().toLowerCase();

    }


    /**
     * Appends each entry's source string followed by a newline, so entries "a", "b", "c" give
     * "a\nb\nc\n" with the trailing newline kept, and an empty list gives "". onOcrTextTranslated
     * later splits single-segment replies on "\n" to line them back up with these entries, so the
     * separator here and the split there must match.
     */
    private String joinSourceStrings(List<OcrResultVO> list) {
        StringBuilder str = new StringBuilder();

        for (OcrResultVO ocrResultVO : list) {
            str.append(ocrResultVO.getSourceStr());
            str.append("\n");
        }

        return str.toString();

    }





    /**
     * Joins the translated pieces of a client reply into one string for the callback. Any empty or
     * unparseable reply is retried through the inherited request with the same text and languages,
     * so the caller still gets an answer.
     */
    private void onTextTranslated(TranslateCallback translateCallback, String text, String sourceLanguage, String targetLanguage, String response) {
        // With no callback the reply is dropped and no fallback request is made, because nobody
        // would receive its result.
        if (translateCallback == null) {
            return;
        }


        // TextUtils.isEmpty is true for both null and "", so a failed or empty repository result
        // goes straight to the fallback.
        if (TextUtils.isEmpty(response)) {


            //走老此方法
            requestTextTranslation(context, 8, text, sourceLanguage, targetLanguage, translateCallback);

            return;
        }

        try {
            // The reply is expected as a nested array whose first element holds one sub-array per
            // segment. If the reply is not shaped that way, the get or cast throws and the catch
            // block below falls back.
            JSONArray array = new JSONArray(response);
            JSONArray cArray = (JSONArray) array.get(0);
            int length = cArray.length();
            StringBuilder text2 = new StringBuilder();
            for (int i = 0; i < length; i++) {
                // json[0][i][0] 被翻译结果
                text2.append(((JSONArray) cArray.get(i)).get(0).toString());
            }

            // Text results carry no OCR list, bitmap or coordinates, so those are null and 0. The
            // length passed is the number of characters in the joined translation; for example,
            // pieces "Hel" and "lo" give "Hello" and 5.
            translateCallback.onSuccess(null, text2.toString(), text2.length(), null, 0, 0);


        } catch (Exception e) {
            // Any exception in parsing or casting lands here. This covers bad JSON, a missing
            // index, and a non-array element.
            e.printStackTrace();

            //走老方法
            requestTextTranslation(context, 8, text, sourceLanguage, targetLanguage, translateCallback);

        }


    }


    /**
     * 图片翻译结果
     */
    private void onOcrTextTranslated(TranslateCallback translateCallback, Bitmap bitmap, String sourceLanguage, String targetLanguage, List<OcrResultVO> list, int x, int y, String response) {
        // A null callback means the reply is ignored, matching the text path.
        if (translateCallback == null) {
            return;
        }


        //走老方法
        if (TextUtils.isEmpty(response)) {



            // An empty reply is retried through the inherited image request with the same list and
            // coordinates, so entries keep whatever destStr they had before.
            requestImageTranslation(context, 8, bitmap, sourceLanguage, targetLanguage, list, x, y, translateCallback);

            return;
        }

        try {
            // Each segment sub-array holds the translated text at index 0 and the matching source
            // text at index 1. The code below uses both to find which OcrResultVO a segment
            // belongs to.
            JSONArray array = new JSONArray(response);
            JSONArray cArray = (JSONArray) array.get(0);
            int length = cArray.length();

            // When the number of segments differs from the number of OCR entries, segments cannot
            // be assigned by position. For example, 3 entries and 2 segments trigger the matching
            // logic below instead of the direct assignment at the end.
            if (list.size() != length) {

                // Collects segments whose source text did not equal any entry. Later passes try to
                // attach these to entries by substring.
                List<OcrResultVO> emptyOcrList = new ArrayList<>();

                // Becomes true once any entry received a translation. It decides whether the first
                // two passes alone are good enough to report success.
                boolean isOk = false;
                // Running total of translated characters passed to onSuccess. For example,
                // segments "Hola" and "Mundo" add 4 + 5 = 9.
                int contentBuilderLength = 0;

                // First pass: a temporary OcrResultVO is built with the segment's source text so
                // it can be looked up in the entry list.
                for (int i = 0; i < length; i++) {

                    OcrResultVO ocrResultVO = new OcrResultVO();
                    JSONArray textJson = (JSONArray) cArray.get(i);

                    // The text is trimmed before the newline check, so the check and
                    // stripTrailingNewline only act on text that trim left ending in "\n".
                    String lineText = textJson.get(1).toString().trim();
                    if (lineText.endsWith("\n")) {
                        lineText = OcrAppUtils.stripTrailingNewline(lineText);
                    }
                    Logger.debug("lineText:" + lineText);


                    ocrResultVO.setSourceStr(lineText);

                    String txt = textJson.get(0).toString().trim();
                    contentBuilderLength += txt.length();
                    // List.indexOf compares with OcrResultVO.equals. Whether a segment finds its
                    // entry here therefore depends on how that type defines equality.
                    int index = list.indexOf(ocrResultVO);

                    if (index != -1) {
                        list.get(index).setDestStr(txt);
                        isOk = true;
                    } else {
                        ocrResultVO.setDestStr(txt);
                        emptyOcrList.add(ocrResultVO);
                    }


                }


                // Second pass: each entry still without a translation collects the translations of
                // every unmatched segment whose source text occurs in the entry's source, ignoring
                // case. For example, entry "Hello world" takes segment "hello". Entries with no
                // such segment get "" as destStr.
                for (OcrResultVO ocrResultVO : list) {
                    if (!TextUtils.isEmpty(ocrResultVO.getDestStr())) {
                        continue;
                    }

                    String resultOCRStr = ocrResultVO.getSourceStr();

                    if (TextUtils.isEmpty(resultOCRStr)) {
                        continue;
                    }

                    if (emptyOcrList.size() == 0) {
                        continue;
                    }

                    StringBuilder contentBuilder = new StringBuilder();
                    for (OcrResultVO ocr : emptyOcrList) {
                        if (TextUtils.isEmpty(ocr.getDestStr())) {
                            continue;
                        }

                        if (TextUtils.isEmpty(ocr.getSourceStr())) {
                            continue;
                        }

                        Logger.debug("===========:" + ocr.getSourceStr().toLowerCase());
                        // Both sides are lower-cased, so "HELLO" inside "Hello there" still
                        // matches.
                        if (resultOCRStr.toLowerCase().contains(ocr.getSourceStr().toLowerCase())) {
                            contentBuilder.append(ocr.getDestStr());
                            // Clearing the segment's destStr makes the emptiness check above skip
                            // it for later entries. As a result, each unmatched segment is used by
                            // at most one entry.
                            ocr.setDestStr("");
                            isOk = true;
                        }
                    }

                    ocrResultVO.setDestStr(contentBuilder.toString());

                }


                // When either pass gave at least one entry a translation, the result is reported
                // as is. Entries that matched nothing keep an empty destStr.
                if (isOk) {
                    emptyOcrList.clear();
                    translateCallback.onSuccess(list, null, contentBuilderLength, bitmap, x, y);
                    return;
                }

                //走老此方法
                if (length == 1) {

                    // Reached only when no segment matched and the reply is a single segment,
                    // which often holds all lines joined by newlines. Index 0 is the whole
                    // translation and index 1 the whole source.
                    String resultTranslateText = ((JSONArray) cArray.get(0)).get(0).toString();
                    String resultText = ((JSONArray) cArray.get(0)).get(1).toString();

                    // Without both texts, the lines cannot be lined up, so the inherited request
                    // is used instead.
                    if (TextUtils.isEmpty(resultTranslateText) || TextUtils.isEmpty(resultText)) {

                        Logger.debug("=========翻译出现问题==:");
                        requestImageTranslation(context, 8, bitmap, sourceLanguage, targetLanguage, list, x, y, translateCallback);


                        return;
                    }


                    // Both texts are split on the same "\n" that joinSourceStrings put between
                    // entries.
                    String[] translateStr = resultTranslateText.split("\n");
                    String[] textStr = resultText.split("\n");


                    // When the translation splits into exactly as many lines as there are entries,
                    // lines are assigned by position. For example, 3 entries and "A\nB\nC" give
                    // entry 0 "A", entry 1 "B" and entry 2 "C".
                    if (translateStr.length == list.size()) {

                        for (int i = 0; i < translateStr.length; i++) {
                            list.get(i).setDestStr(translateStr[i].trim());
                        }


                    } else if (translateStr.length == textStr.length) {

                        // Otherwise, when translated and source line counts agree, each source
                        // line is paired with its translated line. The pairs then go through the
                        // same equality and substring matching as the first two passes, starting
                        // from an emptied list.
                        emptyOcrList.clear();
                        for (int i = 0; i < textStr.length; i++) {

                            OcrResultVO ocrResultVO = new OcrResultVO();

                            String lineText = textStr[i].trim();
                            if (lineText.endsWith("\n")) {
                                lineText = OcrAppUtils.stripTrailingNewline(lineText);
                            }
                            ocrResultVO.setSourceStr(lineText);

                            String txt = translateStr[i].trim();
                            contentBuilderLength += txt.length();
                            int index = list.indexOf(ocrResultVO);


                            if (index != -1) {
                                list.get(index).setDestStr(txt);

                            } else {
                                ocrResultVO.setDestStr(txt);
                                emptyOcrList.add(ocrResultVO);
                            }

                        }


                        // Same substring merge as the earlier pass. Here the collected
                        // translations are separated by a space, and the result is trimmed, so
                        // "Bonjour" and "monde" become "Bonjour monde".
                        for (OcrResultVO ocrResultVO : list) {
                            if (!TextUtils.isEmpty(ocrResultVO.getDestStr())) {
                                continue;
                            }

                            String resultOCRStr = ocrResultVO.getSourceStr();

                            if (TextUtils.isEmpty(resultOCRStr)) {
                                continue;
                            }

                            if (emptyOcrList.size() == 0) {
                                continue;
                            }

                            StringBuilder contentBuilder = new StringBuilder();
                            for (OcrResultVO ocr : emptyOcrList) {

                                if (TextUtils.isEmpty(ocr.getDestStr()) || TextUtils.isEmpty(ocr.getSourceStr())) {
                                    Logger.debug("====null=======:");
                                    continue;
                                }

                                Logger.debug("===========:" + ocr.getSourceStr().toLowerCase());
                                if (resultOCRStr.toLowerCase().contains(ocr.getSourceStr().toLowerCase())) {
                                    contentBuilder.append(ocr.getDestStr());
                                    contentBuilder.append(" ");
                                    // Setting null works like "" earlier: TextUtils.isEmpty treats
                                    // it as empty, so the segment is not reused.
                                    ocr.setDestStr(null);
                                }
                            }

                            ocrResultVO.setDestStr(contentBuilder.toString().trim());

                        }


                    } else {
                        // The line counts agree with neither the entries nor each other, so
                        // nothing can be paired and the inherited request is used.
                        Logger.debug("=========翻译出现问题=数据不一致=:");
                        requestImageTranslation(context, 8, bitmap, sourceLanguage, targetLanguage, list, x, y, translateCallback);
                        return;
                    }


                } else {
                    //这里的结果方法就比较坑了
                    for (int i = 0; i < length; i++) {

                        // Several segments but no equality match. Each segment goes to the first
                        // entry that is still untranslated and whose trimmed source contains the
                        // segment's trimmed source text. This check is case-sensitive and, unlike
                        // the earlier merge, uses no lower-casing.
                        JSONArray textJson = (JSONArray) cArray.get(i);

                        String lineText = textJson.get(1).toString().trim();
                        if (lineText.endsWith("\n")) {
                            lineText = OcrAppUtils.stripTrailingNewline(lineText);
                        }


                        String txt = textJson.get(0).toString().trim();

                        contentBuilderLength += txt.length();

                        for (OcrResultVO ocrResultVO : list) {

                            if (!TextUtils.isEmpty(ocrResultVO.getDestStr())) {
                                continue;
                            }

                            String resultOCRStr = ocrResultVO.getSourceStr();
                            if (TextUtils.isEmpty(resultOCRStr)) {
                                continue;
                            }


                            // The break stops at the first containing entry, so a segment never
                            // fills two entries.
                            if (resultOCRStr.trim().contains(lineText)) {
                                ocrResultVO.setDestStr(txt);
                                isOk = true;
                                break;
                            }
                        }
                    }

                    // When no segment fit any entry, the client reply is dropped and the inherited
                    // request is used.
                    if (!isOk) {
                        //走老此方法
                        requestImageTranslation(context, 8, bitmap, sourceLanguage, targetLanguage, list, x, y, translateCallback);
                        return;
                    }
                }


                // Both single-segment pairing branches and the several-segment branch that found a
                // match end here with a success call. Any entry left unfilled has no destStr.
                emptyOcrList.clear();
                translateCallback.onSuccess(list, null, contentBuilderLength, bitmap, x, y);
                return;
            }


            // Counts match, so segment i is taken as the translation of entry i, in order. This
            // relies on the reply keeping the line order of joinSourceStrings.
            int contentBuilderLength = 0;

            for (int i = 0; i < length; i++) {
                OcrResultVO ocrResultVO = list.get(i);
                String txt = ((JSONArray) cArray.get(i)).get(0).toString().trim();
                contentBuilderLength += txt.length();

                ocrResultVO.setDestStr(txt);
            }

            // Entries are updated in place, so the callback receives the same list the caller
            // passed in, now with destStr set.
            translateCallback.onSuccess(list, null, contentBuilderLength, bitmap, x, y);


        } catch (Exception e) {
            // Any parse or cast failure, including one after some entries were already updated,
            // falls back to the inherited image request.
            e.printStackTrace();

            //走老方法
            requestImageTranslation(context, 8, bitmap, sourceLanguage, targetLanguage, list, x, y, translateCallback);

        }


    }


    /**
     * Builds the language list on the first call and returns the same list instance afterwards.
     */
    @Override
    public List<Language> getResults() {
        if (languages == null) {
            addLanguages();
        }

        return languages;
    }

    /**
     * Stays null until getResults first runs addLanguages.
     */
    private List<Language> languages;


    //翻源名读取到的名字
    @Override
    public String getSourceLanguage() {
        // Returns the display name from a string resource, so it follows the app's current locale.
        return context.getString(R.string.tranlsate_type_google);
    }


    @Override
    public int getMaxLength() {
        // Fixed value with no dependence on the request.
        return 2;
    }


    /**
     * 距上次 client 翻译超过 5000 毫秒时走 client 接口，否则走老方法
     */
    @Override
    public void translateText(String text, String sourceLanguage, String targetLanguage, TranslateCallback translateCallback) {


        // The client path is tried only when this check passes; otherwise the timestamp is not
        // read at all.
        if (TranslateUtils.canUseGoogleClient(context)) {

            // The last client-use time is stored under this key by translateTextByClient and
            // translateOcrByClient. It defaults to 0 when never written.
            long currentTime = MmkvCache.getInstance(context).getLong("GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME_NEW", 0L);

            long time = System.currentTimeMillis() - currentTime;

            // With no stored time, the difference is the full current epoch time and the client
            // path is taken. If 3000 ms have passed, 3000 is not greater than 5000, so the
            // inherited request is used.
            if (time > 5000) {
                Logger.debug("时间client大于8秒");


                // translateTextByClient writes the new timestamp before its request goes out. A
                // second call within 5000 ms therefore takes the inherited path even if the first
                // reply has not arrived.
                translateTextByClient(text, sourceLanguage, targetLanguage, translateCallback);

                return;
            } else {
                Logger.debug("时间client小于8秒");
            }

        }


        //走老方法
        requestTextTranslation(context, 8, text, sourceLanguage, targetLanguage, translateCallback);
    }

    /**
     * 图片翻译距上次 client 翻译超过 5000 毫秒时走 client 接口，否则走老方法
     */
    @Override
    public synchronized void translateImage(Bitmap bitmap, String sourceLanguage, String targetLanguage, List<OcrResultVO> list, int loc, int count, TranslateCallback translateCallback) {

        // Same gate as translateText, using the same stored key, so text and image calls throttle
        // each other.
        if (TranslateUtils.canUseGoogleClient(context)) {

            long currentTime = MmkvCache.getInstance(context).getLong("GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME_NEW", 0L);

            long time = System.currentTimeMillis() - currentTime;

            if (time > 5000) {
                Logger.debug("时间client 大于8秒");
                // loc and count are passed on unchanged and come back to the callback as its x and
                // y arguments.
                translateOcrByClient(bitmap, sourceLanguage, targetLanguage, list, loc, count, translateCallback);
                return;
            } else {
                Logger.debug("时间client 小于8秒");
            }
        }


        //走老方法
        requestImageTranslation(context, 8, bitmap, sourceLanguage, targetLanguage, list, loc, count, translateCallback);

    }

    /**
     * Holds no resources of its own, so there is nothing to release.
     */
    @Override
    public void close() {

    }

    /**
     * Only the target language, the device locale and the text are set; sourceLanguage is not put
     * on the request.
     */
    @Override
    public BaseReq buildRequest(String text, String sourceLanguage, String targetLanguage) {
        GoogleClientTranslateReq req = new GoogleClientTranslateReq();

        // If findResult returns null, tl is left unset and the request goes out without a target
        // language.
        Language targetL = findResult(targetLanguage, false);

        if (targetL != null) {
            req.setTl(targetL.getCode());
        }

        req.setHl(locale);
        req.setQ(text);
        return req;
    }

    /**
     * Public, so a caller can bypass the 5000 ms gate. It still refreshes the stored timestamp,
     * which holds the other entry points off the client path.
     */
    public void translateTextByClient(String text, String sourceLanguage, String targetLanguage, TranslateCallback translateCallback) {

        // Writing the time before sending is what makes concurrent callers fall back, rather than
        // stacking client requests.
        MmkvCache.getInstance(context).putLong("GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME_NEW", System.currentTimeMillis());

        BaseReq client = buildRequest(text, sourceLanguage, targetLanguage);

        LiveData<String> data = TranslateRepository.getInstance().googleClientTranslate(context, client);
        // Each emitted value, including null or "" on failure, is passed to onTextTranslated,
        // which handles the fallback.
        data.observeForever(result -> {
            onTextTranslated(translateCallback, text, sourceLanguage, targetLanguage, result);
        });

    }

    public void translateOcrByClient(Bitmap bitmap, String sourceLanguage, String targetLanguage, List<OcrResultVO> list, int loc, int count, TranslateCallback translateCallback) {
        // All entries are sent as one newline-joined text. The reply then has to be mapped back to
        // entries in onOcrTextTranslated.
        String text = joinSourceStrings(list);

        // Stamped before the request, as in translateTextByClient.
        MmkvCache.getInstance(context).putLong("GOOGLE_CLIENT_TRANSLATE_LAST_USER_TIME_NEW", System.currentTimeMillis());

        BaseReq client = buildRequest(text, sourceLanguage, targetLanguage);

        LiveData<String> data = TranslateRepository.getInstance().googleClientTranslate(context, client);
        // The same list object is passed to the parser, which writes the translations into its
        // entries.
        data.observeForever(result -> {
            onOcrTextTranslated(translateCallback, bitmap, sourceLanguage, targetLanguage, list, loc, count, result);
        });
    }






    /**
     * Each entry takes a display name, a string resource and the code that buildRequest sends as
     * tl. Some entries also pass false as a fourth argument. Order here is the order getResults
     * returns.
     */
    private void addLanguages() {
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
        // Chinese variants use region-qualified codes, "zh-CN" and "zh-TW", rather than a bare
        // "zh".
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


}
