package com.mg.translation.translate.vo;

import java.io.Serializable;

/**
 * The text-translator reply: data.translatedText. A failed call carries only a code.
 */
public class DevTranslateResult implements Serializable {

    private int code;
    private Data data;

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        private String translatedText;

        public String getTranslatedText() {
            return translatedText;
        }
    }
}
