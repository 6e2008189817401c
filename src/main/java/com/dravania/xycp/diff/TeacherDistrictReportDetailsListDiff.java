/*
 * Lets DiffUtil compare the old and new district report lists: it reads both sizes, pairs rows
 * through areItemsTheSame, and checks areContentsTheSame only on matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.reprot.TeacherGetReportListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the district report list; rows match by uuid.
 */
public class TeacherDistrictReportDetailsListDiff extends DiffUtil.Callback {

    /**
     * Holds the nested TeacherDistrictReportListData rows by reference; a null list fails when its
     * size is read.
     */
    private List<TeacherGetReportListResp.TeacherDistrictReportListData> oldList;
    private List<TeacherGetReportListResp.TeacherDistrictReportListData> newList;

    public TeacherDistrictReportDetailsListDiff(List<TeacherGetReportListResp.TeacherDistrictReportListData> oldList, List<TeacherGetReportListResp.TeacherDistrictReportListData> newList) {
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
        // Objects.equals treats two null uuids as the same district row.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TeacherGetReportListResp.TeacherDistrictReportListData o = oldList.get(oldItemPosition);
        TeacherGetReportListResp.TeacherDistrictReportListData n = newList.get(newItemPosition);
        // District name and isRead are compared; a matched row whose isRead changes is reported as
        // changed, and other fields are ignored.
        return Objects.equals(o.getDistrictName(), n.getDistrictName())
                && Objects.equals(o.getIsRead(), n.getIsRead());
    }
}
