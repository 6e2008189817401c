/*
 * Tells DiffUtil how the class join-request list changed: it gives both sizes, pairs requests
 * through areItemsTheSame, and checks areContentsTheSame only on pairs already matched.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.mine.TeacherClassAuditListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the class join-request list; rows match by uuid.
 */
public class MyClassMsgManagerDiff extends DiffUtil.Callback {

    /**
     * Both lists are stored by reference; a null list throws when its size is read.
     */
    private List<TeacherClassAuditListResp> oldList;
    private List<TeacherClassAuditListResp> newList;

    public MyClassMsgManagerDiff(List<TeacherClassAuditListResp> oldList, List<TeacherClassAuditListResp> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Under Objects.equals two null uuids count as one request.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TeacherClassAuditListResp o = oldList.get(oldItemPosition);
        TeacherClassAuditListResp n = newList.get(newItemPosition);
        // User name, type and createdTime are compared; a request with the same uuid whose type
        // changes is reported as changed.
        return Objects.equals(o.getUserName(), n.getUserName())
                && Objects.equals(o.getType(), n.getType())
                && Objects.equals(o.getCreatedTime(), n.getCreatedTime());
    }
}
