/*
 * Drives banner rotation for one placement and holds the banner only through a weak reference.
 * startRefresh looks up the placement's settings, drops any earlier c_2 and, when ad() is 1,
 * builds a new c_2 from the interval and timeUpTask. That task clears scheduled and calls
 * timeUpRefreshView on the banner, or cancels if the banner is gone. setPlacementId has to run
 * before startRefresh, which returns early on an empty id.
 */
package com.anythink.banner.timer;

import android.text.TextUtils;

import com.anythink.core.common.b.n_2;
import com.anythink.core.common.m.c_2;
import com.anythink.core.d.e_2;
import com.anythink.core.d.f_2;

import java.lang.ref.WeakReference;

import lombok.Getter;

/**
 * 用于处理轮播场景
 * 刷新间隔最少为5s
 */
public class BannerRefreshTimer {
    // 持有Banner的弱引用
    WeakReference<com.anythink.banner.a.c_2> bannerRef;
    String placementId;

    c_2 refreshTimer;

    @Getter
    private boolean scheduled = false;

    private Runnable timeUpTask;

    public BannerRefreshTimer(com.anythink.banner.a.c_2 banner) {
        bannerRef = new WeakReference<>(banner);
        timeUpTask = new Runnable() {
            @Override
            public void run() {
                scheduled = false;
                notifyTimeUp();
            }
        };
    }

    //这里的目标是 尝试切换Banner
    private void notifyTimeUp() {
        com.anythink.banner.a.c_2 banner = null;
        if (bannerRef != null) {
            banner = bannerRef.get();
        }

        if (banner != null) {
            banner.timeUpRefreshView();
        } else {
            // 不刷新，直接移除任务
            cancelRefresh();
        }
    }

    /**
     * 计数器 即计时器 （定时轮询）
     */
    public synchronized void startRefresh() {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        e_2 adSettings = f_2.a(n_2.a().f()).a(placementId);
        if (refreshTimer != null) {
            cancelRefresh();
        }

        // 轮播开始计数器
        if (adSettings != null && adSettings.ad() == 1) {
            scheduled = true;
            // The interval has a floor of 5000: an ae() of 3000 becomes 5000, while 8000 stays
            // 8000.
            long refreshTime = adSettings.ae() > 5000L ? adSettings.ae() : 5000L;
            refreshTimer = new c_2(refreshTime, timeUpTask, (byte) 0);
            refreshTimer.a();
        }
    }

    /**
     * 取消计数器
     */
    public synchronized void cancelRefresh() {
        if (refreshTimer != null) {
            refreshTimer.c();
        }
        // The field is cleared even when no c_2 exists, so calling this twice does no harm.
        refreshTimer = null;
        scheduled = false;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }
}
