package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The app server's translate request (JSON body): the lines q, the source fl and the target tl.
 */
public class MeTranslateReq extends BaseReq {

    private String fl;
    private String tl;
    private String[] q;

    public void setFl(String fl) {
        this.fl = fl;
    }

    public void setTl(String tl) {
        this.tl = tl;
    }

    public void setQ(String[] q) {
        this.q = q;
    }
}
