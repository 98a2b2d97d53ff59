package com.mg.base.http.exception;

/**
 * A reply that arrived but that the server marks as failed, with the server's own code and
 * message.
 */
public class ServerException extends RuntimeException {

    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
