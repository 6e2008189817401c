/*
 * Adds four values to the token. type is an int that defaults to 0, while uuid, key and nickname
 * are Strings that stay null until set. Nothing here checks that type matches the kind of account
 * the other fields describe.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Binds a third-party (WeChat) account to the user.
 */
public class BindingThirdActionReq extends BaseReq {

    private int type;
    private String uuid;
    private String key;
    private String nickname;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
