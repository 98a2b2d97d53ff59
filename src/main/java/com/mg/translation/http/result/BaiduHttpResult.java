/*
 * Generic envelope for a Baidu reply; Gson fills data from the data key with the type T that the
 * caller's declared type names.
 */
package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A Baidu translation reply: error_code (0 on success), error_msg and the data.
 */
public class BaiduHttpResult<T> implements Serializable {

    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private T data;

    /**
     * An absent error_code stays 0, so success means no error was reported, not that data is
     * non-null.
     */
    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }
}
