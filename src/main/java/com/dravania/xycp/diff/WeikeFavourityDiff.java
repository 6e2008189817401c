/*
 * Tells DiffUtil how two snapshots of the favourite list differ: it gives both sizes, decides
 * which old and new rows are the same item, then decides whether a matched row must be redrawn.
 * DiffUtil asks areContentsTheSame only for pairs that areItemsTheSame accepted. Both lists are
 * kept by reference, so they must not change while the diff runs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.weike.WeikeCollectListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the favourite weike list; rows match by uuid.
 */
public class WeikeFavourityDiff extends DiffUtil.Callback {

    private List<WeikeCollectListResp> oldList;
    private List<WeikeCollectListResp> newList;

    public WeikeFavourityDiff(List<WeikeCollectListResp> oldList, List<WeikeCollectListResp> newList) {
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
        // Objects.equals counts two null uuids as equal, so rows that lack a uuid all match each
        // other.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        WeikeCollectListResp o = oldList.get(oldItemPosition);
        WeikeCollectListResp n = newList.get(newItemPosition);
        // Only name, visit and score are compared; a change in any other field leaves the matched
        // row drawn as before.
        return Objects.equals(o.getName(), n.getName())
                && Objects.equals(o.getVisit(), n.getVisit())
                && Objects.equals(o.getScore(), n.getScore());
    }
}
