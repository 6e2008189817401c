/*
 * Request holding only a token; unlike the other requests here, it does not extend BaseReq.
 */
package com.dravania.xycp.model.req.weike;

public class GetGradeListReq {


    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
