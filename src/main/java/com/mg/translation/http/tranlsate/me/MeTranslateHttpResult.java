package com.mg.translation.http.tranlsate.me;

import java.io.Serializable;

/**
 * The app server's translate reply: code 200 and one text per query line, in line order, or
 * another code with an error message.
 */
public class MeTranslateHttpResult implements Serializable {

    private int code;
    private String errorMessage;
    private String[] texts;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String[] getTexts() {
        return texts;
    }
}
