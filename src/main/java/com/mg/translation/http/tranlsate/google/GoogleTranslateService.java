package com.mg.translation.http.tranlsate.google;

import java.util.Map;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The free Google translate endpoint (translate.googleapis.com): the raw JSON sentence array.
 */
public interface GoogleTranslateService {

    @GET("translate_a/single")
    Single<String> googleTranslate(@QueryMap Map<String, String> params);
}
