/*
 * Tells DiffUtil how the teacher's class list changed: it gives both sizes, pairs classes through
 * areItemsTheSame, and asks areContentsTheSame only about matched pairs.
 */
package com.dravania.xycp.diff;

import android.support.v7.util.DiffUtil;

import com.dravania.xycp.model.resp.teacher.mine.TeacherViewClassInfoResp;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for the teacher's class list; rows match by uuid.
 */
public class TeacherMyClassListDiff extends DiffUtil.Callback {

    /**
     * Held as passed in, without copying; a null list fails when its size is read.
     */
    private List<TeacherViewClassInfoResp> oldList;
    private List<TeacherViewClassInfoResp> newList;

    public TeacherMyClassListDiff(List<TeacherViewClassInfoResp> oldList, List<TeacherViewClassInfoResp> newList) {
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
        // Two null uuids count as one class under Objects.equals.
        return Objects.equals(oldList.get(oldItemPosition).getUuid(), newList.get(newItemPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TeacherViewClassInfoResp o = oldList.get(oldItemPosition);
        TeacherViewClassInfoResp n = newList.get(newItemPosition);
        // Name, teacherNum, studentNum and status are compared; a matched class whose studentNum
        // goes from 30 to 31 is reported as changed.
        return Objects.equals(o.getName(), n.getName())
                && Objects.equals(o.getTeacherNum(), n.getTeacherNum())
                && Objects.equals(o.getStudentNum(), n.getStudentNum())
                && Objects.equals(o.getStatus(), n.getStatus());
    }
}
