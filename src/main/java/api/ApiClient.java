/*
 * Each public method gets a Retrofit service for its base URL and turns the service's RxJava
 * Single into a LiveData through call. On failure, the error reply builds an empty result of the
 * method's own type and copies the failure's code and message into it. An observer therefore tells
 * failure from success by those fields and never sees an exception. The Baidu picture call also
 * signs its request with an MD5 over the image and fixed device values.
 */
package api;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mg.base.Md5Util;
import com.mg.base.ParamUtils;
import com.mg.base.SignatureUtil;
import com.mg.base.http.exception.ApiException;
import com.mg.translation.http.ApiServiceCenter;
import com.mg.translation.http.req.BaiduAiReq;
import com.mg.translation.http.req.BaiduOcrReq;
import com.mg.translation.http.req.GetAccessTokenReq;
import com.mg.translation.http.req.YoudaoOcrReq;
import com.mg.translation.http.result.BaiDuOcrResult;
import com.mg.translation.http.result.BaiduHttpResult;
import com.mg.translation.http.result.GetAccessTokenResult;
import com.mg.translation.http.result.YoudaoOcrResult;
import com.mg.translation.ocr.vo.BaiduOcrResultVO;

import java.util.Map;

import h1.ExceptionHandler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The OCR services: Youdao OCR, Baidu's OAuth token and OCR (AI), and Baidu's picture translation.
 * Each call gives a LiveData that gets one reply on the main thread; a failed call gives a reply
 * that carries the failure's code (see h1.ExceptionHandler). Every address goes through
 * ServerSetting (through ApiServiceCenter).
 */
public class ApiClient {

    static final String YOUDAO_URL = "https://openapi.youdao.com/";
    static final String BAIDU_AIP_URL = "https://aip.baidubce.com/";
    /**
     * Each base URL ends in "/", so the relative paths in the service annotations below are
     * appended to it.
     */
    static final String BAIDU_FANYI_URL = "https://fanyi-api.baidu.com/";

    /** Picture translation: the fixed device values its signature takes. */
    private static final String CUID = "APICUID";
    /**
     * The same fixed values go into the signature and into the cuid and mac parts, so the two uses
     * must not drift apart.
     */
    private static final String MAC = "mac";

    /**
     * A form-encoded POST to ocrapi, whose fields come from ParamUtils.toMap over the whole
     * request object.
     */
    interface YoudaoOcrService {
        @FormUrlEncoded
        @POST("ocrapi")
        Single<YoudaoOcrResult> youdaoOcr(@FieldMap Map<String, String> fields);
    }

    /**
     * The token request carries grant_type in its fixed path and sends the client id and secret as
     * query parameters, not in a body.
     */
    interface BaiduAipService {
        @POST("oauth/2.0/token?grant_type=client_credentials")
        Single<GetAccessTokenResult> fetchAccessToken(@Query("client_id") String clientId,
                                                      @Query("client_secret") String clientSecret);

        /** The image is already URL-encoded Base64. */
        @FormUrlEncoded
        @POST("rest/2.0/ocr/v1/{endpoint}")
        Single<BaiDuOcrResult> recognize(@Path("endpoint") String endpoint,
                                         @Query("access_token") String accessToken,
                                         @Field(value = "image", encoded = true) String image,
                                         @Field("language_type") String languageType,
                                         @Field("paragraph") boolean paragraph);
    }

    /**
     * A multipart upload: the image as a file part plus eight plain-text parts, each built by
     * text().
     */
    interface BaiduPictureService {
        @Multipart
        @POST("api/trans/sdk/picture")
        Single<BaiduHttpResult<BaiduOcrResultVO>> translatePicture(@Part MultipartBody.Part image,
                                                                    @Part("from") RequestBody from,
                                                                    @Part("to") RequestBody to,
                                                                    @Part("appid") RequestBody appid,
                                                                    @Part("salt") RequestBody salt,
                                                                    @Part("cuid") RequestBody cuid,
                                                                    @Part("mac") RequestBody mac,
                                                                    @Part("version") RequestBody version,
                                                                    @Part("sign") RequestBody sign);
    }

    private static ApiClient instance;

    /**
     * Lazily creates the one shared client; it is synchronized so that two first callers cannot
     * make two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private <T> T create(String baseUrl, Class<T> service) {
        return ApiServiceCenter.getInstance().create(baseUrl, service);
    }

    public LiveData<YoudaoOcrResult> youdaoOcr(YoudaoOcrReq req) {
        return call(create(YOUDAO_URL, YoudaoOcrService.class).youdaoOcr(ParamUtils.toMap(req)), e -> {
            YoudaoOcrResult result = new YoudaoOcrResult();
            result.setErrorCode(e.getCode());
            result.setErrorMessage(e.getMessage());
            return result;
        });
    }

    public LiveData<GetAccessTokenResult> fetchAccessToken(GetAccessTokenReq req) {
        return call(create(BAIDU_AIP_URL, BaiduAipService.class).fetchAccessToken(req.getClientId(), req.getClientSecret()), e -> {
            GetAccessTokenResult result = new GetAccessTokenResult();
            // The token result keeps its error as text, so the numeric code becomes its decimal
            // string.
            result.setError(String.valueOf(e.getCode()));
            result.setErrorDescription(e.getMessage());
            return result;
        });
    }

    /**
     * @param located  ask for each word's box (general / accurate), not the words alone (*_basic)
     * @param accurate the high-accuracy recognition (accurate*), not the general one
     */
    public LiveData<BaiDuOcrResult> recognizeBaiduAi(BaiduAiReq req, String accessToken, boolean located, boolean accurate) {
        // Accurate and located together give "accurate", accurate alone gives "accurate_basic",
        // located alone gives "general", and neither gives "general_basic".
        String endpoint = (accurate ? "accurate" : "general") + (located ? "" : "_basic");
        return call(create(BAIDU_AIP_URL, BaiduAipService.class).recognize(endpoint, accessToken, req.getImage(),
                req.getLanguageType(), req.isParagraph()), e -> {
            BaiDuOcrResult result = new BaiDuOcrResult();
            result.setErrorCode(e.getCode());
            result.setErrorMsg(e.getMessage());
            return result;
        });
    }

    /**
     * Signed as md5(appid + md5(image) + salt + cuid + mac + appkey).
     */
    public LiveData<BaiduHttpResult> baiduOcr(BaiduOcrReq req) {
        byte[] image = req.getByteBitmap();
        // The salt is sent as the same decimal string that goes into the signature, so the server
        // can recompute the signature.
        String salt = String.valueOf(req.getSalt());
        // Order matters: the appid, then the image digest, salt, CUID, MAC and the app key. The
        // key itself is never sent as a part.
        String sign = Md5Util.md5(req.getAppid() + SignatureUtil.digest(image, "MD5") + salt + CUID + MAC + req.getAppkey());
        // The part is named "image", with file name image.jpg and type image/jpeg, whatever bytes
        // the request holds.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", "image.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), image));
        // The version part is fixed at "3". The map step casts each reply to the raw
        // BaiduHttpResult type, so the Single matches the raw LiveData this method returns.
        Single<BaiduHttpResult> single = create(BAIDU_FANYI_URL, BaiduPictureService.class)
                .translatePicture(imagePart, text(req.getFrom()), text(req.getTo()), text(req.getAppid()), text(salt),
                        text(CUID), text(MAC), text("3"), text(sign))
                .map(result -> (BaiduHttpResult) result);
        return call(single, e -> {
            BaiduHttpResult result = new BaiduHttpResult();
            result.setErrorCode(e.getCode());
            result.setErrorMsg(e.getMessage());
            return result;
        });
    }

    private static RequestBody text(String value) {
        // A null value becomes an empty text part, so RequestBody.create is never handed null.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * Builds the method's own result type from a failure, so each call can report errors in that
     * type's fields.
     */
    private interface ErrorReply<T> {
        T of(ApiException e);
    }

    /**
     * Returns an empty LiveData at once. The request runs on an io thread, and its single success
     * or failure value is set on the main thread, where LiveData.setValue must be called. Because
     * LiveData keeps its latest value, an observer added after the reply still receives it.
     */
    private static <T> LiveData<T> call(Single<T> single, ErrorReply<T> errorReply) {
        MutableLiveData<T> data = new MutableLiveData<>();
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<T>() {
                    // The Disposable is not kept, so a request that has started cannot be
                    // cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(T value) {
                        data.setValue(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionHandler.handle turns any Throwable into the ApiException whose
                        // code and message the error reply copies.
                        data.setValue(errorReply.of(ExceptionHandler.handle(e)));
                    }
                });
        return data;
    }
}
