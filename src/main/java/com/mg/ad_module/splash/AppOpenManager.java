/*
 * Shows an AdMob app open ad when the whole app returns to the foreground, and preloads one when
 * the app goes to the background. The constructor registers this object for per-activity callbacks
 * and for process lifecycle events. The activity callbacks track the started activity that will
 * host the ad, and the process events drive showing on ON_START and loading on ON_STOP. Both steps
 * first pass through shouldShowAd. A loaded ad counts as usable for four hours.
 */
package com.mg.ad_module.splash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPresentationCallback;
import com.google.android.gms.ads.appopen.AppOpenAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mg.base.Analytics;
import com.mg.base.BaseApplication;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;

import java.util.Date;

public class AppOpenManager implements LifecycleEventObserver, Application.ActivityLifecycleCallbacks {

    private static final String TAG = "AppOpenManager";

     private String AD_UNIT_ID = "YOUR_ADMOB_APP_OPEN_UNIT_ID";
     /**
      * Set from Google Play services availability in the constructor; when false, shouldShowAd
      * always refuses.
      */
     private boolean adEnabled = true;

    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    /**
     * True from the start of a request until either load callback runs, which stops duplicate
     * requests.
     */
    private boolean loading;
    /**
     * Static, so every instance shares it; true while an ad view is attached.
     */
    private static boolean showingAd = false;
    private final Application application;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Wall-clock ms of the last successful load; 0 means nothing has loaded yet, which makes
     * isWithinHours false.
     */
    private long loadTime = 0;

    // 根据生命周期事件处理应用打开广告：回到前台时展示广告，退到后台时预加载广告

    public AppOpenManager(Application application, String id) {

        this.application = application;
        if (!TextUtils.isEmpty(id)) {
            AD_UNIT_ID = id;
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application)
                == ConnectionResult.SUCCESS) {
            adEnabled = true;
            Logger.log("能使用谷歌服务");
        } else {
            adEnabled = false;
            Logger.log("不能使用谷歌服务");
        }
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder()
                .build();
    }

    // 检查广告是是否超时和时效
    private boolean isWithinHours(long hours) {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000,
        // so it is still fresh. With loadTime 0 the difference is the full epoch time, so the
        // check fails.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * hours));
    }

    /**
     * 请求开发应用广告。
     * 如果应用程序广告已缓存或正在加载，则此函数不执行任何操作。
     */
    public void loadAd() {
        // 不要预先加载这个广告，如果现在有广告或广告已加载。
        if (isAdAvailable()) {
            Logger.log("==isAdAvailable========");
            return;
        }
        if (loading) {
            Logger.log("==已经正在获取广告了========");
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                Logger.log("获取广告的拉");
                loading = false;
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAppOpenAdFailedToLoad(int errorCode) {
                // A failure leaves appOpenAd untouched; the next ON_STOP, or a showAdIfAvailable
                // call that finds no ad, retries.
                loading = false;
                Logger.log("onAdFailedToLoad :" + errorCode);
            }
        };
        AdRequest request = createAdRequest();
        // Set before the request so that any call made while it is in flight returns at the
        // loading check.
        loading = true;
        AppOpenAd.load(
                this.application, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }

    /**
     * 打开广告可用性检查。
     *
     * @return True 广告是否可用
     */
    public boolean isAdAvailable() {
        boolean isWithinHours = isWithinHours(4);
        Logger.log("isAdAvailable  :" + isWithinHours);
        // A stale ad stays referenced but reports as unavailable, which lets loadAd fetch a
        // replacement.
        return appOpenAd != null && isWithinHours;
    }

    /**
     * The checks run in order, and the first one that fails returns false.
     */
    public boolean shouldShowAd() {
        if (!adEnabled) {
            Logger.log("不支持");
            return false;
        }
        if (requestingPermission) {
            Logger.log("is  request permission.");
            return false;
        }
        //Vip不显示广告
        if (application != null && BaseApplication.getInstance().getAppComponent().isVip(application)) {
            Logger.log("vip  user :");
            return false;
        }
        // A missing key defaults to true, so the splash switch stays on until something stores
        // false.
        boolean isSplash = MmkvCache.getInstance(application).getBoolean("AD_SPLASH_KEY", true);
        if (!isSplash) {
            Logger.log("is  request isSplash:" + isSplash);
            return false;
        }
        long lastShowTime = MmkvCache.getInstance(application).getLong("last_show_ad_time", 0L);
        long showTime = 5 * 60 * 1000;
        // The window is 300,000 ms. With no stored time, the default 0 makes the gap huge and
        // showing is allowed. Example: a last show 120,000 ms ago makes this true, so the ad is
        // skipped.
        boolean isT = new Date().getTime() - lastShowTime < showTime;

        //如果在5分钟内已经展示过，就不展示了
        if (isT) {
            return false;
        }
        return true;
    }

    public boolean getRequestingPermission() {
        return requestingPermission;
    }

    /**
     * While true, shouldShowAd returns false, so neither showing nor preloading happens.
     */
    private boolean requestingPermission;

    public void setRequestingPermission(boolean requestingPermission) {
        this.requestingPermission = requestingPermission;
    }

    /**
     * 展示广告
     */
    public void showAdIfAvailable() {
        // showingAd becomes true once the ad's view is on screen.
        if (!showingAd && isAdAvailable()) {
            // The SDK (19.0.1) shows an app open ad in an AppOpenAdView laid over the activity.
            AppOpenAdView adView = new AppOpenAdView(currentActivity);
            // Relies on currentActivity being set, which onStateChanged checks before calling; the
            // view is added over that activity's content.
            AppOpenAdPresentationCallback presentationCallback =
                    new AppOpenAdPresentationCallback() {
                        @Override
                        public void onAppOpenAdClosed() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            // Clearing appOpenAd and showingAd together lets the next ON_STOP load
                            // a fresh ad and the next ON_START show it.
                            showingAd = false;
                           //关闭
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                    };
            adView.setAppOpenAdPresentationCallback(presentationCallback);
            adView.setAppOpenAd(appOpenAd);
            currentActivity.addContentView(adView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //成功开始展示
            showingAd = true;
            Analytics.logEvent(application, "app_open_ad_shown");
            // This timestamp feeds the five-minute gap in shouldShowAd.
            MmkvCache.getInstance(application).putLong("last_show_ad_time", (new Date().getTime()));
        } else {
            String msg = "Can not show ad. " + "isShowingAd:" + showingAd + "\t" + isAdAvailable();
            // Covers both an ad already on screen and a missing or stale ad; loadAd returns early
            // if an ad is available or a load is running.
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.log("onActivityDestroyed：" + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.log("onActivityPaused：" + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.log("onActivityResumed：" + activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.log("onActivityStarted：" + activity.getLocalClassName());
        // While an ad is showing, currentActivity stays on the activity hosting the ad view, so
        // activities started over it are not tracked.
        if (!showingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.log("onActivityStopped：" + activity.getLocalClassName());
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source,
                               @NonNull Lifecycle.Event event) {
        Logger.log("Lifecycle.Event:" + event.toString());
        // No activity has started yet, so there is nowhere to attach an ad.
        if (currentActivity == null) {
            return;
        }

        // This gate also covers the ON_STOP branch: a VIP user, a disabled switch or a display
        // within five minutes means no preload either.
        if (!shouldShowAd()) {
            Logger.log( "不能展示广告");
            return;
        }

        // Process ON_START fires when an activity becomes visible after the app was fully in the
        // background. If the tracked activity's local class name contains one of these names, no
        // ad is shown on return.
        if (event == Lifecycle.Event.ON_START) {
            if (currentActivity.getLocalClassName().contains("SplashActivity")) {
                return;
            }
            if (currentActivity.getLocalClassName().contains("AdActivity")) {
                return;
            }
            if (currentActivity.getLocalClassName().contains("BuyActivity")) {
                return;
            }
            //界面回到显示
            Logger.log( "显示广告  :" + getRequestingPermission());
            showAdIfAvailable();

        } else if (event == Lifecycle.Event.ON_STOP) {
            //界面退到后台
            Logger.log( "加载广告  :" + getRequestingPermission());
            // Process ON_STOP comes after the last activity stops, so the ad is fetched while the
            // app is in the background.
            loadAd();
        }
    }
}
