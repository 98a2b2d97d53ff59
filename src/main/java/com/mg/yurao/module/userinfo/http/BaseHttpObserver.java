/*
 * request subscribes this observer with work on an io thread and delivery on the Android main
 * thread. It returns the one LiveData that onNext and onError fill with a fresh BaseResp for each
 * event. Each instance owns a single LiveData, so a second request posts into the same stream.
 */
package com.mg.yurao.module.userinfo.http;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.exception.ApiException;

import h1.ExceptionHandler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns an Observable into LiveData of BaseResp. Success gives code 200 with the data. An error
 * gives the code and message produced by ExceptionHandler.
 */
public class BaseHttpObserver<T> implements Observer<T> {
    /**
     * The field is typed as MutableLiveData but built as MediatorLiveData. setValue needs the main
     * thread, which observeOn in request ensures.
     */
    private final MutableLiveData<BaseResp<T>> data = new MediatorLiveData<>();

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T result) {
        BaseResp<T> uiState = new BaseResp<>();
        uiState.setCode(200);
        uiState.setData(result);
        data.setValue(uiState);
    }

    @Override
    public void onError(Throwable t) {
        // On the error path data stays unset, and only code and message are filled.
        ApiException apiException = ExceptionHandler.handle(t);
        BaseResp<T> uiState = new BaseResp<>();
        uiState.setCode(apiException.getCode());
        uiState.setMsg(apiException.getMessage());
        data.setValue(uiState);
    }

    @Override
    public void onComplete() {

    }

    public LiveData<BaseResp<T>> request(Observable<? extends T> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        // The LiveData is returned before any emission arrives, and observers receive values as
        // they are set.
        return data;
    }
}
