package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The Youdao OCR request (form): the picture as Base64 (img), the language (langType), the detect
 * type, appKey, salt, curtime and the v3 sign; the picture is Base64 (imageType 1) and the reply
 * JSON.
 */
public class YoudaoOcrReq extends BaseReq {

    private String img;
    private String langType;
    private String detectType;
    private String imageType = "1";
    private String docType = "json";
    private String appKey;
    private String salt;
    private String curtime;
    private String signType = "v3";
    private String sign;

    public void setImg(String img) {
        this.img = img;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public void setDetectType(String detectType) {
        this.detectType = detectType;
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
