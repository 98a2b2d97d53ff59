package com.mg.translation.http.tranlsate.google;

import com.mg.translation.translate.vo.GoogleTranslateResult;

import java.util.Map;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The paid Google translation API (translation.googleapis.com): the key as a query parameter, the
 * app's package and signing certificate as headers, the texts as a JSON body.
 */
public interface GoogleVipTranslateService {

    @POST("language/translate/v2")
    Single<GoogleTranslateResult> googleTranslateVip(@Header("X-Android-Package") String packageName,
                                                     @Header("X-Android-Cert") String cert,
                                                     @QueryMap Map<String, String> key,
                                                     @Body RequestBody body);
}
