/*
 * Recognizes text in a bitmap through a remote OCR-and-translate request and turns the returned
 * blocks into OcrResultVO entries. recognize checks that both language keys map into this engine's
 * table, picks one configured app credential at random and encodes the bitmap to JPEG
 * asynchronously; sendRequest then sends the request and handleResult converts the reply for the
 * callback. An unsupported target language, an empty credential list or an unsuccessful reply
 * hands the job to recognizeWithFallback from BaseOcr, and the same callback goes to whichever
 * engine is chosen next.
 */
package com.mg.translation.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.mg.base.AesCrypto;
import com.mg.base.Logger;
import com.mg.base.OcrAppUtils;
import com.mg.base.vo.BaiduAppVO;
import com.mg.translation.R;
import com.mg.translation.http.req.BaiduOcrReq;
import com.mg.translation.http.result.BaiduHttpResult;
import com.mg.translation.ocr.vo.BaiduOcrResultVO;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;

import api.ApiClient;
import language.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BaiduOcr extends BaseOcr {

    private final Context context;
    private List<Language> languages;
    /**
     * Reused for every reply: handleResult clears and refills this same list and passes it to
     * onResult, so a list received earlier changes when the next successful reply arrives.
     */
    private List<OcrResultVO> results;

    public BaiduOcr(final Context context) {
        this.context = context;
        results = new ArrayList<>();
    }

    /**
     * Filled lazily by getLanguages; each entry pairs the key callers pass in with the code sent
     * as from or to in the request, e.g. key "Japanese" is sent as "jp".
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add(new Language("English", R.string.language_English, "en"));
        languages.add(new Language("Japanese", R.string.language_Japanese, "jp"));
        languages.add(new Language("Chinese", R.string.language_Chinese, "zh"));
        languages.add(new Language("French", R.string.language_French, "fra"));
        languages.add(new Language("Spanish", R.string.language_Spanish, "spa"));
        languages.add(new Language("Korean", R.string.language_Korean, "kor"));
        languages.add(new Language("Portuguese", R.string.language_Portuguese, "pt"));
        languages.add(new Language("Italian", R.string.language_Italian, "it"));
        languages.add(new Language("German", R.string.language_German, "de"));
        languages.add(new Language("Russian", R.string.language_Russian, "ru"));
        languages.add(new Language("Danish", R.string.language_Danish, "dan"));
        languages.add(new Language("Dutch", R.string.language_Dutch, "nl"));
        languages.add(new Language("Malay", R.string.language_Malay, "may"));
        languages.add(new Language("Swedish", R.string.language_Swedish, "swe"));
        languages.add(new Language("Indonesian", R.string.language_Indonesian, "id"));
        languages.add(new Language("Polish", R.string.language_Polish, "pl"));
        languages.add(new Language("Romanian", R.string.language_Romanian, "rom"));
        languages.add(new Language("Turkish", R.string.language_Turkish, "tr"));
        languages.add(new Language("Greek", R.string.language_Greek, "el"));
        languages.add(new Language("Hungarian", R.string.language_Hungarian, "hu"));
    }


    /**
     * Runs on each emission of the request LiveData. A successful reply with at least one content
     * block yields onResult, a successful reply with no blocks yields onError(-1), and an
     * unsuccessful one falls back to another engine; nothing happens when callback is null.
     */
    private void handleResult(OcrCallback callback, Bitmap bitmap, int index, int pages, String srcLang, String toLang, BaiduHttpResult result) {
        if (callback == null) return;
        if (result.isSuccess()) {
            BaiduOcrResultVO ocrResult = (BaiduOcrResultVO) result.getData();
            if (ocrResult != null && ocrResult.getContent() != null && ocrResult.getContent().size() != 0) {
                List<BaiduOcrResultVO.BaiduOcrContent> contents = ocrResult.getContent();
                if (results == null) {
                    results = new ArrayList<>();
                }
                results.clear();
                for (BaiduOcrResultVO.BaiduOcrContent content : contents) {
                    OcrResultVO resultVO = new OcrResultVO();
                    String rect = content.getRect();
                    // Blocks whose rect is missing or is not exactly four space-separated fields
                    // are dropped, and the rest of the page is still delivered.
                    if (TextUtils.isEmpty(rect)) continue;
                    String[] rects = rect.split(" ");
                    if (rects.length != 4) continue;
                    try {
                        // The four numbers are read as left, top, width, height, so "10 20 30 40"
                        // gives Rect(10, 20, 40, 60); a non-numeric field throws
                        // NumberFormatException and skips only that block.
                        Rect r = new Rect(Integer.parseInt(rects[0]), Integer.parseInt(rects[1]), Integer.parseInt(rects[0]) + Integer.parseInt(rects[2]), Integer.parseInt(rects[1]) + Integer.parseInt(rects[3]));
                        resultVO.setRect(r);
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    Logger.log("===:" + content.getSrc() + "\t" + content.getDst() + "\t" + content.getLineCount());
                    resultVO.setSourceStr(content.getSrc());
                    resultVO.setDestStr(content.getDst());
                    int line1 = content.getLineCount();
                    // Marked vertical only when the box is taller than wide and the translation
                    // has more than one character, e.g. a 30x60 box with destination "ab".
                    if ((resultVO.getRect().width() < resultVO.getRect().height()) && (content.getDst() != null && content.getDst().length() > 1))
                        resultVO.setVerticalState(true);
                    resultVO.setLines(line1);
                    results.add(resultVO);
                }
                // The reply's combined source text becomes the summary, with isDebug and isLasted
                // both false.
                callback.onResult(results, ocrResult.getSumSrc(), bitmap, false, index, pages, false);
            } else {
                callback.onError(-1, "error ");
            }
        } else {
            //选择其它的OCR；
            recognizeWithFallback(context, bitmap, srcLang, toLang, index, pages, callback);
        }

    }

    /**
     * The request already holds languages, credentials and salt from recognize; only the encoded
     * JPEG bytes are added here before it is sent.
     */
    private void sendRequest(BaiduOcrReq baiduOcrReq, OcrCallback callback, Bitmap bitmap, int index, int pages, String srcLang, String toLang, byte[] bytes1) {
        baiduOcrReq.setByteBitmap(bytes1);
        ApiClient.getInstance().baiduOcr(baiduOcrReq).observeForever(result -> {
            handleResult(callback, bitmap, index, pages, srcLang, toLang, result);
        });

    }

    @Override
    public List<Language> getLanguages() {
        if (languages == null) {
            loadLanguages();
        }
        return languages;
    }

    @Override
    public int getType() {
        return 8;
    }

    /**
     * Steps run in order: validate languages, choose credentials, build the request, then convert
     * the image; only the conversion and the request are asynchronous, so the callback fires later
     * from handleResult or from the fallback engine.
     */
    @Override
    public void recognize(Bitmap bitmap, String srcLang, String toLang, int index, int pages, OcrCallback callback) {

        // findLanguage substitutes the first entry for an unknown key, so an unlisted source such
        // as "Thai" is requested as English ("en") instead of falling back; the flag test then
        // accepts only entries whose flag is -1 or this engine's type 8.
        Language language = findLanguage(srcLang);
        if (language == null || (language.getFlag() != -1 && language.getFlag() != getType())) {
            recognizeWithFallback(context, bitmap, srcLang, toLang, index, pages, callback);
            return;
        }
        // The target is looked up without the default, so an unknown target key gives null and
        // sends the job to the fallback.
        Language toLanguage = getLanguage(toLang, false);
        if (toLanguage == null || (toLanguage.getFlag() != -1 && toLanguage.getFlag() != getType())) {
            recognizeWithFallback(context, bitmap, srcLang, toLang, index, pages, callback);
            return;
        }
        List<BaiduAppVO> mAppIds = TranslateUtils.getBaiduAppList();
        if (mAppIds == null || mAppIds.size() == 0) {
            Logger.log("kkkkkkkkkkk");
            recognizeWithFallback(context, bitmap, srcLang, toLang, index, pages, callback);
            return;
        }
        int size = mAppIds.size();
        int random = OcrAppUtils.randomInt(size);
        Logger.log("mAppId random::::" + size + "\trandom:" + random);
        // Clamps the drawn index to the last entry when randomInt returns a value at or beyond
        // size, e.g. size 3 and draw 3 selects index 2.
        BaiduAppVO app = mAppIds.get(random >= size ? size - 1 : random);
        BaiduOcrReq baiduOcrReq = new BaiduOcrReq();
        baiduOcrReq.setFrom(language.getCode());
        baiduOcrReq.setTo(toLanguage.getCode());
        String key = app.getSecretKey();
        // The stored secret is decrypted with AesCrypto only when present; an empty key is sent
        // unchanged.
        if (!TextUtils.isEmpty(key)) {
            key = new String(AesCrypto.decrypt(key.getBytes()));
        }
        baiduOcrReq.setAppid(app.getAppId());
        baiduOcrReq.setAppkey(key);
        // Each request gets a new salt in the range 0 to 99999999.
        baiduOcrReq.setSalt(new Random().nextInt(100000000));
        LiveData<byte[]> livedata = OcrAppUtils.bitmapToJpegBytesAsync(bitmap);
        livedata.observeForever(bytes -> {
            sendRequest(baiduOcrReq, callback, bitmap, index, pages,srcLang, toLang, bytes);
        });

    }


    @Override
    public String getName() {
        return context.getString(R.string.ocr_type_baidu);
    }

    @Override
    public void close() {

    }
}
