/*
 * Binds per-student report rows for a MultiType list, one TeacherStudenReportListData per row,
 * into the item_teacher_report_details layout. A full bind shows the student name, the school and
 * class, the subject and the read-status icons. It also installs a click handler that reports the
 * row's data and current adapter position to the listener from the constructor. A bind carrying
 * payloads refreshes only the read-status icons and the subject text, so a report can be shown as
 * read without rebinding the whole row.
 */
package com.dravania.xycp.ui.teacher.report;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherGetReportListResp;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 功能描述：老师报告列表页单个学生列表的adapter
 */


public class TeacherStudentReportAdapter extends ItemViewBinder<TeacherGetReportListResp.TeacherStudenReportListData, TeacherStudentReportAdapter.StudentReportViewHolder> {

    /**
     * Given by the constructor and read each time a row is clicked, so replacing it later changes
     * the target for rows that are already bound.
     */
    public OnStudentReportClickListener listener;

    @NonNull
    @Override
    protected StudentReportViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull StudentReportViewHolder holder, @NonNull TeacherGetReportListResp.TeacherStudenReportListData item) {
        bindItem(holder, item);
    }

    @Override
    protected void onBindViewHolder(@NonNull StudentReportViewHolder holder, @NonNull TeacherGetReportListResp.TeacherStudenReportListData item, @NonNull List<Object> payloads) {
        // Lets a non-empty payload list take the partial path in bindPayload instead of a full
        // bindItem pass.
        bindPayload(holder, item, payloads);
    }

    public TeacherStudentReportAdapter(OnStudentReportClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected StudentReportViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_teacher_report_details, parent, false);
        return new StudentReportViewHolder(itemView);
    }

    /**
     * An empty payload list goes to the base class, whose payload-aware method calls the
     * two-argument onBindViewHolder and so bindItem. Any non-empty list, whatever it contains,
     * refreshes only the status icons and the subject text.
     */
    protected void bindPayload(@NonNull StudentReportViewHolder holder, @NonNull final TeacherGetReportListResp.TeacherStudenReportListData report, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, report, payloads);
        } else {
            // isRead 0 shows the unread icon and background and 1 shows the read pair. Other
            // values set no image, so a recycled holder keeps the previous row's icons.
            if (report.getIsRead() == 0) {
                holder.statusIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread));
                holder.statusBgIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread_bg));
            } else if (report.getIsRead() == 1) {
                holder.statusIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_read));
                holder.statusBgIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_read_bg));
            }
            holder.subjectGradeNameView.setText(report.getSubjectName());
        }
    }

    protected void bindItem(@NonNull StudentReportViewHolder holder, @NonNull final TeacherGetReportListResp.TeacherStudenReportListData report) {
        holder.titleView.setText(report.getStudentName());
        // Joins school and class with one space. For example, "North School" and "Class 2" give
        // "North School Class 2". A null part is printed as "null".
        holder.sourceView.setText(String.format("%s %s", report.getSchoolName(), report.getClassName()));
        // Each full bind installs a fresh listener that captures this bind's report, so a recycled
        // row never reports its former item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPosition runs when the row is clicked, so it gives the holder's current
                // adapter position even after inserts or removals.
                listener.onItemClick(report,getPosition(holder));
            }
        });
        if (report.getIsRead() == 0) {
            holder.statusIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread));
            holder.statusBgIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread_bg));
        } else if (report.getIsRead() == 1) {
            holder.statusIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_read));
            holder.statusBgIv.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_read_bg));
        }
        holder.subjectGradeNameView.setText(report.getSubjectName());
    }

    /**
     * Finds the five views of one row once when it is inflated. The ids are the same as in the
     * grade binder's holder because both use the same layout.
     */
    static class StudentReportViewHolder extends RecyclerView.ViewHolder {
        private TextView subjectGradeNameView;
        private TextView titleView;
        private TextView sourceView;
        private ImageView statusIv;
        private ImageView statusBgIv;

        StudentReportViewHolder(View itemView) {
            super(itemView);
            subjectGradeNameView = itemView.findViewById(R.id.report_list_item_subject_grade_name);
            titleView = itemView.findViewById(R.id.teacher_report_details_list_title);
            sourceView = itemView.findViewById(R.id.teacher_report_details_list_source);
            statusIv = itemView.findViewById(R.id.report_list_people_status_iv);
            statusBgIv = itemView.findViewById(R.id.report_list_people_status_bg_iv);
        }
    }

    //自定义点击接口
    public interface OnStudentReportClickListener {
        /**
         * Gets the tapped student row and its adapter position, which may be
         * RecyclerView.NO_POSITION if the holder has no current position.
         */
        void onItemClick(TeacherGetReportListResp.TeacherStudenReportListData studenReportListData, int position);
    }
}
