/*
 * Provides a translator that sends both text and image requests through the inherited generic
 * paths with 21, but only when TranslateUtils.hasGoogleVip passes for the context. When the check
 * fails, each call reports error -301 with the translate_free_error message and sends no request.
 */
package com.mg.translation.translate;

import android.content.Context;
import android.graphics.Bitmap;

import translate.DefaultTranslator;
import translate.TranslateCallback;

import com.mg.translation.R;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.List;

public class GoogleTranslator10 extends DefaultTranslator {

    private final Context context;

    public GoogleTranslator10(Context context) {
        this.context = context;
    }

    @Override
    public String getSourceLanguage() {
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getMaxLength() {
        // Returns the same value passed to both inherited request calls below.
        return 21;
    }

    @Override
    public void translateText(String text, String fromLang, String toLang, TranslateCallback callback) {
        // The check runs on every call, so a change in its result applies to the next request
        // without creating a new translator.
        if (TranslateUtils.hasGoogleVip(context)) {
            requestTextTranslation(context, 21, text, fromLang, toLang, callback);
        } else {
            callback.onError(-301, context.getString(R.string.translate_free_error));
        }
    }


    @Override
    public synchronized void translateImage(Bitmap bitmap, String fromLang, String toLang, List<OcrResultVO> rectOcrList, int showWidth, int showHeight, TranslateCallback callback) {
        if (TranslateUtils.hasGoogleVip(context)) {
            requestImageTranslation(context, 21, bitmap, fromLang, toLang, rectOcrList, showWidth, showHeight, callback);
        } else {
            callback.onError(-301, context.getString(R.string.translate_free_error));
        }
    }
}
