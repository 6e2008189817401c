/*
 * Lets DiffUtil turn the old class exam list into the new one: sizes come first, then
 * areItemsTheSame pairs rows, and areContentsTheSame runs only for pairs that matched.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the class exam list; rows match by exam uuid.
 */
public class ExamListPeopleDiff extends DiffUtil.Callback {

    /**
     * Held by reference without copying; a null list fails at size().
     */
    private List<GetPeoplesExamListResp> oldList;
    private List<GetPeoplesExamListResp> newList;

    public ExamListPeopleDiff(List<GetPeoplesExamListResp> oldList, List<GetPeoplesExamListResp> newList) {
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
        // Objects.equals makes two null exam uuids count as the same row.
        return Objects.equals(oldList.get(oldItemPosition).getExamUuid(), newList.get(newItemPosition).getExamUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        GetPeoplesExamListResp o = oldList.get(oldItemPosition);
        GetPeoplesExamListResp n = newList.get(newItemPosition);
        // Name, status, start and end time decide a change; a matched exam whose status changes is
        // reported as changed, and other fields are ignored.
        return Objects.equals(o.getName(), n.getName())
                && Objects.equals(o.getStatus(), n.getStatus())
                && Objects.equals(o.getStartTime(), n.getStartTime())
                && Objects.equals(o.getEndTime(), n.getEndTime());
    }
}
