package com.mg.translation.http.tranlsate.baidu;

import com.mg.translation.translate.vo.TransResultBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Baidu general translate API (fanyi-api.baidu.com): the signed request as a form.
 */
public interface BaiduTranslateService {

    @FormUrlEncoded
    @POST("api/trans/vip/translate")
    Single<BaiduTranslateHttpResult<List<TransResultBean>>> baiduTranslate(@FieldMap Map<String, String> fields);
}
