/*
 * Compares the old and new test paper lists for DiffUtil, which reads both sizes, pairs rows by
 * areItemsTheSame and only then checks areContentsTheSame on the matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.exam.ExamTestListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the teacher's test paper list; rows match by uuid.
 */
public class ExamTestListDiff extends DiffUtil.Callback {

    /**
     * Stored as given; they must not change while the diff runs.
     */
    private List<ExamTestListResp> oldList;
    private List<ExamTestListResp> newList;

    public ExamTestListDiff(List<ExamTestListResp> oldList, List<ExamTestListResp> newList) {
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
        // A null uuid on both sides counts as a match under Objects.equals.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ExamTestListResp o = oldList.get(oldItemPosition);
        ExamTestListResp n = newList.get(newItemPosition);
        // Only name and createDate are compared, so a renamed paper with the same uuid is reported
        // as changed.
        return Objects.equals(o.getName(), n.getName())
                && Objects.equals(o.getCreateDate(), n.getCreateDate());
    }
}
