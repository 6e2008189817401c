/*
 * Works out for DiffUtil how the improve details rows changed: DiffUtil reads both sizes, pairs
 * rows by areItemsTheSame, and calls areContentsTheSame only for pairs that matched.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.improve.ImproveInfosResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the improve details list; rows match by uuid.
 */
public class ImproveDetailsInfoDiff extends DiffUtil.Callback {

    /**
     * Holds the nested ImproveInfosDeatilsData rows as passed in, without copying them.
     */
    private List<ImproveInfosResp.ImproveInfosDeatilsData> oldList;
    private List<ImproveInfosResp.ImproveInfosDeatilsData> newList;

    public ImproveDetailsInfoDiff(List<ImproveInfosResp.ImproveInfosDeatilsData> oldList, List<ImproveInfosResp.ImproveInfosDeatilsData> newList) {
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
        // Objects.equals treats two null uuids as the same row.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ImproveInfosResp.ImproveInfosDeatilsData o = oldList.get(oldItemPosition);
        ImproveInfosResp.ImproveInfosDeatilsData n = newList.get(newItemPosition);
        // Title, rate and score are compared; a matched row whose score changes is reported as
        // changed, while any other field change goes unseen.
        return Objects.equals(o.getTitle(), n.getTitle())
                && Objects.equals(o.getRate(), n.getRate())
                && Objects.equals(o.getScore(), n.getScore());
    }
}
