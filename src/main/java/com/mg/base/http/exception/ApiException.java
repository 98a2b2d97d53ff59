package com.mg.base.http.exception;

/**
 * A failed request as the observers report it: a code (see h1.ExceptionHandler) and a message.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
