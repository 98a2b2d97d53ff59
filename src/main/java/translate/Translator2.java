/*
 * Defines what each translation engine provides: a language list with name lookups, a quota flag,
 * a length limit, text and image translation reported through TranslateCallback, request building,
 * and close.
 */
package translate;

import android.graphics.Bitmap;

import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.List;

import language.Language;

public interface Translator2 {
    List<Language> getResults();

    int indexOfItem(String langName, boolean defCode);

    void setFreeQuotaExhausted(boolean freeQuotaExhausted);

    void close();

    String getSourceLanguage();

    int getMaxLength();

    //翻译文本
    void translateText(String text, String tl, String sl, TranslateCallback callback);

    void translateImage(Bitmap bitmap, String tl, String sl, List<OcrResultVO> results, int translateMode, int version, TranslateCallback callback);

    BaseReq buildRequest(String text, String tl, String sl);

    Language findResult(String langName, boolean defCode);
}
