/*
 * Turns an RxJava Single of YoudaoTranslateHttpResult into a MutableLiveData for observers.
 * request subscribes on the io scheduler, delivers on the Android main thread, and returns this
 * for chaining with get(). A reply with errorCode 0 is published as is. A non-zero code or a
 * thrown error is mapped by ExceptionHandler, and a fresh result carrying only the mapped code is
 * published.
 */
package com.mg.translation.http.tranlsate.youdao;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;
import com.mg.base.Logger;

import h1.ExceptionHandler;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class YoudaoTranslateHttpSingleObserver implements SingleObserver<YoudaoTranslateHttpResult> {
    private final MutableLiveData<YoudaoTranslateHttpResult> data = new MutableLiveData<>();
    private ApiException ex;

    private void onFinish(YoudaoTranslateHttpResult data) {
        set(data);
    }

    private void set(YoudaoTranslateHttpResult data) {
        this.data.setValue(data);
    }

    private void setErrorDto(ApiException ex) {
        YoudaoTranslateHttpResult dto = new YoudaoTranslateHttpResult();
        dto.setErrorCode(ex.getCode());
        this.onFinish(dto);
    }

    public MutableLiveData<YoudaoTranslateHttpResult> get() {
        return this.data;
    }

    @Override
    public void onError(Throwable e) {
        this.ex = ExceptionHandler.handle(e);
        this.setErrorDto(this.ex);
    }

    public void onSubscribe(Disposable d) {
    }

    public void onSuccess(YoudaoTranslateHttpResult value) {
        // Zero is the only success value; every other code takes the error path.
        if (value.getErrorCode() == 0) {
            this.onFinish(value);
        } else {
            Logger.log("baseResp:" + value.getErrorCode() + "\t");
            // The reply carries no message, so the ServerException gets an empty one, and
            // setErrorDto copies only the mapped code into the published result.
            this.ex = ExceptionHandler.handle(new ServerException(value.getErrorCode(), ""));
            this.setErrorDto(this.ex);
        }
    }

    public YoudaoTranslateHttpSingleObserver request(Single<YoudaoTranslateHttpResult> apiSingle) {
        apiSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
        return this;
    }
}
