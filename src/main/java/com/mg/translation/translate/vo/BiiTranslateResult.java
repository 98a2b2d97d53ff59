package com.mg.translation.translate.vo;

import java.io.Serializable;

/**
 * The google-translate-text reply. A failed call carries only a code.
 */
public class BiiTranslateResult implements Serializable {

    private int code;

    public void setCode(int code) {
        this.code = code;
    }
}
