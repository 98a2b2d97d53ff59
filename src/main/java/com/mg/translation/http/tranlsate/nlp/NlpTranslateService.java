/*
 * Retrofit interface for the nlp-translation service with two GET endpoints, one for plain text
 * and one for a JSON document; every request parameter comes from the caller's map as a query
 * string.
 */
package com.mg.translation.http.tranlsate.nlp;

import com.mg.translation.translate.vo.NlpTranslateJsonResult;
import com.mg.translation.translate.vo.NlpTranslateResult;

import java.util.Map;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

/**
 * The nlp-translation service on RapidAPI: host and key headers, the request as query parameters.
 */
public interface NlpTranslateService {

    /**
     * The parsed reply carries only status, with 200 meaning success.
     */
    @GET("v1/translate")
    Single<NlpTranslateResult> nlpTranslate(@Header("x-rapidapi-host") String host,
                                            @Header("x-rapidapi-key") String key,
                                            @QueryMap Map<String, String> params);

    /**
     * The reply holds the translated document as a JsonObject under translated_json.
     */
    @GET("v1/jsontranslate")
    Single<NlpTranslateJsonResult> nlpTranslateJson(@Header("x-rapidapi-host") String host,
                                                    @Header("x-rapidapi-key") String key,
                                                    @QueryMap Map<String, String> params);
}
