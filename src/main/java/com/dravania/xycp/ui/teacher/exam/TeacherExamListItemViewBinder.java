/*
 * Draws one exam row in the teacher's exam management list and chooses which action buttons show
 * from the exam's status code. onBindViewHolder fills the title, start and end times, category and
 * length. It then branches on status 0, 1 or 2 to set click handlers and the visibility of the
 * delete, modify, schedule and report buttons. Title, delete and modify taps go to the
 * TeacherExamListListener as positions. Details, schedule and report open their screens directly
 * from the bound item.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamManageListResp;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.teacher.report.TeacherDetailsActivity;
import com.dravania.xycp.utils.DateUtils;

public class TeacherExamListItemViewBinder extends me.drakeet.multitype.ItemViewBinder<TeacherExamManageListResp, TeacherExamListItemViewBinder.TeacherExamListViewHolder> {

    /**
     * Receives positions, not items, so the caller must look each one up in its own list.
     */
    private TeacherExamListListener listener;

    public TeacherExamListItemViewBinder(TeacherExamListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected TeacherExamListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_teacher_exam_list, parent, false);
        return new TeacherExamListViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final TeacherExamListViewHolder holder, @NonNull final TeacherExamManageListResp item) {
        holder.titleText.setText(item.getName());
        // Start and end times go through DateUtils.formatTime and get their labels as prefixes.
        holder.timeText.setText(String.format("开始时间：%s", DateUtils.formatTime(item.getStartTime())));
        holder.endTimeText.setText(String.format("结束时间：%s", DateUtils.formatTime(item.getEndTime())));
        holder.typeText.setText(item.getCategory());
        // For example, a limited time of 45 shows as "45分钟".
        holder.lengthText.setText(item.getLimitedTime() + "分钟");
        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it still matches the row after
                // earlier items have been added or removed.
                listener.onItemClick(getPosition(holder));
            }
        });
        if (item.getStatus() == 0) {//未开始
            //详情
            holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Details opens the paper by its paperUuid, while schedule and report use the
                    // exam's own uuid.
                    H5WebViewActivity.startPaperView(v.getContext(), item.getPaperUuid());
                }
            });
            // Delete and modify show for a not-yet-started exam only when isCreator is 1.
            if (item.getIsCreator() == 1) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.modifyButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
                holder.modifyButton.setVisibility(View.GONE);
            }
            //删除
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This row only reports its current position; the listener decides what
                    // deletion does.
                    listener.onDelete(getPosition(holder));
                }
            });
            //修改
            holder.modifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onModify(getPosition(holder));
                }
            });
            // Hidden explicitly, because a recycled holder may still show them from an in-progress
            // or finished exam.
            holder.scheduleButton.setVisibility(View.GONE);
            holder.reportButton.setVisibility(View.GONE);
            holder.statusIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.zt_wks));
        } else if (item.getStatus() == 1) {//进行中
            //详情
            holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5WebViewActivity.startPaperView(v.getContext(), item.getPaperUuid());
                }
            });
            holder.deleteButton.setVisibility(View.GONE);

            holder.modifyButton.setVisibility(View.GONE);
            holder.reportButton.setVisibility(View.GONE);
            holder.scheduleButton.setVisibility(View.VISIBLE);
            //进度
            holder.scheduleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the student schedule list with the exam uuid and the current status,
                    // which is 1 in this branch.
                    ExamStudentScheduleListActivity.start(holder.itemView.getContext(), item.getUuid(), item.getStatus());
                }
            });
            holder.statusIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.zt_jxz));
        } else if (item.getStatus() == 2) {//已结束
            //详情
            holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5WebViewActivity.startPaperView(v.getContext(), item.getPaperUuid());
                }
            });
            // For a finished exam, delete and modify stay hidden whatever isCreator is.
            holder.deleteButton.setVisibility(View.GONE);
            holder.modifyButton.setVisibility(View.GONE);
            holder.scheduleButton.setVisibility(View.VISIBLE);
            //进度
            holder.scheduleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExamStudentScheduleListActivity.start(holder.itemView.getContext(), item.getUuid(), item.getStatus());
                }
            });
            //报告
            if (item.getReport() == 1) {
                // The report button appears only for a finished exam whose report flag is 1; any
                // other value hides it.
                holder.reportButton.setVisibility(View.VISIBLE);
                holder.reportButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the teacher report screen for this exam's uuid.
                        TeacherDetailsActivity.start(v.getContext(), item.getUuid());
                    }
                });
            } else {
                holder.reportButton.setVisibility(View.GONE);
            }
            holder.statusIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.zt_yjs));
        }
    }

    public interface TeacherExamListListener {
        void onDelete(int position);

        void onModify(int position);

        void onItemClick(int position);
    }

    /**
     * Static, so it holds only view references; all listener access stays in the binder's
     * onBindViewHolder.
     */
    static class TeacherExamListViewHolder extends RecyclerView.ViewHolder {

        private ImageView statusIcon;
        private TextView titleText;
        private TextView timeText;
        private TextView endTimeText;
        private TextView typeText;
        private TextView lengthText;
        private Button detailsButton;
        private Button modifyButton;
        private Button deleteButton;
        private Button reportButton;
        private Button scheduleButton;

        TeacherExamListViewHolder(View itemView) {
            super(itemView);
            endTimeText = (TextView) itemView.findViewById(R.id.teacher_exam_list_end_time);
            statusIcon = (ImageView) itemView.findViewById(R.id.teacher_exam_list_status_iv);
            titleText = (TextView) itemView.findViewById(R.id.teacher_exam_list_title);
            timeText = (TextView) itemView.findViewById(R.id.teacher_exam_list_time);
            typeText = (TextView) itemView.findViewById(R.id.teacher_exam_list_type);
            lengthText = (TextView) itemView.findViewById(R.id.teacher_exam_list_length);
            detailsButton = (Button) itemView.findViewById(R.id.teacher_exam_list_details);
            modifyButton = (Button) itemView.findViewById(R.id.teacher_exam_list_modify);
            deleteButton = (Button) itemView.findViewById(R.id.teacher_exam_list_delete);
            reportButton = (Button) itemView.findViewById(R.id.teacher_exam_list_report);
            scheduleButton = (Button) itemView.findViewById(R.id.teacher_exam_list_schedule);
        }

    }
}
