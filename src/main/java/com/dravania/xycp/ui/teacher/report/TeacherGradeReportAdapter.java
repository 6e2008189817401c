/*
 * Binds grade-level report rows for a MultiType list, one TeacherGradeReportListData per row, into
 * the item_teacher_report_details layout. A full bind fills in the grade name, the school name,
 * the subject and the read-status icons. It also installs a click handler that passes the row's
 * data and current adapter position to the listener given at construction. A bind that carries
 * payloads refreshes only the read-status icons and the subject text, so the host can mark a
 * report read without redrawing the whole row.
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
 * 功能描述：老师报告列表页年级列表adapter
 */


public class TeacherGradeReportAdapter extends ItemViewBinder<TeacherGetReportListResp.TeacherGradeReportListData, TeacherGradeReportAdapter.GradeReportViewHolder> {

    /**
     * Set by the constructor and looked up again on each row click, so assigning a new listener
     * later also affects rows that are already bound.
     */
    public OnGradeReportClickListener listener;

    @NonNull
    @Override
    protected GradeReportViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull GradeReportViewHolder holder, @NonNull TeacherGetReportListResp.TeacherGradeReportListData item) {
        bindItem(holder, item);
    }

    @Override
    protected void onBindViewHolder(@NonNull GradeReportViewHolder holder, @NonNull TeacherGetReportListResp.TeacherGradeReportListData item, @NonNull List<Object> payloads) {
        // Sends payload binds through bindPayload, so a non-empty payload list skips the full
        // rebind that bindItem does.
        bindPayload(holder, item, payloads);
    }

    public TeacherGradeReportAdapter(OnGradeReportClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected GradeReportViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_teacher_report_details, parent, false);
        return new GradeReportViewHolder(itemView);
    }

    /**
     * With no payloads, the base class's payload-aware method falls back to the two-argument
     * onBindViewHolder, so the row gets a full bindItem pass. Any non-empty payload, whatever it
     * contains, triggers only the partial refresh below.
     */
    protected void bindPayload(@NonNull GradeReportViewHolder holder, @NonNull final TeacherGetReportListResp.TeacherGradeReportListData report, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, report, payloads);
        } else {
            // An isRead of 0 picks the unread icon pair and 1 picks the read pair. Any other value
            // sets neither image, so a recycled holder keeps the icons of its previous row.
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

    protected void bindItem(
            @NonNull GradeReportViewHolder holder, @NonNull final TeacherGetReportListResp.TeacherGradeReportListData report) {
        holder.titleView.setText(report.getGradeName());
        // Formatting with %s turns a null school name into the text "null" instead of leaving the
        // view empty.
        holder.sourceView.setText(String.format("%s", report.getSchoolName()));//学校名称
        // Each full bind replaces the previous listener with one that captures this bind's report,
        // so a recycled row never reports the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPosition is called at click time, so it gives the holder's current adapter
                // position even if rows were inserted or removed after the bind.
                listener.onItemClick(report, getPosition(holder));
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
     * Finds the five views once per inflated row, so later binds only set text and images. The ids
     * match the student binder's holder because both inflate the same layout.
     */
    static class GradeReportViewHolder extends RecyclerView.ViewHolder {
        private TextView subjectGradeNameView;
        private TextView titleView;
        private TextView sourceView;
        private ImageView statusIv;
        private ImageView statusBgIv;

        GradeReportViewHolder(View itemView) {
            super(itemView);
            subjectGradeNameView = itemView.findViewById(R.id.report_list_item_subject_grade_name);
            titleView = itemView.findViewById(R.id.teacher_report_details_list_title);
            sourceView = itemView.findViewById(R.id.teacher_report_details_list_source);
            statusIv = itemView.findViewById(R.id.report_list_people_status_iv);
            statusBgIv = itemView.findViewById(R.id.report_list_people_status_bg_iv);
        }
    }

    //自定义点击接口
    public interface OnGradeReportClickListener {
        /**
         * Receives the tapped grade row and its adapter position, which can be
         * RecyclerView.NO_POSITION when the holder has no current adapter position.
         */
        void onItemClick(TeacherGetReportListResp.TeacherGradeReportListData gradeReportListData, int position);
    }
}
