/*
 * Recognizes text on the device with a Tesseract engine loaded from a per-language traineddata
 * file in app-specific external storage. recognize resolves the language, checks that the model
 * file exists and hands off to recognizeAsync, which builds the engine and parses its hOCR output
 * on an IO thread, then delivers the line list through a LiveData on the main thread. The observer
 * in recognize turns that list into onResult, or a null into onError(3001), and closes the engine
 * in both cases. currentLanguage and engine are instance fields shared with the background work,
 * so recognize must set currentLanguage before calling recognizeAsync.
 */
package com.mg.translation.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.googlecode.tesseract.android.TessBaseAPI;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.utils.TranslateUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import language.Language;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class TesseractOcr extends BaseOcr {

    private final Context context;
    private List<Language> languages;
    /**
     * Set by recognize and read by the background task to choose the model code; a later recognize
     * call replaces it for any task that has not yet read it.
     */
    private Language currentLanguage;
    /**
     * Created by each background run, used for one recognition, then stopped and released by
     * close.
     */
    private TessEngine engine;

    public TesseractOcr(Context context) {
        this.context = context;
    }

    @Override
    public List<Language> getLanguages() {
        if (languages == null) {
            loadLanguages();
        }
        return languages;
    }

    /**
     * Each entry's code is a three-letter name that also names the model file, e.g. "tha" needs
     * tha.traineddata; both trailing flags are passed the same way for every entry.
     */
    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add(new Language("Thai", R.string.language_Thai, "tha", false, true));
        languages.add(new Language("Russian", R.string.language_Russian, "rus", false, true));
        languages.add(new Language("Amharic", R.string.language_Amharic, "amh", false, true));
        languages.add(new Language("Arabic", R.string.language_Arabic, "ara", false, true));
        languages.add(new Language("Assamese", R.string.language_Assamese, "asm", false, true));
        languages.add(new Language("Azerbaijani", R.string.language_Azerbaijani, "aze", false, true));
        languages.add(new Language("Belarusian", R.string.language_Belarusian, "bel", false, true));
        languages.add(new Language("Bengali", R.string.language_Bengali, "ben", false, true));
        languages.add(new Language("Bosnian", R.string.language_Bosnian, "bos", false, true));
        languages.add(new Language("Bulgaria", R.string.language_Bulgaria, "bul", false, true));
        languages.add(new Language("Cebuano", R.string.language_Cebuano, "ceb", false, true));
        languages.add(new Language("Cherokee", R.string.language_Cherokee, "chr", false, true));
        languages.add(new Language("Corsican", R.string.language_Corsican, "cos", false, true));
        languages.add(new Language("Welsh", R.string.language_Welsh, "cym", false, true));
        languages.add(new Language("Dhivehi", R.string.language_Dhivehi, "div", false, true));
        languages.add(new Language("Slovenian", R.string.language_Slovenian, "slv", false, true));
        languages.add(new Language("Oriya", R.string.language_Oriya, "ori", false, true));
        languages.add(new Language("irish", R.string.language_Irish, "gle", false, true));
        languages.add(new Language("Persian", R.string.language_Persian, "fas", false, true));
        languages.add(new Language("Khmer", R.string.language_Khmer, "khm", false, true));
        languages.add(new Language("Gujarati", R.string.language_Gujarati, "guj", false, true));
        languages.add(new Language("Georgian", R.string.language_Georgian, "kat", false, true));
        languages.add(new Language("Haitian", R.string.language_Haitian, "hat", false, true));
        languages.add(new Language("Kyrgyz", R.string.language_Kyrgyz, "kir", false, true));
        languages.add(new Language("Galician", R.string.language_Galician, "glg", false, true));
        languages.add(new Language("Kannada", R.string.language_Kannada, "kan", false, true));
        languages.add(new Language("Latin", R.string.language_Latin, "lat", false, true));
        languages.add(new Language("Lao", R.string.language_Lao, "lao", false, true));
        languages.add(new Language("Luxembourgish", R.string.language_Luxembourgish, "ltz", false, true));
        languages.add(new Language("Macedonian", R.string.language_Macedonian, "mkd", false, true));
        languages.add(new Language("Norwegian", R.string.language_Norwegian, "nor", false, true));
        languages.add(new Language("Malay", R.string.language_Malay, "msa", false, true));
        languages.add(new Language("Maltese", R.string.language_Maltese, "mlt", false, true));
        languages.add(new Language("Burmese", R.string.language_Burmese, "mya", false, true));
        languages.add(new Language("Swahili", R.string.language_Swahili, "swa", false, true));
        languages.add(new Language("Telugu", R.string.language_Telugu, "tel", false, true));
        languages.add(new Language("Tamil", R.string.language_Tamil, "tam", false, true));
        languages.add(new Language("Sinhala", R.string.language_Sinhala, "sin", false, true));
        languages.add(new Language("Tajik", R.string.language_Tajik, "tgk", false, true));
        languages.add(new Language("Ukrainian", R.string.language_Ukrainian, "ukr", false, true));
        languages.add(new Language("Hebrew", R.string.language_Hebrew, "heb", false, true));
        languages.add(new Language("Urdu", R.string.language_Urdu, "urd", false, true));
        languages.add(new Language("Sindhi", R.string.language_Sindhi, "snd", false, true));
        languages.add(new Language("Armenian", R.string.language_Armenian, "hye", false, true));
        languages.add(new Language("Yiddish", R.string.language_Yiddish, "yid", false, true));
        languages.add(new Language("Javanese", R.string.language_Javanese, "jav", false, true));
        languages.add(new Language("Kazakh", R.string.language_Kazakh, "kaz", false, true));
    }


    /**
     * Stops, releases and recycles the engine in that order and does nothing if no engine was
     * created; recognize's observer calls this after every delivered result or error.
     */
    @Override
    public void close() {
        if (engine != null) {
            engine.stop();
            engine.release();
            engine.recycle();
        }
    }

    @Override
    public int getType() {
        return 5;
    }

    /**
     * Returns after starting the background work; the callback fires later on the main thread,
     * except for the missing-model error, which is reported immediately.
     */
    @Override
    public void recognize(Bitmap bitmap, String srcLang, String toLang, int index, int pages, OcrCallback callback) {
        // Models live under the external files folder in best/tessdata; both folders are created
        // on first use, and the best folder, not tessdata, is passed to the engine as its data
        // path.
        File dir = new File(context.getExternalFilesDir("best").getAbsolutePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File dirBest = new File(dir, "tessdata");
        if (!dirBest.exists()) {
            dirBest.mkdirs();
        }
        // An unknown key falls back to the first entry, so srcLang "English", which is not listed,
        // resolves to Thai and needs tha.traineddata.
        currentLanguage = findLanguage(srcLang);
        File fBest = new File(dirBest, String.format("%s.traineddata", currentLanguage.getCode()));
        Logger.log("========language=====" + fBest.getAbsolutePath() + "\t" + currentLanguage.getKey() + "\t" + currentLanguage.getDisplayName() + "\t" + currentLanguage.getCode());
        // A missing model is reported with error 3001, the same code and message used when the
        // engine fails to load.
        if (!fBest.exists()) {
            callback.onError(3001, context.getString(R.string.model_not_exist_str));
            return;
        }
        LiveData<List<OcrResultVO>> liveResult = recognizeAsync(dir, currentLanguage, bitmap);
        liveResult.observeForever(new Observer<List<OcrResultVO>>() {
            @Override
            public void onChanged(List<OcrResultVO> ocrResultVOS) {
                // A null list means the engine did not load or the background task threw; both
                // cases end here as 3001.
                if (ocrResultVOS == null) {
                    callback.onError(3001, context.getString(R.string.model_not_exist_str));
                    TesseractOcr.this.close();
                    return;
                }
                // Each line's source text gets a trailing newline, so lines "Hello" and "World"
                // give "Hello\nWorld\n" as the summary.
                StringBuffer sb = new StringBuffer();
                for (OcrResultVO resultVO : ocrResultVOS) {
                    Logger.log("识别结果:");
                    sb.append(resultVO.getSourceStr() + "\n");
                }
                // isDebug is true for this engine, and the engine is closed right after delivery,
                // so the next call builds a new one.
                callback.onResult(ocrResultVOS, sb.toString(), bitmap, true, index, pages, false);
                TesseractOcr.this.close();
            }
        });
    }


    @Override
    public String getName() {
        return context.getString(R.string.ocr_type_default);
    }

    // Uses the language field set by recognize(); the language parameter is not read.
    public MutableLiveData<List<OcrResultVO>> recognizeAsync(File dirBest, Language language, Bitmap bitmap) {
        MutableLiveData<List<OcrResultVO>> result = new MutableLiveData<>();
        // The work runs on Schedulers.io and its observer on the main thread, which posts into the
        // returned LiveData; this method returns the still-empty LiveData at once. An exception
        // thrown inside subscribe, such as from number parsing, reaches onError and becomes a
        // posted null.
        Observable.create(new ObservableOnSubscribe<List<OcrResultVO>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<OcrResultVO>> e) throws Exception {
                        // Recycles any engine left from an earlier run before creating the next
                        // one.
                        if (engine != null) {
                            engine.recycle();
                        }
                        Logger.log("==dirBest==:" + dirBest.getAbsolutePath() + "\t" + currentLanguage.getCode());
                        // Builds the engine from the data folder and the current language's code;
                        // progress values are only logged.
                        engine = TessEngine.create(dirBest.getAbsolutePath(), currentLanguage.getCode(), 6, new TessBaseAPI.ProgressNotifier() {
                            @Override
                            public void onProgressValues(TessBaseAPI.ProgressValues progressValues) {
                                Logger.log("进度:" + progressValues.getPercent());
                            }
                        });
                        // An engine that did not load emits null, which recognize reports as a
                        // model error.
                        if (!engine.ready) {
                            Logger.log("initializeOCR: error:");
                            e.onNext(null);
                            return;
                        }

                        // Collects one OcrResultVO per kept ocr_line across all ocr_par
                        // paragraphs, in document order.
                        List<OcrResultVO> listResult = new ArrayList<>();
                        String message = engine.recognizeText(bitmap);
                        Logger.log("initializeOCR: message:" + message);
                        // Walks the hOCR output: paragraphs, then their text lines
                        for (Element element : Jsoup.parse(message).getElementsByClass("ocr_par")) {
                            for (Element element1 : element.getElementsByClass("ocr_line")) {
                                OcrResultVO resultVO = new OcrResultVO();
                                String err = element1.text();
                                // Lines that are a single punctuation character after trimming,
                                // such as ".", are skipped.
                                boolean contains = err != null && err.trim().length() == 1 && TranslateUtils.containsPunctuation(err);
                                if (contains) continue;
                                resultVO.setSourceStr(err);
                                // Box data comes from the title attribute; a line without one is
                                // still added, with its text but no rect.
                                String trains = element1.attributes().get("title");
                                if (!TextUtils.isEmpty(trains)) {
                                    // The bbox segment is cut at the first semicolon: "bbox 10 20
                                    // 110 40; x_wconf 91" gives "bbox 10 20 110 40", which splits
                                    // into five parts.
                                    int index = trains.indexOf("bbox");
                                    String sub = trains.substring(index);
                                    if (!TextUtils.isEmpty(sub)) {
                                        String rectStr = sub.substring(0, sub.indexOf(";"));
                                        String[] strs = rectStr.split(" ");
                                        // Here the numbers are corners (left, top, right, bottom),
                                        // so the example gives a 100x20 box that is not vertical;
                                        // a taller-than-wide box is marked vertical with no
                                        // text-length condition.
                                        if (strs.length == 5) {
                                            Rect rect = new Rect();
                                            // A non-numeric value throws here and fails the whole
                                            // page, which then reaches recognize as error 3001.
                                            rect.left = Integer.parseInt(strs[1]);
                                            rect.top = Integer.parseInt(strs[2]);
                                            rect.right = Integer.parseInt(strs[3]);
                                            rect.bottom = Integer.parseInt(strs[4]);
                                            resultVO.setRect(rect);
                                            if (rect.width() < rect.height())
                                                resultVO.setVerticalState(true);
                                        }
                                        Logger.log("======" + index + "\t" + element1.text() + "\t" + rectStr);
                                    }
                                }
                                listResult.add(resultVO);
                                Logger.log("element:" + element1.text());
                            }
                        }

                        Logger.log("initializeOCR: messag1111e:" + message);
                        // The whole list is emitted in a single onNext, even when no line was
                        // kept.
                        e.onNext(listResult);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<OcrResultVO>>() {
                    @Override
                    public void onSubscribe(@androidx.annotation.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull List<OcrResultVO> value) {
                        result.postValue(value);
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        e.printStackTrace();
                        // Any failure becomes null, so recognize's observer reports error 3001 and
                        // closes the engine.
                        result.postValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return result;
    }

}
