package com.mg.translation.translate.vo;

import java.io.Serializable;

/**
 * One element of the AI translate reply for a single text: the translation in texts.
 */
public class HeBingBingTranslateResult implements Serializable {

    private int code;
    private String texts;

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0 && texts != null;
    }

    public String getTexts() {
        return texts;
    }
}
