package com.mg.yurao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mg.base.vo.ApiKeyVO;

/**
 * The app's private store, in its own SharedPreferences file: the service keys of the last config
 * row (read back by AppConfigProvider when no config is loaded), the count of free translations
 * left and the purchase flags.
 */
public class SecretStore {

    /** What one watched rewarded video adds, as the task list shows it (+20). */
    public static final int AD_REWARD_COUNT = 20;

    private static final String OCR_COUNT_KEY = "ocr_count";
    private static final String VIP_KEY = "is_vip";
    private static final String PERMANENT_KEY = "is_permanent";

    private static volatile SecretStore instance;

    private final SharedPreferences prefs;

    private SecretStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("secret_store", Context.MODE_PRIVATE);
    }

    public static SecretStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SecretStore.class) {
                if (instance == null) {
                    instance = new SecretStore(context);
                }
            }
        }
        return instance;
    }

    public String getSecretString(String name) {
        return prefs.getString(name, null);
    }

    /**
     * Keeps the keys of a config row under the names AppConfigProvider and SplashActivity read.
     */
    public void saveApiKeys(ApiKeyVO apiKeyVO) {
        prefs.edit()
                .putString("rapidMohammedbitKey", apiKeyVO.getRapidMohammedbitKey())
                .putString("rapidTransloKey", apiKeyVO.getRapidTransloKey())
                .putString("rapidDeepKey", apiKeyVO.getRapidDeepKey())
                .putString("baiduIdAppKey", apiKeyVO.getAppId())
                .putString("baiduSecret", apiKeyVO.getAppSecret())
                .putString("aiOcrAccountList", apiKeyVO.getAiAccountList())
                .putString("appAccountList", apiKeyVO.getAppAccountList())
                .putString("appSign", apiKeyVO.getAppSign())
                .putString("spaceKey", apiKeyVO.getSpaceKey())
                .putString("rapidAibitKey", apiKeyVO.getRapidAibitKey())
                .putString("rapidJustMobitKey", apiKeyVO.getRapidJustMobitKey())
                .putString("rapidAiKey", apiKeyVO.getRapidAiKey())
                .putString("rapidDevKey", apiKeyVO.getRapidDevKey())
                .putString("rapidNlpKey", apiKeyVO.getRapidNlpKey())
                .putString("rapidPlusKey", apiKeyVO.getRapidPlusKey())
                .putString("youdaoIdAppKey", apiKeyVO.getYouDaoAppId())
                .putString("youdaoSecret", apiKeyVO.getYouDaoAppSecret())
                .putString("googleKey", apiKeyVO.getGoogleKey())
                .putString("freemicrosoftApiKey", apiKeyVO.getFreeMicrosoftKey())
                .putString("microsoftApiKey", apiKeyVO.getMicrosoftKey())
                .putString("splashAdKey", apiKeyVO.getSplashAdKey())
                .apply();
    }

    /**
     * The free translations left. None are stored on a new install, so it starts at 0 and grows
     * only by the rewards (videos and tasks).
     */
    public int getOcrCount() {
        return prefs.getInt(OCR_COUNT_KEY, 0);
    }

    public void setOcrCount(int ocrCount) {
        prefs.edit().putInt(OCR_COUNT_KEY, ocrCount).apply();
    }

    public void addOcrCount(int num) {
        setOcrCount(getOcrCount() + num);
    }

    /**
     * Grants the reward of one watched video.
     */
    public void addOcrQuota() {
        addOcrCount(AD_REWARD_COUNT);
    }

    /** An active subscription bought on this device. */
    public boolean isVip() {
        return prefs.getBoolean(VIP_KEY, false);
    }

    /** Set from billing's answers (BasicApp). */
    public void setVip(boolean vip) {
        prefs.edit().putBoolean(VIP_KEY, vip).apply();
    }

    /** The one-time permanent purchase (permanent_01) bought on this device. */
    public boolean isPermanent() {
        return prefs.getBoolean(PERMANENT_KEY, false);
    }

    /** Set from billing's answers (BasicApp). */
    public void setPermanent(boolean permanent) {
        prefs.edit().putBoolean(PERMANENT_KEY, permanent).apply();
    }
}
