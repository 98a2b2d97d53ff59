package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The deep-translate request for one text (JSON body): q and the target.
 */
public class DeepTranslateReq extends BaseReq {

    private String q;
    private String target;

    public void setQ(String q) {
        this.q = q;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
