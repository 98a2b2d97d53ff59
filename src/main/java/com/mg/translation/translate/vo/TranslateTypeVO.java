package com.mg.translation.translate.vo;

import java.io.Serializable;

/**
 * A translation engine as the pickers show it: its type flag (the TranslatorFactory id), name and
 * icon. Two entries are equal when their flags are.
 */
public class TranslateTypeVO implements Serializable {

    private final int flag;
    private final String name;
    private final int imageRes;

    public TranslateTypeVO(int flag, String name, int imageRes) {
        this.flag = flag;
        this.name = name;
        this.imageRes = imageRes;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslateTypeVO && ((TranslateTypeVO) o).flag == flag;
    }

    @Override
    public int hashCode() {
        return flag;
    }
}
