/*
 * Implements AppComponent for the tests, with fixed credentials and public fields a test may
 * overwrite. StandIn.setUp installs a new instance on BaseApplication for each test. The Baidu,
 * Youdao and Google key getters, the account lists, the OCR count, the app sign and isVip return
 * this class's values. Every other key getter returns null, and every callback does nothing.
 */
package com.mg.translation;

import android.content.Context;

import com.mg.base.AppComponent;
import com.mg.base.JsonUtil;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.BaiduAppVO;
import com.mg.base.vo.SpeedVoiceVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test helper: the app component the tests set on BaseApplication, with the stand-in server's
 * accounts (stubs/server/resources/accounts.json; the Baidu secret encrypted as the config keeps
 * it). Fields the tests change are public.
 */
public class TestComponent implements AppComponent {

    public String baiduAppId = "stand-in-baidu-app";
    /** "stand-in-baidu-secret", encrypted (AesCrypto). */
    public String baiduSecret = "n4QvgFrHa31z0bNiW9FqP0ZJkR+3wO1QfR0ZpEOl4QN=";
    public String youdaoAppId = "stand-in-youdao-app";
    public String youdaoSecret = "stand-in-youdao-secret";
    public String googleKey = "stand-in-google-key";
    /** Baidu OCR's account ("stand-in-baidu-ai-secret" encrypted) and the picture translation's. */
    public List<BaiduAppVO> aiAccounts = accounts("stand-in-baidu-ai-client", "/cat+p7ictg5lZRG5OEJfB9hNLCcMDDTGrlhZio2jU4=");
    /**
     * Built from baiduAppId and baiduSecret when the object is constructed. A later change to
     * those fields, such as ErrorPathsTest clearing baiduAppId, does not reach this list.
     */
    public List<BaiduAppVO> appAccounts = accounts(baiduAppId, baiduSecret);
    /**
     * Stays null unless a test sets it; getAppSign returns it as it stands.
     */
    public String appSign;
    /**
     * isVip returns this field. It is separate from the IS_VIP flag in MmkvCache that
     * ErrorPathsTest toggles.
     */
    public boolean vip;

    /**
     * Parses hand-built JSON with JsonUtil into one BaiduAppVO of type baidu. The values are
     * inserted unescaped, so they must not contain quotes or backslashes. The result is wrapped in
     * an ArrayList so a caller can still change the list.
     */
    static List<BaiduAppVO> accounts(String appId, String secretKey) {
        String json = "{\"appId\":\"" + appId + "\",\"secretKey\":\"" + secretKey + "\",\"type\":\"baidu\"}";
        return new ArrayList<>(Collections.singletonList(JsonUtil.fromJson(json, BaiduAppVO.class)));
    }

    @Override public String getRapidMohammedbitKey() { return null; }
    @Override public String getRapidTransloKey() { return null; }
    @Override public String getRapidDeepKey() { return null; }
    @Override public String getRapidAibitKey() { return null; }
    @Override public String getRapidJustMobitKey() { return null; }
    @Override public String getRapidAiKey() { return null; }
    @Override public String getRapidDevKey() { return null; }
    @Override public String getRapidNlpKey() { return null; }
    @Override public String getRapidPlusKey() { return null; }
    @Override public String getAppSignatureHash(Context context) { return null; }
    @Override public String getAppSignHash() { return null; }
    @Override public String getBaiduAppId() { return baiduAppId; }
    @Override public String getBaiduSecret() { return baiduSecret; }
    /**
     * Fixed at 7, the count ErrorReporterTest expects to find in the uploaded row.
     */
    @Override public int getOcrCount() { return 7; }
    @Override public boolean isOpenCvLoaded() { return false; }
    @Override public void setOcrCountAndLoadAd(int ocrCount) { }
    @Override public void addOcrQuotaAndNotify() { }
    @Override public void setRequestingPermission(boolean requesting) { }
    @Override public List<BaiduAppVO> getAiAccountList() { return aiAccounts; }
    @Override public List<BaiduAppVO> getAppAccountList() { return appAccounts; }
    @Override public String getPackageName() { return null; }
    @Override public void openGooglePlayStore(Context context) { }
    @Override public String getAppSign() { return appSign; }
    @Override public String getSpaceKey() { return null; }
    @Override public UserCallback getUserCallback() { return null; }
    @Override public void onInitialized() { }
    @Override public String getYouDaoAppId() { return youdaoAppId; }
    @Override public String getYouDaoAppSecret() { return youdaoSecret; }
    @Override public String getApiKey() { return googleKey; }
    @Override public String getFreeMicrosoftKey() { return null; }
    @Override public String getMicrosoftKey() { return null; }
    @Override public boolean isVip(Context context) { return vip; }
    @Override public boolean isTranslateEnabled() { return false; }
    @Override public List<SpeedVoiceVO> getSpeedVoiceList() { return null; }
}
