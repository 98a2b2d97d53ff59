package com.mg.base.vo;

/**
 * One line of an auto-translation result: the recognised text and its translation.
 */
public class SpeedResultVO {

    private final String source;
    private final String translate;

    public SpeedResultVO(String source, String translate) {
        this.source = source;
        this.translate = translate;
    }

    public String getSource() {
        return source;
    }

    public String getTranslate() {
        return translate;
    }
}
