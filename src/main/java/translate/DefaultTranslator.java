/*
 * Provides a base Translator2 that returns no language list and whose translate methods do
 * nothing, plus two entry points that gate a request before handing it to an engine. Both request
 * methods check connectivity, then freeQuotaExhausted, then ask TranslateUtils for a Translator2
 * and forward the call. Each failure is reported through onError with a fixed code and string
 * resource. indexOfItem and findResult read getResults, so they find something only where that
 * method is overridden.
 */
package translate;

import android.content.Context;
import android.graphics.Bitmap;

import com.mg.base.OcrAppUtils;
import com.mg.base.http.http.req.BaseReq;
import com.mg.translation.R;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;

import java.util.List;

import language.Language;

public class DefaultTranslator implements Translator2 {
    /**
     * Set through setFreeQuotaExhausted; once it is true, both request methods reject with -301
     * after the network check and before any engine is chosen.
     */
    public boolean freeQuotaExhausted;

    @Override
    public List<Language> getResults() {
        return null;
    }

    @Override
    public int indexOfItem(String langName, boolean defCode) {
        List<Language> results = getResults();
        if (results == null || getResults().size() == 0) {
            // findResult checks for an empty list itself, so it never uses this 0 fallback as an
            // index.
            return defCode ? 0 : -1;
        }
        // Probe built from the name alone. Whether it matches depends on how Language defines
        // equals.
        int indexOf = getResults().indexOf(new Language(langName, 0, ""));
        // With results present and no match, indexOf is -1: defCode true turns that into 0, the
        // first language, and false keeps -1.
        return (!defCode || indexOf != -1) ? indexOf : 0;
    }

    @Override
    public void setFreeQuotaExhausted(boolean freeQuotaExhausted) {
        this.freeQuotaExhausted = freeQuotaExhausted;
    }

    @Override
    public void close() {

    }

    @Override
    public String getSourceLanguage() {
        return null;
    }

    @Override
    public int getMaxLength() {
        return 0;
    }

    @Override
    public void translateText(String text, String tl, String sl, TranslateCallback callback) {

    }

    @Override
    public void translateImage(Bitmap bitmap, String tl, String sl, List<OcrResultVO> ocrRetList, int version, int transSource, TranslateCallback callback) {

    }

    @Override
    public BaseReq buildRequest(String text, String tl, String sl) {
        return null;
    }

    @Override
    public Language findResult(String langName, boolean defCode) {
        if (getResults() == null || getResults().size() == 0) {
            return null;
        }
        int pos = indexOfItem(langName, defCode);
        // pos is -1 only when defCode is false and the name is not found.
        if (pos != -1) {
            return getResults().get(pos);
        }
        return null;
    }

    //请求文本翻译
    public void requestTextTranslation(Context mContext, int translateSource, String txt, String tl, String sl, TranslateCallback callback) {
        if (!OcrAppUtils.isNetworkConnected(mContext)) {
            callback.onError(-501, mContext.getString(R.string.net_error_str));
            return;
        }

        // This is checked after connectivity, so an offline device reports -501 even when the
        // quota is spent.
        if (freeQuotaExhausted) {
            callback.onError(-301, mContext.getString(R.string.translate_free_error));
            return;
        }

        //这里获取翻译的引擎
        Translator2 translator = TranslateUtils.getTranslateConfig(mContext, tl, sl, translateSource, false);
        if (translator == null) {
            callback.onError(-502, mContext.getString(R.string.translate_error_str));
            return;
        }
        translator.translateText(txt, tl, sl, callback);
    }

    //请求图片翻译
    public void requestImageTranslation(Context mContext, int translateSource, Bitmap bitmap, String tl, String sl, List<OcrResultVO> ocrRetList, int translateMode, int version, TranslateCallback callback) {
        if (!OcrAppUtils.isNetworkConnected(mContext)) {
            // The image path reports -1 both for no network and for no engine, where the text path
            // uses -501 and -502.
            callback.onError(-1, mContext.getString(R.string.net_error_str));
            return;
        }

        if (this.freeQuotaExhausted) {
            callback.onError(-301, mContext.getString(R.string.translate_free_error));
            return;
        }

        //这里获取翻译的引擎
        Translator2 translator = TranslateUtils.getTranslateConfig(mContext, tl, sl, translateSource, true);

        //获取到翻译引擎
        if (translator != null) {
            translator.translateImage(bitmap, tl, sl, ocrRetList, translateMode, version, callback);
        } else {
            callback.onError(-1, mContext.getString(R.string.translate_error_str));
        }
    }


}
