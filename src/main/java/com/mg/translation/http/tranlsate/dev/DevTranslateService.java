package com.mg.translation.http.tranlsate.dev;

import com.mg.translation.translate.vo.DevTranslateResult;

import java.util.Map;

import io.reactivex.Single;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The text-translator2 translation service on RapidAPI: host and key headers, the request as form
 * fields.
 */
public interface DevTranslateService {

    @FormUrlEncoded
    @POST("translate")
    Single<DevTranslateResult> devTranslate(@Header("x-rapidapi-host") String host,
                                   @Header("x-rapidapi-key") String key,
                                   @FieldMap Map<String, String> fields);
}
