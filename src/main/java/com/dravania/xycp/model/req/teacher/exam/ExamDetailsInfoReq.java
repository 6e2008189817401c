/*
 * Request bean holding one exam uuid string beside BaseReq's fields; it stays null until set.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

public class ExamDetailsInfoReq extends BaseReq {

    private String examUuid;

    public String getExamUuid() {
        return examUuid;
    }

    public void setExamUuid(String examUuid) {
        this.examUuid = examUuid;
    }

}
