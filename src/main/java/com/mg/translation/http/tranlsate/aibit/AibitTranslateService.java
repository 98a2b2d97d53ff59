package com.mg.translation.http.tranlsate.aibit;

import com.mg.translation.translate.vo.AibitTranslateJsonResult;
import com.mg.translation.translate.vo.AibitTranslateResult;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The Aibit service on RapidAPI: host and key headers, the request as a JSON body. Both calls post
 * to the same path; one text or a list of texts, as the body holds.
 */
public interface AibitTranslateService {

    @POST("translate")
    Single<AibitTranslateResult> translateText(@Header("x-rapidapi-host") String host,
                                               @Header("x-rapidapi-key") String key,
                                               @Body RequestBody body);

    @POST("translate")
    Single<AibitTranslateJsonResult> translateJson(@Header("x-rapidapi-host") String host,
                                                   @Header("x-rapidapi-key") String key,
                                                   @Body RequestBody body);
}
