/*
 * Carries a set of configuration values as a serializable bean: string fields for service keys,
 * app credentials and account lists, along with a few version numbers and an update flag. Every
 * accessor only reads or writes its field with no validation, so a field that was never set reads
 * back as null, 0 or false. The account lists are held as single strings, and nothing here splits
 * or parses them.
 */
package com.mg.base.vo;

import java.io.Serializable;

public class ApiKeyVO implements Serializable{
    /**
     * Type name for this set of values, matching the simple class name; no member of this class
     * reads it.
     */
    public static final String CLASS_NAME = "ApiKeyVO";

    //翻译的key
    private String microsoftKey;
    private String googleKey;
    private String freeMicrosoftKey;
    private String youDaoAppId;
    private String youDaoAppSecret;

    /**
     * Version number kept alongside the keys; nothing in this class compares it or picks a key by
     * it.
     */
    private int translateVersion;

    /**
     * App credentials and release details; versionCode is an int and versionName a string, each
     * set on its own, so nothing keeps the two in agreement.
     */
    private String appId;
    private String appSecret;
    private String appSign;
    private String content;
    private int versionCode;
    private String versionName;

    private String spaceKey;
    private String splashAdKey;

    /**
     * One key per named variant, each a separate string; rapidKey further down is its own field
     * and does not act as a fallback for these.
     */
    private String rapidDeepKey;
    private String rapidAibitKey;
    private String rapidHbbKey;
    private String rapidNlpKey;
    private String rapidAiKey;
    private String rapidPlusKey;
    private String rapidJustMobitKey;
    private String rapidTransloKey;
    private String rapidDevKey;


    private String rapidMohammedbitKey;

    /**
     * Each account list is stored as one string; any format or separator is up to the code that
     * writes and reads it, since no parsing happens here.
     */
    private String appAccountList;
    private String aiAccountList;

    private String rapidKey;

    /**
     * Exposed as isUpdate()/setUpdate(boolean), so JavaBeans introspection names the property
     * "update"; it defaults to false.
     */
    private boolean isUpdate;

    public String getAiAccountList() {
        return aiAccountList;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppAccountList() {
        return appAccountList;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppSign() {
        return appSign;
    }

    public String getContent() {
        return content;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAiAccountList(String aiAccountList) {
        this.aiAccountList = aiAccountList;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppAccountList(String appAccountList) {
        this.appAccountList = appAccountList;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getYouDaoAppId() {
        return youDaoAppId;
    }

    public String getYouDaoAppSecret() {
        return youDaoAppSecret;
    }

    public void setYouDaoAppId(String youDaoAppId) {
        this.youDaoAppId = youDaoAppId;
    }

    public void setYouDaoAppSecret(String youDaoAppSecret) {
        this.youDaoAppSecret = youDaoAppSecret;
    }

    public int getTranslateVersion() {
        return translateVersion;
    }

    public void setTranslateVersion(int translateVersion) {
        this.translateVersion = translateVersion;
    }

    public String getMicrosoftKey() {
        return microsoftKey;
    }

    public void setMicrosoftKey(String microsoftKey) {
        this.microsoftKey = microsoftKey;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        // The parameter is named update, so the field isUpdate can be assigned without a this.
        // prefix.
        isUpdate = update;
    }

    public String getFreeMicrosoftKey() {
        return freeMicrosoftKey;
    }

    public void setFreeMicrosoftKey(String freeMicrosoftKey) {
        this.freeMicrosoftKey = freeMicrosoftKey;
    }

    public String getSpaceKey() {
        return spaceKey;
    }

    public void setSpaceKey(String spaceKey) {
        this.spaceKey = spaceKey;
    }

    public String getSplashAdKey() {
        return splashAdKey;
    }

    public void setSplashAdKey(String splashAdKey) {
        this.splashAdKey = splashAdKey;
    }

    /**
     * Returns rapidKey as it stands, null if never set; it does not consult any of the other
     * rapid...Key fields.
     */
    public String getRapidKey() {
        return rapidKey;
    }

    public void setRapidKey(String rapidKey) {
        this.rapidKey = rapidKey;
    }

    public String getRapidAibitKey() {
        return rapidAibitKey;
    }

    public String getRapidHbbKey() {
        return rapidHbbKey;
    }

    public String getRapidNlpKey() {
        return rapidNlpKey;
    }

    public void setRapidAibitKey(String rapidAibitKey) {
        this.rapidAibitKey = rapidAibitKey;
    }

    public void setRapidHbbKey(String rapidHbbKey) {
        this.rapidHbbKey = rapidHbbKey;
    }

    public void setRapidNlpKey(String rapidNlpKey) {
        this.rapidNlpKey = rapidNlpKey;
    }


    public String getRapidAiKey() {
        return rapidAiKey;
    }

    public String getRapidPlusKey() {
        return rapidPlusKey;
    }

    public void setRapidAiKey(String rapidAiKey) {
        this.rapidAiKey = rapidAiKey;
    }

    public void setRapidPlusKey(String rapidPlusKey) {
        this.rapidPlusKey = rapidPlusKey;
    }

    public String getGoogleKey() {
        return googleKey;
    }

    public void setGoogleKey(String googleKey) {
        this.googleKey = googleKey;
    }

    public String getRapidDeepKey() {
        return rapidDeepKey;
    }

    public void setRapidDeepKey(String rapidDeepKey) {
        this.rapidDeepKey = rapidDeepKey;
    }

    public String getRapidJustMobitKey() {
        return rapidJustMobitKey;
    }

    public void setRapidJustMobitKey(String rapidJustMobitKey) {
        this.rapidJustMobitKey = rapidJustMobitKey;
    }

    public String getRapidDevKey() {
        return rapidDevKey;
    }

    public void setRapidDevKey(String rapidDevKey) {
        this.rapidDevKey = rapidDevKey;
    }

    public String getRapidMohammedbitKey() {
        return rapidMohammedbitKey;
    }

    public void setRapidMohammedbitKey(String rapidMohammedbitKey) {
        this.rapidMohammedbitKey = rapidMohammedbitKey;
    }

    public String getRapidTransloKey() {
        return rapidTransloKey;
    }

    public void setRapidTransloKey(String rapidTransloKey) {
        this.rapidTransloKey = rapidTransloKey;
    }
}
