/*
 * Carries one pending recognition request through an access-token fetch. onChanged marks the
 * engine's token as fetched. On success it caches the token under "accessToken" and re-runs
 * recognize with the saved arguments; otherwise it posts a TokenFailureRunnable to the engine's
 * main-thread handler.
 */
package com.mg.translation.ocr;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.mg.base.MmkvCache;
import com.mg.translation.http.result.GetAccessTokenResult;

class AccessTokenObserver implements Observer<GetAccessTokenResult> {

    final BaiduOcrEngine engine;
    final Bitmap bitmap;
    final String language;
    final String region;
    final int width;
    final int height;
    final OcrCallback callback;

    AccessTokenObserver(BaiduOcrEngine engine, Bitmap bitmap, String language, String region,
                        int width, int height, OcrCallback callback) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.language = language;
        this.region = region;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public void onChanged(GetAccessTokenResult getAccessTokenResult) {
        // This is set before the result is checked, so after any token response a later token
        // error in handleBaiduError goes to the fallback.
        BaiduOcrEngine.setTokenFetched(engine, true);
        if (getAccessTokenResult != null && getAccessTokenResult.isSuccess()) {
            MmkvCache.getInstance(BaiduOcrEngine.getContext(engine))
                    .putString("accessToken", getAccessTokenResult.getAccessToken());
            engine.recognize(bitmap, language, region, width, height, callback);
        } else {
            BaiduOcrEngine.getMainHandler(engine).post(new TokenFailureRunnable(this));
        }
    }
}
