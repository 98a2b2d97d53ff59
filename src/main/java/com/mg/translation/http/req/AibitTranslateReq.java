package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The Aibit request for one text (JSON body): the text and the target.
 */
public class AibitTranslateReq extends BaseReq {

    private String text;
    private String to;

    public void setText(String text) {
        this.text = text;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
