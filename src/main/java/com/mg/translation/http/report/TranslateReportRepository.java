/*
 * Sends a channel report as a JSON POST through a TranslateReportService built once from the
 * shared RetrofitClient, and hands the reply back as LiveData. report serializes the request and
 * wraps the service call in an HttpRequest, which converts the outcome for observers.
 */
package com.mg.translation.http.report;

import androidx.lifecycle.LiveData;

import com.mg.base.http.http.HttpRequest;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.http.RetrofitClient;
import com.mg.base.JsonUtil;
import com.mg.translation.http.req.BaiduChannelReportReq;
import com.mg.translation.translate.vo.BaiduReportAppVO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TranslateReportRepository {
    private final TranslateReportService mOcrService;

    private static final String BAIDU_URL = "https://www.report-service.example";

    public TranslateReportRepository() {
        mOcrService = RetrofitClient.getInstance().create(TranslateReportService.class);
    }

    public LiveData<HttpResult<BaiduReportAppVO>> report(BaiduChannelReportReq req) {
        HttpRequest<BaiduReportAppVO> request = new HttpRequest<>();
        // The request goes out as a UTF-8 JSON body whose text is JsonUtil.toJson(req).
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(req));
        // The Retrofit call is passed to HttpRequest and turned into LiveData for the caller.
        return request.call(mOcrService.report(requestBody))
                .toLiveData();
    }
}
