package com.mg.translation.ocr.vo;

import java.io.Serializable;

/**
 * An OCR engine as the pickers show it: its type flag (the OcrFactory type) and name. Two entries
 * are equal when their flags are.
 */
public class OcrTypeVO implements Serializable {

    private final int flag;
    private final String name;

    public OcrTypeVO(int flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OcrTypeVO && ((OcrTypeVO) o).flag == flag;
    }

    @Override
    public int hashCode() {
        return flag;
    }
}
