package com.mg.translation.translate.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of the paid Google translation API: data.translations, one block per query in query
 * order. A failed call carries only a code (70001 offline, 70002 HTTP error, 70003 other).
 */
public class GoogleTranslateResult implements Serializable {

    private int code;
    private GoogleTranslateArray data;

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return data != null;
    }

    public GoogleTranslateArray getData() {
        return data;
    }

    public static class GoogleTranslateArray implements Serializable {

        private List<GoogleTranslateBlock> translations;

        public List<GoogleTranslateBlock> getTranslations() {
            return translations;
        }
    }

    public static class GoogleTranslateBlock implements Serializable {

        private String translatedText;

        public String getTranslatedText() {
            return translatedText;
        }
    }
}
