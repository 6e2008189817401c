/*
 * Plain bean for the reply envelope that MainHttpResponse extends with a payload, filled through
 * its setters.
 */
package com.dravania.xycp.data.http.response;

/**
 * The server's reply: status (0 is success) and msg.
 */
public class BlankHttpResponse {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
