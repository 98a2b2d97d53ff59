package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The Microsoft translate request's query parameters: the source and target codes (the texts go
 * in the body).
 */
public class MicrosoftTranslateReq extends BaseReq {

    private String from;
    private String to;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
