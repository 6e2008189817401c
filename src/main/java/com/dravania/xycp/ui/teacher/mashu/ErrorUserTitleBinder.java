/*
 * Shows a header row for one group of wrong answers: the answer text in brackets and how many
 * people gave it. The multitype library inflates the title layout through onCreateViewHolder and
 * createViewHolder, then for each item calls onBindViewHolder, which delegates to bindItem. The
 * holder keeps two TextViews, one for the bracketed answer and one for the count, and bindItem
 * writes both on every bind.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mashu.FindErrorUserTitleBeanResp;

public class ErrorUserTitleBinder extends me.drakeet.multitype.ItemViewBinder<FindErrorUserTitleBeanResp,ErrorUserTitleBinder.ErrorUserTitleViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ErrorUserTitleViewHolder holder, @NonNull FindErrorUserTitleBeanResp item) {
        bindItem(holder, item);
    }

    @NonNull
    @Override
    protected ErrorUserTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ErrorUserTitleViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_teacher_exam_statistic_user_error_title, parent, false);
        return new ErrorUserTitleViewHolder(root);
    }
    protected void bindItem(@NonNull ErrorUserTitleViewHolder holder, @NonNull FindErrorUserTitleBeanResp item) {
        // "NULL" content is shown as "not answered"
        if(item.getContent().equals("NULL")){
            holder.title.setText("[未作答]");
        }else {
            // Any other content is wrapped in brackets, so content "B" shows as "[B]".
            holder.title.setText(String.format("[%s]",item.getContent()));
        }
        // The count is followed by 人 (people), so a num of 3 shows as "3人"; %s formats whatever
        // getNum returns through its string form.
        holder.titleNum.setText(String.format("%s人",item.getNum()));
    }
    static class ErrorUserTitleViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView titleNum;

        ErrorUserTitleViewHolder(View root) {
            super(root);
            title = (TextView) root.findViewById(R.id.item_teacher_exam_statistic_user_error_title);
            titleNum = (TextView) root.findViewById(R.id.item_teacher_exam_statistic_user_error_title_num);
        }
    }
}
