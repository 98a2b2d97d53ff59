/*
 * Recognizes text in a bitmap through a remote OCR service and turns the response into OcrResultVO
 * entries for an OcrCallback. recognize first reads a cached access token. Without a token, it
 * picks a backup app entry and requests one, and AccessTokenObserver re-enters recognize once the
 * token is stored. With a token, the bitmap is converted to an image string and one of four
 * request variants is chosen from the language's vertical flag and the app's display settings.
 * Each variant sends failures through handleBaiduError, which either refetches the token while
 * tokenFetched is false or hands the request to recognizeWithFallback on the main thread.
 */
package com.mg.translation.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.mg.base.AesCrypto;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.Logger;
import com.mg.base.vo.BaiduAppVO;
import com.mg.translation.R;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.http.req.BaiduAiReq;
import com.mg.translation.http.req.GetAccessTokenReq;
import com.mg.translation.http.result.BaiDuOcrResult;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;
import api.ApiClient;
import language.Language;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class BaiduOcrEngine extends BaseOcr {
    /**
     * Copied from the chosen Language each time the image conversion emits inside recognize; only
     * the choice between request variants reads it.
     */
    private boolean verticalMode;
    private final Context context;
    private List<Language> languages;
    // 标记是否已经尝试过获取 token
    private boolean tokenFetched = false;
    /**
     * Bound to the main looper, so work posted here runs on the main thread whichever thread
     * delivers the response.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaiduOcrEngine(Context context) {
        super();
        this.context = context;
    }

    /**
     * These package-level accessors let AccessTokenObserver and TokenFailureRunnable reach this
     * engine's private state.
     */
    static Context getContext(BaiduOcrEngine engine) {
        return engine.context;
    }

    static Handler getMainHandler(BaiduOcrEngine engine) {
        return engine.mainHandler;
    }

    static void setTokenFetched(BaiduOcrEngine engine, boolean tokenFetched) {
        engine.tokenFetched = tokenFetched;
    }

    @Override
    public void close() {

    }

    /**
     * Fills the language list in a fixed order; the entries from Danish onward pass an extra true
     * argument to Language.
     */
    private void initLanguages() {
        this.languages = new ArrayList<>();
        languages.add(new Language("English", R.string.language_English, "ENG"));
        languages.add(new Language("Japanese", R.string.language_Japanese, "JAP"));
        languages.add(new Language("Chinese", R.string.language_Chinese, "CHN_ENG"));
        languages.add(new Language("French", R.string.language_French, "FRE"));
        languages.add(new Language("Spanish", R.string.language_Spanish, "SPA"));
        languages.add(new Language("Korean", R.string.language_Korean, "KOR"));
        languages.add(new Language("Portuguese", R.string.language_Portuguese, "POR"));
        languages.add(new Language("Italian", R.string.language_Italian, "ITA"));
        languages.add(new Language("German", R.string.language_German, "GER"));
        languages.add(new Language("Russian", R.string.language_Russian, "RUS"));
        languages.add(new Language("Danish", R.string.language_Danish, "DAN",true));
        languages.add(new Language("Dutch", R.string.language_Dutch, "DUT",true));
        languages.add(new Language("Malay", R.string.language_Malay, "MAL",true));
        languages.add(new Language("Swedish", R.string.language_Swedish, "SWE",true));
        languages.add(new Language("Indonesian", R.string.language_Indonesian, "IND",true));
        languages.add(new Language("Polish", R.string.language_Polish, "POL",true));
        languages.add(new Language("Romanian", R.string.language_Romanian, "ROM",true));
        languages.add(new Language("Turkish", R.string.language_Turkish, "TUR",true));
        languages.add(new Language("Greek", R.string.language_Greek, "GRE",true));
        languages.add(new Language("Hungarian", R.string.language_Hungarian, "HUN",true));
        languages.add(new Language("Thai", R.string.language_Thai, "THA",true));
        languages.add(new Language("Vietnamese", R.string.language_Vietnamese, "VIE",true));
        languages.add(new Language("Arabic", R.string.language_Arabic, "ARA",true));
        languages.add(new Language("Hindi", R.string.language_Hindi, "HIN",true));
    }

    @Override
    public List<Language> getLanguages() {
        // The list is built on the first call and reused afterwards, so every caller gets the same
        // list instance.
        if (languages == null) {
            initLanguages();
        }
        return languages;
    }

    @Override
    public void recognize(Bitmap bitmap, String languageCode, String systemRegion, int screenWidth, int screenHeight, OcrCallback callback) {
        // The token is read from MmkvCache under "accessToken", the same key AccessTokenObserver
        // writes, so the pass through this method after a successful fetch takes the else branch.
        String accessToken = MmkvCache.getInstance(context).getString("accessToken", null);
        if (TextUtils.isEmpty(accessToken)) {
            Logger.log("需要初始化");
            fetchTokenAndRecognize(bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback);
        } else {
            // findLanguage comes from BaseOcr; an unknown code ends the request with code -1
            // before any network call is made.
            Language ocrLanguage = findLanguage(languageCode);
            if (ocrLanguage == null) {
                callback.onFailure(-1, "error ");
                return;
            }
            // OcrAppUtils first converts the bitmap into the image string the request carries;
            // everything below runs when that conversion emits.
            OcrAppUtils.recognizeBitmapWithFastEngine(bitmap).observeForever(new Observer<String>() {
                @Override
                public void onChanged(String image) {
                    // Refreshed on every emission, before the variant choice below reads it.
                    verticalMode = ocrLanguage.isVertical();
                    BaiduAiReq baiduAiReq = new BaiduAiReq();
                    baiduAiReq.setLanguageType(ocrLanguage.getCode());
                    // Paragraph output is requested from the same line-mode setting that later
                    // decides how each response is grouped.
                    baiduAiReq.setParagraph(OcrAppUtils.isDuanluoLineMode(context));

                    try {
                        // The image string is URL-encoded as UTF-8 before it is placed in the
                        // request.
                        baiduAiReq.setImage(URLEncoder.encode(image, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    /*****如果是默认行模式，就不获取位置*/
                    boolean isDuanluoLineMode = !OcrAppUtils.isOcrOneLineMode(context) && OcrAppUtils.getOcrResultShowMode(context).equals("0");
                    if (OcrAppUtils.isAutoMode(context)) {
                        isDuanluoLineMode = true;
                    }
                    /*****如果是聊天模式，就采用按照段落行识别*/
                    if (context.getPackageName().equals("com.mg.chat") || context.getPackageName().equals("com.hi.chat")) {
                        isDuanluoLineMode = true;
                    }
                    // The four variants differ only in the two boolean flags they pass to
                    // recognizeBaiduAi; within each pair, the language's vertical flag selects the
                    // paragraph-based variant.
                    if (isDuanluoLineMode) {
                        if (verticalMode) {
                            recognizeWithLocationAndParagraphs(bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback, baiduAiReq, accessToken);
                        } else {
                            recognizeWithLocation(bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback, baiduAiReq, accessToken);
                        }
                    } else {
                        if (verticalMode) {
                            recognizeParagraphs(bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback, baiduAiReq, accessToken);
                        } else {
                            recognizePlain(bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback, baiduAiReq, accessToken);
                        }
                    }
                }
            });
        }
    }

    /**
     * Picks one backup app entry at random and requests a token with its credentials.
     * AccessTokenObserver then stores the token and calls recognize again with the same arguments.
     * With no usable entry, the request goes straight to recognizeWithFallback.
     */
    private void fetchTokenAndRecognize(Bitmap bitmap, String languageCode, String
            systemRegion, int screenWidth, int screenHeight, OcrCallback callback) {

        List<BaiduAppVO> backupBaiduAppList = TranslateUtils.getBackupBaiduAppList();
        // A null or empty backup list leaves no credentials to try.
        if (backupBaiduAppList == null || backupBaiduAppList.size() == 0) {
            Logger.log("3333333333333333");
            recognizeWithFallback(context, bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback);
            return;
        }
        // Only entries of the matching type are candidates; if none match, the request also falls
        // back.
        List<BaiduAppVO> typeBaiduAppList = new ArrayList<>();
        for (BaiduAppVO baiduAppVO : backupBaiduAppList) {
            if ("baidu".equals(baiduAppVO.getType())) {
                typeBaiduAppList.add(baiduAppVO);
            }
        }
        if (typeBaiduAppList.size() == 0) {
            recognizeWithFallback(context, bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback);
            return;
        }
        int size = typeBaiduAppList.size();
        int randomIndex = TranslateUtils.randomIndex(size);
        // The index is clamped to the last valid position: for a list of 3, a returned 3 becomes
        // index 2.
        if (randomIndex >= size) {
            randomIndex = size - 1;
        }
        BaiduAppVO baiduAppVO = typeBaiduAppList.get(randomIndex);
        GetAccessTokenReq getAccessTokenReq = new GetAccessTokenReq();
        getAccessTokenReq.setClientId(baiduAppVO.getAppId());
        String secretKey = baiduAppVO.getSecretKey();
        // Only a non-empty stored secret is decrypted with AesCrypto; a null or empty one is put
        // on the request unchanged.
        if (!TextUtils.isEmpty(secretKey)) {
            secretKey = new String(AesCrypto.decrypt(secretKey.getBytes()));
        }
        getAccessTokenReq.setClientSecret(secretKey);
        // The observer keeps every request argument so the recognition can be replayed once the
        // token response arrives.
        ApiClient.getInstance().fetchAccessToken(getAccessTokenReq).observeForever(new AccessTokenObserver(this, bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback));
    }

    /**
     * Called when the service returns no result object: the request is retried through
     * recognizeWithFallback and reported under error code 8004.
     */
    private void handleNullResult(Bitmap bitmap, String languageCode, String systemRegion, int screenWidth, int screenHeight, OcrCallback callback) {
        recognizeWithFallback(context, bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback);
        ErrorReporter.getInstance().uploadError(context, 8004, "baiDuOcrResult==null");
    }

    /**
     * Same as handleNullResult but reported under code 8003, with the service's error code
     * appended to the message, e.g. "baiDuOcrResult.getErrorCode():110".
     */
    private void handleErrorResult(Bitmap bitmap, String languageCode, String systemRegion, int screenWidth, int screenHeight, OcrCallback callback, BaiDuOcrResult baiDuOcrResult) {
        recognizeWithFallback(context, bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback);
        ErrorReporter.getInstance().uploadError(context, 8003, "baiDuOcrResult.getErrorCode():" + baiDuOcrResult.getErrorCode());
    }

    @Override
    public String getName() {
        return context.getString(R.string.ocr_type_baidu);
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Shared gate for the four response observers. It returns false only for a successful result;
     * true means it has taken over the request and the caller must stop. A null result and other
     * errors are posted to mainHandler for the fallback. Codes 100, 110 and 111 instead call
     * fetchTokenAndRecognize directly on the calling thread, as long as tokenFetched is still
     * false.
     */
    public boolean handleBaiduError(Bitmap bitmap, String languageCode, String systemRegion, int screenWidth, int screenHeight, OcrCallback callback, BaiDuOcrResult baiDuOcrResult) {
        if (baiDuOcrResult == null) {
            // Posted rather than run inline, so recognizeWithFallback and the error upload run on
            // the main thread.
            mainHandler.post(() -> handleNullResult(bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback));
            return true;
        }
        if (!baiDuOcrResult.isSuccess()) {
            int errorCode = baiDuOcrResult.getErrorCode();
            // Example: error 110 before any token response starts a new fetch; the same error
            // after AccessTokenObserver has set tokenFetched falls through to handleErrorResult.
            if (errorCode == 100 || errorCode == 110 || errorCode == 111) {
                if (!tokenFetched) {
                    fetchTokenAndRecognize(bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback);
                    return true;
                }
            }
            mainHandler.post(() -> handleErrorResult(bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback, baiDuOcrResult));
            return true;
        }
        return false;
    }

    /**
     * Sends the request with flags (true, true). Entries are built per paragraph when paragraph
     * line mode is on and per word item otherwise, and each carries a bounding Rect and a vertical
     * state.
     */
    public void recognizeWithLocationAndParagraphs(Bitmap bitmap, String languageCode, String systemRegion, int screenWidth, int screenHeight, OcrCallback callback, BaiduAiReq baiduAiReq, String accessToken) {
        ApiClient.getInstance().recognizeBaiduAi(baiduAiReq, accessToken, true, true).observeForever(new Observer<BaiDuOcrResult>() {
            @Override
            public void onChanged(BaiDuOcrResult baiDuOcrResult) {
                // A true return means a refetch or the fallback now owns the request, so no result
                // may be delivered from here.
                if (handleBaiduError(bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback, baiDuOcrResult)) {
                    return;
                }
                List<BaiDuOcrResult.WordsResult> wordsResult = baiDuOcrResult.getWordsResult();
                List<OcrResultVO> ocrResultVOS = new ArrayList<>();
                StringBuilder total = new StringBuilder();
                // A missing or empty word list still completes the request, with no entries and an
                // empty total text.
                if (wordsResult == null || wordsResult.isEmpty()) {
                    callback.onResult(ocrResultVOS, total.toString(), bitmap, true, screenWidth, screenHeight, false);
                    return;
                }
                // Paragraph mode: each paragraph lists indices into wordsResult, and the words at
                // those indices are merged into one entry.
                if (OcrAppUtils.isDuanluoLineMode(context)) {
                    List<BaiDuOcrResult.BaiduParagraphsResult> paragraphsResult = baiDuOcrResult.getParagraphsResult();
                    for (BaiDuOcrResult.BaiduParagraphsResult baiduParagraphsResult : paragraphsResult) {
                        int[] wordsResultIdxs = baiduParagraphsResult.getWordsResultIdx();
                        if (wordsResultIdxs == null) {
                            continue;
                        }
                        int size = wordsResultIdxs.length;
                        OcrResultVO ocrResultVO = new OcrResultVO();
                        Rect rect = new Rect();
                        boolean isVertical = true;
                        // The join rule follows the requested language code: for CJK languages
                        // words are concatenated directly. Otherwise each word is prefixed with a
                        // space and the result trimmed, so " Hello" plus " world" gives "Hello
                        // world".
                        boolean notSpc = TranslateUtils.isCjkLanguage(languageCode);
                        StringBuilder sb = new StringBuilder();
                        int verticalCount = 0;
                        // These stay 0 if every word in the paragraph is empty, which yields an
                        // empty Rect at the origin.
                        int left = 0, top = 0, right = 0, bottom = 0;
                        for (int i = 0; i < size; i++) {
                            BaiDuOcrResult.WordsResult wordsResult1 = wordsResult.get(wordsResultIdxs[i]);
                            String words = wordsResult1.getWords();
                            if (TextUtils.isEmpty(words)) {
                                continue;
                            }
                            BaiDuOcrResult.Location location = wordsResult1.getLocation();
                            int curLeft = location.getLeft();
                            int curTop = location.getTop();
                            // Right and bottom come from width and height, e.g. left 10 with width
                            // 50 gives right 60.
                            int curRight = curLeft + location.getWidth();
                            int curBottom = curTop + location.getHeight();
                            if (words.length() > 1) {//如果是单个字，就不处理
                                if (location.getWidth() < location.getHeight()) {//如果高大于宽，就说明是竖向
                                    verticalCount++;
                                }
                            }
                            // The first non-empty word seeds the box, and later words widen it to the
                            // union. For example, (left 10, top 20, w 50, h 10) and (left 5, top
                            // 35, w 40, h 10) give left 5, top 20, right 60, bottom 45.
                            if (sb.length() == 0) {
                                right = curRight;
                                bottom = curBottom;
                                left = curLeft;
                                top = curTop;
                            } else {
                                if (left > curLeft) {
                                    left = curLeft;
                                }
                                if (top > curTop) {
                                    top = curTop;
                                }
                                if (right < curRight) {
                                    right = curRight;
                                }
                                if (bottom < curBottom) {
                                    bottom = curBottom;
                                }
                            }
                            if (notSpc) {
                                sb.append(wordsResult1.getWords());
                            } else {
                                sb.append(" ").append(wordsResult1.getWords());
                            }
                        }
                        // A paragraph is vertical only when every index counted as vertical.
                        // Single-character and empty words count toward size but never toward
                        // verticalCount: with 3 indices where one word is a single character,
                        // verticalCount is at most 2, so the paragraph is marked horizontal.
                        if (verticalCount == size) {
                            isVertical = true;
                        } else {
                            isVertical = false;
                        }
                        rect.left = left;
                        rect.top = top;
                        rect.right = right;
                        rect.bottom = bottom;
                        ocrResultVO.setRect(rect);
                        ocrResultVO.setVerticalState(isVertical);
                        ocrResultVO.setSourceStr(sb.toString().trim());
                        // The line count is the number of indices in the paragraph, including any
                        // empty words that were skipped.
                        ocrResultVO.setLines(size);
                        // Each entry's text is added to the total followed by a newline, so
                        // entries "Hello world" and "Bye" give "Hello world", newline, "Bye",
                        // newline.
                        total.append(ocrResultVO.getSourceStr()).append("\n");
                        ocrResultVOS.add(ocrResultVO);
                    }
                    // The list is cleared only after every paragraph is built, because the
                    // paragraph indices point into it.
                    wordsResult.clear();
                    callback.onResult(ocrResultVOS, total.toString(), bitmap, true, screenWidth, screenHeight, false);
                    return;
                }

                // Word mode: each non-empty word item becomes one entry, with its Rect from
                // left/top plus width/height; left 10, top 20, width 30, height 90 gives a Rect of
                // (10, 20, 40, 110).
                for (BaiDuOcrResult.WordsResult wordsResultItem : wordsResult) {
                    String words = wordsResultItem.getWords();
                    if (TextUtils.isEmpty(words)) {
                        continue;
                    }
                    OcrResultVO ocrResultVO = new OcrResultVO();
                    BaiDuOcrResult.Location location = wordsResultItem.getLocation();
                    Rect rect = new Rect();
                    rect.left = location.getLeft();
                    rect.top = location.getTop();
                    rect.right = location.getWidth() + location.getLeft();
                    rect.bottom = location.getHeight() + location.getTop();
                    ocrResultVO.setRect(rect);
                    ocrResultVO.setSourceStr(words);

                    // That example box, with more than one character, is marked vertical; any
                    // other item keeps whatever vertical state OcrResultVO starts with.
                    if (words.length() > 1) {//如果是单个字，就不处理
                        if (rect.width() < rect.height()) {//如果高大于宽，就说明是竖向
                            ocrResultVO.setVerticalState(true);
                        }
                    }
                    total.append(wordsResultItem.getWords()).append("\n");
                    ocrResultVOS.add(ocrResultVO);
                }
                wordsResult.clear();
                callback.onResult(ocrResultVOS, total.toString(), bitmap, true, screenWidth, screenHeight, false);
            }
        });
    }

    /**
     * Sends the request with flags (false, true) and builds text-only entries, with no Rect, line
     * count or vertical state.
     */
    public void recognizeParagraphs(Bitmap bitmap, String languageCode, String systemRegion, int screenWidth, int screenHeight, OcrCallback callback, BaiduAiReq baiduAiReq, String accessToken) {
        ApiClient.getInstance().recognizeBaiduAi(baiduAiReq, accessToken, false, true).observeForever(new Observer<BaiDuOcrResult>() {
            @Override
            public void onChanged(BaiDuOcrResult baiDuOcrResult) {
                if (handleBaiduError(bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback, baiDuOcrResult)) {
                    return;
                }
                List<BaiDuOcrResult.WordsResult> wordsResult = baiDuOcrResult.getWordsResult();
                List<OcrResultVO> ocrResultVOS = new ArrayList<>();
                StringBuilder total = new StringBuilder();
                // As in the location variants, an empty or missing list completes with no entries.
                if (wordsResult == null || wordsResult.isEmpty()) {
                    callback.onResult(ocrResultVOS, total.toString(), bitmap, true, screenWidth, screenHeight, false);
                    return;
                }
                if (OcrAppUtils.isDuanluoLineMode(context)) {
                    List<BaiDuOcrResult.BaiduParagraphsResult> paragraphsResult = baiDuOcrResult.getParagraphsResult();
                    for (BaiDuOcrResult.BaiduParagraphsResult baiduParagraphsResult : paragraphsResult) {
                        int[] wordsResultIdxs = baiduParagraphsResult.getWordsResultIdx();
                        if (wordsResultIdxs == null) {
                            continue;
                        }
                        OcrResultVO sourceTranslateBeanVO = new OcrResultVO();
                        boolean notSpc = TranslateUtils.isCjkLanguage(languageCode);
                        StringBuilder sb = new StringBuilder();
                        // Indices are followed in the order the paragraph lists them, so the
                        // merged text keeps that order.
                        for (int i : wordsResultIdxs) {
                            BaiDuOcrResult.WordsResult wordsResult1 = wordsResult.get(i);
                            String words = wordsResult1.getWords();
                            if (TextUtils.isEmpty(words)) {
                                continue;
                            }
                            if (notSpc) {
                                sb.append(wordsResult1.getWords());
                            } else {
                                sb.append(" ").append(wordsResult1.getWords());
                            }
                        }
                        // The same CJK-aware join and trim as the location variants.
                        sourceTranslateBeanVO.setSourceStr(sb.toString().trim());
                        total.append(sourceTranslateBeanVO.getSourceStr()).append("\n");
                        ocrResultVOS.add(sourceTranslateBeanVO);
                    }
                    wordsResult.clear();
                    callback.onResult(ocrResultVOS, total.toString(), bitmap, true, screenWidth, screenHeight, false);
                    return;
                }
                // Without paragraph line mode, each word item becomes its own entry, including
                // empty ones, which the location variants skip.
                for (BaiDuOcrResult.WordsResult wordsResultItem : wordsResult) {
                    OcrResultVO sourceTranslateBeanVO = new OcrResultVO();
                    sourceTranslateBeanVO.setSourceStr(wordsResultItem.getWords());
                    total.append(wordsResultItem.getWords()).append("\n");
                    ocrResultVOS.add(sourceTranslateBeanVO);
                }
                wordsResult.clear();
                callback.onResult(ocrResultVOS, total.toString(), bitmap, true, screenWidth, screenHeight, false);
            }
        });
    }

    /**
     * Sends the request with flags (true, false); the response becomes entries exactly as in
     * recognizeWithLocationAndParagraphs, apart from the extra logging.
     */
    public void recognizeWithLocation(Bitmap bitmap, String languageCode, String systemRegion, int screenWidth, int screenHeight, OcrCallback callback, BaiduAiReq baiduAiReq, String accessToken) {
        ApiClient.getInstance().recognizeBaiduAi(baiduAiReq, accessToken, true, false).observeForever(new Observer<BaiDuOcrResult>() {
            @Override
            public void onChanged(BaiDuOcrResult baiDuOcrResult) {
                if (handleBaiduError(bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback, baiDuOcrResult)) {
                    return;
                }
                List<BaiDuOcrResult.WordsResult> wordsResult = baiDuOcrResult.getWordsResult();
                List<OcrResultVO> ocrResultVOS = new ArrayList<>();
                StringBuilder total = new StringBuilder();
                if (wordsResult == null || wordsResult.isEmpty()) {
                    callback.onResult(ocrResultVOS, total.toString(), bitmap, true, screenWidth, screenHeight, false);
                    return;
                }
                if (OcrAppUtils.isDuanluoLineMode(context)) {
                    List<BaiDuOcrResult.BaiduParagraphsResult> paragraphsResult = baiDuOcrResult.getParagraphsResult();
                    for (BaiDuOcrResult.BaiduParagraphsResult baiduParagraphsResult : paragraphsResult) {
                        int[] wordsResultIdxs = baiduParagraphsResult.getWordsResultIdx();
                        if (wordsResultIdxs == null) {
                            continue;
                        }
                        int size = wordsResultIdxs.length;
                        OcrResultVO ocrResultVO = new OcrResultVO();
                        Rect rect = new Rect();
                        boolean isVertical = true;
                        boolean notSpc = TranslateUtils.isCjkLanguage(languageCode);
                        StringBuilder sb = new StringBuilder();
                        int verticalCount = 0;
                        int left = 0, top = 0, right = 0, bottom = 0;
                        for (int i = 0; i < size; i++) {
                            BaiDuOcrResult.WordsResult wordsResult1 = wordsResult.get(wordsResultIdxs[i]);
                            String words = wordsResult1.getWords();
                            if (TextUtils.isEmpty(words)) {
                                continue;
                            }
                            BaiDuOcrResult.Location location = wordsResult1.getLocation();
                            int curLeft = location.getLeft();
                            int curTop = location.getTop();
                            int curRight = curLeft + location.getWidth();
                            int curBottom = curTop + location.getHeight();
                            if (words.length() > 1) {//如果是单个字，就不处理
                                if (location.getWidth() < location.getHeight()) {//如果高大于宽，就说明是竖向
                                    verticalCount++;
                                }
                            }
                            Logger.log("====item:" + words + "\tisVertical:" + verticalCount);
                            // sb stays empty until the first non-empty word is appended, so
                            // skipped empty words never seed the box with their coordinates.
                            if (sb.length() == 0) {
                                left = curLeft;
                                top = curTop;
                                right = curRight;
                                bottom = curBottom;
                            } else {
                                if (left > curLeft) {
                                    left = curLeft;
                                }
                                if (top > curTop) {
                                    top = curTop;
                                }
                                if (right < curRight) {
                                    right = curRight;
                                }
                                if (bottom < curBottom) {
                                    bottom = curBottom;
                                }
                            }
                            if (notSpc) {
                                sb.append(wordsResult1.getWords());
                            } else {
                                sb.append(" ").append(wordsResult1.getWords());
                            }
                        }
                        // As in the paragraph-location variant, any single-character or empty word
                        // in the paragraph makes it horizontal.
                        if (verticalCount == size) {
                            isVertical = true;
                        } else {
                            isVertical = false;
                        }
                        rect.left = left;
                        rect.top = top;
                        rect.right = right;
                        rect.bottom = bottom;
                        ocrResultVO.setRect(rect);
                        ocrResultVO.setVerticalState(isVertical);
                        ocrResultVO.setSourceStr(sb.toString().trim());
                        total.append(ocrResultVO.getSourceStr()).append("\n");
                        ocrResultVO.setLines(size);
                        Logger.log("====total:" + ocrResultVO.getSourceStr() + "\tisVertical:" + isVertical);
                        ocrResultVOS.add(ocrResultVO);
                    }
                    // Cleared only after all paragraph indices have been resolved against it.
                    wordsResult.clear();
                    callback.onResult(ocrResultVOS, total.toString(), bitmap, true, screenWidth, screenHeight, false);
                    return;
                }

                // Per-item handling matches recognizeWithLocationAndParagraphs: empty items
                // skipped, Rect from location, vertical only for taller-than-wide multi-character
                // items.
                for (BaiDuOcrResult.WordsResult wordsResultItem : wordsResult) {
                    String words = wordsResultItem.getWords();
                    if (TextUtils.isEmpty(words)) {
                        continue;
                    }
                    OcrResultVO ocrResultVO = new OcrResultVO();
                    BaiDuOcrResult.Location location = wordsResultItem.getLocation();
                    Rect rect = new Rect();
                    rect.left = location.getLeft();
                    rect.top = location.getTop();
                    rect.right = location.getWidth() + location.getLeft();
                    rect.bottom = location.getHeight() + location.getTop();
                    ocrResultVO.setRect(rect);
                    ocrResultVO.setSourceStr(words);
                    if (words.length() > 1) {//如果是单个字，就不处理
                        if (rect.width() < rect.height()) {//如果高大于宽，就说明是竖向
                            ocrResultVO.setVerticalState(true);
                        }
                    }
                    total.append(wordsResultItem.getWords()).append("\n");
                    ocrResultVOS.add(ocrResultVO);
                }
                wordsResult.clear();
                callback.onResult(ocrResultVOS, total.toString(), bitmap, true, screenWidth, screenHeight, false);
            }
        });
    }

    /**
     * Sends the request with flags (false, false); the response becomes entries exactly as in
     * recognizeParagraphs.
     */
    public void recognizePlain(Bitmap bitmap, String languageCode, String systemRegion, int screenWidth, int screenHeight, OcrCallback callback, BaiduAiReq baiduAiReq, String accessToken) {
        ApiClient.getInstance().recognizeBaiduAi(baiduAiReq, accessToken, false, false).observeForever(new Observer<BaiDuOcrResult>() {
            @Override
            public void onChanged(BaiDuOcrResult baiDuOcrResult) {
                if (handleBaiduError(bitmap, languageCode, systemRegion, screenWidth, screenHeight, callback, baiDuOcrResult)) {
                    return;
                }
                List<BaiDuOcrResult.WordsResult> wordsResult = baiDuOcrResult.getWordsResult();
                List<OcrResultVO> ocrResultVOS = new ArrayList<>();
                StringBuilder total = new StringBuilder();
                if (wordsResult == null || wordsResult.isEmpty()) {
                    callback.onResult(ocrResultVOS, total.toString(), bitmap, true, screenWidth, screenHeight, false);
                    return;
                }
                // In paragraph line mode the response's paragraph list is merged by index here
                // just as in recognizeParagraphs.
                if (OcrAppUtils.isDuanluoLineMode(context)) {
                    List<BaiDuOcrResult.BaiduParagraphsResult> paragraphsResult = baiDuOcrResult.getParagraphsResult();
                    for (BaiDuOcrResult.BaiduParagraphsResult baiduParagraphsResult : paragraphsResult) {
                        int[] wordsResultIdxs = baiduParagraphsResult.getWordsResultIdx();
                        if (wordsResultIdxs == null) {
                            continue;
                        }
                        OcrResultVO sourceTranslateBeanVO = new OcrResultVO();
                        boolean notSpc = TranslateUtils.isCjkLanguage(languageCode);
                        StringBuilder sb = new StringBuilder();
                        for (int i : wordsResultIdxs) {
                            BaiDuOcrResult.WordsResult wordsResult1 = wordsResult.get(i);
                            String words = wordsResult1.getWords();
                            if (TextUtils.isEmpty(words)) {
                                continue;
                            }
                            if (notSpc) {
                                sb.append(wordsResult1.getWords());
                            } else {
                                sb.append(" ").append(wordsResult1.getWords());
                            }
                        }
                        sourceTranslateBeanVO.setSourceStr(sb.toString().trim());
                        total.append(sourceTranslateBeanVO.getSourceStr()).append("\n");
                        ocrResultVOS.add(sourceTranslateBeanVO);
                    }
                    wordsResult.clear();
                    callback.onResult(ocrResultVOS, total.toString(), bitmap, true, screenWidth, screenHeight, false);
                    return;
                }
                // Each word item, empty or not, becomes one text-only entry and one
                // newline-terminated line of the total.
                for (BaiDuOcrResult.WordsResult wordsResultItem : wordsResult) {
                    OcrResultVO sourceTranslateBeanVO = new OcrResultVO();
                    sourceTranslateBeanVO.setSourceStr(wordsResultItem.getWords());
                    total.append(wordsResultItem.getWords()).append("\n");
                    ocrResultVOS.add(sourceTranslateBeanVO);
                }
                wordsResult.clear();
                callback.onResult(ocrResultVOS, total.toString(), bitmap, true, screenWidth, screenHeight, false);
            }
        });
    }
}
