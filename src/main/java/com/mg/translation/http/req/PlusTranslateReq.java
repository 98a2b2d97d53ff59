package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The translate-plus request (JSON body): the text and the target.
 */
public class PlusTranslateReq extends BaseReq {

    private String text;
    private String target;

    public void setText(String text) {
        this.text = text;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
