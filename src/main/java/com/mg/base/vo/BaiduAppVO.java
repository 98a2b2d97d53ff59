package com.mg.base.vo;

/**
 * One Baidu account from the config's account lists (JSON). The secret key is stored encrypted
 * (see AesCrypto); type names the service the account is for, such as "baidu".
 */
public class BaiduAppVO {

    private String appId;
    private String secretKey;
    private String type;

    public String getAppId() {
        return appId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getType() {
        return type;
    }
}
