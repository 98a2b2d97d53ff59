package com.mg.translation.http.req;

import com.mg.base.http.http.req.BaseReq;

import java.util.List;

/**
 * The Aibit request for several texts (JSON body): the texts in json and the target.
 */
public class AibitTranslateJsonReq extends BaseReq {

    private List<String> json;
    private String to;

    public void setJson(List<String> json) {
        this.json = json;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
