package com.mg.translation.translate.vo;

import java.io.Serializable;

/**
 * The Mohammed reply: the translation in response.
 */
public class MohammedTranslateResult implements Serializable {

    private String response;

    public boolean isSuccess() {
        return response != null;
    }

    public String getResponse() {
        return response;
    }
}
