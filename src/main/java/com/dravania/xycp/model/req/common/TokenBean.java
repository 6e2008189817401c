/*
 * Has getters only, so both fields can be filled only by reflection such as Gson's; accessToken
 * stays null and type 0 if the JSON lacks them.
 */
package com.dravania.xycp.model.req.common;

/**
 * The third-party login token parsed by Gson from the Base64 JSON the server returns when a WeChat
 * account is not yet bound; its fields are copied into a login or register request.
 */
public class TokenBean {

    private String accessToken;
    /**
     * The login type, an int like AuthorizedLoginReq's type (2 for WeChat).
     */
    private int type;

    public String getAccessToken() {
        return accessToken;
    }

    public int getType() {
        return type;
    }
}
