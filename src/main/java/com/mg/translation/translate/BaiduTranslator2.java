/*
 * Sends text, or the text of OCR results, to the repository's bdTranslate call as a single request
 * that lists the lines separately, and hands the reply to the TranslateCallback. translateText
 * breaks the input into lines and joins the returned lines again. translateImage sends one string
 * per OCR entry and writes each returned string back onto the matching entry. When the gate check
 * fails, the request reports failure, or the counts differ, the code stores the current time under
 * "BD_TRANSLATE_STATE" in MmkvCache and falls back to the inherited request methods. The
 * target-language table is built lazily on the first getResults call and is then reused.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import language.Language;
import translate.DefaultTranslator;
import translate.TranslateCallback;

import com.mg.base.Analytics;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.MeTranslateReq;
import com.mg.translation.http.tranlsate.me.MeTranslateHttpResult;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Translator that sends text and OCR lines to the server's translate endpoint through
 * TranslateRepository. Whenever TranslateUtils.canUseBaiduTranslate refuses, the request fails, or
 * the image result count doesn't match, it hands the same arguments to requestTextTranslation or
 * requestImageTranslation with 1 as the second argument.
 */
public class BaiduTranslator2 extends DefaultTranslator {

    /**
     * Used for string resources, the canUseBaiduTranslate gate, MmkvCache, Analytics and the
     * fallback calls, so the instance holds it for its whole life.
     */
    private final Context context;

    /**
     * Stays null until getResults first runs; after that it holds the same list for every later
     * call.
     */
    private List<Language> languages;

    /**
     * Does no other setup; the language table is built on demand, not here.
     */
    public BaiduTranslator2(Context context) {
        this.context = context;
    }

    /**
     * Builds the table on first use and then returns the same mutable list object each time, so
     * callers that change it change it for every later lookup.
     */
    @Override
    public List<Language> getResults() {
        if (this.languages == null) {
            initLanguages();
        }
        return languages;
    }

    /**
     * Returns a display label read from string resources, not a language code.
     */
    @Override
    public String getSourceLanguage() {
        return context.getString(R.string.tranlsate_type_baidu);
    }

    /**
     * Always reports 1, whatever the input or the chosen language.
     */
    @Override
    public int getMaxLength() {
        return 1;
    }

    /**
     * The source argument is never read: the request always sets fl to "auto". dest goes through
     * the inherited findResult, and tl is set only when that returns a Language. If it returns the
     * French entry, for example, tl becomes "fra". When the lookup returns null, tl is left unset
     * on the request.
     */
    public BaseReq buildRequest(List<String> text, String source, String dest) {
        MeTranslateReq qq = new MeTranslateReq();
        Language language = findResult(dest, false);
        if (language != null) {
            qq.setTl(language.getCode());
        }
        qq.setFl("auto");
        // Puts the strings into q in list order, one element per entry. The reply arrays are
        // matched back to their inputs by this position.
        qq.setQ(text.toArray(new String[]{}));
        return qq;
    }

    /**
     * Returns at once; the result arrives later through the callback, either from this service or
     * from the fallback path.
     */
    @Override
    public void translateText(String text, String source, String dest,TranslateCallback callback) {
        // When the gate refuses, no request is built and the full, unsplit text goes straight to
        // the fallback.
        if (!TranslateUtils.canUseBaiduTranslate(context)) {
            requestTextTranslation(context, 1, text, source, dest, callback);
            return;
        }
        // String.split drops trailing empty pieces, so "a\nb\n\n" becomes ["a", "b"], while an
        // empty text becomes a single empty string.
        String[] split = text.split("\n");
        List<String> list = new ArrayList<String>();
        Collections.addAll(list, split);
        TranslateRepository instance = TranslateRepository.getInstance();
        // The observer is attached with observeForever, so it has no lifecycle owner. onChanged
        // runs each time the returned LiveData emits.
        instance.bdTranslate(buildRequest(list, source, dest)).observeForever(new Observer<MeTranslateHttpResult>() {
            @Override
            public void onChanged(MeTranslateHttpResult result) {
                // On success the returned pieces are joined, each followed by "\n". ["x", "y"]
                // gives "x\ny\n", so the result always ends with a newline unless the array is
                // empty. Here the number of pieces is not compared with the number of input lines.
                if (result.isSuccess()) {
                    String[] texts = result.getTexts();
                    StringBuilder sb = new StringBuilder();
                    for (String s : texts) {
                        sb.append(s);
                        sb.append("\n");
                    }
                    // A text result passes a null list and a null bitmap, with 0 for the other
                    // numeric arguments; only the joined string carries data.
                    callback.onSuccess(null, sb.toString(),0, null, 0, 0);
                } else {
                    // The failure time is stored as milliseconds since the epoch under this key
                    // before the fallback runs, so the stamp is written even if the fallback then
                    // succeeds.
                    MmkvCache.getInstance(context).putLong("BD_TRANSLATE_STATE", System.currentTimeMillis());
                    requestTextTranslation(context, 1, text, source, dest, callback);
                }
            }
        });
    }

    /**
     * Holds nothing to release; the instance can still be used after this call.
     */
    @Override
    public void close() {

    }

    /**
     * The synchronized lock covers only the gate check and sending the request. handleBaiduResult
     * runs later from the LiveData observer, outside this lock.
     */
    @Override
    public synchronized void translateImage(Bitmap bitmap, String source, String dest, List<OcrResultVO> list, int textColor, int bgColor, TranslateCallback callback) {
        Logger.debug(" bd translate   list");
        // A refused gate sends the caller's arguments unchanged to the image fallback, with the
        // OCR list left untouched.
        if (!TranslateUtils.canUseBaiduTranslate(context)) {
            Logger.debug(" bd translate   error");
            requestImageTranslation(context, 1, bitmap, source, dest, list, textColor, bgColor, callback);
            return;
        }
        TranslateRepository instance = TranslateRepository.getInstance();
        // handleBaiduResult treats the i-th returned text as the translation of list.get(i). This
        // string list must therefore keep the OCR list's order and length for results to land on
        // the right entries.
        List<String> qs = TranslateUtils.toSourceStringList(list);
        LiveData<MeTranslateHttpResult> translate = instance.bdTranslate(buildRequest(qs, source, dest));
        // As in translateText, the observer has no lifecycle owner and handles every emission of
        // this LiveData.
        translate.observeForever(new Observer<MeTranslateHttpResult>() {
            @Override
            public void onChanged(MeTranslateHttpResult result) {
                handleBaiduResult(list, callback, bitmap, textColor, bgColor, source, dest, result);
            }

        });

    }

    /**
     * Has three outcomes. A successful reply whose count matches updates the entries and reports
     * success. A successful reply whose count differs, or a failed one, stamps the cache and goes
     * to the image fallback.
     */
    private void handleBaiduResult(List<OcrResultVO> list, TranslateCallback callback, Bitmap bitmap, int textColor, int bgColor, String source, String dest, MeTranslateHttpResult result) {
        Logger.debug(" bd translate   list  state ");
        if (result.isSuccess()) {
            String[] texts = result.getTexts();
            // For example, 3 OCR entries but 2 returned texts: an Analytics event is logged, the
            // time is stamped, and no entry is changed before the fallback. A partial result is
            // never applied.
            if (list.size() != texts.length) {
                Analytics.logEvent(context, "baidu_result_count_no_same");
                MmkvCache.getInstance(context).putLong("BD_TRANSLATE_STATE", System.currentTimeMillis());
            } else {
                // Writes each translation into the caller's own OcrResultVO objects, so the list
                // passed in is changed in place. That same list object is the one sent to
                // onSuccess.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setDestStr(texts[i]);
                }
                Logger.debug(" bd translate   list  state 1111");

                // For images the text argument is an empty string. The translated strings travel
                // inside the list entries, and the bitmap and both colours pass through unchanged.
                callback.onSuccess(list, "", 0, bitmap, textColor, bgColor);
                // Leaving here is the only way to skip the fallback below. Without it a successful
                // result would be followed by a second, fallback translation.
                return;
            }
        } else {
            // A failed request stamps the same cache key as the count mismatch, but logs no
            // Analytics event.
            MmkvCache.getInstance(context).putLong("BD_TRANSLATE_STATE", System.currentTimeMillis());
        }
        // Reached only on a failed request or a count mismatch. It passes the original bitmap,
        // list and colours. In the mismatch case the list still holds no new destStr values.
        requestImageTranslation(context, 1, bitmap, source, dest, list, textColor, bgColor, callback);

    }

    /**
     * Each entry holds a name, a string-resource id and the code that buildRequest sends as tl.
     * The codes mix two- and three-letter forms, such as "en" and "kor", and are sent as written.
     * The list keeps insertion order, which is the order getResults returns.
     */
    private void initLanguages() {
        languages = new ArrayList<>();
        // These first 25 entries use the three-argument Language constructor.
        languages.add(new Language("Chinese", R.string.language_Chinese, "zh"));
        languages.add(new Language("English", R.string.language_English, "en"));
        languages.add(new Language("Japanese", R.string.language_Japanese, "jp"));
        languages.add(new Language("French", R.string.language_French, "fra"));
        languages.add(new Language("Spanish", R.string.language_Spanish, "spa"));
        languages.add(new Language("Korean", R.string.language_Korean, "kor"));
        languages.add(new Language("Russian", R.string.language_Russian, "ru"));
        languages.add(new Language("Thai", R.string.language_Thai, "th"));
        languages.add(new Language("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new Language("Italian", R.string.language_Italian, "it"));
        languages.add(new Language("German", R.string.language_German, "de"));
        languages.add(new Language("Greek", R.string.language_Greek, "el"));
        languages.add(new Language("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new Language("Polish", R.string.language_Polish, "pl"));
        languages.add(new Language("Arabic", R.string.language_Arabic, "ara"));
        languages.add(new Language("Bulgaria", R.string.language_Bulgaria, "bul"));
        languages.add(new Language("Estonian", R.string.language_Estonian, "est"));
        languages.add(new Language("Danish", R.string.language_Danish, "dan"));
        languages.add(new Language("Finnish", R.string.language_Finnish, "fin"));
        languages.add(new Language("Czech", R.string.language_Czech, "cs"));
        languages.add(new Language("Romanian", R.string.language_Romanian, "rom"));
        languages.add(new Language("Slovenian", R.string.language_Slovenian, "slo"));
        languages.add(new Language("Swedish", R.string.language_Swedish, "swe"));
        languages.add(new Language("Hungarian", R.string.language_Hungarian, "hu"));
        languages.add(new Language("Vietnamese", R.string.language_Vietnamese, "vie"));
        // From here to the end, each of the 157 entries also passes true as a fourth constructor
        // argument.
        languages.add(new Language("Traditional_Chinese", R.string.language_Traditional_Chinese, "cht", true));
        languages.add(new Language("Albanian", R.string.language_Albanian, "alb", true));
        languages.add(new Language("Aragorn", R.string.language_Aragorn, "arg", true));
        languages.add(new Language("Aymara", R.string.language_Aymara, "aym", true));
        languages.add(new Language("Ossetian", R.string.language_Ossetian, "oss", true));
        languages.add(new Language("Oriya", R.string.language_Oriya, "ori", true));
        languages.add(new Language("irish", R.string.language_Irish, "gle", true));
        languages.add(new Language("Algerian_Arabic", R.string.language_Algerian_Arabic, "arq", true));
        languages.add(new Language("Amharic", R.string.language_Amharic, "amh", true));
        languages.add(new Language("Azerbaijani", R.string.language_Azerbaijani, "aze", true));
        languages.add(new Language("Oromo", R.string.language_Oromo, "orm", true));
        languages.add(new Language("Persian", R.string.language_Persian, "per", true));
        languages.add(new Language("Occitan", R.string.language_Occitan, "oci", true));
        languages.add(new Language("Akan", R.string.language_Akan, "aka", true));
        languages.add(new Language("Assamese", R.string.language_Assamese, "asm", true));
        languages.add(new Language("Bashkir", R.string.language_Bashkir, "bak", true));
        languages.add(new Language("Belarusian", R.string.language_Belarusian, "bel", true));
        languages.add(new Language("Bumba", R.string.language_Bumba, "bem", true));
        languages.add(new Language("Baluchi", R.string.language_Baluchi, "bal", true));
        languages.add(new Language("Bhojpur", R.string.language_Bhojpur, "bho", true));
        languages.add(new Language("Berber", R.string.language_Berber, "ber", true));
        languages.add(new Language("Northern_Sami", R.string.language_Northern_Sami, "sme", true));
        languages.add(new Language("Biling", R.string.language_Biling, "bli", true));
        languages.add(new Language("Icelandic", R.string.language_Icelandic, "ice", true));
        languages.add(new Language("Breton", R.string.language_Breton, "bre", true));
        languages.add(new Language("Pampanga", R.string.language_Pampanga, "pam", true));
        languages.add(new Language("Northern_Sotho", R.string.language_Northern_Sotho, "ped", true));
        languages.add(new Language("Bislama", R.string.language_Bislama, "bis", true));
        languages.add(new Language("Bosnian", R.string.language_Bosnian, "bos", true));
        languages.add(new Language("Chuvash", R.string.language_Chuvash, "chv", true));
        languages.add(new Language("Tsunga", R.string.language_Tsunga, "tso", true));
        languages.add(new Language("Shan", R.string.language_Shan, "sha", true));
        languages.add(new Language("Teton", R.string.language_Teton, "tet", true));
        languages.add(new Language("Tatar", R.string.language_Tatar, "tat", true));
        languages.add(new Language("Dhivehi", R.string.language_Dhivehi, "div", true));
        languages.add(new Language("Sanskrit", R.string.language_Sanskrit, "san", true));
        languages.add(new Language("Faroese", R.string.language_Faroese, "fao", true));
        languages.add(new Language("Filipino", R.string.language_Filipino, "fil", true));
        languages.add(new Language("Friuli", R.string.language_Friuli, "fri", true));
        languages.add(new Language("Fulani", R.string.language_Fulani, "ful", true));
        languages.add(new Language("Gaelic", R.string.language_Gaelic, "gla", true));
        languages.add(new Language("Khmer", R.string.language_Khmer, "hkm", true));
        languages.add(new Language("Gujarati", R.string.language_Gujarati, "guj", true));
        languages.add(new Language("Guarani", R.string.language_Guarani, "grn", true));
        // The code "kon" here is the value sent as tl whenever this entry is the one found for
        // dest.
        languages.add(new Language("Congo", R.string.language_Congo, "kon", true));
        languages.add(new Language("Greenlandic", R.string.language_Greenlandic, "kal", true));
        languages.add(new Language("Ancient_Greek", R.string.language_Ancient_Greek, "gra", true));
        languages.add(new Language("Highland_Sorbian", R.string.language_Highland_Sorbian, "ups", true));
        languages.add(new Language("Georgian", R.string.language_Georgian, "geo", true));
        languages.add(new Language("Hakachin", R.string.language_Hakachin, "hak", true));
        languages.add(new Language("Hausa", R.string.language_Hausa, "hau", true));
        languages.add(new Language("Montenegrin", R.string.language_Montenegrin, "mot", true));
        languages.add(new Language("Hupa", R.string.language_Hupa, "hup", true));
        languages.add(new Language("Haitian", R.string.language_Haitian, "ht", true));
        languages.add(new Language("Kyrgyz", R.string.language_Kyrgyz, "kir", true));
        languages.add(new Language("Catalan", R.string.language_Catalan, "cat", true));
        languages.add(new Language("Galician", R.string.language_Galician, "glg", true));
        languages.add(new Language("Kabyle", R.string.language_Kabyle, "kab", true));
        languages.add(new Language("Kashubian", R.string.language_Kashubian, "kah", true));
        languages.add(new Language("Corsican", R.string.language_Corsican, "cos", true));
        languages.add(new Language("Klingon", R.string.language_Klingon, "kli", true));
        languages.add(new Language("Kashmiri", R.string.language_Kashmiri, "kas", true));
        languages.add(new Language("Kannada", R.string.language_Kannada, "kan", true));
        languages.add(new Language("Cornish", R.string.language_Cornish, "cor", true));
        languages.add(new Language("Hmong", R.string.language_Hmong, "hmn", true));
        languages.add(new Language("Creek", R.string.language_Creek, "cre", true));
        languages.add(new Language("Croatian", R.string.language_Croatian, "hrv", true));
        languages.add(new Language("Konkani", R.string.language_Konkani, "kok", true));
        languages.add(new Language("Kanuri", R.string.language_Kanuri, "kau", true));
        languages.add(new Language("Xhosa", R.string.language_Xhosa, "xho", true));
        languages.add(new Language("Quechua", R.string.language_Quechua, "que", true));
        languages.add(new Language("Latin", R.string.language_Latin, "lat", true));
        languages.add(new Language("Latjalai", R.string.language_Latjalai, "lag", true));
        languages.add(new Language("Lingala", R.string.language_Lingala, "lin", true));
        languages.add(new Language("Rusynian", R.string.language_Rusynian, "ruy", true));
        languages.add(new Language("Romansh", R.string.language_Romansh, "roh", true));
        languages.add(new Language("Lao", R.string.language_Lao, "lao", true));
        languages.add(new Language("Latvian", R.string.language_Latvian, "lav", true));
        languages.add(new Language("Luganda", R.string.language_Luganda, "lug", true));
        languages.add(new Language("Kinyarwanda", R.string.language_Kinyarwanda, "kin", true));
        languages.add(new Language("Romani", R.string.language_Romani, "ro", true));
        languages.add(new Language("Limburgish", R.string.language_Limburgish, "lim", true));
        languages.add(new Language("Luxembourgish", R.string.language_Luxembourgish, "ltz", true));
        languages.add(new Language("Lithuanian", R.string.language_Lithuanian, "lit", true));
        languages.add(new Language("Logical_language", R.string.language_Logical_language, "loj", true));
        languages.add(new Language("Marathi", R.string.language_Marathi, "mar", true));
        languages.add(new Language("Macedonian", R.string.language_Macedonian, "mac", true));
        languages.add(new Language("Manks", R.string.language_Manks, "glv", true));
        languages.add(new Language("Bengali", R.string.language_Bengali, "ben", true));
        languages.add(new Language("Norwegian", R.string.language_Norwegian, "nor", true));
        languages.add(new Language("Pashto", R.string.language_Pashto, "pus", true));
        languages.add(new Language("Malay", R.string.language_Malay, "may", true));
        languages.add(new Language("Malagasy", R.string.language_Malagasy, "mg", true));
        languages.add(new Language("Marshallese", R.string.language_Marshallese, "mah", true));
        languages.add(new Language("Mauritian_Creole", R.string.language_Mauritian_Creole, "mau", true));
        languages.add(new Language("Maltese", R.string.language_Maltese, "mlt", true));
        languages.add(new Language("Burmese", R.string.language_Burmese, "bur", true));
        languages.add(new Language("Malayalam", R.string.language_Malayalam, "mal", true));
        languages.add(new Language("Maitili", R.string.language_Maitili, "mai", true));
        languages.add(new Language("Maori", R.string.language_Maori, "mao", true));
        languages.add(new Language("Neapolitan", R.string.language_Neapolitan, "nea", true));
        languages.add(new Language("Southern_Sotho", R.string.language_Southern_Sotho, "sot", true));
        languages.add(new Language("Punjabi", R.string.language_Punjabi, "pan", true));
        languages.add(new Language("Nepali", R.string.language_Nepali, "nep", true));
        languages.add(new Language("Papiamento", R.string.language_Papiamento, "pap", true));
        languages.add(new Language("Chichewa", R.string.language_Chichewa, "nya", true));
        languages.add(new Language("Twi", R.string.language_Twi, "twi", true));
        languages.add(new Language("Cherokee", R.string.language_Cherokee, "chr", true));
        languages.add(new Language("Sardinian", R.string.language_Sardinian, "srd", true));
        languages.add(new Language("Serbian", R.string.language_Serbian, "srp", true));
        languages.add(new Language("Somali", R.string.language_Somali, "som", true));
        languages.add(new Language("Samoan", R.string.language_Samoan, "sm", true));
        languages.add(new Language("Songhai", R.string.language_Songhai, "sol", true));
        languages.add(new Language("Swahili", R.string.language_Swahili, "swa", true));
        languages.add(new Language("Turkish", R.string.language_Turkish, "tr", true));
        languages.add(new Language("Tagalog", R.string.language_Tagalog, "tgl", true));
        languages.add(new Language("Telugu", R.string.language_Telugu, "tel", true));
        languages.add(new Language("Tamil", R.string.language_Tamil, "tam", true));
        languages.add(new Language("Tunisian_Arabic", R.string.language_Tunisian_Arabic, "tua", true));
        languages.add(new Language("Sinhala", R.string.language_Sinhala, "sin", true));
        languages.add(new Language("Slovak", R.string.language_Slovak, "sk", true));
        languages.add(new Language("Tajik", R.string.language_Tajik, "tgk", true));
        languages.add(new Language("Tigrinya", R.string.language_Tigrinya, "tir", true));
        languages.add(new Language("Turkmen", R.string.language_Turkmen, "tuk", true));
        languages.add(new Language("Ukrainian", R.string.language_Ukrainian, "ukr", true));
        languages.add(new Language("Venda", R.string.language_Venda, "ven", true));
        languages.add(new Language("Walloon", R.string.language_Walloon, "wln", true));
        languages.add(new Language("Wolof", R.string.language_Wolof, "wol", true));
        languages.add(new Language("Hebrew", R.string.language_Hebrew, "heb", true));
        languages.add(new Language("Frisian", R.string.language_Frisian, "fry", true));
        languages.add(new Language("Lower_Sorbian", R.string.language_Lower_Sorbian, "los", true));
        languages.add(new Language("Cebuano", R.string.language_Cebuano, "ceb", true));
        languages.add(new Language("Welsh", R.string.language_Welsh, "wel", true));
        languages.add(new Language("Urdu", R.string.language_Urdu, "urd", true));
        languages.add(new Language("Silesian", R.string.language_Silesian, "sil", true));
        languages.add(new Language("Hawaiian", R.string.language_Hawaiian, "haw", true));
        languages.add(new Language("Sindhi", R.string.language_Sindhi, "snd", true));
        languages.add(new Language("Syriac", R.string.language_Syriac, "syr", true));
        languages.add(new Language("Hiliganun", R.string.language_Hiliganun, "hil", true));
        languages.add(new Language("Shona", R.string.language_Shona, "sna", true));
        languages.add(new Language("Sundanese", R.string.language_Sundanese, "sun", true));
        languages.add(new Language("Inter", R.string.language_Inter, "ina", true));
        languages.add(new Language("Igbo", R.string.language_Igbo, "ibo", true));
        languages.add(new Language("Armenian", R.string.language_Armenian, "arm", true));
        languages.add(new Language("Iranian", R.string.language_Iranian, "ir", true));
        languages.add(new Language("Hindi", R.string.language_Hindi, "hi", true));
        languages.add(new Language("Aceh", R.string.language_Aceh, "ach", true));
        languages.add(new Language("Ido", R.string.language_Ido, "ido", true));
        languages.add(new Language("Inuktitut", R.string.language_Inuktitut, "iku", true));
        languages.add(new Language("Indonesian", R.string.language_Indonesian, "id", true));
        languages.add(new Language("Yiddish", R.string.language_Yiddish, "yid", true));
        languages.add(new Language("Ingush", R.string.language_Ingush, "ing", true));
        languages.add(new Language("Yoruba", R.string.language_Yoruba, "yor", true));
        languages.add(new Language("Zulu", R.string.language_Zulu, "zul", true));
        languages.add(new Language("Zazaqi", R.string.language_Zazaqi, "zaz", true));
        languages.add(new Language("Javanese", R.string.language_Javanese, "jav", true));
        // Shares the code "kon" with the Congo entry above, so choosing either one sends the same
        // tl value to the service.
        languages.add(new Language("Kongo", R.string.language_Kongo, "kon", true));
    }
}
