package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The Baidu OCR request (form): the language, whether to group words into paragraphs, and the
 * picture as URL-encoded Base64.
 */
public class BaiduAiReq extends BaseReq {

    private String languageType;
    private boolean paragraph;
    private String image;

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setParagraph(boolean paragraph) {
        this.paragraph = paragraph;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLanguageType() {
        return languageType;
    }

    public boolean isParagraph() {
        return paragraph;
    }

    public String getImage() {
        return image;
    }
}
