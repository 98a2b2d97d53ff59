/*
 * Process-wide coordinator for text recognition and translation. It keeps one OCR engine and one
 * translation engine, chosen by flags stored in MmkvCache under "ocr_type" and "translate_type",
 * plus fixed lists of selectable engine types for the settings UI. Language lookups delegate to
 * the two current engines, while recognizeImage, translateImage and translateText are the request
 * entry points. recognizeImage may send a single request to a freshly created engine when the
 * source language's flag names a different engine, without replacing the stored one. After the
 * stored flags change, reload closes both engines and builds them again.
 */
package com.mg.translation;

import android.content.Context;
import android.graphics.Bitmap;

import language.Language;

import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.translation.ocr.Ocr;
import com.mg.translation.ocr.OcrCallback;
import com.mg.translation.ocr.OcrFactory;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.TranslateUtils;

import translate.TranslateCallback;
import translate.Translator2;
import translate.TranslatorFactory;

import java.util.ArrayList;
import java.util.List;

public class TranslationManager {

    private final Context context;

    /**
     * Created on the first getInstance call; later calls return it unchanged and ignore the
     * context they pass.
     */
    private static TranslationManager instance;

    /**
     * Current OCR engine, assigned only in init; the one-off engines made in recognizeImage and
     * selectOcrEngine are never stored here.
     */
    private Ocr ocrEngine;

    private List<OcrTypeVO> ocrTypes;

    /**
     * Current translation engine, assigned only in init and used by every language lookup and
     * translate call.
     */
    private Translator2 translateEngine;

    private List<TranslateTypeVO> translateTypes;

    private TranslationManager(Context context) {
        this.context = context;
        init();
    }

    public static TranslationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TranslationManager(context);
        }
        return instance;
    }

    private void init() {
        // Both flags default to 2, the Google entry in each type list, when nothing has been
        // stored yet.
        int mOcrType = MmkvCache.getInstance(context).getInt("ocr_type", 2);
        int mTranslateType = MmkvCache.getInstance(context).getInt("translate_type", 2);
        Logger.log("======mOcrType====:" + mOcrType);
        // Each init rebuilds both type lists, so reload refreshes them along with the engines.
        initOcrTypes();
        initTranslateTypes();
        ocrEngine = OcrFactory.create(context, mOcrType);
        translateEngine = TranslatorFactory.createTranslator(context, mTranslateType);

    }

    /**
     * Order matters: index 0 (flag 2) is the fallback for an unknown flag in indexOfOcrType and
     * getOcrTypeByFlag, and selectOcrEngine tries engines in this order.
     */
    private void initOcrTypes() {
        ocrTypes = new ArrayList<>();
        ocrTypes.add(new OcrTypeVO(2, context.getString(R.string.name_googe_str)));
        ocrTypes.add(new OcrTypeVO(9, context.getString(R.string.name_youdao_str)));
        ocrTypes.add(new OcrTypeVO(1, context.getString(R.string.name_baidu_str)));
    }

    /**
     * Entries for flags 2, 3, 1 and 22, each with a name and an icon resource; index 0 (flag 2) is
     * the fallback of indexOfTranslateType and getTranslateTypeByFlag.
     */
    private void initTranslateTypes() {
        translateTypes = new ArrayList<>();
        translateTypes.add(new TranslateTypeVO(2, context.getString(R.string.name_googe_str), R.mipmap.goo));
        translateTypes.add(new TranslateTypeVO(3, context.getString(R.string.name_googe_offline_str), R.mipmap.goo));
        translateTypes.add(new TranslateTypeVO(1, context.getString(R.string.name_baidu_str),
                R.mipmap.baidu
        ));
        translateTypes.add(new TranslateTypeVO(22, context.getString(R.string.name_youdao_str),
                R.mipmap.youdao
        ));
    }


    /**
     * Closes both engines but leaves the fields pointing at them, so later calls still reach the
     * closed engines; reload re-creates them right after closing.
     */
    public void release() {
        if (ocrEngine != null) {
            ocrEngine.close();
        }
        if (translateEngine != null) {
            translateEngine.close();
        }
    }

    /**
     * Looks for another OCR engine that supports the given code. For each listed type in order it
     * creates a new engine, skipping it when it has no language list or its getType equals type.
     * It accepts the engine when its list holds the code and that entry's flag differs from type,
     * then marks it stopped and returns it; null means none qualified. Example: with type 2, an
     * engine whose getType is 2 is passed over and the next listed flag, 9, is tried.
     */
    public Ocr selectOcrEngine(String code, int type) {
        if (ocrTypes == null || ocrTypes.size() == 0) {
            initOcrTypes();
        }
        if (ocrTypes == null || ocrTypes.size() == 0) {
            return null;
        }
        boolean findResult = false;
        Ocr ocr = null;
        // The probe carries only the code, so indexOf finds an entry through Language equality
        // against this probe.
        Language language = new Language(code, 0, "");
        for (OcrTypeVO ocrTypeVO : ocrTypes) {
            ocr = OcrFactory.create(context, ocrTypeVO.getFlag());
            if (ocr.getLanguages() == null) {
                continue;
            }
            if (ocr.getType() == type) {
                continue;
            }
            int index = ocr.getLanguages().indexOf(language);
            if (index == -1) {
                continue;
            }
            Language language1 = ocr.getLanguages().get(index);
            // A second filter on the language entry's own flag, separate from the engine-type
            // check above.
            if (language1 != null && language1.getFlag() != type) {
                findResult = true;
                ocr.setStopped(true);
                break;
            }
        }
        // ocr still holds the last engine created even when nothing matched, so this flag, not a
        // null test, decides the result.
        if (!findResult) {
            return null;
        }

        return ocr;
    }

    /**
     * Delegates to the current OCR engine, which also decides what defaultValue does.
     */
    public int ocrLanguageIndex(String code, boolean defaultValue) {

        return ocrEngine.getLanguageIndex(code, defaultValue);
    }

    public Language getOcrLanguage(String code) {
        return ocrEngine.findLanguage(code);
    }

    public List<Language> getOcrLanguages() {

        return ocrEngine.getLanguages();
    }

    public List<OcrTypeVO> getOcrTypes() {
        return ocrTypes;
    }

    /**
     * Passes true to findResult, whereas recognizeImage passes false when it looks up the target
     * language.
     */
    public Language getTranslateLanguage(String code) {

        return translateEngine.findResult(code, true);
    }

    /**
     * Gives the position of the flag in the OCR type list for a selector; an empty list and an
     * unknown flag both give 0.
     */
    public int indexOfOcrType(int value) {
        if (ocrTypes == null || ocrTypes.size() == 0) {
            return 0;
        }
        OcrTypeVO ocrTypeVO = new OcrTypeVO(value, "");
        int indexOf = ocrTypes.indexOf(ocrTypeVO);
        if (indexOf == -1) {
            indexOf = 0;
        }
        return indexOf;
    }

    /**
     * Returns null only when the list is empty; an unknown flag yields the first entry, e.g. flag
     * 7 gives the flag-2 entry.
     */
    public OcrTypeVO getOcrTypeByFlag(int flag) {
        OcrTypeVO ocrTypeVO = null;
        if (ocrTypes == null || ocrTypes.size() == 0) {
            return ocrTypeVO;
        }
        ocrTypeVO = new OcrTypeVO(flag, "");
        int indexOf = ocrTypes.indexOf(ocrTypeVO);
        if (indexOf == -1) {
            indexOf = 0;
        }
        ocrTypeVO = ocrTypes.get(indexOf);
        Logger.log("getOcrTypeVOByFlag===========:" + indexOf+"\tflag:"+flag+"\t"+ocrTypeVO.getName()+"\t"+ocrTypeVO.getFlag());
        return ocrTypeVO;
    }

    /**
     * Same lookup as getOcrTypeByFlag, without the log line.
     */
    public OcrTypeVO getOcrTypeByFlagOrFirst(int flag) {
        OcrTypeVO ocrTypeVO = null;
        if (ocrTypes == null || ocrTypes.size() == 0) {
            return ocrTypeVO;
        }
        ocrTypeVO = new OcrTypeVO(flag, "");
        int indexOf = ocrTypes.indexOf(ocrTypeVO);
        if (indexOf == -1) {
            indexOf = 0;
        }
        ocrTypeVO = ocrTypes.get(indexOf);
        return ocrTypeVO;
    }

    /**
     * Position of the code in the current translation engine's language list; a miss gives -1, or
     * 0 when defaultValue is true.
     */
    public int translateLanguageIndex(String code, boolean defaultValue) {
        int index = getTranslateLanguages().indexOf(new Language(code, 0, ""));
        if (defaultValue && index == -1) {
            index = 0;
        }
        return index;
    }

    public List<Language> getTranslateLanguages() {

        return translateEngine.getResults();
    }

    public List<TranslateTypeVO> getTranslateTypes() {

        return translateTypes;
    }

    /**
     * Returns the translation engine's getMaxLength value; recognizeImage treats 21 from that call
     * as the free-tier case.
     */
    public int getTranslateFlag() {

        return translateEngine.getMaxLength();
    }

    /**
     * Position of type in the translation type list, falling back to 0 for an empty list or an
     * unknown type.
     */
    public int indexOfTranslateType(int type) {
        if (translateTypes == null || translateTypes.size() == 0) {
            return 0;
        }
        TranslateTypeVO translateTypeVO = new TranslateTypeVO(type, "", -1);
        int indexOf = translateTypes.indexOf(translateTypeVO);
        if (indexOf == -1) {
            indexOf = 0;
        }

        return indexOf;
    }

    /**
     * Returns null only for an empty list; an unknown flag yields the flag-2 entry at index 0.
     */
    public TranslateTypeVO getTranslateTypeByFlag(int flag) {
        TranslateTypeVO translateTypeVO = null;
        if (translateTypes == null || translateTypes.size() == 0) {
            return translateTypeVO;
        }
        translateTypeVO = new TranslateTypeVO(flag, "", -1);
        int indexOf = translateTypes.indexOf(translateTypeVO);
        if (indexOf == -1) {
            indexOf = 0;
        }
        translateTypeVO = translateTypes.get(indexOf);
        return translateTypeVO;
    }

    /**
     * Re-reads the stored flags and builds new engines and type lists; call it after "ocr_type" or
     * "translate_type" changes.
     */
    public void reload() {
        release();
        init();
    }

    /**
     * Checks the request, then sends it to an OCR engine; every failure reports through
     * ocrCallback and returns, and a null callback drops the request silently. Codes: -600 not
     * ready, -100 source language unknown to the current OCR engine, -301 or -101 unknown target,
     * and onFailure 5 for engine types 8 and 9 in auto mode.
     */
    public void recognizeImage(Bitmap bitmap, String from, String to, int fps,int analyzerMode, OcrCallback ocrCallback) {
        if (ocrCallback == null) {
            return;
        }
        boolean translateReady = TranslateUtils.isTranslateReady(context);
        if (!translateReady) {
            ocrCallback.onError(-600, context.getString(R.string.service_sign_error_str));
            return;
        }
        Language fromValue = ocrEngine.findLanguage(from);
        if (fromValue == null) {
            ocrCallback.onError(-100, "error");
            return;
        }
        Language toValue = translateEngine.findResult(to, false);
        if (toValue == null) {
            // A getMaxLength of 21 selects the free-tier message instead of the generic -101
            // error.
            if (translateEngine.getMaxLength() == 21) {
                ocrCallback.onError(-301, context.getString(R.string.translate_free_error));

                return;
            }
            ocrCallback.onError(-101, "error");
            return;
        }
        if (OcrAppUtils.isAutoMode(context)) {
            if (ocrEngine.getType() == 8 || ocrEngine.getType() == 9) {
                ocrCallback.onFailure(5, context.getString(R.string.auto_ocr_no_user_tips));
                return;
            }
        }

        // Offline source languages always go to engine type 5, and this is checked before the
        // per-flag routing below; the local variable shadows the field, so the current engine is
        // left untouched.
        if (fromValue.isOffline()) {
            Ocr ocrEngine = OcrFactory.create(context, 5);
            ocrEngine.recognize(bitmap, from, to, fps,analyzerMode, ocrCallback);
            return;
        }
        Logger.log("识别:"+fromValue.getFlag()+"\t"+fromValue.getCode()+"\t"+ocrEngine.getName());
        // The source language's flag names the engine that should read it. When the flag is 1, 8
        // or 9 and the current engine is of another type, a one-off engine of that type handles
        // this call. Example: a flag-9 language while the type-2 engine is current gets a new
        // type-9 engine.
        if (fromValue.getFlag() == 1 && ocrEngine.getType() != 1) {
            Logger.log( "===使用百度API");
            Ocr ocr = OcrFactory.create(context, 1);
            ocr.recognize(bitmap, from, to, fps,analyzerMode, ocrCallback);
            return;
        }
        if(fromValue.getFlag() == 8 && ocrEngine.getType() != 8){
            Logger.log("===使用百度");
            Ocr ocr = OcrFactory.create(context, 8);
            ocr.recognize(bitmap, from, to, fps,analyzerMode, ocrCallback);
            return;
        }

        if(fromValue.getFlag() == 9 && ocrEngine.getType() != 9){
            Logger.log("===使用youdao");
            Ocr ocr = OcrFactory.create(context, 9);
            ocr.recognize(bitmap, from, to, fps,analyzerMode, ocrCallback);
            return;
        }
        // Reached for an online language whose flag is some other value or already matches the
        // current engine type.
        ocrEngine.recognize(bitmap, from, to, fps,analyzerMode, ocrCallback);

    }

    /**
     * Only the readiness check happens here (-601 on failure), and translateCallback must be
     * non-null because it is not checked; languages and OCR results go straight to the current
     * translation engine.
     */
    public void translateImage(Bitmap bitmap, String from, String to, int fps,int analyzerMode,
                               List<OcrResultVO> results, TranslateCallback translateCallback) {
        boolean translateReady = TranslateUtils.isTranslateReady(context);
        if (!translateReady) {
            translateCallback.onError(-601, context.getString(R.string.service_sign_error_str));
            return;
        }
        translateEngine.translateImage(bitmap, from, to, results, fps, analyzerMode, translateCallback);
    }

    /**
     * No readiness check here, unlike the two image methods.
     */
    public void translateText(String from, String to, String src, TranslateCallback translateCallback) {
        translateEngine.translateText(from, to, src, translateCallback);
    }

}
