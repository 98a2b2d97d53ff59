package com.mg.translation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.AppComponent;
import com.mg.base.BaseApplication;
import com.mg.base.ChannelUtil;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.SpCache;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.BaiduAppVO;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.ocr.vo.OcrResultVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import language.Language;

import translate.Translator2;
import translate.TranslatorFactory;

/**
 * What the engines ask of the app: the keys from the app's config (through the AppComponent),
 * whether a service may be used now, which engine takes over when one cannot translate, and a few
 * text helpers.
 */
public class TranslateUtils {

    /**
     * A service that failed is left alone for this long (its failure time is stored under its
     * *_STATE, *_TIMEOUT or *_STATE_NEW key).
     */
    public static final long FAILURE_PAUSE = 30 * 60 * 1000L;

    /**
     * The engines that take over, in the order they are tried: the free Google endpoint, the
     * app's server (Baidu), Youdao, the paid Google API, the Baidu API.
     */
    private static final int[] FALLBACK_TYPES = {2, 1, 22, 9, 16};

    private static AppComponent component() {
        return BaseApplication.getInstance().getAppComponent();
    }

    // ---- engine choice

    /**
     * The engine that takes over from the engine of type failedType: the first of FALLBACK_TYPES,
     * other than failedType, that may be used now and knows the target language. Null when none
     * does. All of them take images as well as text, so isImage does not change the choice.
     */
    public static Translator2 getTranslateConfig(Context context, String source, String target, int failedType, boolean isImage) {
        for (int type : FALLBACK_TYPES) {
            if (type == failedType || !canUse(context, type)) {
                continue;
            }
            Translator2 translator = findSupportedConfig(type, source, target, context);
            if (translator != null) {
                return translator;
            }
        }
        return null;
    }

    /**
     * The engine of this type when it knows the target language (the engines let the service
     * detect the source), otherwise null.
     */
    public static Translator2 findSupportedConfig(int type, String source, String target, Context context) {
        Translator2 translator = TranslatorFactory.createTranslator(context, type);
        if (translator.findResult(target, false) == null) {
            return null;
        }
        return translator;
    }

    private static boolean canUse(Context context, int type) {
        switch (type) {
            case 2:
                return canUseGoogleFree(context);
            case 1:
                return canUseBaiduTranslate(context);
            case 22:
                return canUseYoudaoTranslate(context);
            default:
                return true;
        }
    }

    // ---- whether a service may be used now

    private static boolean failedLately(long failureTime) {
        return System.currentTimeMillis() - failureTime < FAILURE_PAUSE;
    }

    private static boolean spFailedLately(Context context, String key) {
        return failedLately(SpCache.getInstance(context).getLong(key, 0L));
    }

    public static boolean canUseGoogleFree(Context context) {
        return !spFailedLately(context, "GOOGLE_FREE_TRANSLATE_STATE_NEW")
                && !spFailedLately(context, "GOOGLE_FREE_TRANSLATE_TIMEOUT");
    }

    public static boolean canUseGoogleClient(Context context) {
        return !spFailedLately(context, "GOOGLE_FREE_CLIENT_STATE_NEW")
                && !spFailedLately(context, "GOOGLE_FREE_CLIENT_TIMEOUT");
    }

    public static boolean canUseBaiduTranslate(Context context) {
        return !failedLately(MmkvCache.getInstance(context).getLong("BD_TRANSLATE_STATE", 0L));
    }

    public static boolean canUseYoudaoTranslate(Context context) {
        return !failedLately(MmkvCache.getInstance(context).getLong("YOUDAO_TRANSLATE_STATE", 0L));
    }

    public static boolean canUseAiTranslate(Context context) {
        return !spFailedLately(context, "AI_TRANSLATE_STATE");
    }

    public static boolean canRequestServer(Context context) {
        return !spFailedLately(context, "DEEP_TRANSLATE_STATE");
    }

    public static boolean canUseDevTranslate(Context context) {
        return !spFailedLately(context, "DEV_TRANSLATE_STATE");
    }

    public static boolean canUseTransloTranslate(Context context) {
        return !spFailedLately(context, "TRANSLO_TRANSLATE_STATE");
    }

    public static boolean canUsePlusTranslate(Context context) {
        return !spFailedLately(context, "PLUS_TRANSLATE_STATE");
    }

    public static boolean canUseAibitTranslate(Context context) {
        return !spFailedLately(context, "AIBIT_TRANSLATE_STATE");
    }

    public static boolean canUseJustMobiTranslate(Context context) {
        return !spFailedLately(context, "JUSTMOBI_TRANSLATE_STATE");
    }

    public static boolean hasGoogleVip(Context context) {
        return component().isVip(context);
    }

    /**
     * The automatic source language of Google's on-device OCR (flag 2): its Latin recognizer reads
     * any Latin-script language, which the language pickers say next to its name.
     */
    public static boolean isAutoLatin(Language language) {
        return language != null && "Auto".equals(language.getKey()) && language.getFlag() == 2;
    }

    /**
     * The genuine-copy check of the translation service: the sign the app's config holds must be
     * the one built from this app's signing certificate.
     */
    public static boolean isTranslateReady(Context context) {
        AppComponent component = component();
        if (component == null) {
            return false;
        }
        String hash = OcrAppUtils.getAppSignatureHash(context);
        String sign = component.getAppSign();
        return !TextUtils.isEmpty(hash) && !TextUtils.isEmpty(sign)
                && sign.equals(ChannelUtil.buildSignature(hash, hash));
    }

    // ---- keys from the app's config

    public static String getBaiduAppId() {
        return component().getBaiduAppId();
    }

    /** Stored encrypted (see AesCrypto). */
    public static String getBaiduSecret() {
        return component().getBaiduSecret();
    }

    /** The Baidu accounts for picture translation. */
    public static List<BaiduAppVO> getBaiduAppList() {
        return component().getAppAccountList();
    }

    /** The accounts for Baidu's AI OCR (type "baidu"). */
    public static List<BaiduAppVO> getBackupBaiduAppList() {
        return component().getAiAccountList();
    }

    public static String getYoudaoAppKey() {
        return component().getYouDaoAppId();
    }

    public static String getYoudaoAppSecret() {
        return component().getYouDaoAppSecret();
    }

    public static String getAiApiKey() {
        return component().getRapidAiKey();
    }

    /** The key of the translate-plus and google-translate-text services. */
    public static String getBiiApiKey() {
        return component().getRapidPlusKey();
    }

    public static String getDeepApiKey() {
        return component().getRapidDeepKey();
    }

    public static String getDevApiKey() {
        return component().getRapidDevKey();
    }

    public static String getNlpApiKey() {
        return component().getRapidNlpKey();
    }

    public static String getAibitApiKey() {
        return component().getRapidAibitKey();
    }

    public static String getMohammedApiKey() {
        return component().getRapidMohammedbitKey();
    }

    public static String getJustMobiApiKey() {
        return component().getRapidJustMobitKey();
    }

    public static String getMicrosoftKey(Context context) {
        return component().getMicrosoftKey();
    }

    /** The key used with the "eastasia" region once the free quota is used up. */
    public static String getMicrosoftKeyEast(Context context) {
        return component().getFreeMicrosoftKey();
    }

    /** The app's signing certificate hash, which the paid Google API checks with the package. */
    public static String getGoogleVipSign(Context context) {
        return OcrAppUtils.getAppSignatureHash(context);
    }

    /** The signed-in user's id, or null. */
    public static String getLoginUserId(Context context) {
        PhoneUser user = component().getUserCallback() == null ? null : component().getUserCallback().getPhoneUser();
        return user == null ? null : user.getObjectId();
    }

    /**
     * Saves a failed request as an error row, the tag naming the request.
     */
    public static void reportTranslateError(Context context, int code, String message, String tag) {
        ErrorReporter.getInstance().uploadError(context, code, tag + ": " + message);
    }

    // ---- text helpers

    /** Chinese, Japanese and Korean, written without spaces between words. */
    public static boolean isCjkLanguage(String key) {
        return "Chinese".equals(key) || "Traditional_Chinese".equals(key)
                || "Japanese".equals(key) || "Korean".equals(key);
    }

    public static boolean containsPunctuation(String text) {
        return text != null && text.matches("(?s).*\\p{P}.*");
    }

    /**
     * The sign input of Youdao's v3 signature: texts longer than 20 characters become their first
     * 10 characters, their length and their last 10 characters.
     */
    public static String abbreviateText(String text) {
        if (text == null || text.length() <= 20) {
            return text;
        }
        int len = text.length();
        return text.substring(0, 10) + len + text.substring(len - 10);
    }

    public static int randomIndex(int size) {
        return new Random().nextInt(size);
    }

    public static List<String> toSourceStringList(List<OcrResultVO> list) {
        return new ArrayList<>(Arrays.asList(toSourceStringArray(list)));
    }

    public static String[] toSourceStringArray(List<OcrResultVO> list) {
        String[] texts = new String[list.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = list.get(i).getSourceStr();
        }
        return texts;
    }

    public static String joinSourceText(List<OcrResultVO> list, String separator) {
        return TextUtils.join(separator, toSourceStringArray(list));
    }
}
