package com.mg.yurao.module.userinfo.http;

/**
 * One result of a request as BaseHttpObserver hands it on: code 200 with the data, or the error's
 * code and message.
 */
public class BaseResp<T> {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private T data;
    private String msg;

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
