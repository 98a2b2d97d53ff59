package com.mg.translation.http.tranlsate.microsoft;

import com.mg.translation.translate.vo.MicrosoftTranslateItemResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The Microsoft Translator API v3: region and key headers, the languages as query parameters, the
 * texts as a JSON array body.
 */
public interface MicrosoftTranslateService {

    @POST("translate?api-version=3.0")
    Single<List<MicrosoftTranslateItemResult>> microsoftTranslate(@Header("Ocp-Apim-Subscription-Region") String region,
                                                                  @Header("Ocp-Apim-Subscription-Key") String key,
                                                                  @Header("Content-Type") String contentType,
                                                                  @QueryMap Map<String, String> params,
                                                                  @Body RequestBody body);
}
