package com.mg.translation.http.tranlsate.bii;

import com.mg.translation.translate.vo.BiiTranslateResult;

import java.util.Map;

import io.reactivex.Single;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The google-translate-text translation service on RapidAPI: host and key headers, the request as
 * form fields.
 */
public interface BiiTranslateService {

    @FormUrlEncoded
    @POST("translate")
    Single<BiiTranslateResult> biiTranslate(@Header("x-rapidapi-host") String host,
                                   @Header("x-rapidapi-key") String key,
                                   @FieldMap Map<String, String> fields);
}
