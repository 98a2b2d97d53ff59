/*
 * Reads the current time from a server's HTTP Date header and hands it back as LiveData. An RxJava
 * Observable opens a connection to the URL built by ServerSetting and emits the header value or
 * the error. BaseHttpObserver.request then turns that stream into LiveData<BaseResp<Long>> for the
 * caller.
 */
package com.mg.yurao.module.home;

import androidx.lifecycle.LiveData;

import com.mg.base.Logger;
import com.mg.base.ServerSetting;
import com.mg.yurao.module.CloudUserViewModel;
import com.mg.yurao.module.userinfo.http.BaseHttpObserver;
import com.mg.yurao.module.userinfo.http.BaseResp;
import com.mg.yurao.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class HomeViewModel extends CloudUserViewModel {

    public LiveData<BaseResp<Long>> fetchServerTime() {
        Observable<Long> observable = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Long> emitter) throws Exception {
                URL url = new URL(ServerSetting.url(AppUtils.getTimeServerUrl()));
                URLConnection uc = null;
                try {
                    uc = url.openConnection();
                    // Only the connect timeout is set, at 2000 ms; no read timeout is set.
                    uc.setConnectTimeout(2000);
                    uc.connect();
                    // Milliseconds since the epoch from the Date header. URLConnection returns 0
                    // when that header is absent, and the 0 is emitted as is.
                    long currentDate = uc.getDate();
                    Date date = new Date(currentDate);
                    Logger.log("获取时间正常：" + date.getHours() + "时" + date.getMinutes() + "分"
                            + date.getSeconds() + "秒\t" + currentDate);
                    emitter.onNext(currentDate);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("获取时间出差:" + e.getMessage());
                    emitter.onError(e);
                } finally {
                    // uc stays null if openConnection threw; instanceof is then false and nothing
                    // is disconnected.
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                }
            }
        });
        return new BaseHttpObserver<Long>().request(observable);
    }

}
