package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The Baidu picture translation request: the source and target codes, the account (appid, and
 * appkey, which only signs the request), the salt and the JPEG bytes of the picture.
 */
public class BaiduOcrReq extends BaseReq {

    private String from;
    private String to;
    private String appid;
    private String appkey;
    private int salt;
    private byte[] byteBitmap;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setSalt(int salt) {
        this.salt = salt;
    }

    public void setByteBitmap(byte[] byteBitmap) {
        this.byteBitmap = byteBitmap;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public int getSalt() {
        return salt;
    }

    public byte[] getByteBitmap() {
        return byteBitmap;
    }
}
