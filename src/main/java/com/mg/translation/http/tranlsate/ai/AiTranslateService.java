/*
 * Declares the Retrofit endpoints for the AI translation service. Both methods POST the caller's
 * body to the same relative path "translates" with x-rapidapi-host and x-rapidapi-key headers.
 * They differ only in how the reply array is deserialized.
 */
package com.mg.translation.http.tranlsate.ai;

import com.mg.translation.translate.vo.HeBingBingTranslateJsonResult;
import com.mg.translation.translate.vo.HeBingBingTranslateResult;

import io.reactivex.Single;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AiTranslateService {
    @POST("translates")
    Single<ArrayList<HeBingBingTranslateResult>> aiTranslate(@Header("x-rapidapi-host") String host,
                                                             @Header("x-rapidapi-key") String key,
                                                             @Body RequestBody body);


    /**
     * This is the same endpoint as aiTranslate, but it maps each reply item to
     * HeBingBingTranslateJsonResult.
     */
    @POST("translates")
    Single<ArrayList<HeBingBingTranslateJsonResult>> aiJsonTranslate(@Header("x-rapidapi-host") String host,
                                                             @Header("x-rapidapi-key") String key,
                                                             @Body RequestBody body);
}
