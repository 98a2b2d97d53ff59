package com.mg.translation.http.tranlsate.justmobi;

import com.mg.translation.translate.vo.JustMobiTranslateResult;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The JustMobi service on RapidAPI: host and key headers, the request as a JSON body.
 */
public interface JustMobiTranslateService {

    @POST("translate")
    Single<JustMobiTranslateResult> justMobiTranslate(@Header("x-rapidapi-host") String host,
                                                      @Header("x-rapidapi-key") String key,
                                                      @Body RequestBody body);
}
