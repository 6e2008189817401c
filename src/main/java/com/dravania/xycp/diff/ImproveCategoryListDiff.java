/*
 * Feeds DiffUtil the old and new knowledge category lists; it asks for both sizes, matches rows
 * through areItemsTheSame and calls areContentsTheSame only on matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.improve.GetKnowledgeListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the knowledge category list; rows match by uuid.
 */
public class ImproveCategoryListDiff extends DiffUtil.Callback {

    /**
     * Kept by reference, so the caller must not edit either list until the diff is calculated.
     */
    private List<GetKnowledgeListResp> oldList;
    private List<GetKnowledgeListResp> newList;

    public ImproveCategoryListDiff(List<GetKnowledgeListResp> oldList, List<GetKnowledgeListResp> newList) {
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
        // Objects.equals pairs two rows whose uuids are both null.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        GetKnowledgeListResp o = oldList.get(oldItemPosition);
        GetKnowledgeListResp n = newList.get(newItemPosition);
        // Name and num decide a change; a category whose num moves from 3 to 4 is reported as
        // changed.
        return Objects.equals(o.getName(), n.getName())
                && Objects.equals(o.getNum(), n.getNum());
    }
}
