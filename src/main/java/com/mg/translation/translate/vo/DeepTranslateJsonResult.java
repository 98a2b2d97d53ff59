/*
 * Gson maps the nested reply data.translations.translatedText into Data and Translations; position
 * i in the list is the translation of input text i.
 */
package com.mg.translation.translate.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The deep-translate reply for several texts: data.translations.translatedText in text order;
 * code 0 is success.
 */
public class DeepTranslateJsonResult implements Serializable {

    /**
     * An absent code stays at its default 0, which reads as success.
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

        private List<String> translatedText;

        public List<String> getTranslatedText() {
            return translatedText;
        }
    }
}
