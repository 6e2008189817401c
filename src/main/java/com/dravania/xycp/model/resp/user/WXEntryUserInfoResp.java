/*
 * Maps the nickname and the unionid kept from WeChat's user-info reply; the lowercase unionid
 * follows the reply's key, unlike unionId in WXEntryRespDB.
 */
package com.dravania.xycp.model.resp.user;

/**
 * Reply of WeChat's sns/userinfo; not wrapped in MainHttpResponse.
 */
public class WXEntryUserInfoResp {

    private String nickname;
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }
}
