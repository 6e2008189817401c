/*
 * Joins one title (the answer given and its count) to the content rows of the students who gave
 * it; both parts are read-only and null until set.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

import java.util.List;

/**
 * An entry of the students who got one item wrong (mbook/findErrorUserList): the answer they gave
 * with its count, and one row per student.
 */
public class FindErrorUserListResp {

    private FindErrorUserTitleBeanResp title;
    private List<FindErrorUserContentBeanRespResp> content;

    public FindErrorUserTitleBeanResp getTitle() {
        return title;
    }

    public List<FindErrorUserContentBeanRespResp> getContent() {
        return content;
    }
}
