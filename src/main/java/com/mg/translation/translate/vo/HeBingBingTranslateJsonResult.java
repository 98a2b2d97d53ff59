package com.mg.translation.translate.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One element of the AI translate reply for several texts: the translations in text order.
 */
public class HeBingBingTranslateJsonResult implements Serializable {

    private int code;
    private List<String> texts;

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0 && texts != null;
    }

    public List<String> getTexts() {
        return texts;
    }
}
