package com.mg.translation.translate.vo;

import java.io.Serializable;

/**
 * The text-translator4 reply. A failed call carries only a code.
 */
public class SmileMeTranslateResult implements Serializable {

    private int code;

    public void setCode(int code) {
        this.code = code;
    }
}
