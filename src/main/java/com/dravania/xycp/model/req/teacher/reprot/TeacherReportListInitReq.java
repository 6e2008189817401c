/*
 * Carries the exam uuid for a teacher report list request, with the remaining request fields
 * inherited from BaseReq.
 */
package com.dravania.xycp.model.req.teacher.reprot;

import com.dravania.xycp.model.req.BaseReq;

/**
 * 描述:教师学习报告初始化请求实体类
 */
public class TeacherReportListInitReq extends BaseReq {

    private String examUuid;

    public String getExamUuid() {
        return examUuid;
    }

    public void setExamUuid(String examUuid) {
        this.examUuid = examUuid;
    }
}
