/*
 * Translates plain text and OCR-detected text blocks by posting them as a JSON batch of {"w": ...}
 * entries to a repository endpoint, then reading the translated batch back in the same order. Text
 * requests split the input on newlines and rejoin the translated lines, while image requests write
 * each translated entry back into the matching OcrResultVO. The work goes to the inherited
 * requestTextTranslation or requestImageTranslation, with the same arguments, whenever the
 * usability check fails, the response is unsuccessful, the expected key is absent, parsing throws,
 * or the OCR counts differ. The language table built at construction supplies the codes sent as
 * the request target.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import language.Language;

import translate.DefaultTranslator;
import translate.TranslateCallback;

import com.google.gson.JsonObject;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.NlpTranslateJsonReq;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.NlpTranslateJsonResult;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on DefaultTranslator for the findResult lookup and for the requestTextTranslation and
 * requestImageTranslation fallbacks, each of which is called here with the constant 11.
 */
public class GoogleTranslator5 extends DefaultTranslator {

    /**
     * Used for string resources, the usability check, repository calls and every fallback request,
     * and held for the translator's lifetime.
     */
    private final Context context;
    /**
     * Built eagerly by the constructor; getResults rebuilds it only if it is null.
     */
    private List<Language> languages;

    public GoogleTranslator5(Context context) {
        this.context = context;
        loadLanguages();
    }

    /**
     * Assigns a fresh list on each call, so repeated calls never duplicate entries. The first 25
     * entries use the three-argument Language constructor and all later ones pass false as a
     * fourth argument. The third argument is the code later read through getCode() and sent as the
     * request target.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();

        languages.add(new Language("Chinese", R.string.language_Chinese, "zh-CN"));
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
        languages.add(new Language("Bulgaria", R.string.language_Bulgarian, "bg"));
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
        languages.add(new Language("irish", R.string.language_Irish, "ga", false));
        languages.add(new Language("Amharic", R.string.language_Amharic, "am", false));
        languages.add(new Language("Azerbaijani", R.string.language_Azerbaijani, "az", false));
        languages.add(new Language("Persian", R.string.language_Persian, "fa", false));
        languages.add(new Language("Belarusian", R.string.language_Belarusian, "be", false));
        languages.add(new Language("Icelandic", R.string.language_Icelandic, "is", false));
        languages.add(new Language("Bosnian", R.string.language_Bosnian, "bs", false));
        languages.add(new Language("Tatar", R.string.language_Tatar, "tt", false));
        languages.add(new Language("Filipino", R.string.language_Filipino, "tl", false));
        languages.add(new Language("Gaelic", R.string.language_Gaelic, "gd", false));
        languages.add(new Language("Khmer", R.string.language_Khmer, "km", false));
        languages.add(new Language("Gujarati", R.string.language_Gujarati, "gu", false));
        languages.add(new Language("Georgian", R.string.language_Georgian, "ka", false));
        languages.add(new Language("Hausa", R.string.language_Hausa, "ha", false));
        languages.add(new Language("Haitian", R.string.language_Haitian, "ht", false));
        languages.add(new Language("Kyrgyz", R.string.language_Kyrgyz, "ky", false));
        languages.add(new Language("Catalan", R.string.language_Catalan, "ca", false));
        languages.add(new Language("Galician", R.string.language_Galician, "gl", false));
        languages.add(new Language("Corsican", R.string.language_Corsican, "co", false));
        languages.add(new Language("Kannada", R.string.language_Kannada, "kn", false));
        languages.add(new Language("Croatian", R.string.language_Croatian, "hr", false));
        languages.add(new Language("Latin", R.string.language_Latin, "la", false));
        languages.add(new Language("Lao", R.string.language_Lao, "lo", false));
        languages.add(new Language("Latvian", R.string.language_Latvian, "lv", false));
        languages.add(new Language("Luxembourgish", R.string.language_Luxembourgish, "lb", false));
        languages.add(new Language("Lithuanian", R.string.language_Lithuanian, "lt", false));
        languages.add(new Language("Macedonian", R.string.language_Macedonian, "mk", false));
        languages.add(new Language("Bengali", R.string.language_Bengali, "bn", false));
        languages.add(new Language("Norwegian", R.string.language_Norwegian, "no", false));
        languages.add(new Language("Pashto", R.string.language_Pashto, "ps", false));
        languages.add(new Language("Malay", R.string.language_Malay, "ms", false));
        languages.add(new Language("Maltese", R.string.language_Maltese, "mt", false));
        languages.add(new Language("Burmese", R.string.language_Burmese, "my", false));
        languages.add(new Language("Maori", R.string.language_Maori, "mi", false));
        languages.add(new Language("Punjabi", R.string.language_Punjabi, "pa", false));
        languages.add(new Language("Nepali", R.string.language_Nepali, "ne", false));
        languages.add(new Language("Chichewa", R.string.language_Chichewa, "ny", false));
        languages.add(new Language("Serbian", R.string.language_Serbian, "sr", false));
        languages.add(new Language("Somali", R.string.language_Somali, "so", false));
        languages.add(new Language("Samoan", R.string.language_Samoan, "sm", false));
        languages.add(new Language("Swahili", R.string.language_Swahili, "sw", false));
        languages.add(new Language("Turkish", R.string.language_Turkish, "tr", false));
        languages.add(new Language("Telugu", R.string.language_Telugu, "te", false));
        languages.add(new Language("Tamil", R.string.language_Tamil, "ta", false));
        languages.add(new Language("Sinhala", R.string.language_Sinhala, "si", false));
        languages.add(new Language("Slovak", R.string.language_Slovak, "sk", false));
        languages.add(new Language("Tajik", R.string.language_Tajik, "tg", false));
        languages.add(new Language("Ukrainian", R.string.language_Ukrainian, "uk", false));
        // Hebrew is registered with the code "iw", so that is the string sent as the target for
        // it.
        languages.add(new Language("Hebrew", R.string.language_Hebrew, "iw", false));

        languages.add(new Language("Cebuano", R.string.language_Cebuano, "ceb", false));
        languages.add(new Language("Welsh", R.string.language_Welsh, "cy", false));
        languages.add(new Language("Urdu", R.string.language_Urdu, "ur", false));
        languages.add(new Language("Hawaiian", R.string.language_Hawaiian, "haw", false));
        languages.add(new Language("Sindhi", R.string.language_Sindhi, "sd", false));
        languages.add(new Language("Sundanese", R.string.language_Sundanese, "su", false));
        languages.add(new Language("Igbo", R.string.language_Igbo, "ig", false));
        languages.add(new Language("Armenian", R.string.language_Armenian, "hy", false));
        languages.add(new Language("Hindi", R.string.language_Hindi, "hi", false));
        languages.add(new Language("Indonesian", R.string.language_Indonesian, "id", false));
        languages.add(new Language("Yiddish", R.string.language_Yiddish, "yi", false));
        languages.add(new Language("Yoruba", R.string.language_Yoruba, "yo", false));
        languages.add(new Language("Zulu", R.string.language_Zulu, "zu", false));
        languages.add(new Language("Javanese", R.string.language_Javanese, "jv", false));
        // Traditional Chinese uses "zh-TW", kept distinct from the "zh-CN" entry at the top of the
        // list.
        languages.add(new Language("Traditional_Chinese", R.string.language_Traditional_Chinese, "zh-TW", false));
    }

    @Override
    public void translateText(String srcStr, String srcLanguage, String destLanguage, TranslateCallback callback) {
        // Null or empty input short-circuits with a success that carries the same value, so no
        // request is made and the caller gets null or "" back as the translation.
        if (TextUtils.isEmpty(srcStr)) {
            callback.onSuccess(null, srcStr, 0, null, 0, 0);
            return;
        }
        // When the check fails, no request is built and the inherited text request takes over with
        // the original arguments.
        if (!TranslateUtils.canUseTransloTranslate(context)) {
            requestTextTranslation(context, 11, srcStr, srcLanguage, destLanguage, callback);
            return;
        }
        NlpTranslateJsonReq req = new NlpTranslateJsonReq();
        // If no language matches destLanguage, setTo is never called and the request goes out
        // without an explicit target.
        Language language = findResult(destLanguage, false);
        if (null != language) {
            req.setTo(language.getCode());
        }
        // each line is sent as a separate "w" entry
        String[] split = srcStr.split("\n");
        // String.split drops trailing empty strings, so "a\nb\n" yields two entries, while blank
        // lines in the middle stay as empty "w" values. For example, "Hello\nWorld" becomes
        // {"translate":[{"w":"Hello"},{"w":"World"}]}.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (String s : split) {
                JSONObject json = new JSONObject();
                json.put("w", s);
                jsonArray.put(json);
            }
            jsonObject.put("translate", jsonArray);
            req.setJson(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The lambda handles each value the repository emits, either parsing it or falling back.
        TranslateRepository.getInstance().nlpTranslateJson(context, req).observeForever(nlpTranslateJsonResult ->
                handleTextResult(srcStr, srcLanguage, destLanguage, callback, nlpTranslateJsonResult)
        );
    }

    @Override
    public void translateImage(Bitmap bitmap, String srcStr, String srcLanguage, List<OcrResultVO> list, int WIDTH, int HEIGHT, TranslateCallback callback) {

        // Same gate as for text: when it fails, the inherited image request receives the bitmap,
        // OCR list and dimensions untouched.
        if (!TranslateUtils.canUseTransloTranslate(context)) {
            requestImageTranslation(context, 11, bitmap, srcStr, srcLanguage, list, WIDTH, HEIGHT, callback);
            return;
        }

        // Entries are sent in list order, which lets handleOcrResult map reply entry i back to
        // list.get(i).
        TranslateRepository.getInstance().nlpTranslateJson(context, buildOcrRequest(list,srcLanguage))
                .observeForever(nlpTranslateJsonResult ->
                        handleOcrResult(bitmap, srcStr, srcLanguage, list, WIDTH, HEIGHT, callback, nlpTranslateJsonResult)
                );
    }



    /**
     * Builds one "w" entry per OCR block from getSourceStr(), in list order. The second argument
     * is resolved through findResult, and when a match is found its code becomes the request
     * target. An empty list yields {"translate":[]}.
     */
    public BaseReq buildOcrRequest(List<OcrResultVO> list, String to) {
        NlpTranslateJsonReq req = new NlpTranslateJsonReq();
        Language language = findResult(to, false);
        if (null != language) {
            req.setTo(language.getCode());
        }

        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (OcrResultVO vo : list) {
                JSONObject json = new JSONObject();
                json.put("w", vo.getSourceStr());
                jsonArray.put(json);
            }
            jsonObject.put("translate", jsonArray);
            req.setJson(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return req;
    }


    /**
     * Accepts the response only if it succeeded and translated_json has a member named by
     * result.getTo(). That member is itself a JSON string that must be parsed again to reach the
     * "translate" array.
     */
    private void handleTextResult(String srcStr, String srcLanguage, String destLanguage, TranslateCallback callback, NlpTranslateJsonResult result) {
        if (result == null || !result.isSuccess()) {
            requestTextTranslation(context, 11, srcStr, srcLanguage, destLanguage, callback);
            return;
        }

        JsonObject json = result.getTranslated_json();
        if (json == null || !json.has(result.getTo())) {
            requestTextTranslation(context, 11, srcStr, srcLanguage, destLanguage, callback);
            return;
        }

        try {
            // getAsString turns the Gson element into the inner JSON text, which org.json then
            // parses; a non-string element or malformed text throws and is caught below.
            String json1 = json.get(result.getTo()).getAsString();
            JSONObject jsonObject1 = new JSONObject(json1);
            JSONArray jsonArray = jsonObject1.getJSONArray("translate");
            int length = jsonArray.length();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < length; i++) {
                JSONObject json2 = jsonArray.getJSONObject(i);
                String w = json2.getString("w");
                // Each translated line is followed by "\n", so a non-empty result always ends with
                // a newline: entries "Hola" and "Mundo" give "Hola\nMundo\n". The number of
                // returned lines is not compared with the number sent.
                builder.append(w).append("\n");
            }
            callback.onSuccess(null, builder.toString(), 0, null, 0, 0);
        } catch (Exception exception) {
            exception.printStackTrace();
            requestTextTranslation(context, 11, srcStr, srcLanguage, destLanguage, callback);
        }
    }


    /**
     * Applies the same acceptance checks as handleTextResult, but writes the parsed entries back
     * into the caller's OCR list instead of joining them.
     */
    private void handleOcrResult(Bitmap bitmap, String srcStr, String srcLanguage, List<OcrResultVO> list, int WIDTH, int HEIGHT, TranslateCallback callback, NlpTranslateJsonResult result) {
        if (result == null || !result.isSuccess()) {
            requestImageTranslation(context, 11, bitmap, srcStr, srcLanguage, list, WIDTH, HEIGHT, callback);
            return;
        }

        JsonObject json = result.getTranslated_json();
        if (json == null || !json.has(result.getTo())) {
            requestImageTranslation(context, 11, bitmap, srcStr, srcLanguage, list, WIDTH, HEIGHT, callback);
            return;
        }

        try {
            String json1 = json.get(result.getTo()).getAsString();
            JSONObject jsonObject1 = new JSONObject(json1);
            JSONArray jsonArray = jsonObject1.getJSONArray("translate");
            int length = jsonArray.length();
            // Entries can only be paired by index when the counts match. If three blocks are sent
            // and two come back, the whole list goes to the fallback instead.
            if (length == list.size()) {
                for (int i = 0; i < length; i++) {
                    JSONObject json2 = jsonArray.getJSONObject(i);
                    String w = json2.getString("w");
                    // Mutates the caller's OcrResultVO objects in place; the callback then
                    // receives that same list together with an empty text.
                    list.get(i).setDestStr(w);
                }
                callback.onSuccess(list, "", 0, bitmap, WIDTH, HEIGHT);
            } else {
                requestImageTranslation(context, 11, bitmap, srcStr, srcLanguage, list, WIDTH, HEIGHT, callback);
            }

        } catch (Exception exception) {
            // If parsing throws partway through the loop, entries before the failure keep their
            // new destStr when the list is passed to the fallback.
            exception.printStackTrace();
            requestImageTranslation(context, 11, bitmap, srcStr, srcLanguage, list, WIDTH, HEIGHT, callback);
        }


    }

    @Override
    public List<Language> getResults() {
        // The constructor already loads the list, so this reload runs only when the field is null.
        if (null == languages) loadLanguages();
        return languages;
    }

    @Override
    public String getSourceLanguage() {
        // Returns a localized display label from resources, not a language code.
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getMaxLength() {
        // Reports a maximum input length of 0.
        return 0;
    }

    /**
     * No field holds anything that needs releasing, so there is nothing to do here.
     */
    @Override
    public void close() {

    }
}
