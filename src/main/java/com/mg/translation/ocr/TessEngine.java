package com.mg.translation.ocr;

import android.graphics.Bitmap;

import com.googlecode.tesseract.android.TessBaseAPI;
import com.mg.base.Logger;

/**
 * One Tesseract instance for one language: its trained data is read from dataDir/tessdata, and
 * recognition gives hOCR (paragraphs, lines and their boxes). ready is false when Tesseract could
 * not start (no trained data, or no native library on this device).
 */
class TessEngine {

    boolean ready;

    private TessBaseAPI api;

    static TessEngine create(String dataDir, String language, int pageSegMode, TessBaseAPI.ProgressNotifier notifier) {
        TessEngine engine = new TessEngine();
        try {
            engine.api = new TessBaseAPI(notifier);
            engine.ready = engine.api.init(dataDir, language);
            if (engine.ready) {
                engine.api.setPageSegMode(pageSegMode);
            }
        } catch (Throwable e) {
            Logger.e("Tesseract not started: " + e);
            engine.api = null;
            engine.ready = false;
        }
        return engine;
    }

    String recognizeText(Bitmap bitmap) {
        api.setImage(bitmap);
        return api.getHOCRText(0);
    }

    /** Stops a recognition in progress. */
    void stop() {
        if (api != null) {
            api.stop();
        }
    }

    /** Frees the image and the results. */
    void release() {
        if (api != null && ready) {
            api.clear();
        }
    }

    /** Frees the instance; it cannot be used afterwards. */
    void recycle() {
        if (api != null) {
            api.end();
            api = null;
            ready = false;
        }
    }
}
