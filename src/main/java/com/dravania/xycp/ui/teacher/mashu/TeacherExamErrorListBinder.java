/*
 * Fills one row of the question error list with the question number, how many users got it wrong,
 * and two tap targets. The action button opens the list of users who erred on that question, keyed
 * by the item's uuid. Tapping the number area opens a single-question review page. Holders are
 * made through onCreateViewHolder and createViewHolder and filled through onBindViewHolder and
 * bindItem, which replaces both listeners on every bind so they refer to the current item.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mashu.FindItemErrorListResp;
import com.dravania.xycp.ui.common.H5WebViewActivity;

public class TeacherExamErrorListBinder extends me.drakeet.multitype.ItemViewBinder<FindItemErrorListResp,TeacherExamErrorListBinder.ErrorListViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ErrorListViewHolder holder, @NonNull FindItemErrorListResp item) {
        bindItem(holder, item);
    }

    @NonNull
    @Override
    protected ErrorListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ErrorListViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_teacher_exam_statistic_error_list, parent, false);
        return new ErrorListViewHolder(root);
    }
    protected void bindItem(@NonNull ErrorListViewHolder holder, @NonNull FindItemErrorListResp item) {
        holder.num.setText(item.getNum());
        holder.peopleTotalNum.setText(item.getErrorUserNum());
        // Opens the per-question list of users who answered wrongly, passing this question's own
        // uuid even when it has a parent.
        holder.actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeacherExamStatisticUserErrorListActivity.start(view.getContext(),item.getUuid());
            }
        });
        holder.numLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null parent uuid marks a standalone question, which opens under its
                // own uuid with the full number as its title.
                if(TextUtils.isEmpty(item.getParentUuid())){
                    H5WebViewActivity.startSingleReview(view.getContext(),item.getUuid(),item.getNum());
                }else{
                    // Open the parent item, titled with the number up to the "("
                    int i = item.getNum().indexOf("(");
                    // For example, the number "3(1)" opens the parent titled "3".
                    H5WebViewActivity.startSingleReview(view.getContext(),item.getParentUuid(),i!=-1? item.getNum().substring(0,i):item.getNum());
                }
            }
        });
    }
    static class ErrorListViewHolder extends RecyclerView.ViewHolder {

        private TextView  num, peopleTotalNum;
        private Button  actionBtn;
        private FrameLayout numLayout;

        ErrorListViewHolder(View root) {
            super(root);
           num = (TextView) root.findViewById(R.id.item_teacher_exam_statistic_error_list_num);
           peopleTotalNum = (TextView) root.findViewById(R.id.item_teacher_exam_statistic_error_list_people_total_num);
           actionBtn = (Button)root.findViewById(R.id.myclass_manager_member_action_btn);
           numLayout = (FrameLayout) root.findViewById(R.id.item_teacher_exam_statistic_error_list_num_layout);

        }
    }
}
