package com.mg.translation.translate.vo;

import java.io.Serializable;

/**
 * The NLP translation reply for a text; status 200 is success.
 */
public class NlpTranslateResult implements Serializable {

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
