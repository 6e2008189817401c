/*
 * Works out for DiffUtil how the favourite exam list changed: both sizes are read, rows are paired
 * through areItemsTheSame, and areContentsTheSame runs only on matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.mine.TeacherFavouriteExamListResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the favourite exam list; rows match by uuid.
 */
public class MyTeacherFavouriteExamListDiff extends DiffUtil.Callback {

    /**
     * Both lists are held as passed in; a null list fails when its size is read.
     */
    private List<TeacherFavouriteExamListResp> oldList;
    private List<TeacherFavouriteExamListResp> newList;

    public MyTeacherFavouriteExamListDiff(List<TeacherFavouriteExamListResp> oldList, List<TeacherFavouriteExamListResp> newList) {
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
        // Objects.equals treats two null uuids as one exam.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TeacherFavouriteExamListResp o = oldList.get(oldItemPosition);
        TeacherFavouriteExamListResp n = newList.get(newItemPosition);
        // Name, time, favouritNum and downloadNum are compared; a matched exam whose downloadNum
        // rises from 10 to 11 is reported as changed.
        return Objects.equals(o.getName(), n.getName())
                && Objects.equals(o.getTime(), n.getTime())
                && Objects.equals(o.getFavouritNum(), n.getFavouritNum())
                && Objects.equals(o.getDownloadNum(), n.getDownloadNum());
    }
}
