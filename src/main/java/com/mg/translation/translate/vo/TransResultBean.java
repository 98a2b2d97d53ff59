package com.mg.translation.translate.vo;

import java.io.Serializable;

/**
 * One translated segment of a Baidu reply: the source text and its translation.
 */
public class TransResultBean implements Serializable {

    private String src;
    private String dst;

    public String getSrc() {
        return src;
    }

    public String getDst() {
        return dst;
    }
}
