package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The Google client translate request (query parameters), with the same fields and reply as
 * GoogleTranslateReq.
 */
public class GoogleClientTranslateReq extends BaseReq {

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
