package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * The paid Google translate request (JSON body): the texts q, source and target codes.
 */
public class GoogleVipListTranslateReq extends BaseReq {

    private List<String> q;
    private String source;
    private String target;

    public void setQ(List<String> q) {
        this.q = q;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
