/*
 * Receives the outcome of recognize: BaiduOcr and TesseractOcr report through onError with a
 * numeric code or onResult with boxes and joined text.
 */
package com.mg.translation.ocr;

import android.graphics.Bitmap;

import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

public interface OcrCallback {
    void onFailure(int errorCode, String errorMessage);

    void onError(int code, String message);

    void onResult(List<OcrResultVO> results, String sumResult, Bitmap bitmap, boolean isDebug, int index, int pages,boolean isLasted);
}
