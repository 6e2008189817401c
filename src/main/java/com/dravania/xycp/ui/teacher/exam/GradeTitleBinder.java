/*
 * Shows grade header rows in the student picker. Each item is cast to AddressBean, and its name
 * goes into the one title TextView.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.AddressBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 为选择学生界面的头部（年级）
 */
public class GradeTitleBinder extends ItemViewBinder<Object,GradeTitleBinder.GradeTitleViewHolder> {
    @NonNull
    @Override
    protected GradeTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.item_student_select_grade_title2, parent, false);
        return new GradeTitleViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull GradeTitleViewHolder holder, @NonNull Object item) {
        // An item of any other type throws ClassCastException here, so this binder must be
        // registered only for AddressBean entries.
        AddressBean addressBean = (AddressBean) item;
        bindTitle(holder, addressBean);
    }

    static class GradeTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        GradeTitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_student_select_grade_title_tv2);
        }
    }

    /**
     * Sets only the title text, and the row has no click handling.
     */
    protected void bindTitle(@NonNull GradeTitleViewHolder holder, @NonNull AddressBean addressBean) {
        holder.titleView.setText(addressBean.getName());
    }

}
