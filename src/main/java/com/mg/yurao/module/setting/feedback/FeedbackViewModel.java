/*
 * Saves one feedback record to LeanCloud and reports the outcome as LiveData. saveFeedback fills
 * an AVObject with the user's text, contact, image path and type. It adds the date, channel,
 * version, phone id and locale language, plus the cached language and engine settings. It then
 * saves the object in the background, and the returned LiveData receives true on success or false
 * on error.
 */
package com.mg.yurao.module.setting.feedback;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import cn.leancloud.AVObject;

import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.Logger;
import com.mg.yurao.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FeedbackViewModel extends ViewModel {

    /**
     * This is fixed at 3 by the constructor and not read in the code shown.
     */
    private final int columnCount;


    public FeedbackViewModel() {
        columnCount = 3;
    }

    /**
     * The body is empty; FeedbackFragment calls it from markLoaded.
     */
    public void loadData() {
    }


    public LiveData<Boolean> saveFeedback(Context context, String desc, String contact, String filePath, String type) {
        MediatorLiveData<Boolean> liveData = new MediatorLiveData<>();

        AVObject lcObject = new AVObject(FeedbackVO.CLASS_NAME);
        lcObject.put(FeedbackVO.DATE, OcrAppUtils.formatDateTime(System.currentTimeMillis()));
        lcObject.put(FeedbackVO.CHANNEL, OcrAppUtils.getChannel(context));
        lcObject.put(FeedbackVO.VERSION, AppUtils.getVersionName(context));
        lcObject.put(FeedbackVO.CONTENT, desc);
        lcObject.put(FeedbackVO.CONTACT, contact);
        lcObject.put(FeedbackVO.IMAGES, filePath);
        lcObject.put(FeedbackVO.TYPE, type);
        lcObject.put(FeedbackVO.PHONE, OcrAppUtils.getPhoneId(context));
        // Only the language part of the current locale is stored, lowercased, so an English UI
        // yields "en".
        lcObject.put(FeedbackVO.LOCAL_LANGUAGE, context.getResources().getConfiguration().locale.getLanguage().toLowerCase());
        // The language codes fall back to null when never cached, and the engine types below fall
        // back to 2.
        lcObject.put(FeedbackVO.SOURCE_CODE, MmkvCache.getInstance(context).getString("source_country_language", null));
        lcObject.put(FeedbackVO.TRANSLATE_CODE, MmkvCache.getInstance(context).getString("translate_country_language", null));
        lcObject.put(FeedbackVO.OCR_TYPE, MmkvCache.getInstance(context).getInt("ocr_type", 2));
        lcObject.put(FeedbackVO.TRANSLATE_TYPE, MmkvCache.getInstance(context).getInt("translate_type", 2));

        // Only onNext and onError set a value, so the caller sees exactly one result per save. The
        // Disposable is not kept, so the save is not cancelled when the view model is cleared.
        lcObject.saveInBackground().subscribe(new Observer<AVObject>() {
            public void onSubscribe(Disposable disposable) {

            }

            public void onNext(AVObject category) {
                liveData.setValue(true);
            }

            // The error is logged and false is posted, which makes the fragment show its failure
            // toast and keep the form.
            public void onError(Throwable throwable) {
                Logger.e("====createAccount====onError=======" + throwable.getMessage());
                throwable.printStackTrace();
                liveData.setValue(false);
            }

            public void onComplete() {

            }
        });

        return liveData;
    }
}
