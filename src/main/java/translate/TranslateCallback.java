/*
 * Receives a translation outcome: either OCR results with text and image data, or an error code
 * with a message.
 */
package translate;

import android.graphics.Bitmap;

import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

public interface TranslateCallback {

    /**
     * 翻译成功
     * @param ocrRetList  OCR识别结果
     */
    void onSuccess(List<OcrResultVO> ocrRetList, String result, int version, Bitmap ocrBitmap,int width, int height);

    void onError(int code, String msg);
}
