package com.mg.translation.translate.vo;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * The NLP translation reply for a JSON document: the translated document under the target code
 * in translated_json; status 200 is success.
 */
public class NlpTranslateJsonResult implements Serializable {

    private int status;
    private String to;
    private JsonObject translated_json;

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return status == 200;
    }

    public String getTo() {
        return to;
    }

    public JsonObject getTranslated_json() {
        return translated_json;
    }
}
