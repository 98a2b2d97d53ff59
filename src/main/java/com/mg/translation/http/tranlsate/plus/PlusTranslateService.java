package com.mg.translation.http.tranlsate.plus;

import com.mg.translation.translate.vo.PlusTranslateResult;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The translate-plus service on RapidAPI: host, key and content-type headers, the request as a
 * JSON body.
 */
public interface PlusTranslateService {

    @POST("translate")
    Single<PlusTranslateResult> plusTranslate(@Header("x-rapidapi-host") String host,
                                              @Header("x-rapidapi-key") String key,
                                              @Header("Content-Type") String contentType,
                                              @Body RequestBody body);
}
