package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The Baidu translate request (form): q, the target to (the source is detected, from auto),
 * appid, salt and sign = md5(appid + q + salt + secret).
 */
public class BaiduTranslateReq extends BaseReq {

    private String q;
    private String from = "auto";
    private String to;
    private String appid;
    private int salt;
    private String sign;

    public void setQ(String q) {
        this.q = q;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setSalt(int salt) {
        this.salt = salt;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
