package com.mg.translation.http.tranlsate.mohammed;

import com.mg.translation.translate.vo.MohammedTranslateResult;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The Mohammed service on RapidAPI: host and key headers, the request as a JSON body.
 */
public interface MohammedTranslateService {

    @POST("translate")
    Single<MohammedTranslateResult> aibitTranslate(@Header("x-rapidapi-host") String host,
                                                   @Header("x-rapidapi-key") String key,
                                                   @Body RequestBody body);
}
