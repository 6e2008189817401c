/*
 * Computes for DiffUtil how the class report list changed; sizes are read first, areItemsTheSame
 * pairs rows, and areContentsTheSame runs only on matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.reprot.TeacherGetReportListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the class report list; rows match by uuid.
 */
public class TeacherClassReportDetailsListDiff extends DiffUtil.Callback {

    /**
     * The nested TeacherClassReportListData rows are kept as passed in, not copied, so they must
     * not change while the diff runs.
     */
    private List<TeacherGetReportListResp.TeacherClassReportListData> oldList;
    private List<TeacherGetReportListResp.TeacherClassReportListData> newList;

    public TeacherClassReportDetailsListDiff(List<TeacherGetReportListResp.TeacherClassReportListData> oldList, List<TeacherGetReportListResp.TeacherClassReportListData> newList) {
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
        // Two null uuids count as one row under Objects.equals.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TeacherGetReportListResp.TeacherClassReportListData o = oldList.get(oldItemPosition);
        TeacherGetReportListResp.TeacherClassReportListData n = newList.get(newItemPosition);
        // Class name and isRead are compared; a matched report whose isRead flips is reported as
        // changed, and other fields are ignored.
        return Objects.equals(o.getClassName(), n.getClassName())
                && Objects.equals(o.getIsRead(), n.getIsRead());
    }
}
