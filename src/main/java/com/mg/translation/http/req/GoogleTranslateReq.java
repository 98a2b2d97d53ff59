package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The free Google translate request (query parameters): the text q, the target tl and the
 * interface language hl; the source is detected (sl auto), the reply is the sentence array (dt t).
 */
public class GoogleTranslateReq extends BaseReq {

    private String client = "gtx";
    private String sl = "auto";
    private String dt = "t";
    private String tl;
    private String hl;
    private String q;

    public void setTl(String tl) {
        this.tl = tl;
    }

    public void setHl(String hl) {
        this.hl = hl;
    }

    public void setQ(String q) {
        this.q = q;
    }
}
