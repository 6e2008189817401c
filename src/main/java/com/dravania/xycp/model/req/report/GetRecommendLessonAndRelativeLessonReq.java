/*
 * Request bean holding a single indexUuid string beside BaseReq's fields; the field is
 * package-private, so same-package code may bypass the accessors.
 */
package com.dravania.xycp.model.req.report;

import com.dravania.xycp.model.req.BaseReq;

public class GetRecommendLessonAndRelativeLessonReq extends BaseReq {
//    获取推荐课与相关系列课
//    参数："indexUuid": 考点

    String indexUuid;

    public String getIndexUuid() {
        return indexUuid;
    }

    public void setIndexUuid(String indexUuid) {
        this.indexUuid = indexUuid;
    }
}
