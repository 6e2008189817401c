/*
 * Names the item, by its UUID, whose error-practice user list is asked for; the value stays null
 * until setItemUuid is called.
 */
package com.dravania.xycp.model.req.teacher.mashu;

import com.dravania.xycp.model.req.BaseReq;

/*
* 查询错题练习人列表
* */
public class FindErrorUserListReq extends BaseReq {
    private String itemUuid;
    private String classroomUuid;

    public String getItemUuid() {
        return itemUuid;
    }

    public void setItemUuid(String itemUuid) {
        this.itemUuid = itemUuid;
    }


}
