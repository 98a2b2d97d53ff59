package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The JustMobi request (JSON body): the text and the target.
 */
public class JustMobiTranslateReq extends BaseReq {

    private String text;
    private String toLang;

    public void setText(String text) {
        this.text = text;
    }

    public void setToLang(String toLang) {
        this.toLang = toLang;
    }
}
