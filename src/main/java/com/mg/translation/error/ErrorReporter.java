/*
 * Gathers device, app and user details around an integer error code and uploads them as one row
 * per call. Callers take the shared instance from getInstance, then call reportCode for a bare
 * code, uploadError to add a message, or uploadDetailedError to also record the source text, the
 * target and the OCR and translate types. Both upload methods fill the row with ErrorVO column
 * keys and hand it to the library's background save, so the caller does not wait for the upload.
 */
package com.mg.translation.error;

import android.content.Context;

import cn.leancloud.AVObject;

import com.mg.base.BaseApplication;
import com.mg.base.OcrAppUtils;
import com.mg.translation.utils.TranslateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Each call builds one AVObject row in the ErrorVO table and saves it in the background. A failed
 * save is only printed; it is never retried or reported to the caller.
 */
public class ErrorReporter {

    /**
     * Created lazily by getInstance; the reporter holds no other state.
     */
    private static ErrorReporter instance;


    private  ErrorReporter(){}

    /**
     * Creates the instance on the first call and returns the stored one on later calls.
     */
    public static ErrorReporter getInstance(){
        if(instance == null){
            instance = new ErrorReporter();
        }
        return  instance;
    }


    /**
     * Passes a null message, so rows from this path carry no MESSAGE text.
     */
    public void reportCode(Context context, int code){
        uploadError(context,code,null);
    }

    public void uploadError(Context context,int code,String error){
        AVObject errorObject = new AVObject(ErrorVO.TABLE_NAME);
        errorObject.put(ErrorVO.DATE, OcrAppUtils.formatDateTime(System.currentTimeMillis()));
        errorObject.put(ErrorVO.VERSION,  OcrAppUtils.getVersionName(context));
        // The CONTENT column carries the logged-in user id, not error text.
        errorObject.put(ErrorVO.CONTENT, TranslateUtils.getLoginUserId(context));
        errorObject.put(ErrorVO.SERVER_SIGN, TranslateUtils.getBaiduSecret());
        errorObject.put(ErrorVO.MESSAGE, error);
        errorObject.put(ErrorVO.PHONE,  OcrAppUtils.getPhoneId(context));
        errorObject.put(ErrorVO.COUNT, (long) BaseApplication.getInstance().getAppComponent().getOcrCount());
        errorObject.put(ErrorVO.PACKAGE_NAME, context.getPackageName());
        // Here COUNTRY holds the current locale's language code in lowercase, while
        // uploadDetailedError stores the locale's country code in the same column.
        errorObject.put(ErrorVO.COUNTRY, context.getResources().getConfiguration().locale.getLanguage().toLowerCase());
        errorObject.put(ErrorVO.CODE, code);

        // The observer reacts only to failure, by printing the stack trace; success and completion
        // are ignored.
        errorObject.saveInBackground().subscribe(new Observer<AVObject>() {
            public void onSubscribe(Disposable disposable) {}
            public void onNext(AVObject todo) {}
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
            public void onComplete() {}
        });
    }

    /**
     * Fills the same columns as uploadError plus SOURCE, TO, OCR_TYPE and TRANSLATE_TYPE, and
     * saves the row the same way.
     */
    public void uploadDetailedError(Context context,int errorCode,String error
            ,String source,String dst,int ocrType,int translateType){
        AVObject errorObject = new AVObject(ErrorVO.TABLE_NAME);
        errorObject.put(ErrorVO.DATE, OcrAppUtils.formatDateTime(System.currentTimeMillis()));
        errorObject.put(ErrorVO.VERSION,  OcrAppUtils.getVersionName(context));
        errorObject.put(ErrorVO.MESSAGE, error);
        errorObject.put(ErrorVO.CODE, errorCode);
        errorObject.put(ErrorVO.SOURCE, source);
        errorObject.put(ErrorVO.CONTENT, TranslateUtils.getLoginUserId(context));
        errorObject.put(ErrorVO.SERVER_SIGN, TranslateUtils.getBaiduSecret());
        errorObject.put(ErrorVO.TO, dst);
        errorObject.put(ErrorVO.OCR_TYPE, ocrType);
        errorObject.put(ErrorVO.COUNT, (long) BaseApplication.getInstance().getAppComponent().getOcrCount());
        errorObject.put(ErrorVO.TRANSLATE_TYPE, translateType);
        errorObject.put(ErrorVO.COUNTRY, context.getResources().getConfiguration().locale.getCountry());
        errorObject.put(ErrorVO.PACKAGE_NAME, context.getPackageName());
        errorObject.put(ErrorVO.PHONE,  OcrAppUtils.getPhoneId(context));

        errorObject.saveInBackground().subscribe(new Observer<AVObject>() {
            public void onSubscribe(Disposable disposable) {}
            public void onNext(AVObject todo) {}
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
            public void onComplete() {}
        });
    }
}
