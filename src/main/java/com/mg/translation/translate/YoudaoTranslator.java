/*
 * Translates plain text and OCR line lists through the Youdao service, and falls back to another
 * translator whenever Youdao can't be used or reports an error. Both entry points check
 * availability and credentials, build a signed request with buildRequest, pass it to
 * TranslateRepository and observe the result. The result then goes to handleSingleResult or
 * handleListResult, which either deliver the translations to the callback or route to
 * translateFallback or translateListFallback. A nonzero error code stores the current time under
 * YOUDAO_TRANSLATE_STATE in MmkvCache.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import language.Language;

import translate.DefaultTranslator;
import translate.TranslateCallback;
import translate.Translator2;

import com.mg.base.Analytics;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.SignatureUtil;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.http.req.YoudaoTranslateReq;
import com.mg.translation.http.tranlsate.youdao.YoudaoTranslateHttpResult;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.ArrayList;
import java.util.List;

public class YoudaoTranslator extends DefaultTranslator {

    /**
     * Stays null until the first getResults call fills it through loadLanguages, and is reused
     * after that.
     */
    private List<Language> languages;
    private final Context context;

    public YoudaoTranslator(Context context) {
        this.context = context;
    }

    /**
     * Each entry pairs a display name and string resource with the code that buildRequest sends as
     * the target language. Chinese is listed under "zh-CHS" rather than a bare "zh".
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add(new Language("Chinese", R.string.language_Chinese, "zh-CHS"));
        languages.add(new Language("English", R.string.language_English, "en"));
        languages.add(new Language("Japanese", R.string.language_Japanese, "ja"));
        languages.add(new Language("Korean", R.string.language_Korean, "ko"));
        languages.add(new Language("French", R.string.language_French, "fr"));
        languages.add(new Language("Arabic", R.string.language_Arabic, "ar"));
        languages.add(new Language("German", R.string.language_German, "de"));
        languages.add(new Language("Russian", R.string.language_Russian, "ru"));
        languages.add(new Language("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new Language("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new Language("Thai", R.string.language_Thai, "th"));
        languages.add(new Language("Italian", R.string.language_Italian, "it"));
        languages.add(new Language("Spanish", R.string.language_Spanish, "es"));
        languages.add(new Language("Vietnamese", R.string.language_Vietnamese, "vi"));
        languages.add(new Language("Indonesian", R.string.language_Indonesian, "id"));
    }


    /**
     * Translations are written back into the OCR items by index, so the service must return
     * exactly one result per submitted string, in the same order. For example, 3 OCR items with 2
     * results logs an analytics event and falls through to the list fallback. A nonzero error code
     * records a timestamp and also ends in the fallback, so only the success path returns early.
     */
    private void handleListResult(List result, TranslateCallback callback, Bitmap bitmap,
                                  int angle, int imageShowType, String sourceLanguage, String destinationLanguage, YoudaoTranslateHttpResult youdaoTranslateHttpResult) {
        Logger.debug(" Youddao translate   list  state ");
        if (youdaoTranslateHttpResult.getErrorCode() == 0) {
            List<YoudaoTranslateHttpResult.TranslateResult> translateResults = youdaoTranslateHttpResult.getTranslateResults();
            if (result.size() == translateResults.size()) {
                for (int i = 0; i < result.size(); i++) {
                    YoudaoTranslateHttpResult.TranslateResult r = translateResults.get(i);
                    // The raw list is cast item by item, so every element must be an OcrResultVO.
                    OcrResultVO ocrResultVO = (OcrResultVO) result.get(i);
                    ocrResultVO.setDestStr(r.getTranslation());
                }
                callback.onSuccess(result, "", 0, bitmap, angle, imageShowType);
                return;
            } else {
                Analytics.logEvent(context, "youdao_result_count_no_same");
            }
        } else {
            MmkvCache.getInstance(context).putLong("YOUDAO_TRANSLATE_STATE", System.currentTimeMillis());
        }
        translateListFallback(bitmap, sourceLanguage, destinationLanguage, result, angle, imageShowType, callback);
    }

    /**
     * Each translation gets a trailing newline, so two results "A" and "B" yield "A\nB\n". The
     * callback receives a null list and zeroed image arguments because there is no image in this
     * path. On error, the original unsplit queries string is handed to the fallback.
     */
    private void handleSingleResult(TranslateCallback callback, String queries, String sourceLanguage, String destinationLanguage, YoudaoTranslateHttpResult youdaoTranslateHttpResult) {
        if (youdaoTranslateHttpResult.getErrorCode() == 0) {
            List<YoudaoTranslateHttpResult.TranslateResult> translateResults = youdaoTranslateHttpResult.getTranslateResults();
            StringBuilder resultString = new StringBuilder();
            for (YoudaoTranslateHttpResult.TranslateResult r : translateResults) {
                resultString.append(r.getTranslation()).append("\n");
            }
            callback.onSuccess(null, resultString.toString(), 0, null, 0, 0);
        } else {
            MmkvCache.getInstance(context).putLong("YOUDAO_TRANSLATE_STATE", System.currentTimeMillis());
            translateFallback(queries, sourceLanguage, destinationLanguage, callback);
        }
    }


    /**
     * Joins the queries for the sign input; longer than 20 chars becomes
     * the first 10 chars + length + the last 10 chars.
     */
    public static String joinQueries(String[] queries) {
        // A null array gives null, and buildRequest's string concatenation then turns it into the
        // text "null" inside the sign input.
        if (queries == null) {
            return null;
        }
        // The parts are joined with no separator, so the newlines that translateText splits on are
        // not part of the sign input.
        String q = String.join("", queries);
        int len = q.length();
        int input_len = 20;

        // Only strings longer than 20 characters are shortened. A 25-character string becomes its
        // first 10 characters, then "25", then its last 10, which is 22 characters in all; a
        // string of exactly 20 is kept whole.
        if (len > input_len) {
            q = q.substring(0, 10) + len + q.substring(len - 10, len);
        }
        return q;
    }


    @Override
    public List<Language> getResults() {
        // The null check happens without locking, so two first calls running at the same time
        // could each build the list.
        if (languages == null) {
            loadLanguages();
        }
        return languages;
    }

    @Override
    public String getSourceLanguage() {
        return context.getString(R.string.name_youdao_str);
    }

    @Override
    public int getMaxLength() {
        return 23;
    }

    @Override
    public void close() {

    }

    /**
     * 翻译文字
     */
    @Override
    public void translateText(String queries, String sourceLanguage, String destinationLanguage, TranslateCallback translateCallback) {
        // This check runs before the credentials are read, and a false result skips the network
        // request entirely.
        if (!TranslateUtils.canUseYoudaoTranslate(context)) {
            translateFallback(queries, sourceLanguage, destinationLanguage, translateCallback);
            return;
        }
        String appId = TranslateUtils.getYoudaoAppKey();
        String appSecret = TranslateUtils.getYoudaoAppSecret();
        // A missing key or secret is treated like an unavailable service and goes to the fallback
        // rather than to onError.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            Logger.debug(" Youddao translate  appId  null error");
            translateFallback(queries, sourceLanguage, destinationLanguage, translateCallback);
            return;
        }
        // Each line becomes a separate query. The same array feeds both the signature and the
        // repository call, so the sign covers exactly the lines that are sent.
        String[] sources = queries.split("\n");
        TranslateRepository.getInstance().youdaoTranslate(buildRequest(sources, destinationLanguage, appId, appSecret)
                , sources).observeForever(translateResult -> handleSingleResult(translateCallback, queries, sourceLanguage, destinationLanguage, translateResult));
    }

    /**
     * The synchronized lock covers only building and submitting the request; the response arrives
     * later through the observer, outside the lock.
     */
    @Override
    public synchronized void translateImage(Bitmap bitmap, String sourceLanguage, String destinationLanguage, List<OcrResultVO> list, int angle, int imageShowType, TranslateCallback translateCallback) {
        Logger.debug(" Youddao translate   list");
        if (!TranslateUtils.canUseYoudaoTranslate(context)) {
            Logger.debug(" Youddao translate   error");
            translateListFallback(bitmap, sourceLanguage, destinationLanguage, list, angle, imageShowType, translateCallback);
            return;
        }
        String appId = TranslateUtils.getYoudaoAppKey();
        String appSecret = TranslateUtils.getYoudaoAppSecret();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            Logger.debug(" Youddao translate  appId  null error");
            translateListFallback(bitmap, sourceLanguage, destinationLanguage, list, angle, imageShowType, translateCallback);
            return;
        }
        // The order of this array is what handleListResult relies on when it maps results back to
        // list positions.
        String[] source = TranslateUtils.toSourceStringArray(list);
        TranslateRepository.getInstance().youdaoTranslate(buildRequest(source, destinationLanguage, appId, appSecret)
                        , source).observeForever(translateResult -> handleListResult(list, translateCallback, bitmap,
                angle, imageShowType, sourceLanguage, destinationLanguage, translateResult));
    }

    public BaseReq buildRequest(String[] queries, String destinationLanguage, String appKey, String appSecret) {
        YoudaoTranslateReq youdaoTranslateReq = new YoudaoTranslateReq();
        // The salt is in milliseconds and curtime in seconds, taken from two separate clock reads.
        // Both go into the sign input between the shortened query text and the secret.
        String salt = String.valueOf(System.currentTimeMillis());
        String curtime = String.valueOf(System.currentTimeMillis() / 1000);
        String signStr = appKey + joinQueries(queries) + salt + curtime + appSecret;
        // The signature is computed over appKey + joined query + salt + curtime + appSecret. The
        // appSecret itself is never set on the request; only its digest leaves the device.
        String sign = SignatureUtil.digest(signStr, null);
        youdaoTranslateReq.setAppKey(appKey);
        youdaoTranslateReq.setSalt(salt);
        youdaoTranslateReq.setCurtime(curtime);
        youdaoTranslateReq.setSign(sign);

        // If the destination language is not in the table, the "to" field is left unset on the
        // request.
        Language language = findResult(destinationLanguage, false);
        if (language != null) {
            youdaoTranslateReq.setTo(language.getCode());
        }
        return youdaoTranslateReq;
    }

    /**
     * The network check comes first, so an offline device gets the network error message rather
     * than a translation error. Otherwise a backup translator for the language pair is looked up,
     * and if none is found the callback gets onError with code -1.
     */
    public void translateFallback(String queries, String sourceLanguage, String destinationLanguage, TranslateCallback translateCallback) {
        if (!OcrAppUtils.isNetworkConnected(context)) {
            translateCallback.onError(-1, context.getString(R.string.net_error_str));
            return;
        }
        Translator2 backupTranslator = TranslateUtils.findSupportedConfig(16, sourceLanguage, destinationLanguage, context);
        if (backupTranslator != null) {
            if (backupTranslator instanceof BaiduTranslator) {
                ((BaiduTranslator) backupTranslator).translateText(queries, sourceLanguage, destinationLanguage, translateCallback);
            } else {
                backupTranslator.translateText(queries, sourceLanguage, destinationLanguage, translateCallback);
            }
        } else {
            translateCallback.onError(-1, context.getString(R.string.translate_error_str));
        }
    }

    /**
     * This works like translateFallback but passes the bitmap, OCR list, angle and display type on
     * to the backup translator's translateImage. The same callback receives that translator's
     * result or error directly.
     */
    public void translateListFallback(Bitmap bitmap, String sourceLanguage, String destinationLanguage, List<OcrResultVO> list, int angle, int imageShowType, TranslateCallback translateCallback) {
        if (!OcrAppUtils.isNetworkConnected(context)) {
            translateCallback.onError(-1, context.getString(R.string.net_error_str));
            return;
        }

        Translator2 backupTranslator = TranslateUtils.findSupportedConfig(16, sourceLanguage, destinationLanguage, context);
        if (backupTranslator != null) {
            backupTranslator.translateImage(bitmap, sourceLanguage, destinationLanguage, list, angle, imageShowType, translateCallback);
        } else {
            translateCallback.onError(-1, context.getString(R.string.translate_error_str));
        }
    }
}
