package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The text-translator request (form): the text and the target language.
 */
public class DevTranslateReq extends BaseReq {

    private String text;
    private String targetLanguage;

    public void setText(String text) {
        this.text = text;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }
}
