/*
 * Retrofit interface for the deep-translate endpoint. Both methods post to the same path and
 * differ only in the reply type that Gson parses: one translated string, or a list. The caller
 * picks the method that matches the body it builds, and passes host, key and content type on every
 * call.
 */
package com.mg.translation.http.tranlsate.deep;

import com.mg.translation.translate.vo.DeepTranslateJsonResult;
import com.mg.translation.translate.vo.DeepTranslateResult;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The deep-translate service on RapidAPI: host, key and content-type headers, the request as a
 * JSON body.
 */
public interface DeepTranslateService {

    /**
     * The reply is read as DeepTranslateResult, where translatedText is a single string.
     */
    @POST("language/translate/v2")
    Single<DeepTranslateResult> deepTranslate(@Header("x-rapidapi-host") String host,
                                              @Header("x-rapidapi-key") String key,
                                              @Header("Content-Type") String contentType,
                                              @Body RequestBody body);

    /**
     * The reply is read as DeepTranslateJsonResult, where translatedText is a list, so the body
     * must carry several texts for the parse to fit.
     */
    @POST("language/translate/v2")
    Single<DeepTranslateJsonResult> deepJsonTranslate(@Header("x-rapidapi-host") String host,
                                                      @Header("x-rapidapi-key") String key,
                                                      @Header("Content-Type") String contentType,
                                                      @Body RequestBody body);
}
