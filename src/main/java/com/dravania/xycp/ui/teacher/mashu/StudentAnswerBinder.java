/*
 * Fills one question row on a student's answer details screen with the question number, a right or
 * wrong icon, and the student's answer when it was wrong. It also wires a button that opens a
 * single-question review page. Creation runs through onCreateViewHolder and createViewHolder, and
 * binding runs through onBindViewHolder and bindItem. The row's look depends on the item's right
 * flag, compared as the strings "1" and "0". Where the button leads depends on whether the item
 * belongs to a parent question.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mashu.StudentAnswerDetailsResp;
import com.dravania.xycp.ui.common.H5WebViewActivity;

public class StudentAnswerBinder extends me.drakeet.multitype.ItemViewBinder<StudentAnswerDetailsResp.AnswerDataList,StudentAnswerBinder.AnswerViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull AnswerViewHolder holder, @NonNull StudentAnswerDetailsResp.AnswerDataList item) {
        bindItem(holder, item);
    }

    @NonNull
    @Override
    protected AnswerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected AnswerViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_teacher_exam_statistics_student_details_info, parent, false);
        return new AnswerViewHolder(root);
    }
    protected void bindItem(@NonNull AnswerViewHolder holder, @NonNull StudentAnswerDetailsResp.AnswerDataList item) {
        holder.num.setText(item.getNum());
        // Right answer: the details column shows a dash in place of the answer, next to the right
        // icon.
        if("1".equals(item.getRight())){
            holder.details.setText("-");
            holder.statusIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.anstictis_right));
        }
        // Wrong answer: the wrong icon is shown together with the student's own answer.
        if("0".equals(item.getRight())){
            holder.statusIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.anstictis_wrong));
            holder.details.setText(item.getAnswer());
        }
        // Set again on every bind so the click uses this row's item.
        holder.actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // A parent uuid of "0" means the item has no parent
                if(!TextUtils.isEmpty(item.getParentUuid()) &&!"0".equals(item.getParentUuid())){
                    // For a sub-question the number is cut before the first "(", so "5(2)" opens
                    // the parent question titled "5"; a number without "(" is passed whole.
                    int i = item.getNum().indexOf("(");
                    H5WebViewActivity.startSingleReview(view.getContext(),item.getParentUuid(),i!=-1? item.getNum().substring(0,i):item.getNum());
                }else{
                    // Items whose parent uuid is empty or "0" open under their own uuid and full
                    // number.
                    H5WebViewActivity.startSingleReview(view.getContext(),item.getItemUuid(),item.getNum());
                }
                }
                });
    }
    static  class AnswerViewHolder extends RecyclerView.ViewHolder {

        private TextView num;
        private ImageView statusIcon;
        private TextView details;
        private Button actionBtn;

        AnswerViewHolder(View root) {
            super(root);
            num = (TextView) root.findViewById(R.id.item_teacher_exam_statistics_student_details_info_num);
            statusIcon = (ImageView) root.findViewById(R.id.item_teacher_exam_statistics_student_details_info_status);
            details = (TextView) root.findViewById(R.id.item_teacher_exam_statistics_student_details_info_details);
            actionBtn = (Button)root.findViewById(R.id.myclass_manager_member_action_btn);
        }
    }
}
