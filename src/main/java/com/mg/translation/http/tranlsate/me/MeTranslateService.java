/*
 * Declares two Retrofit POST endpoints, one per upstream translator path. Each takes a prebuilt
 * request body and replies with MeTranslateHttpResult.
 */
package com.mg.translation.http.tranlsate.me;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MeTranslateService {

    @POST("baidu/translate")
    Single<MeTranslateHttpResult> meTranslate(@Body RequestBody body);

    @POST("youdao/translate")
    Single<MeTranslateHttpResult> youdaoTranslate(@Body RequestBody body);
}
