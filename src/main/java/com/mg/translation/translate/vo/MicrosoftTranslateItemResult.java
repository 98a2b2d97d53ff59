package com.mg.translation.translate.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One element of the Microsoft translation reply: the translations of one input text.
 */
public class MicrosoftTranslateItemResult implements Serializable {

    private List<Translation> translations;

    public List<Translation> getTranslations() {
        return translations;
    }

    public static class Translation implements Serializable {

        private String text;

        public String getText() {
            return text;
        }
    }
}
