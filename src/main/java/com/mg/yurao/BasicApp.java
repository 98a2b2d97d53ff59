package com.mg.yurao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.anythink.core.api.ATSDK;
import com.google.android.gms.ads.MobileAds;
import com.mg.ad_module.splash.AppOpenManager;
import com.mg.base.BaseApplication;
import com.mg.base.Logger;
import com.mg.base.OcrAppUtils;
import com.mg.base.ServerSetting;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.ApiKeyVO;
import com.mg.yurao.utils.SecretStore;
import com.umeng.commonsdk.UMConfigure;

import org.opencv.android.OpenCVLoader;

import java.util.ArrayList;
import java.util.List;

import cn.leancloud.AVOSCloud;

/**
 * The application: the config row loaded at start, the signed-in user, the billing client and the
 * purchase state. At start it registers AppConfigProvider as the app component and sets up
 * LeanCloud, Umeng, the ad SDKs, OpenCV and billing.
 */
public class BasicApp extends BaseApplication {

    /** The LeanCloud app (its release id and key are not part of this repository). */
    private static final String LEANCLOUD_APP_ID = "YOUR_LEANCLOUD_APP_ID";
    private static final String LEANCLOUD_APP_KEY = "YOUR_LEANCLOUD_APP_KEY";
    private static final String LEANCLOUD_SERVER = "https://leancloud.example/";
    private static final String TOPON_APP_ID = "YOUR_TOPON_APP_ID";
    private static final String TOPON_APP_KEY = "YOUR_TOPON_APP_KEY";

    /** The one-time purchase; every other product is a subscription. */
    private static final String PERMANENT_PRODUCT = "permanent_01";

    private static BasicApp instance;

    private ApiKeyVO apiKey;
    private BillingClient billingClient;
    private AppOpenManager appOpenManager;
    private final MutableLiveData<Boolean> openCvLoaded = new MutableLiveData<>();
    /** The subscriptions this account owns, as billing last answered. */
    private final MutableLiveData<List<Purchase>> subscriptionPurchases = new MutableLiveData<>();
    /** Set to true when a purchase made in the app went through (the VIP screen resets it). */
    private final MutableLiveData<Boolean> purchaseUpdated = new MutableLiveData<>(false);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        setAppComponent(new AppConfigProvider());
        AVOSCloud.initialize(this, LEANCLOUD_APP_ID, LEANCLOUD_APP_KEY, ServerSetting.url(LEANCLOUD_SERVER));
        UMConfigure.init(this, OcrAppUtils.getUmengAppKey(this), OcrAppUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobileAds.initialize(this);
        ATSDK.init(this, TOPON_APP_ID, TOPON_APP_KEY);
        getAppServices().getExecutor().execute(() -> openCvLoaded.postValue(OpenCVLoader.initDebug()));
        startBilling();
    }

    public static BasicApp getInstance2() {
        return instance;
    }

    public ApiKeyVO getConfig() {
        return apiKey;
    }

    public ApiKeyVO getApiKey() {
        return apiKey;
    }

    /**
     * The config row. The first one also starts the app-open ad, whose unit id it carries.
     */
    public void setApiKey(ApiKeyVO apiKey) {
        this.apiKey = apiKey;
        if (apiKey != null) {
            startAppOpenAd(apiKey.getSplashAdKey());
        }
    }

    /** Starts the app-open ad once; a start on the cached config passes the stored unit id. */
    public void startAppOpenAd(String unitId) {
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager(this, unitId);
        }
    }

    /** The signed-in user as store.UserStore keeps it, or null. */
    public PhoneUser getPhoneUser() {
        return OcrAppUtils.getPhoneUserInfo(this);
    }

    /** While a permission screen is up, coming back to the app shows no app-open ad. */
    public void setRequestingPermission(boolean requesting) {
        if (appOpenManager != null) {
            appOpenManager.setRequestingPermission(requesting);
        }
    }

    public LiveData<Boolean> getOpenCvLoaded() {
        return openCvLoaded;
    }

    public MutableLiveData<List<Purchase>> getSubscriptionPurchases() {
        return subscriptionPurchases;
    }

    public MutableLiveData<Boolean> getPurchaseUpdated() {
        return purchaseUpdated;
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    private void startBilling() {
        billingClient = BillingClient.newBuilder(this)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Logger.log("billing setup: " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logger.log("billing disconnected");
            }
        });
    }

    /** Reads what the account owns: its subscriptions (VIP) and the permanent purchase. */
    private void queryPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        List<Purchase> owned = purchased(purchases);
                        SecretStore.getInstance(this).setVip(!owned.isEmpty());
                        subscriptionPurchases.postValue(owned);
                    }
                });
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        boolean permanent = false;
                        for (Purchase purchase : purchased(purchases)) {
                            permanent |= purchase.getProducts().contains(PERMANENT_PRODUCT);
                        }
                        SecretStore.getInstance(this).setPermanent(permanent);
                    }
                });
    }

    /**
     * A purchase made in the app: acknowledged (or Play refunds it), its flag set, and the
     * purchase state read again.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Logger.log("purchase: " + billingResult.getResponseCode());
            return;
        }
        List<Purchase> owned = purchased(purchases);
        for (Purchase purchase : owned) {
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        result -> Logger.log("acknowledged: " + result.getResponseCode()));
            }
            if (purchase.getProducts().contains(PERMANENT_PRODUCT)) {
                SecretStore.getInstance(this).setPermanent(true);
            } else {
                SecretStore.getInstance(this).setVip(true);
            }
        }
        if (!owned.isEmpty()) {
            queryPurchases();
            purchaseUpdated.postValue(true);
        }
    }

    private static List<Purchase> purchased(List<Purchase> purchases) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                owned.add(purchase);
            }
        }
        return owned;
    }
}
