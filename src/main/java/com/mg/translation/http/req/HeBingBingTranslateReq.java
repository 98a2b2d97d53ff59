package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * The AI translate request (JSON body): the target tl and the texts.
 */
public class HeBingBingTranslateReq extends BaseReq {

    private String tl;
    private List<String> texts;

    public void setTl(String tl) {
        this.tl = tl;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }
}
