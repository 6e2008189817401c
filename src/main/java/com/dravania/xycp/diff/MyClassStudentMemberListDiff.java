/*
 * Lets DiffUtil compare the old and new student member lists: it reads both sizes, matches rows
 * through areItemsTheSame, and runs areContentsTheSame only on matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.mine.MyClassStudentListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the class student member list; rows match by uuid.
 */
public class MyClassStudentMemberListDiff extends DiffUtil.Callback {

    /**
     * Stored as passed in; neither list may change while the diff runs.
     */
    private List<MyClassStudentListResp> oldList;
    private List<MyClassStudentListResp> newList;

    public MyClassStudentMemberListDiff(List<MyClassStudentListResp> oldList, List<MyClassStudentListResp> newList) {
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
        // Objects.equals lets two rows with null uuids pair up.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MyClassStudentListResp o = oldList.get(oldItemPosition);
        MyClassStudentListResp n = newList.get(newItemPosition);
        // Name and joinTime decide a change; a student whose name is edited under the same uuid is
        // reported as changed.
        return Objects.equals(o.getName(), n.getName())
                && Objects.equals(o.getJoinTime(), n.getJoinTime());
    }
}
