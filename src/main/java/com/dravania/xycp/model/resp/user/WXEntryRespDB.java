/*
 * A LitePal row type: extending DataSupport gives it saving, querying and deleting through the
 * library, with one column per field. Only the nickname and the union id have getters.
 */
package com.dravania.xycp.model.resp.user;

import org.litepal.crud.DataSupport;

/**
 * WeChat account kept in the local database during registration (LitePal table wxentryrespdb).
 */
public class WXEntryRespDB extends DataSupport {

    private String nickName;
    private String unionId;
    /** Column only: UserRegistStudentGradeActivity deletes rows with the condition "type=?". */
    private String type;

    public String getNickName() {
        return nickName;
    }

    public String getUnionId() {
        return unionId;
    }
}
