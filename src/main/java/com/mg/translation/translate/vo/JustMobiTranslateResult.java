/*
 * Holds the JustMobi reply as Gson maps it; success means only that translatedText came back.
 */
package com.mg.translation.translate.vo;

import java.io.Serializable;

/**
 * The JustMobi reply: the translation in translatedText.
 */
public class JustMobiTranslateResult implements Serializable {

    private String translatedText;

    /**
     * An empty string still counts as success; only an absent text fails.
     */
    public boolean isSuccess() {
        return translatedText != null;
    }

    public String getTranslatedText() {
        return translatedText;
    }
}
