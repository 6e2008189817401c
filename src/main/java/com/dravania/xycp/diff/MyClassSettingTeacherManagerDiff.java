/*
 * Diffs the old and new teacher manager lists for DiffUtil, which reads both sizes, pairs rows
 * through areItemsTheSame and calls areContentsTheSame only for matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the class teacher manager list; rows match by uuid.
 */
public class MyClassSettingTeacherManagerDiff extends DiffUtil.Callback {

    /**
     * Held without copying; the lists must not change until the diff is calculated.
     */
    private List<MyClassTeacherListResp> oldList;
    private List<MyClassTeacherListResp> newList;

    public MyClassSettingTeacherManagerDiff(List<MyClassTeacherListResp> oldList, List<MyClassTeacherListResp> newList) {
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
        // Two null uuids count as a match under Objects.equals.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MyClassTeacherListResp o = oldList.get(oldItemPosition);
        MyClassTeacherListResp n = newList.get(newItemPosition);
        // Only name and joinTime are compared, so subject or role changes on a
        // MyClassTeacherListResp do not count as a change here.
        return Objects.equals(o.getName(), n.getName())
                && Objects.equals(o.getJoinTime(), n.getJoinTime());
    }
}
