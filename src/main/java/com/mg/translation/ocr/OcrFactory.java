/*
 * Maps a numeric type code to a new engine instance: 8, 1, 9 and 5 select their own classes, while
 * 2 and every other code produce GoogleOcrEngine.
 */
package com.mg.translation.ocr;

import android.content.Context;

import com.mg.base.Logger;

public class OcrFactory {

    public static Ocr create(Context context, int type) {
        Logger.log("createOcr ====:" + type);
        if (type == 2) return new GoogleOcrEngine(context);
        else if (type == 8) return new BaiduOcr(context);
        else if (type == 1) return new BaiduOcrEngine(context);
        else if (type == 9) return new YoudaoOcrEngine(context);
        else if (type == 5) return new TesseractOcr(context);
        return new GoogleOcrEngine(context);
    }
}
