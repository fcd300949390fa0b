/* Stand-in for OkGo's HttpException (see com.lzy.okgo.OkGo): an error that carries an HTTP status. */
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
