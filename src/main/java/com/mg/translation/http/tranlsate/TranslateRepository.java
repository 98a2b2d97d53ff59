/*
 * Sends text to a range of online translation services and returns each reply as LiveData. Most
 * methods follow one RxJava pattern: build the request (a query map from ParamUtils.toMap, a JSON
 * body from JsonUtil, or a form body), subscribe, and map failures. A failure first runs
 * OcrAppUtils.isNetworkConnected. Online failures then usually report through
 * TranslateUtils.reportTranslateError and write a timestamp to SpCache under a key for that
 * service. The caller receives either an empty result object carrying a code or null. The Youdao,
 * Baidu, bdTranslate and ydTranslate paths instead pass their Single to a separate observer class,
 * which produces the LiveData.
 */
package com.mg.translation.http.tranlsate;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mg.base.SpCache;
import com.mg.base.http.http.req.BaseReq;
import com.mg.base.OcrAppUtils;
import com.mg.base.JsonUtil;
import com.mg.base.ParamUtils;
import com.mg.base.Logger;
import com.mg.translation.http.ApiServiceCenter;
import com.mg.translation.http.req.MicrosoftTranslateReq;
import com.mg.translation.http.tranlsate.baidu.BaiduTranslateHttpResult;
import com.mg.translation.http.tranlsate.baidu.BaiduTranslateHttpSingleObserver;
import com.mg.translation.http.tranlsate.me.MeTranslateHttpResult;
import com.mg.translation.http.tranlsate.me.MeTranslateHttpSingleObserver;
import com.mg.translation.http.tranlsate.youdao.YoudaoTranslateHttpResult;
import com.mg.translation.http.tranlsate.youdao.YoudaoTranslateHttpSingleObserver;
import com.mg.translation.translate.vo.AibitTranslateJsonResult;
import com.mg.translation.translate.vo.AibitTranslateResult;
import com.mg.translation.translate.vo.BiiTranslateResult;
import com.mg.translation.translate.vo.DeepTranslateJsonResult;
import com.mg.translation.translate.vo.DeepTranslateResult;
import com.mg.translation.translate.vo.DevTranslateResult;
import com.mg.translation.translate.vo.GoogleTranslateResult;
import com.mg.translation.translate.vo.HeBingBingTranslateJsonResult;
import com.mg.translation.translate.vo.HeBingBingTranslateResult;
import com.mg.translation.translate.vo.JustMobiTranslateResult;
import com.mg.translation.translate.vo.MicrosoftTranslateItemResult;
import com.mg.translation.translate.vo.MicrosoftTranslateResult;
import com.mg.translation.translate.vo.MohammedTranslateResult;
import com.mg.translation.translate.vo.NlpTranslateJsonResult;
import com.mg.translation.translate.vo.NlpTranslateResult;
import com.mg.translation.translate.vo.PlusTranslateResult;
import com.mg.translation.translate.vo.SmileMeTranslateResult;
import com.mg.translation.translate.vo.TransResultBean;
import com.mg.translation.utils.TranslateUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

/**
 * Each call returns a new LiveData that is filled exactly once, when the request finishes. The
 * request runs on the io scheduler and results are delivered on the main thread, which is why
 * setValue can be used inside the callbacks. The Disposable is ignored, so a request cannot be
 * cancelled and still writes to SpCache after the caller stops observing.
 */
public class TranslateRepository {

    /**
     * Created lazily by getInstance; the class has no instance fields, so every caller shares one
     * object that carries no per-request state.
     */
    private static TranslateRepository instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static TranslateRepository getInstance() {
        if (instance == null) {
            instance = new TranslateRepository();
        }
        return instance;
    }

    //谷歌免费翻译接口地址
    public static final String GOOGLE_TRANSLATE_URL = "https://translate.googleapis.com/";

    /**
     * Calls the free endpoint with the request flattened into a parameter map and emits the raw
     * response body as a String, leaving parsing to the caller. A null value means either no
     * network or a failed request. Only the second case reports the failure and may write SpCache
     * timestamps.
     */
    public LiveData<String> googleTranslate(Context context, BaseReq baseReq) {
        // Logs the start time in milliseconds, so it can be matched against the timestamped
        // failure log in onError.
        Logger.log("googleTranslate:\t" + System.currentTimeMillis());
        MutableLiveData<String> data = new MutableLiveData<>();
        // Nothing is sent until subscribe runs at the end of this chain, so the returned data is
        // still empty when this method returns.
        ApiServiceCenter.getInstance().getGoogleTranslateService().googleTranslate(ParamUtils.toMap(baseReq))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull String result) {
                        // The body is passed on unchanged.
                        data.setValue(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.log("错误信息:" + e.getMessage() + "\t" + System.currentTimeMillis());
                        // Offline failures return early, with no report and no SpCache timestamp,
                        // so a missing connection is not recorded against this endpoint.
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            data.setValue(null);
                            return;
                        }
                        // Every online failure is reported under the name googleTranslate,
                        // whatever its type. The two checks below only add timestamps on top of
                        // the report.
                        TranslateUtils.reportTranslateError(context, -1, e.getMessage(), "googleTranslate");
                        String err = e.getMessage();
                        // A message containing 429, the HTTP too-many-requests status, stamps
                        // GOOGLE_FREE_TRANSLATE_STATE_NEW with the current time. For example, a
                        // message of HTTP 429 stores the time of this failure. The test is a plain
                        // substring match on the message, and a null or empty message skips it.
                        if (!TextUtils.isEmpty(err) && err.contains("429")) {
                            SpCache.getInstance(context).putLong("GOOGLE_FREE_TRANSLATE_STATE_NEW", System.currentTimeMillis());
                        }
                        // InterruptedIOException also covers socket timeouts, since
                        // SocketTimeoutException extends it. Such errors, and failed TLS
                        // handshakes, stamp GOOGLE_FREE_TRANSLATE_TIMEOUT. This check is
                        // independent of the 429 check, so one error can set both keys.
                        if (e instanceof InterruptedIOException
                                || e instanceof SSLHandshakeException) {
                            SpCache.getInstance(context).putLong("GOOGLE_FREE_TRANSLATE_TIMEOUT", System.currentTimeMillis());
                        }
                        e.printStackTrace();
                        data.setValue(null);
                    }
                });
        return data;
    }

    //谷歌付费版的翻译接口地址
    public static final String GOOGLE_TRANSLATE_VUP_URL = "https://translation.googleapis.com/";

    /**
     * Paid endpoint. The request object is sent as a JSON body, and the API key goes in a separate
     * map under the name key. The package name and the value from TranslateUtils.getGoogleVipSign
     * are passed alongside. Failures never emit null here; they emit a fresh GoogleTranslateResult
     * whose code tells the cases apart.
     */
    public LiveData<GoogleTranslateResult> googleTranslateVip(Context context, BaseReq baseReq, String apiKey) {
        MutableLiveData<GoogleTranslateResult> data = new MutableLiveData<>();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, JsonUtil.toJson(baseReq));
        // A fresh map per call holds only the key entry.
        Map<String, String> map = new HashMap<>();
        map.put("key", apiKey);
        ApiServiceCenter.getInstance().getGoogleVipTranslateService()
                .googleTranslateVip(context.getPackageName(),
                        TranslateUtils.getGoogleVipSign(context), map, body
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GoogleTranslateResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull GoogleTranslateResult result) {
                        // The deserialized reply is passed on unchanged; only the failure paths
                        // below set a code themselves.
                        data.setValue(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        e.printStackTrace();
                        GoogleTranslateResult microsoftTranslateResult = new GoogleTranslateResult();
                        // Offline gives code 70001 and returns before the error report.
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            microsoftTranslateResult.setCode(70001);
                            data.setValue(microsoftTranslateResult);
                            return;
                        }
                        // Online failures are reported before the type split, so both the 70002
                        // and 70003 cases are reported. This endpoint writes no SpCache timestamp.
                        TranslateUtils.reportTranslateError(context, -1, e.getMessage(), "googleTranslateVip");
                        // Retrofit throws HttpException when the server answers with a non-2xx
                        // status, and that case maps to 70002. Anything else, such as a timeout or
                        // a parse failure, becomes 70003.
                        if (e instanceof HttpException) {
                            Logger.log("错误HttpException信息:" + e.getMessage());
                            microsoftTranslateResult.setCode(70002);
                            data.setValue(microsoftTranslateResult);
                        } else {
                            microsoftTranslateResult.setCode(70003);
                            data.setValue(microsoftTranslateResult);
                        }
                    }
                });
        return data;
    }

    //微软翻译接口地址
    public static final String MICROSOFT_TRANSLATE_URL = "https://api.cognitive.microsofttranslator.com/";

    /**
     * Sends postBody, already serialized by the caller, as the JSON body, while
     * microsoftTranslateParamDto becomes the query parameters. isEast picks both the key
     * (getMicrosoftKeyEast or getMicrosoftKey) and the region value (eastasia or global), so the
     * two always match. Success wraps the item list with code 200; failures carry 70001, 70002 or
     * 70003 and no list. No failure here goes to reportTranslateError.
     */
    public LiveData<MicrosoftTranslateResult> microsoftTranslate(Context context, MicrosoftTranslateReq microsoftTranslateParamDto, String postBody, boolean isEast) {
        MutableLiveData<MicrosoftTranslateResult> data = new MutableLiveData<>();
        String key = isEast ? TranslateUtils.getMicrosoftKeyEast(context) : TranslateUtils.getMicrosoftKey(context);
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, postBody);
        ApiServiceCenter.getInstance().getMicrosoftTranslateService().microsoftTranslate(isEast ? "eastasia" : "global", key, "application/json",
                        ParamUtils.toMap(microsoftTranslateParamDto), body

                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<MicrosoftTranslateItemResult>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull List<MicrosoftTranslateItemResult> result) {
                        // Logs only the item count; an empty list still counts as success.
                        Logger.log("获取的数据:" + result.size());
                        MicrosoftTranslateResult microsoftTranslateResult = new MicrosoftTranslateResult();
                        // The reply is a bare list with no code of its own, so the wrapper's code
                        // is set here to 200, beside the 700xx failure codes.
                        microsoftTranslateResult.setCode(200);
                        microsoftTranslateResult.setResult(result);
                        data.postValue(microsoftTranslateResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        MicrosoftTranslateResult microsoftTranslateResult = new MicrosoftTranslateResult();
                        // Offline: code 70001, with nothing stored.
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            microsoftTranslateResult.setCode(70001);
                            data.postValue(microsoftTranslateResult);
                            return;
                        }
                        // An HTTP status error stores a formatted date-time string under
                        // MICROSOFT_TRANSLATE_ERROR. Any other error stores epoch milliseconds
                        // under MICROSOFT_TRANSLATE_STATE. The two keys therefore hold a string
                        // and a long respectively.
                        if (e instanceof HttpException) {
                            Logger.log("错误HttpException信息:" + e.getMessage());
                            microsoftTranslateResult.setCode(70002);
                            SpCache.getInstance(context).putString("MICROSOFT_TRANSLATE_ERROR", OcrAppUtils.formatDateTime(System.currentTimeMillis()));
                            data.setValue(microsoftTranslateResult);
                        } else {
                            microsoftTranslateResult.setCode(70003);
                            SpCache.getInstance(context).putLong("MICROSOFT_TRANSLATE_STATE", System.currentTimeMillis());
                            data.postValue(microsoftTranslateResult);
                        }
                    }
                });
        return data;
    }

    //Aiapi地址
    public static final String AI_TRANSLATE_URL = "https://ai-translate.p.rapidapi.com/";

    /**
     * Posts the request as JSON, with the host string and the key from TranslateUtils.getAiApiKey
     * as extra arguments. The reply is a list, of which only the first element is emitted.
     */
    public LiveData<HeBingBingTranslateResult> aiTranslate(Context context, BaseReq baseReq) {
        MutableLiveData<HeBingBingTranslateResult> data = new MutableLiveData<>();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, JsonUtil.toJson(baseReq));
        ApiServiceCenter.getInstance().getAiTranslateService()
                .aiTranslate("ai-translate.p.rapidapi.com", TranslateUtils.getAiApiKey(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ArrayList<HeBingBingTranslateResult>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull ArrayList<HeBingBingTranslateResult> result) {
                        // A null or empty list emits a result with code 70003 and stamps
                        // AI_TRANSLATE_STATE, the same key that a non-HTTP online error writes. An
                        // empty reply is therefore recorded like such an error. Example: a reply
                        // of [] gives code 70003, and a reply of two results emits only the first.
                        if (null != result && result.size() > 0) {
                            data.postValue(result.get(0));
                        } else {
                            HeBingBingTranslateResult heBingBingTranslateResult = new HeBingBingTranslateResult();
                            heBingBingTranslateResult.setCode(70003);
                            SpCache.getInstance(context).putLong("AI_TRANSLATE_STATE", System.currentTimeMillis());
                            data.postValue(heBingBingTranslateResult);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        HeBingBingTranslateResult microsoftTranslateResult = new HeBingBingTranslateResult();
                        // Offline: code 70001, with no report and no stamp.
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            microsoftTranslateResult.setCode(70001);
                            data.postValue(microsoftTranslateResult);
                            return;
                        }
                        // HTTP status errors stamp AI_TRANSLATE_ERROR with a formatted date-time
                        // string and are not reported. Other errors are reported under the name
                        // shared with aiJsonTranslate and stamp AI_TRANSLATE_STATE with
                        // milliseconds.
                        if (e instanceof HttpException) {
                            Logger.log("错误HttpException信息:" + e.getMessage());
                            microsoftTranslateResult.setCode(70002);
                            SpCache.getInstance(context).putString("AI_TRANSLATE_ERROR", OcrAppUtils.formatDateTime(System.currentTimeMillis()));
                            data.setValue(microsoftTranslateResult);
                        } else {
                            TranslateUtils.reportTranslateError(context, -1, e.getMessage(), "hebingbing");
                            microsoftTranslateResult.setCode(70003);
                            SpCache.getInstance(context).putLong("AI_TRANSLATE_STATE", System.currentTimeMillis());
                            data.postValue(microsoftTranslateResult);
                        }
                    }
                });
        return data;
    }

    /**
     * Same flow as aiTranslate, but through the aiJsonTranslate endpoint and with its own JSON
     * result type. It writes the same AI_TRANSLATE_STATE and AI_TRANSLATE_ERROR keys, so a failure
     * here updates the same stored state as a failure of aiTranslate.
     */
    public LiveData<HeBingBingTranslateJsonResult> aiJsonTranslate(Context context, BaseReq baseReq) {
        MutableLiveData<HeBingBingTranslateJsonResult> data = new MutableLiveData<>();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, JsonUtil.toJson(baseReq));
        ApiServiceCenter.getInstance().getAiTranslateService()
                .aiJsonTranslate("ai-translate.p.rapidapi.com", TranslateUtils.getAiApiKey(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ArrayList<HeBingBingTranslateJsonResult>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull ArrayList<HeBingBingTranslateJsonResult> result) {
                        // Only the first element is used; a null or empty list is stamped and
                        // coded 70003 exactly as in aiTranslate.
                        if (null != result && result.size() > 0) {
                            data.postValue(result.get(0));
                        } else {
                            HeBingBingTranslateJsonResult heBingBingTranslateResult = new HeBingBingTranslateJsonResult();
                            heBingBingTranslateResult.setCode(70003);
                            SpCache.getInstance(context).putLong("AI_TRANSLATE_STATE", System.currentTimeMillis());
                            data.postValue(heBingBingTranslateResult);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        HeBingBingTranslateJsonResult microsoftTranslateResult = new HeBingBingTranslateJsonResult();
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            microsoftTranslateResult.setCode(70001);
                            data.postValue(microsoftTranslateResult);
                            return;
                        }
                        // Same split as aiTranslate: an HTTP status error gives 70002 with a
                        // date-time string, and any other online error gives 70003 with a report
                        // and a millisecond stamp.
                        if (e instanceof HttpException) {
                            Logger.log("错误HttpException信息:" + e.getMessage());
                            microsoftTranslateResult.setCode(70002);
                            SpCache.getInstance(context).putString("AI_TRANSLATE_ERROR", OcrAppUtils.formatDateTime(System.currentTimeMillis()));
                            data.setValue(microsoftTranslateResult);
                        } else {
                            TranslateUtils.reportTranslateError(context, -1, e.getMessage(), "hebingbing");
                            microsoftTranslateResult.setCode(70003);
                            SpCache.getInstance(context).putLong("AI_TRANSLATE_STATE", System.currentTimeMillis());
                            data.postValue(microsoftTranslateResult);
                        }
                    }
                });
        return data;
    }

    /**
     * The host in this address is the same string that biiTranslate passes as its first argument.
     */
    public static final String BII_TRANSLATE_URL = "https://google-translate-text.p.rapidapi.com/";

    /**
     * Sends the request as a query map with the key from getBiiApiKey. Any online failure,
     * whatever its type, gives code 70003 and stamps BII_TRANSLATE_STATE, with no HTTP split and
     * no error report. Offline gives 70001 with no stamp.
     */
    public LiveData<BiiTranslateResult> biiTranslate(Context context, BaseReq baseReq) {
        MutableLiveData<BiiTranslateResult> data = new MutableLiveData<>();
        ApiServiceCenter.getInstance().getBiiTranslateService()
                .biiTranslate("google-translate-text.p.rapidapi.com", TranslateUtils.getBiiApiKey(),
                        ParamUtils.toMap(baseReq))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BiiTranslateResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull BiiTranslateResult biiTranslateResult) {
                        data.setValue(biiTranslateResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        BiiTranslateResult biiTranslateResult = new BiiTranslateResult();
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            biiTranslateResult.setCode(70001);
                            data.postValue(biiTranslateResult);
                            return;
                        }
                        biiTranslateResult.setCode(70003);
                        SpCache.getInstance(context).putLong("BII_TRANSLATE_STATE", System.currentTimeMillis());
                        data.postValue(biiTranslateResult);
                    }
                });
        return data;
    }

    public static final String NLP_TRANSLATE_JSON_URL = "https://nlp-translation.p.rapidapi.com/";

    /**
     * Query-map request with the key from getNlpApiKey. Its result type is filled through
     * setStatus instead of setCode, but the values follow the same scheme: 70001 offline, 70002
     * for an HTTP status error, and 70003 otherwise.
     */
    public LiveData<NlpTranslateJsonResult> nlpTranslateJson(Context context, BaseReq baseReq) {
        MutableLiveData<NlpTranslateJsonResult> data = new MutableLiveData<>();
        ApiServiceCenter.getInstance().getNlpTranslateService()
                .nlpTranslateJson("nlp-translation.p.rapidapi.com", TranslateUtils.getNlpApiKey(),
                        ParamUtils.toMap(baseReq))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NlpTranslateJsonResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull NlpTranslateJsonResult nlpTranslateResult) {
                        data.setValue(nlpTranslateResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        NlpTranslateJsonResult microsoftTranslateResult = new NlpTranslateJsonResult();
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            microsoftTranslateResult.setStatus(70001);
                            data.postValue(microsoftTranslateResult);
                            return;
                        }
                        // HTTP errors stamp TRANSLO_TRANSLATE_ERROR with a date-time string and
                        // are not reported. Other errors are reported as nlpjson and stamp
                        // TRANSLO_TRANSLATE_STATE with milliseconds.
                        if (e instanceof HttpException) {
                            Logger.log("错误HttpException信息:" + e.getMessage());
                            microsoftTranslateResult.setStatus(70002);
                            SpCache.getInstance(context).putString("TRANSLO_TRANSLATE_ERROR", OcrAppUtils.formatDateTime(System.currentTimeMillis()));
                            data.setValue(microsoftTranslateResult);
                        } else {
                            TranslateUtils.reportTranslateError(context, -1, e.getMessage(), "nlpjson");
                            microsoftTranslateResult.setStatus(70003);
                            SpCache.getInstance(context).putLong("TRANSLO_TRANSLATE_STATE", System.currentTimeMillis());
                            data.postValue(microsoftTranslateResult);
                        }
                    }
                });
        return data;
    }

    /**
     * Counterpart of nlpTranslateJson on the same service and key. Every online failure, HTTP or
     * not, is reported as nlpTranslate, stamps TRANSLO_TRANSLATE_STATE and sets status 70003, so
     * both NLP methods write that key.
     */
    public LiveData<NlpTranslateResult> nlpTranslate(Context context, BaseReq baseReq) {
        MutableLiveData<NlpTranslateResult> data = new MutableLiveData<>();
        ApiServiceCenter.getInstance().getNlpTranslateService()
                .nlpTranslate("nlp-translation.p.rapidapi.com", TranslateUtils.getNlpApiKey(),
                        ParamUtils.toMap(baseReq))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NlpTranslateResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull NlpTranslateResult nlpTranslateResult) {
                        data.setValue(nlpTranslateResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        NlpTranslateResult microsoftTranslateResult = new NlpTranslateResult();
                        // Offline gives status 70001 with no report and no stamp.
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            microsoftTranslateResult.setStatus(70001);
                            data.setValue(microsoftTranslateResult);
                            return;
                        }
                        TranslateUtils.reportTranslateError(context, -1, e.getMessage(), "nlpTranslate");
                        microsoftTranslateResult.setStatus(70003);
                        SpCache.getInstance(context).putLong("TRANSLO_TRANSLATE_STATE", System.currentTimeMillis());
                        data.setValue(microsoftTranslateResult);

                    }
                });
        return data;
    }

    public static final String SMILEME_TRANSLATE_URL = "https://text-translator4.p.rapidapi.com/";

    /**
     * Query-map request to the host in SMILEME_TRANSLATE_URL, using the key from getNlpApiKey.
     * Online failures of any type are reported under the name nlpjson, get code 70003 and stamp
     * SMILEME_TRANSLATE_STATE. Offline gives 70001 without a report.
     */
    public LiveData<SmileMeTranslateResult> smileMeTranslateJson(Context context, BaseReq baseReq) {
        MutableLiveData<SmileMeTranslateResult> data = new MutableLiveData<>();
        ApiServiceCenter.getInstance().getSmileMeTranslateService()
                .smileMeTranslate("text-translator4.p.rapidapi.com", TranslateUtils.getNlpApiKey(),
                        ParamUtils.toMap(baseReq))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SmileMeTranslateResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SmileMeTranslateResult smileMeTranslateResult) {
                        data.setValue(smileMeTranslateResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        SmileMeTranslateResult smileMeTranslateResult = new SmileMeTranslateResult();
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            smileMeTranslateResult.setCode(70001);
                            data.postValue(smileMeTranslateResult);
                            return;
                        }
                        TranslateUtils.reportTranslateError(context, -1, e.getMessage(), "nlpjson");
                        smileMeTranslateResult.setCode(70003);
                        SpCache.getInstance(context).putLong("SMILEME_TRANSLATE_STATE", System.currentTimeMillis());
                        data.postValue(smileMeTranslateResult);
                    }
                });
        return data;
    }

    public static final String YOUDAO_TRANSLATE_URL = "https://openapi.youdao.com/";

    /**
     * Builds a form body instead of JSON. Each entry of the parameter map becomes one field, then
     * each element of querys is added as its own q field, in array order. For example, querys of a
     * and b appends q=a and then q=b after the other fields. This method does no network check and
     * writes nothing to SpCache itself.
     */
    public LiveData<YoudaoTranslateHttpResult> youdaoTranslate(BaseReq baseReq, String[] querys) {
        YoudaoTranslateHttpSingleObserver observer = new YoudaoTranslateHttpSingleObserver();
        Map<String, String> map = ParamUtils.toMap(baseReq);
        FormBody.Builder builder = new FormBody.Builder();
        // Fields are added in the map's own iteration order, which sets their order in the body.
        Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            builder.add(entry.getKey(), entry.getValue());
        }
        // An empty querys array sends no q field; a null array throws NullPointerException in this
        // loop.
        for (String text : querys) {
            builder.add("q", text);
        }
        // The Single goes to the observer's request method, and get() returns the LiveData that
        // this method hands back. No scheduling or error mapping is done in this class for this
        // path.
        return observer.request(ApiServiceCenter.getInstance().getYoudaoTranslateService()
                .youdaoTranslate(builder.build()))
                .get();
    }

    public static final String BAIDU_URL = "https://fanyi-api.baidu.com/";


    /**
     * Sends the parameter map to the Baidu service and lets the observer, typed on a list of
     * TransResultBean, produce the LiveData. Like youdaoTranslate, it takes no Context and writes
     * nothing to SpCache here.
     */
    public LiveData<BaiduTranslateHttpResult<List<TransResultBean>>> baiduTranslate(BaseReq baseReq) {
        BaiduTranslateHttpSingleObserver<List<TransResultBean>> observer = new BaiduTranslateHttpSingleObserver<>();
        return observer.request(ApiServiceCenter.getInstance().getBaiduTranslateService()
                .baiduTranslate(ParamUtils.toMap(baseReq)))
                .get();
    }

    public static final String DEEP_TRANSLATE_URL = "https://deep-translate1.p.rapidapi.com/";

    /**
     * Posts the request as JSON with an explicit application/json content-type argument and the
     * key from getDeepApiKey. Failure handling matches biiTranslate: 70001 offline, and otherwise
     * 70003 with a DEEP_TRANSLATE_STATE stamp and no report.
     */
    public LiveData<DeepTranslateResult> deepTranslate(Context context, BaseReq baseReq) {
        MutableLiveData<DeepTranslateResult> data = new MutableLiveData<>();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, JsonUtil.toJson(baseReq));
        ApiServiceCenter.getInstance().getDeepTranslateService()
                .deepTranslate("deep-translate1.p.rapidapi.com", TranslateUtils.getDeepApiKey(), "application/json",
                        body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DeepTranslateResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull DeepTranslateResult deepTranslateResult) {
                        data.setValue(deepTranslateResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        DeepTranslateResult biiTranslateResult = new DeepTranslateResult();
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            biiTranslateResult.setCode(70001);
                            data.postValue(biiTranslateResult);
                            return;
                        }
                        biiTranslateResult.setCode(70003);
                        SpCache.getInstance(context).putLong("DEEP_TRANSLATE_STATE", System.currentTimeMillis());
                        data.postValue(biiTranslateResult);
                    }
                });
        return data;
    }

    /**
     * Same host, key and failure handling as deepTranslate, through the deepJsonTranslate
     * endpoint. Both methods write DEEP_TRANSLATE_STATE, so a failure of either one updates the
     * same timestamp.
     */
    public LiveData<DeepTranslateJsonResult> deepJsonTranslate(Context context, BaseReq baseReq) {
        MutableLiveData<DeepTranslateJsonResult> data = new MutableLiveData<>();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, JsonUtil.toJson(baseReq));
        ApiServiceCenter.getInstance().getDeepTranslateService()
                .deepJsonTranslate("deep-translate1.p.rapidapi.com", TranslateUtils.getDeepApiKey(), "application/json",
                        body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DeepTranslateJsonResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull DeepTranslateJsonResult deepTranslateJsonResult) {
                        data.setValue(deepTranslateJsonResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        DeepTranslateJsonResult biiTranslateResult = new DeepTranslateJsonResult();
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            biiTranslateResult.setCode(70001);
                            data.postValue(biiTranslateResult);
                            return;
                        }
                        biiTranslateResult.setCode(70003);
                        SpCache.getInstance(context).putLong("DEEP_TRANSLATE_STATE", System.currentTimeMillis());
                        data.postValue(biiTranslateResult);
                    }
                });
        return data;
    }

    public static final String DEV_TRANSLATE_URL = "https://text-translator2.p.rapidapi.com/";

    /**
     * Query-map request with the key from getDevApiKey. Online failures of any type give code
     * 70003 and stamp DEV_TRANSLATE_STATE without a report; offline gives 70001.
     */
    public LiveData<DevTranslateResult> devTranslateJson(Context context, BaseReq baseReq) {
        MutableLiveData<DevTranslateResult> data = new MutableLiveData<>();
        ApiServiceCenter.getInstance().getDevTranslateService()
                .devTranslate("text-translator2.p.rapidapi.com", TranslateUtils.getDevApiKey(),
                        ParamUtils.toMap(baseReq))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DevTranslateResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull DevTranslateResult devTranslateResult) {
                        data.setValue(devTranslateResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        DevTranslateResult biiTranslateResult = new DevTranslateResult();
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            biiTranslateResult.setCode(70001);
                            data.postValue(biiTranslateResult);
                            return;
                        }
                        biiTranslateResult.setCode(70003);
                        SpCache.getInstance(context).putLong("DEV_TRANSLATE_STATE", System.currentTimeMillis());
                        data.postValue(biiTranslateResult);
                    }
                });
        return data;
    }

    public static final String PLUS_TRANSLATE_URL = "https://translate-plus.p.rapidapi.com/";

    /**
     * JSON body with an explicit content type and the key from getBiiApiKey. Failures follow the
     * deepTranslate pattern but stamp PLUS_TRANSLATE_STATE.
     */
    public LiveData<PlusTranslateResult> plusTranslate(Context context, BaseReq baseReq) {
        MutableLiveData<PlusTranslateResult> data = new MutableLiveData<>();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, JsonUtil.toJson(baseReq));
        ApiServiceCenter.getInstance().getPlusTranslateService()
                .plusTranslate("translate-plus.p.rapidapi.com", TranslateUtils.getBiiApiKey(), "application/json",
                        body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PlusTranslateResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull PlusTranslateResult plusTranslateResult) {
                        data.setValue(plusTranslateResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        PlusTranslateResult plusTranslateResult = new PlusTranslateResult();
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            plusTranslateResult.setCode(70001);
                            data.postValue(plusTranslateResult);
                            return;
                        }
                        plusTranslateResult.setCode(70003);
                        SpCache.getInstance(context).putLong("PLUS_TRANSLATE_STATE", System.currentTimeMillis());
                        data.postValue(plusTranslateResult);
                    }
                });
        return data;
    }

    public static final String ME_TRANSLATE_URL = "https://translator.example/api/";


    /**
     * Posts the request as JSON to the meTranslate endpoint of the service from
     * getMeTranslateService. A MeTranslateHttpSingleObserver supplies the LiveData.
     */
    public LiveData<MeTranslateHttpResult> bdTranslate(BaseReq baseReq) {
        MeTranslateHttpSingleObserver observer = new MeTranslateHttpSingleObserver();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, JsonUtil.toJson(baseReq));
        return observer.request(ApiServiceCenter.getInstance().getMeTranslateService()
                .meTranslate(body))
                .get();
    }

    /**
     * Same JSON body and observer type as bdTranslate, but through that service's youdaoTranslate
     * endpoint, so both methods share the MeTranslateHttpResult type.
     */
    public LiveData<MeTranslateHttpResult> ydTranslate(BaseReq baseReq) {
        MeTranslateHttpSingleObserver observer = new MeTranslateHttpSingleObserver();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, JsonUtil.toJson(baseReq));
        return observer.request(ApiServiceCenter.getInstance().getMeTranslateService()
                .youdaoTranslate(body))
                .get();
    }

    public static final String GOOGLE_TRANSLATE_CLIENT_URL = "https://clients5.google.com/";

    /**
     * Same pattern as googleTranslate, but against the client endpoint and with its own keys,
     * GOOGLE_FREE_CLIENT_STATE_NEW and GOOGLE_FREE_CLIENT_TIMEOUT. Trouble on one Google endpoint
     * therefore never stamps the other endpoint's keys.
     */
    public LiveData<String> googleClientTranslate(Context context, BaseReq baseReq) {
        MutableLiveData<String> data = new MutableLiveData<>();
        ApiServiceCenter.getInstance().getGoogleClientTranslateService().googleClientTranslate(ParamUtils.toMap(baseReq))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull String result) {
                        data.setValue(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Offline emits null before any report or stamp; unlike googleTranslate,
                        // nothing is logged before this check.
                        if (!OcrAppUtils.isNetworkConnected(context)) {
                            data.setValue(null);
                            return;
                        }
                        TranslateUtils.reportTranslateError(context, -1, e.getMessage(), "googleClientTranslate");
                        String err = e.getMessage();
                        // Same 429 substring rule as googleTranslate; a message such as HTTP 429
                        // stamps only the client key.
                        if (!TextUtils.isEmpty(err) && err.contains("429")) {
                            SpCache.getInstance(context).putLong("GOOGLE_FREE_CLIENT_STATE_NEW", System.currentTimeMillis());
                        }
                        // Timeouts and TLS handshake failures stamp GOOGLE_FREE_CLIENT_TIMEOUT,
                        // independently of the 429 check above.
                        if (e instanceof InterruptedIOException
                                || e instanceof SSLHandshakeException) {
                            SpCache.getInstance(context).putLong("GOOGLE_FREE_CLIENT_TIMEOUT", System.currentTimeMillis());
                        }
                        e.printStackTrace();
                        data.setValue(null);
                    }
                });
        return data;
    }

    // The Aibit, Mohammed and JustMobi services on RapidAPI (engines 27, 28, 29): the tree names no
    // address for them, so these hosts are placeholders.
    public static final String AIBIT_TRANSLATE_URL = "https://aibit-translate.example/";
    public static final String MOHAMMED_TRANSLATE_URL = "https://mohammed-translate.example/";
    public static final String JUSTMOBI_TRANSLATE_URL = "https://justmobi-translate.example/";

    /** One text to Aibit. */
    public LiveData<AibitTranslateResult> translateText(Context context, BaseReq baseReq) {
        // Passes the Single to rapidTranslate with AIBIT_TRANSLATE_STATE as the key to stamp and
        // aibit as the report name.
        return rapidTranslate(context, ApiServiceCenter.getInstance().getAibitTranslateService()
                .translateText("aibit-translate.example", TranslateUtils.getAibitApiKey(), jsonBody(baseReq)),
                "AIBIT_TRANSLATE_STATE", "aibit");
    }

    /** Several texts to Aibit, translated in list order. */
    public LiveData<AibitTranslateJsonResult> translateJson(Context context, BaseReq baseReq) {
        // Shares AIBIT_TRANSLATE_STATE with translateText but reports as aibitjson. Reports can
        // tell the two endpoints apart, while both write one timestamp.
        return rapidTranslate(context, ApiServiceCenter.getInstance().getAibitTranslateService()
                .translateJson("aibit-translate.example", TranslateUtils.getAibitApiKey(), jsonBody(baseReq)),
                "AIBIT_TRANSLATE_STATE", "aibitjson");
    }

    /** One text to the Mohammed service, which stands behind the same Aibit gate. */
    public LiveData<MohammedTranslateResult> aibitTranslate(Context context, BaseReq baseReq) {
        // Uses its own service and key getter and its own report name, but stamps
        // AIBIT_TRANSLATE_STATE, the key that translateText and translateJson also write.
        return rapidTranslate(context, ApiServiceCenter.getInstance().getMohammedTranslateService()
                .aibitTranslate("mohammed-translate.example", TranslateUtils.getMohammedApiKey(), jsonBody(baseReq)),
                "AIBIT_TRANSLATE_STATE", "mohammed");
    }

    /**
     * Goes through rapidTranslate with its own key, JUSTMOBI_TRANSLATE_STATE, and report name,
     * justmobi, so its failures stamp no other service's key.
     */
    public LiveData<JustMobiTranslateResult> justMobiTranslate(Context context, BaseReq baseReq) {
        return rapidTranslate(context, ApiServiceCenter.getInstance().getJustMobiTranslateService()
                .justMobiTranslate("justmobi-translate.example", TranslateUtils.getJustMobiApiKey(), jsonBody(baseReq)),
                "JUSTMOBI_TRANSLATE_STATE", "justmobi");
    }

    /**
     * Used by the four methods that delegate to rapidTranslate; the methods above build the same
     * kind of body inline.
     */
    private static RequestBody jsonBody(BaseReq baseReq) {
        return RequestBody.create(MediaType.parse("application/json"), JsonUtil.toJson(baseReq));
    }

    /**
     * Emits the reply, or null on every failure. A failure while online is reported and its time
     * stored under stateKey, which pauses the service (TranslateUtils' canUse... gates).
     */
    private <T> LiveData<T> rapidTranslate(Context context, Single<T> request, String stateKey, String name) {
        MutableLiveData<T> data = new MutableLiveData<>();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull T result) {
                        // The reply is emitted as is, with no check of its content or code.
                        data.setValue(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // The network check gates only the report and the stamp. Offline and
                        // online failures both end in null, so an observer cannot tell them apart
                        // from the value.
                        if (OcrAppUtils.isNetworkConnected(context)) {
                            TranslateUtils.reportTranslateError(context, -1, e.getMessage(), name);
                            // Epoch milliseconds are written after the report. HTTP status errors
                            // get no separate string-valued error key here.
                            SpCache.getInstance(context).putLong(stateKey, System.currentTimeMillis());
                        }
                        data.setValue(null);
                    }
                });
        return data;
    }
}
