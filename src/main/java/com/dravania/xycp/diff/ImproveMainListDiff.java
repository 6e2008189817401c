/*
 * Computes for DiffUtil how the improve main list changed; sizes are read first, areItemsTheSame
 * pairs rows, and areContentsTheSame is asked only about matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.improve.ImproveMainListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the improve main list; rows match by schedule uuid.
 */
public class ImproveMainListDiff extends DiffUtil.Callback {

    /**
     * Kept as passed in, not copied, so both lists must stay fixed during the diff.
     */
    private List<ImproveMainListResp> oldList;
    private List<ImproveMainListResp> newList;

    public ImproveMainListDiff(List<ImproveMainListResp> oldList, List<ImproveMainListResp> newList) {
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
        // Matching uses scheduleUuid rather than a row uuid; two nulls count as equal.
        return Objects.equals(oldList.get(oldItemPosition).getScheduleUuid(), newList.get(newItemPosition).getScheduleUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ImproveMainListResp o = oldList.get(oldItemPosition);
        ImproveMainListResp n = newList.get(newItemPosition);
        // Exam name, score and improveNum are compared; a matched row whose improveNum changes is
        // reported as changed.
        return Objects.equals(o.getExamName(), n.getExamName())
                && Objects.equals(o.getScore(), n.getScore())
                && Objects.equals(o.getImproveNum(), n.getImproveNum());
    }
}
