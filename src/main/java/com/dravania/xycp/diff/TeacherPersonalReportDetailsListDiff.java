/*
 * Computes for DiffUtil how the per-student report list changed; DiffUtil reads both sizes, pairs
 * rows through areItemsTheSame, and checks areContentsTheSame only for pairs that matched.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.reprot.TeacherGetReportListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the student report list of a teacher; rows match by student uuid.
 */
public class TeacherPersonalReportDetailsListDiff extends DiffUtil.Callback {

    /**
     * The nested TeacherStudenReportListData rows are kept by reference, so both lists must stay
     * fixed during the diff.
     */
    private List<TeacherGetReportListResp.TeacherStudenReportListData> oldList;
    private List<TeacherGetReportListResp.TeacherStudenReportListData> newList;

    public TeacherPersonalReportDetailsListDiff(List<TeacherGetReportListResp.TeacherStudenReportListData> oldList, List<TeacherGetReportListResp.TeacherStudenReportListData> newList) {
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
        // Rows pair on studentUuid, not a report uuid; two nulls count as equal.
        return Objects.equals(oldList.get(oldItemPosition).getStudentUuid(), newList.get(newItemPosition).getStudentUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TeacherGetReportListResp.TeacherStudenReportListData o = oldList.get(oldItemPosition);
        TeacherGetReportListResp.TeacherStudenReportListData n = newList.get(newItemPosition);
        // Student name and isRead are compared; a matched row whose isRead flips is reported as
        // changed, and other fields are ignored.
        return Objects.equals(o.getStudentName(), n.getStudentName())
                && Objects.equals(o.getIsRead(), n.getIsRead());
    }
}
