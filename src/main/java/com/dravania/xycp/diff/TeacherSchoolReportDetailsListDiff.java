/*
 * Lets DiffUtil compare the old and new grade report lists: both sizes are read, rows pair through
 * areItemsTheSame, and areContentsTheSame runs only on matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.reprot.TeacherGetReportListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the grade report list of a school; rows match by uuid.
 */
public class TeacherSchoolReportDetailsListDiff extends DiffUtil.Callback {

    /**
     * Holds the nested TeacherGradeReportListData rows as passed in; a null list fails when its
     * size is read.
     */
    private List<TeacherGetReportListResp.TeacherGradeReportListData> oldList;
    private List<TeacherGetReportListResp.TeacherGradeReportListData> newList;

    public TeacherSchoolReportDetailsListDiff(List<TeacherGetReportListResp.TeacherGradeReportListData> oldList, List<TeacherGetReportListResp.TeacherGradeReportListData> newList) {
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
        // Objects.equals treats two null uuids as the same grade row.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TeacherGetReportListResp.TeacherGradeReportListData o = oldList.get(oldItemPosition);
        TeacherGetReportListResp.TeacherGradeReportListData n = newList.get(newItemPosition);
        // Grade name and isRead are compared; a matched row whose isRead changes is reported as
        // changed, while other fields are ignored.
        return Objects.equals(o.getGradeName(), n.getGradeName())
                && Objects.equals(o.getIsRead(), n.getIsRead());
    }
}
