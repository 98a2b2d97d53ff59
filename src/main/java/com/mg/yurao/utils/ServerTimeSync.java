/*
 * Keeps an offset in whole seconds between a server clock and the device clock, in static fields
 * shared across the process. syncServerTime fetches the server time, and on a successful response
 * setServerTime stores the offset and marks the clock as synced. The getters then add that offset
 * to the local clock. Until a sync succeeds the offset is 0, so the getters return local time and
 * isSynced is false.
 */
package com.mg.yurao.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.mg.base.Logger;
import com.mg.base.OcrAppUtils;
import com.mg.base.ServerSetting;
import com.mg.yurao.module.userinfo.http.BaseHttpObserver;
import com.mg.yurao.module.userinfo.http.BaseResp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ServerTimeSync {
    private static long serverOffsetSeconds = 0;
    private static boolean synced = false;

    /** 获取服务器时间（单位：秒） */
    public static long getServerTimeSeconds() {
        // Integer division drops the sub-second part before the offset is added.
        long localSeconds = System.currentTimeMillis() / 1000L;
        return localSeconds + serverOffsetSeconds;
    }

    /** 获取服务器时间（毫秒，适用于 new Date(time) 显示） */
    public static long getServerTimeMillis() {
        // Derived from whole seconds, so the result always ends in 000 milliseconds.
        return getServerTimeSeconds() * 1000L;
    }

    /** 是否已成功与服务器同步 */
    public static boolean isSynced() {
        return synced;
    }

    /**从服务器获取时间戳 服务器获取时间精度为秒*/
    public static LiveData<BaseResp<Long>> fetchServerTime() {
        Observable<Long> observable = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Long> emitter) throws Exception {
                // 读取服务器响应头中的时间
                URL url = new URL(ServerSetting.url(AppUtils.getTimeServerUrl()));
                URLConnection uc = null;
                try {
                    uc = url.openConnection();
                    // Only the connect timeout is set, and reading uses the connection's default.
                    uc.setConnectTimeout(2 * 1000);
                    uc.connect();
                    // getDate reads the response's Date header as epoch milliseconds and returns 0
                    // when the header is absent. The header carries only whole seconds.
                    long ld = uc.getDate();
                    Logger.log("11111:"+ OcrAppUtils.formatDateTime(ld) +"\t"+ld);

                    emitter.onNext(ld);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("获取时间出差:"+e.getMessage());
                    emitter.onError(e);
                } finally {
                    // Runs on both success and failure; a connection that is not HTTP is left as
                    // is.
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                }
            }
        });

        return new BaseHttpObserver<Long>().request(observable);
    }

    /** 手动设置服务器时间差值（单位：毫秒） */
    public static void setServerTime(long serverMillis) {
        long localSeconds = System.currentTimeMillis() / 1000L;
        // Example: serverMillis 1,000,005,500 with local time 1,000,000 s gives 1,000,005 -
        // 1,000,000 = 5 s offset; the 500 ms remainder is dropped.
        serverOffsetSeconds = (serverMillis / 1000L) - localSeconds;
        synced = true;
        Logger.log("2222:"+ OcrAppUtils.formatDateTime(getServerTimeMillis()));
    }

    public static void syncServerTime() {
        // observeForever has no lifecycle owner, so this observer gets every value the returned
        // LiveData emits, and each successful one overwrites the offset.
        fetchServerTime().observeForever(new Observer<BaseResp<Long>>() {
            @Override
            public void onChanged(BaseResp<Long> longApiResponse) {
                Logger.log("服务器时间："+longApiResponse.isSuccess());
                if (longApiResponse.isSuccess()) {
                    setServerTime(longApiResponse.getData());
                }
            }
        });
    }
}
