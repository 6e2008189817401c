/*
 * Diffs the old and new test category lists for DiffUtil, which reads both sizes, pairs rows
 * through areItemsTheSame and checks areContentsTheSame only on matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.mine.GetCategoryListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the favourite test category list; rows match by uuid.
 */
public class TestCategoryListDiff extends DiffUtil.Callback {

    /**
     * Kept by reference, not copied; both must stay fixed during the diff.
     */
    private List<GetCategoryListResp> oldList;
    private List<GetCategoryListResp> newList;

    public TestCategoryListDiff(List<GetCategoryListResp> oldList, List<GetCategoryListResp> newList) {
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
        // Two null uuids count as a match under Objects.equals.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        GetCategoryListResp o = oldList.get(oldItemPosition);
        GetCategoryListResp n = newList.get(newItemPosition);
        // Name and num are compared; a category whose num goes from 5 to 6 under the same uuid is
        // reported as changed.
        return Objects.equals(o.getName(), n.getName())
                && Objects.equals(o.getNum(), n.getNum());
    }
}
