package com.mg.translation.http.tranlsate.google;

import java.util.Map;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The Google client translate endpoint (clients5.google.com), with the same parameters and reply
 * as GoogleTranslateService.
 */
public interface GoogleClientTranslateService {

    @GET("translate_a/single")
    Single<String> googleClientTranslate(@QueryMap Map<String, String> params);
}
