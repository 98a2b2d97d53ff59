package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * The deep-translate request for several texts (JSON body): q and the target.
 */
public class DeepTranslateJsonReq extends BaseReq {

    private List<String> q;
    private String target;

    public void setQ(List<String> q) {
        this.q = q;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
