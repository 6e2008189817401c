/*
 * Holds two strings with getters only; no image data is kept, so the page has to render the code
 * from url itself.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * The teacher's invite QR code: the URL it encodes and the name shown with it.
 */
public class GetMyQRCodeResp {

    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
