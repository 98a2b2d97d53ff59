package com.mg.translation.http.tranlsate.youdao;

import io.reactivex.Single;

import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Youdao batch translate API (openapi.youdao.com): the request as a form, one q per text.
 */
public interface YoudaoTranslateService {

    @POST("v2/api")
    Single<YoudaoTranslateHttpResult> youdaoTranslate(@Body FormBody body);
}
