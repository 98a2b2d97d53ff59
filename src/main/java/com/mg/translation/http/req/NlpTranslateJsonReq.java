package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

/**
 * The NLP translation request for a JSON document (query parameters): the document and the target
 * to.
 */
public class NlpTranslateJsonReq extends BaseReq {

    private String json;
    private String to;

    public void setJson(String json) {
        this.json = json;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
