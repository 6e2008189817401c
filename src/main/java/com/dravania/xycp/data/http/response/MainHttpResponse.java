/*
 * Adds a typed data payload to the status and msg of BlankHttpResponse.
 */
package com.dravania.xycp.data.http.response;

/**
 * The server's reply with its payload in data.
 */
public class MainHttpResponse<T> extends BlankHttpResponse {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
