/*
 * Generic Baidu translate envelope whose data is read from the trans_result key; the type T comes
 * from the call's declared return type, which is a list of segments in the service interface.
 */
package com.mg.translation.http.tranlsate.baidu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Baidu translate reply: error_code (absent, so 0, on success), error_msg and the translated
 * segments (trans_result) as data.
 */
public class BaiduTranslateHttpResult<T> implements Serializable {

    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("trans_result")
    private T data;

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

    /**
     * Success depends only on error_code, so a reply with neither a code nor trans_result still
     * counts as success while data is null.
     */
    public boolean isSuccess() {
        return errorCode == 0;
    }

    public T getData() {
        return data;
    }
}
