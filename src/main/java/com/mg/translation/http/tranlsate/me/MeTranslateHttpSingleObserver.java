/*
 * Bridges an RxJava Single of MeTranslateHttpResult to a MutableLiveData for observers. request
 * subscribes on the io scheduler and observes on the Android main thread, which setValue needs,
 * then returns this so get() can be chained. A result whose isSuccess is true is published
 * unchanged. Otherwise, and on any thrown error, ExceptionHandler maps the failure to an
 * ApiException. A new result holding only that exception's code and message is published instead.
 */
package com.mg.translation.http.tranlsate.me;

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

public class MeTranslateHttpSingleObserver implements SingleObserver<MeTranslateHttpResult> {
    private final MutableLiveData<MeTranslateHttpResult> data = new MutableLiveData<>();
    private ApiException ex;

    private void onFinish(MeTranslateHttpResult data) {
        set(data);
    }

    private void set(MeTranslateHttpResult data) {
        this.data.setValue(data);
    }

    private void setErrorDto(ApiException ex) {
        MeTranslateHttpResult dto = new MeTranslateHttpResult();
        dto.setCode(ex.getCode());
        dto.setErrorMessage(ex.getMessage());
        this.onFinish(dto);
    }

    public MutableLiveData<MeTranslateHttpResult> get() {
        return this.data;
    }

    @Override
    public void onError(Throwable e) {
        this.ex = ExceptionHandler.handle(e);
        this.setErrorDto(this.ex);
    }

    public void onSubscribe(Disposable d) {
    }

    public void onSuccess(MeTranslateHttpResult value) {
        if (value.isSuccess()) {
            this.onFinish(value);
        } else {
            // The server's original code and message are logged here because the published result
            // carries the mapped ApiException's values, not these.
            Logger.log("baseResp:" + value.getCode() + "\t" + value.getErrorMessage());
            this.ex = ExceptionHandler.handle(new ServerException(value.getCode(), value.getErrorMessage()));
            this.setErrorDto(this.ex);
        }
    }

    public MeTranslateHttpSingleObserver request(Single<MeTranslateHttpResult> apiSingle) {
        apiSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
        return this;
    }
}
