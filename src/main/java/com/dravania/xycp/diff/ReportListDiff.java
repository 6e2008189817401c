/*
 * Diffs the old and new student report lists for DiffUtil, which reads both sizes, pairs reports
 * through areItemsTheSame and checks areContentsTheSame only on matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.report.GetReportListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the student report list; rows match by schedule uuid.
 */
public class ReportListDiff extends DiffUtil.Callback {

    /**
     * Stored by reference; the caller must not change them until the diff is done.
     */
    private List<GetReportListResp> oldList;
    private List<GetReportListResp> newList;

    public ReportListDiff(List<GetReportListResp> oldList, List<GetReportListResp> newList) {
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
        // Reports pair on scheduleUuid, and two nulls count as equal.
        return Objects.equals(oldList.get(oldItemPosition).getScheduleUuid(), newList.get(newItemPosition).getScheduleUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        GetReportListResp o = oldList.get(oldItemPosition);
        GetReportListResp n = newList.get(newItemPosition);
        // Report name, status and score are compared; a matched report whose status changes is
        // reported as changed.
        return Objects.equals(o.getReportName(), n.getReportName())
                && Objects.equals(o.getStatus(), n.getStatus())
                && Objects.equals(o.getScore(), n.getScore());
    }
}
