/*
 * Maps the two fields kept from WeChat's code-exchange reply; the field names keep the reply's own
 * snake_case key spelling.
 */
package com.dravania.xycp.model.resp.user;

/**
 * Reply of WeChat's sns/oauth2/access_token (code exchange); not wrapped in MainHttpResponse.
 */
public class WXEntryResp {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
