package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The Youdao batch translate request (form; the queries q are added after these fields): the
 * target to (the source is detected, from auto), appKey, salt, curtime and the v3 sign.
 */
public class YoudaoTranslateReq extends BaseReq {

    private String from = "auto";
    private String to;
    private String appKey;
    private String salt;
    private String curtime;
    private String signType = "v3";
    private String sign;

    public void setTo(String to) {
        this.to = to;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setCurtime(String curtime) {
        this.curtime = curtime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
