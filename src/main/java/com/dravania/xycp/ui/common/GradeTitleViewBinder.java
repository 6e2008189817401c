/*
 * Shows an AddressBean as a plain title row in a MultiType RecyclerView list. onCreateViewHolder
 * inflates item_student_select_grade_title through createItemHolder, and the two-argument bind
 * writes only the bean's name into the title TextView. Rows get no click handler. Payload binds
 * use the library's default, which falls back to the full bind.
 */
package com.dravania.xycp.ui.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.AddressBean;

import me.drakeet.multitype.ItemViewBinder;

public class GradeTitleViewBinder extends ItemViewBinder<AddressBean, GradeTitleViewBinder.GradeTitleViewHolder> {

    @Override
    @NonNull
    protected GradeTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createItemHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull GradeTitleViewHolder holder, @NonNull AddressBean item) {
        bindTitle(holder, item);
    }

    @NonNull
    protected GradeTitleViewHolder createItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_student_select_grade_title, parent, false);
        return new GradeTitleViewHolder(view);
    }

    protected void bindTitle(@NonNull GradeTitleViewHolder holder, @NonNull AddressBean item) {
        // Only the text is set, so a recycled row has no other state that needs resetting.
        holder.titleView.setText(item.getName());
    }

    static class GradeTitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * 标题
         */
        private TextView titleView;

        GradeTitleViewHolder(View root) {
            super(root);
            titleView = (TextView) root.findViewById(R.id.item_student_select_grade_title_tv);
        }
    }
}
