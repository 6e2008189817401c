/*
 * Diffs the old and new main report lists for DiffUtil, which reads both sizes, pairs reports
 * through areItemsTheSame and runs areContentsTheSame only on matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.reprot.TeacherMainReportListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the teacher's main report list; rows match by uuid.
 */
public class TeacherMainReportListDiff extends DiffUtil.Callback {

    /**
     * Stored by reference; neither list may change until the diff is calculated.
     */
    private List<TeacherMainReportListResp> oldList;
    private List<TeacherMainReportListResp> newList;

    public TeacherMainReportListDiff(List<TeacherMainReportListResp> oldList, List<TeacherMainReportListResp> newList) {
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
        // Objects.equals pairs two reports whose uuids are both null.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TeacherMainReportListResp o = oldList.get(oldItemPosition);
        TeacherMainReportListResp n = newList.get(newItemPosition);
        // Only name and startTime are compared, so a matched report with a new startTime is
        // reported as changed.
        return Objects.equals(o.getName(), n.getName())
                && Objects.equals(o.getStartTime(), n.getStartTime());
    }
}
