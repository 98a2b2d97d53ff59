/*
 * Holds the translate-plus reply as a serializable bean: a numeric code and a nested Translations
 * object whose getter gives the translated string.
 */
package com.mg.translation.translate.vo;

import java.io.Serializable;

/**
 * The translate-plus reply: translations.translation; code 0 is success.
 */
public class PlusTranslateResult implements Serializable {

    private int code;
    /**
     * It has no setter here, so getTranslations returns null until this field is filled.
     */
    private Translations translations;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Translations getTranslations() {
        return translations;
    }

    public static class Translations implements Serializable {

        private String translation;

        public String getTranslation() {
            return translation;
        }
    }
}
