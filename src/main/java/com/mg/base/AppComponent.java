package com.mg.base;

import android.content.Context;

import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.BaiduAppVO;
import com.mg.base.vo.SpeedVoiceVO;

import java.util.List;

/**
 * What the translation module asks of the host app: the service keys from the config, the
 * genuine-copy values, the free OCR count, the VIP state and the signed-in user.
 */
public interface AppComponent {

    String getRapidMohammedbitKey();

    String getRapidTransloKey();

    String getRapidDeepKey();

    String getRapidAibitKey();

    String getRapidJustMobitKey();

    String getRapidAiKey();

    String getRapidDevKey();

    String getRapidNlpKey();

    String getRapidPlusKey();

    String getAppSignatureHash(Context context);

    /** The signature the genuine copy has (see ChannelUtil.buildSignature). */
    String getAppSignHash();

    String getBaiduAppId();

    String getBaiduSecret();

    /** The free translations left. */
    int getOcrCount();

    boolean isOpenCvLoaded();

    void setOcrCountAndLoadAd(int ocrCount);

    void addOcrQuotaAndNotify();

    void setRequestingPermission(boolean requesting);

    List<BaiduAppVO> getAiAccountList();

    List<BaiduAppVO> getAppAccountList();

    /** The genuine copy's package name. */
    String getPackageName();

    void openGooglePlayStore(Context context);

    String getAppSign();

    String getSpaceKey();

    UserCallback getUserCallback();

    void onInitialized();

    String getYouDaoAppId();

    String getYouDaoAppSecret();

    String getApiKey();

    String getFreeMicrosoftKey();

    String getMicrosoftKey();

    boolean isVip(Context context);

    boolean isTranslateEnabled();

    List<SpeedVoiceVO> getSpeedVoiceList();

    /**
     * The signed-in user, as the host app keeps it.
     */
    interface UserCallback {

        void savePhoneUser(PhoneUser phoneUser);

        PhoneUser getPhoneUser();

        String getPhoneDevice();

        void clearPhoneUser();

        String getUserToken();
    }
}
