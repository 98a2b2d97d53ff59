/*
 * Gson maps the nested reply into Data and Translations; reaching the text needs data and
 * translations both non-null, since Gson leaves any missing key null.
 */
package com.mg.translation.translate.vo;

import java.io.Serializable;

/**
 * The deep-translate reply for one text: data.translations.translatedText; code 0 is success.
 */
public class DeepTranslateResult implements Serializable {

    /**
     * When the reply has no code key, this stays 0 and reads as success.
     */
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        private Translations translations;

        public Translations getTranslations() {
            return translations;
        }
    }

    public static class Translations implements Serializable {

        private String translatedText;

        public String getTranslatedText() {
            return translatedText;
        }
    }
}
