/*
 * Supplies the shared base module, through the AppComponent interface, with service keys, account
 * lists, quota counts and app flags taken from the running BasicApp. Nearly every key getter reads
 * BasicApp.getInstance2().getConfig() first. It falls back to a named SecretStore entry only when
 * that config object is null, so a loaded config wins even when its field is null. Quota changes
 * are written to SecretStore and can start a video ad preload or post a LiveEventBus event. User
 * data goes through a fixed callback that stores nothing.
 */
package com.mg.yurao;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.ad_module.video.VideoAdManager;
import com.mg.base.AppComponent;
import com.mg.base.OcrAppUtils;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.BaiduAppVO;
import com.mg.base.vo.SpeedVoiceVO;
import com.mg.yurao.utils.AppConstants;
import com.mg.yurao.utils.AppUtils;
import com.mg.yurao.utils.SecretStore;

import java.util.List;

public class AppConfigProvider implements AppComponent {

    /**
     * Returned by getUserCallback. It holds no user, so saves and clears are ignored and
     * getPhoneUser and getUserToken always return null. Only the device string is real, computed
     * by OcrAppUtils from the app instance.
     */
    private final UserCallback fallbackCallback = new UserCallback() {
        @Override
        public void savePhoneUser(PhoneUser phoneUser) {
        }

        @Override
        public PhoneUser getPhoneUser() {
            return null;
        }

        @Override
        public String getPhoneDevice() {
            return OcrAppUtils.getPhoneDevice(BasicApp.getInstance2());
        }

        @Override
        public void clearPhoneUser() {
        }

        @Override
        public String getUserToken() {
            return null;
        }
    };

    @Override
    public String getRapidMohammedbitKey() {
        // The presence of the config object decides the source. When it exists, its value is
        // returned as is, even if null or empty, and SecretStore is read only when the config is
        // null. The key getters below follow the same pattern, each with its own entry name.
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getRapidMohammedbitKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("rapidMohammedbitKey");
    }

    @Override
    public String getRapidTransloKey() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getRapidTransloKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("rapidTransloKey");
    }

    @Override
    public String getRapidDeepKey() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getRapidDeepKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("rapidDeepKey");
    }

    @Override
    public String getAppSignatureHash(Context context) {
        // Computed from the given context each call, unlike getAppSignHash, which returns the
        // fixed value in AppConstants.
        return OcrAppUtils.getAppSignatureHash(context);
    }

    @Override
    public String getAppSignHash() {
        return AppConstants.appSignHash;
    }


    @Override
    public String getBaiduAppId() {
        if (BasicApp.getInstance2().getConfig() != null) {
            // The config getter names (getAppId, getAppSecret) differ from the SecretStore entry
            // names, so the two sides have to be kept matched by hand.
            return BasicApp.getInstance2().getConfig().getAppId();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("baiduIdAppKey");
    }

    @Override
    public String getBaiduSecret() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getAppSecret();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("baiduSecret");
    }

    @Override
    public int getOcrCount() {
        // The count lives only in SecretStore; the config object plays no part here.
        return SecretStore.getInstance(BasicApp.getInstance2()).getOcrCount();
    }

    @Override
    public boolean isOpenCvLoaded() {
        LiveData<Boolean> loaded = BasicApp.getInstance2().getOpenCvLoaded();
        // The LiveData may be absent or hold no value yet. Both cases read as not loaded, so
        // callers get false until true has been set.
        if (loaded == null || loaded.getValue() == null) {
            return false;
        }
        return loaded.getValue();
    }

    @Override
    public void setOcrCountAndLoadAd(int ocrCount) {
        // The count is saved before the ad check. When it is below 5 (for example 4), a video ad
        // is loaded unless one is already ready. At 5 or more, nothing is loaded.
        SecretStore.getInstance(BasicApp.getInstance2()).setOcrCount(ocrCount);
        if (ocrCount < 5) {
            if (!VideoAdManager.getInstance().isReady()) {
                VideoAdManager.getInstance().load(BasicApp.getInstance2());
            }
        }
    }

    @Override
    public void addOcrQuotaAndNotify() {
        // The quota is raised in SecretStore first. The empty string posted on NO_AD_COUNT_CHANGE
        // carries no data, so the post serves only as a change signal.
        SecretStore.getInstance(BasicApp.getInstance2()).addOcrQuota();
        LiveEventBus.get("NO_AD_COUNT_CHANGE", String.class).post("");
    }

    @Override
    public void setRequestingPermission(boolean requesting) {
        BasicApp.getInstance2().setRequestingPermission(requesting);
    }

    @Override
    public List<BaiduAppVO> getAiAccountList() {
        String aiAccountList;
        // The JSON list comes from the config when present, otherwise from SecretStore. A null
        // string, or text that Gson cannot parse (for example "abc", which lands in the catch),
        // yields null. "[]" yields an empty list, so callers must handle both null and empty.
        if (BasicApp.getInstance2().getConfig() != null) {
            aiAccountList = BasicApp.getInstance2().getConfig().getAiAccountList();
        } else {
            aiAccountList = SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("aiOcrAccountList");
        }
        if (aiAccountList != null) {
            try {
                return new Gson().fromJson(aiAccountList, new TypeToken<List<BaiduAppVO>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getPackageName() {
        return AppConstants.googlePackageName;
    }

    @Override
    public void openGooglePlayStore(Context context) {
        AppUtils.openAppStore(context, AppConstants.googlePackageName);
    }

    @Override
    public List<BaiduAppVO> getAppAccountList() {
        String appAccountList;
        // Same parsing path as getAiAccountList, reading the appAccountList values instead.
        if (BasicApp.getInstance2().getConfig() != null) {
            appAccountList = BasicApp.getInstance2().getConfig().getAppAccountList();
        } else {
            appAccountList = SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("appAccountList");
        }
        if (appAccountList != null) {
            try {
                return new Gson().fromJson(appAccountList, new TypeToken<List<BaiduAppVO>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getAppSign() {
        String sign = null;
        // Unlike the other getters, this also falls back when the config exists but returns a null
        // or empty sign, because TextUtils.isEmpty covers both. In either case the SecretStore
        // appSign entry is used.
        if (BasicApp.getInstance2().getConfig() != null) {
            sign = BasicApp.getInstance2().getConfig().getAppSign();
        }
        if (TextUtils.isEmpty(sign)) {
            sign = SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("appSign");
        }
        return sign;
    }

    @Override
    public String getSpaceKey() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getSpaceKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("spaceKey");

    }

    @Override
    public String getRapidAibitKey() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getRapidAibitKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("rapidAibitKey");

    }

    @Override
    public String getRapidJustMobitKey() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getRapidJustMobitKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("rapidJustMobitKey");
    }

    @Override
    public String getRapidAiKey() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getRapidAiKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("rapidAiKey");

    }

    @Override
    public String getRapidDevKey() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getRapidDevKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("rapidDevKey");

    }

    @Override
    public String getRapidNlpKey() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getRapidNlpKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("rapidNlpKey");
    }

    @Override
    public String getRapidPlusKey() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getRapidPlusKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("rapidPlusKey");
    }

    @Override
    public AppComponent.UserCallback getUserCallback() {
        // Always the same no-op callback, so no user session or token is exposed through this
        // provider.
        return fallbackCallback;
    }

    @Override
    public void onInitialized() {
    }

    @Override
    public String getYouDaoAppId() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getYouDaoAppId();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("youdaoIdAppKey");

    }

    @Override
    public String getYouDaoAppSecret() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getYouDaoAppSecret();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("youdaoSecret");

    }

    @Override
    public String getApiKey() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getGoogleKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("googleKey");

    }

    @Override
    public String getFreeMicrosoftKey() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getFreeMicrosoftKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("freemicrosoftApiKey");

    }

    @Override
    public String getMicrosoftKey() {
        if (BasicApp.getInstance2().getConfig() != null) {
            return BasicApp.getInstance2().getConfig().getMicrosoftKey();
        }
        return SecretStore.getInstance(BasicApp.getInstance2()).getSecretString("microsoftApiKey");
    }

    @Override
    public boolean isVip(Context context) {
        // VIP status comes from AppUtils for the given context, not from the config.
        return AppUtils.isVip(context);
    }

    @Override
    public boolean isTranslateEnabled() {
        // Fixed answer: translation is reported as off regardless of config.
        return false;
    }

    @Override
    public List<SpeedVoiceVO> getSpeedVoiceList() {
        // No speed voice list is offered; callers receive null rather than an empty list.
        return null;
    }

}
