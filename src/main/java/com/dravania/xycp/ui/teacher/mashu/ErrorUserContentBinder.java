/*
 * Shows one FindErrorUserContentBeanRespResp entry as a list row in a multitype RecyclerView
 * adapter. The library calls onCreateViewHolder to inflate the row layout and wrap its details
 * TextView in a holder, then calls onBindViewHolder for each item, which hands off to bindItem to
 * write the entry's content string into that view. The two library overrides only delegate, so
 * createViewHolder and bindItem hold the real work and a subclass can change either step alone.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mashu.FindErrorUserContentBeanRespResp;

public class ErrorUserContentBinder extends me.drakeet.multitype.ItemViewBinder<FindErrorUserContentBeanRespResp,ErrorUserContentBinder.ErrorUserContentViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ErrorUserContentViewHolder holder, @NonNull FindErrorUserContentBeanRespResp item) {
        bindItem(holder, item);
    }

    @NonNull
    @Override
    protected ErrorUserContentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ErrorUserContentViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_teacher_exam_statistic_user_error_list, parent, false);
        return new ErrorUserContentViewHolder(root);
    }
    protected void bindItem(@NonNull ErrorUserContentViewHolder holder, @NonNull FindErrorUserContentBeanRespResp item) {
        holder.details.setText(item.getContentStr());
    }
    static class ErrorUserContentViewHolder extends RecyclerView.ViewHolder {

        private TextView details;

        ErrorUserContentViewHolder(View root) {
            super(root);
            // Looked up once per holder, so binding does no view search when rows are recycled
            // during scrolling.
            details = (TextView) root.findViewById(R.id.item_teacher_exam_statistic_user_error_list_details);

        }
    }
}
