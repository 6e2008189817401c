/*
 * Binds one exam summary into a RecyclerView row for the multitype adapter. onCreateViewHolder
 * inflates the row and the holder caches its views; the full bind fills every field and wires the
 * row tap, while the payload bind refreshes only the completion status. The constructor's listener
 * is the only outside collaborator, and it receives the exam id and the row's adapter position on
 * a tap. The holder keeps the bound exam in a field, so click handlers read the item that is shown
 * now rather than the one the view was created for.
 */
package com.dravania.xycp.ui.exam;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.exam.ExamListResp;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.utils.SchoolUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ExamListItemBinder extends ItemViewBinder<ExamListResp, ExamListItemBinder.ExamListItemViewHolder> {


    /**
     * Receives row taps from the full bind. It is only dereferenced when a row is tapped, so a
     * null listener fails only at that point.
     */
    ExamItemClickListener listener;

    public ExamListItemBinder(ExamItemClickListener listener) {

        this.listener = listener;
    }

    @NonNull
    @Override
    protected ExamListItemBinder.ExamListItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_exam_list, parent, false);
        return new ExamListItemBinder.ExamListItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ExamListItemViewHolder holder, @NonNull ExamListResp exam, @NonNull List<Object> payloads) {

        // An empty payload list means a full rebind, and the base class passes it on to the
        // two-argument onBindViewHolder below. A non-empty list comes from a partial change
        // notification and updates only the completion text. The text color stays as the last full
        // bind set it.
        if (payloads.isEmpty()) {

            super.onBindViewHolder(holder, exam, payloads);
        } else {
            holder.exam = exam;
            if (exam.isDone()) {
                // When getMyTimes() returns 3, the text reads 已测试过3次.
                holder.completeStatusView.setText(String.format("已测试过%s次", exam.getMyTimes()));
            } else {
                holder.completeStatusView.setText("从未测试过");
            }
        }


    }

    @Override
    protected void onBindViewHolder(@NonNull ExamListItemViewHolder holder, @NonNull ExamListResp exam) {
        holder.exam = exam;
        holder.titleView.setText(exam.getName());
        holder.totalPeopleView.setText(String.format("已有%s人测过", exam.getTimes()));
        holder.scoreView.setText(String.format("%s分钟", exam.getLimitedTime()));
        holder.avgScoreView.setText(String.format("网友平均分:%s/%s分", exam.getAvgScore(), exam.getScore()));
        // A done exam gets a muted color and its own attempt count. An undone exam gets the
        // primary color and a fixed never-tested label.
        if (exam.isDone()) {
            holder.completeStatusView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color82));
            holder.completeStatusView.setText(String.format("已测试过%s次", exam.getMyTimes()));
        } else {
            holder.completeStatusView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
            holder.completeStatusView.setText("从未测试过");
        }
        holder.iconTextView.setText(exam.getSubjectName());
        holder.bookVersionView.setText(exam.getBookVersion());
        holder.completeTypeView.setText(exam.getPaperType());
        holder.gradeView.setText(exam.getGradeName());
        SchoolUtils.setReportIcon(holder.subjectIcon, exam.getSubjectName());
        // A view keeps one click listener, so this replaces the one set in the holder's
        // constructor. After binding, a tap reaches the outer listener instead of opening the web
        // page directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read when the tap happens, not when the row was bound, so it
                // reflects any moves since binding.
                listener.onExamClick(exam.getExamUuid(), getPosition(holder));
            }
        });

    }


    /**
     * Callback for row taps. It gets the exam's uuid and the adapter position of the tapped row.
     */
    interface ExamItemClickListener {
        void onExamClick(String examUuid, int position);
    }

    static class ExamListItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView subjectIcon;
        private TextView titleView;
        private TextView totalPeopleView;
        private TextView avgScoreView;
        private TextView completeTypeView;
        private TextView completeStatusView;
        private TextView scoreView;
        private TextView gradeView;
        private TextView iconTextView;
        private TextView bookVersionView;
        /**
         * This is set on every bind, including the payload path, so the click handlers see the
         * current item.
         */
        ExamListResp exam;

        ExamListItemViewHolder(View itemView) {

            super(itemView);
            subjectIcon = itemView.findViewById(R.id.impove_main_list_subject_iv);
            titleView = itemView.findViewById(R.id.exam_list_item_title);
            iconTextView = itemView.findViewById(R.id.exam_list_item_iv);
            totalPeopleView = itemView.findViewById(R.id.exam_list_item_totalpeople);
            avgScoreView = itemView.findViewById(R.id.exam_list_item_avgscore);
            bookVersionView = itemView.findViewById(R.id.exam_list_item_bookversion);
            gradeView = itemView.findViewById(R.id.exam_list_item_grade_tv);
            completeTypeView = itemView.findViewById(R.id.exam_list_item_complete_type);
            completeStatusView = itemView.findViewById(R.id.exam_list_item_complete_status);
            scoreView = itemView.findViewById(R.id.exam_list_item_fz);
            // This listener only works until the first full bind, which installs its own row
            // listener on the same view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    H5WebViewActivity.startWithTypePosition(view.getContext(), exam.getExamUuid(), 1, getAdapterPosition());
                }
            });
        }
    }
}
