/*
 * Tells DiffUtil how the student schedule list changed: it gives both sizes, pairs rows through
 * areItemsTheSame, and asks areContentsTheSame only about pairs that matched.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.exam.StudentScheduleListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the student schedule list; rows match by schedule uuid.
 */
public class StudentScheduleDiff extends DiffUtil.Callback {

    /**
     * Holds the nested StudentScheduleListData rows as passed in, without copying; they must stay
     * fixed during the diff.
     */
    private List<StudentScheduleListResp.StudentScheduleListData> oldList;
    private List<StudentScheduleListResp.StudentScheduleListData> newList;

    public StudentScheduleDiff(List<StudentScheduleListResp.StudentScheduleListData> oldList, List<StudentScheduleListResp.StudentScheduleListData> newList) {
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
        // Rows pair on scheduleUuid; Objects.equals counts two nulls as a match.
        return Objects.equals(oldList.get(oldItemPosition).getScheduleUuid(), newList.get(newItemPosition).getScheduleUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        StudentScheduleListResp.StudentScheduleListData o = oldList.get(oldItemPosition);
        StudentScheduleListResp.StudentScheduleListData n = newList.get(newItemPosition);
        // Schedule status, score and endTime are compared, not any name; a matched row whose score
        // changes is reported as changed.
        return Objects.equals(o.getScheduleStatus(), n.getScheduleStatus())
                && Objects.equals(o.getScore(), n.getScore())
                && Objects.equals(o.getEndTime(), n.getEndTime());
    }
}
