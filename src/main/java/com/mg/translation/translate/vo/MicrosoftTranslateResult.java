package com.mg.translation.translate.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The Microsoft reply wrapped with a code: 200 with the items on success, 70001 to 70003 on
 * failure.
 */
public class MicrosoftTranslateResult implements Serializable {

    private int code;
    private List<MicrosoftTranslateItemResult> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MicrosoftTranslateItemResult> getResult() {
        return result;
    }

    public void setResult(List<MicrosoftTranslateItemResult> result) {
        this.result = result;
    }
}
