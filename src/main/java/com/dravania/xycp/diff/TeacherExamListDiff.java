/*
 * Works out for DiffUtil how the teacher's exam list changed; DiffUtil reads both sizes, pairs
 * exams through areItemsTheSame and checks areContentsTheSame only on matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.exam.TeacherExamManageListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the teacher's exam list; rows match by uuid.
 */
public class TeacherExamListDiff extends DiffUtil.Callback {

    /**
     * Kept as passed in, not copied, so both lists must stay unchanged during the diff.
     */
    private List<TeacherExamManageListResp> oldList;
    private List<TeacherExamManageListResp> newList;

    public TeacherExamListDiff(List<TeacherExamManageListResp> oldList, List<TeacherExamManageListResp> newList) {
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
        TeacherExamManageListResp o = oldList.get(oldItemPosition);
        TeacherExamManageListResp n = newList.get(newItemPosition);
        // Name, status, startTime and endTime are compared, the same four checks as
        // ExamListPeopleDiff; a matched exam whose endTime moves is reported as changed.
        return Objects.equals(o.getName(), n.getName())
                && Objects.equals(o.getStatus(), n.getStatus())
                && Objects.equals(o.getStartTime(), n.getStartTime())
                && Objects.equals(o.getEndTime(), n.getEndTime());
    }
}
