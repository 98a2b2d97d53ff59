package com.mg.translation.translate.vo;

import java.io.Serializable;

/**
 * The Aibit reply for one text: the translation in trans.
 */
public class AibitTranslateResult implements Serializable {

    private String trans;

    public boolean isSuccess() {
        return trans != null;
    }

    public String getTrans() {
        return trans;
    }
}
