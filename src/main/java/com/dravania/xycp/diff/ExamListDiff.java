/*
 * Supplies DiffUtil.calculateDiff with the old and new exam lists: it reads both sizes, pairs rows
 * through areItemsTheSame, and calls areContentsTheSame only on pairs that already matched.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.exam.ExamListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the student exam list; rows match by exam uuid.
 */
public class ExamListDiff extends DiffUtil.Callback {

    /**
     * Both lists are held as passed in, not copied, so they must stay unchanged until the diff is
     * done.
     */
    private List<ExamListResp> oldList;
    private List<ExamListResp> newList;

    public ExamListDiff(List<ExamListResp> oldList, List<ExamListResp> newList) {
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
        // Objects.equals treats two null uuids as equal, so rows without an id pair up.
        return Objects.equals(oldList.get(oldItemPosition).getExamUuid(), newList.get(newItemPosition).getExamUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ExamListResp o = oldList.get(oldItemPosition);
        ExamListResp n = newList.get(newItemPosition);
        // Only name, isDone and myTimes are compared; a matched exam whose myTimes goes from 1 to
        // 2 is reported as changed, while edits to other fields are not.
        return Objects.equals(o.getName(), n.getName())
                && Objects.equals(o.isDone(), n.isDone())
                && Objects.equals(o.getMyTimes(), n.getMyTimes());
    }
}
