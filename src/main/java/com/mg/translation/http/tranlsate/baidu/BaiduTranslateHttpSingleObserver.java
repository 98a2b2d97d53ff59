/*
 * Adapts an RxJava Single of BaiduTranslateHttpResult into a MutableLiveData the UI can observe.
 * request subscribes on the io scheduler, delivers on the Android main thread, and returns this so
 * callers can chain get(). Because delivery is on the main thread, the setValue calls made from
 * the callbacks happen there. A result whose isSuccess is true is published unchanged. A failed
 * result or a thrown error goes through ExceptionHandler and is published as a new result carrying
 * only the mapped error code and message.
 */
package com.mg.translation.http.tranlsate.baidu;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;

import h1.ExceptionHandler;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BaiduTranslateHttpSingleObserver<T> implements SingleObserver<BaiduTranslateHttpResult<T>> {
    private final MutableLiveData<BaiduTranslateHttpResult<T>> data = new MutableLiveData<>();
    private ApiException ex;

    private void onFinish(BaiduTranslateHttpResult<T> data) {
        set(data);
    }

    private void set(BaiduTranslateHttpResult<T> data) {
        this.data.setValue(data);
    }

    private void setErrorDto(ApiException ex) {
        BaiduTranslateHttpResult<T> dto = new BaiduTranslateHttpResult<>();
        dto.setErrorCode(ex.getCode());
        dto.setErrorMsg(ex.getMessage());
        this.onFinish(dto);
    }

    public MutableLiveData<BaiduTranslateHttpResult<T>> get() {
        return this.data;
    }

    @Override
    public void onError(Throwable e) {
        this.ex = ExceptionHandler.handle(e);
        this.setErrorDto(this.ex);
    }

    public void onSubscribe(Disposable d) {
    }

    public void onSuccess(BaiduTranslateHttpResult<T> value) {
        if (value.isSuccess()) {
            this.onFinish(value);
        } else {
            // A server-reported failure is wrapped in a ServerException, so both failure paths
            // share the ExceptionHandler mapping.
            this.ex = ExceptionHandler.handle(new ServerException(value.getErrorCode(), value.getErrorMsg()));
            this.setErrorDto(this.ex);
        }
    }

    public BaiduTranslateHttpSingleObserver<T> request(Single<BaiduTranslateHttpResult<T>> apiSingle) {
        apiSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
        return this;
    }
}
