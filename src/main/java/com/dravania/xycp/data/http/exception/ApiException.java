/*
 * Turns an unsuccessful server status into an unchecked exception, keeping the status and message
 * for whoever catches it.
 */
package com.dravania.xycp.data.http.exception;

/**
 * A reply whose status is not success, with the server's status and msg.
 */
public class ApiException extends RuntimeException {

    private final int status;
    private final String msg;

    public ApiException(int status, String msg) {
        // msg also becomes the exception message, so getMessage and logs show the server's text.
        super(msg);
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
