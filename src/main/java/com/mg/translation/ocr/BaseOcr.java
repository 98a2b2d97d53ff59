/*
 * Supplies the default Ocr behaviour that engines extend: language lookups against whatever
 * getLanguages returns, and rerouting a job to another engine. Lookups build a probe Language from
 * the key alone and rely on list equality to find it. Once setStopped(true) is called, any
 * fallback ends in an error instead of trying another engine.
 */
package com.mg.translation.ocr;

import android.content.Context;
import android.graphics.Bitmap;

import com.mg.base.vo.BaiduAppVO;
import com.mg.translation.TranslationManager;
import com.mg.translation.utils.TranslateUtils;

import language.Language;

import java.util.List;

public class BaseOcr implements Ocr {

    public boolean stopped;

    @Override
    public List<Language> getLanguages() {
        return null;
    }


    /**
     * Returns the position of key in getLanguages, or -1 when the list is null. With defDefault
     * true a missing key maps to 0, so the first entry stands in for any unknown language; with
     * false it stays -1.
     */
    @Override
    public int getLanguageIndex(String key, boolean defDefault) {
        List<Language> temp = getLanguages();
        if (temp == null) return -1;
        Language language = new Language(key, 0, "");
        int index = getLanguages().indexOf(language);
        if (defDefault) {
            index = index == -1 ? 0 : index;
        }
        return index;
    }

    @Override
    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    @Override
    public Language getLanguage(String key, boolean defDefault) {
        int index = getLanguageIndex(key, defDefault);
        if (index == -1) return null;
        return getLanguages().get(index);
    }

    @Override
    public void close() {

    }

    @Override
    public Language findLanguage(String key) {
        return getLanguage(key, true);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void recognize(Bitmap bitmap, String srcLang, String toLang, int index, int pages, OcrCallback callback) {

    }

    @Override
    public String getName() {
        return null;
    }


    /**
     * Reports -3001 when stopped and -3002 when no engine is found, each with this engine's type
     * in the message. Type 1 first tries the type-8 engine; other types, and type 1 when that
     * fails, take the engine TranslationManager selects for the source language and current type.
     */
    public void recognizeWithFallback(Context context, Bitmap bitmap, String srcLang, String toLang, int index, int pages, OcrCallback callback) {
        if (stopped) {
            callback.onError(-3001, "error:" + getType());
            return;
        }
        Ocr fallback = null;
        if (getType() == 1) {
            fallback = findBaiduOcr(context, srcLang, toLang);
            if (fallback != null) {
                fallback.recognize(bitmap, srcLang, toLang, index, pages, callback);
                return;
            }
        }
        fallback = TranslationManager.getInstance(context).selectOcrEngine(srcLang, getType());
        if (fallback != null) {
            fallback.recognize(bitmap, srcLang, toLang, index, pages, callback);
        } else {
            callback.onError(-3002, "error:" + getType());
        }
    }

    /**
     * Builds a fresh type-8 engine through OcrFactory on each call and returns it only if
     * credentials exist and both keys appear in its list; there is no first-entry default here, so
     * an unknown source gives null.
     */
    public Ocr findBaiduOcr(Context context, String srcLang, String toLang) {
        List<BaiduAppVO> appIds = TranslateUtils.getBaiduAppList();
        if (appIds == null || appIds.size() == 0) return null;
        Ocr baiduOcr = OcrFactory.create(context, 8);
        Language source = new Language(srcLang, 0, "");
        if (baiduOcr.getLanguages() == null)
            return null;
        int index = baiduOcr.getLanguages().indexOf(source);
        if (index == -1) return null;
        Language dest = new Language(toLang, 0, "");
        index = baiduOcr.getLanguages().indexOf(dest);
        if (index == -1) return null;
        return baiduOcr;
    }
}
