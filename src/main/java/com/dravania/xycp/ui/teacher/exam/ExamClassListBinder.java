/*
 * Shows exam class rows in a MultiType list: onCreateViewHolder inflates item_exam_details_info
 * through createHolder, and onBindViewHolder casts the holder and item before passing them to
 * bindItem. The holder looks up its name view once, when it is created. Binding currently sets
 * only the name view's text size and reads nothing from the item.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.exam.ExamDetailsInfoResp;

import me.drakeet.multitype.ItemViewBinder;

public class ExamClassListBinder extends ItemViewBinder {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return createHolder(layoutInflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts hold only when this binder is registered for
        // ExamDetailsInfoResp.ExamClassDataList; any other item type throws ClassCastException
        // here.
        bindItem((ExamClassHolder) holder, (ExamDetailsInfoResp.ExamClassDataList) item);
    }

    @NonNull
    protected ExamClassHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so that the layout params resolve.
        View root = inflater.inflate(R.layout.item_exam_details_info, parent, false);
        return new ExamClassHolder(root);
    }

    protected void bindItem(@NonNull ExamClassHolder holder, @NonNull final ExamDetailsInfoResp.ExamClassDataList item){

        // The one-argument setTextSize takes the value in sp, so the text scales with the user's
        // font setting.
        holder.nameView.setTextSize(12);
    }

    static class ExamClassHolder extends RecyclerView.ViewHolder{

        private TextView nameView;

        ExamClassHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.teacher_exam_class_item_name);

        }
    }


    
}
