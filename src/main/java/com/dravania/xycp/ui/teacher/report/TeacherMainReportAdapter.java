/*
 * Binds TeacherMainReportListResp entries for a MultiType list into item_teacher_report_list rows.
 * Each row shows category, type, start time, name, subject and grade, plus a subject icon. Tapping
 * a row opens TeacherDetailsActivity for that report's uuid directly, so unlike the grade and
 * student binders this one takes no listener. Only the two-argument bind is overridden, so payload
 * updates fall back to a full rebind.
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
import com.dravania.xycp.model.resp.teacher.reprot.TeacherMainReportListResp;
import com.dravania.xycp.utils.SchoolUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 功能描述：老师报告列表页的adapter
 */


public class TeacherMainReportAdapter extends ItemViewBinder<TeacherMainReportListResp, TeacherMainReportAdapter.MainReportViewHolder> {


    @NonNull
    @Override
    protected MainReportViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull MainReportViewHolder holder, @NonNull TeacherMainReportListResp item) {
        bindReport(holder, item);
    }


    @NonNull
    protected MainReportViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_teacher_report_list, parent, false);
        return new MainReportViewHolder(itemView);
    }

    /**
     * Every bind writes all six text views and the icon, so a recycled holder shows nothing left
     * over from its previous report.
     */
    protected void bindReport(@NonNull MainReportViewHolder holder, @NonNull final TeacherMainReportListResp report) {
        holder.sourceView.setText(report.getCategory());
        holder.typeView.setText(report.getType());
        holder.timeView.setText(report.getStartTime());
        holder.titleView.setText(report.getName());
        holder.subjectNameView.setText(report.getSubjectName());
        holder.gradeNameView.setText(report.getGradeName());
        // SchoolUtils picks the icon from the subject name text, so the icon follows the same
        // string shown in subjectNameView.
        SchoolUtils.setReportIcon(holder.subjectIcon,report.getSubjectName());
        // The listener is replaced on every bind and captures this report, so the uuid that is
        // opened always belongs to the row's current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches with the tapped view's context, so the binder holds no reference to an
                // Activity.
                TeacherDetailsActivity.start(view.getContext(), report.getUuid());
            }
        });
    }

    /**
     * Holds the seven views of one row, found once when the row is inflated.
     */
    static class MainReportViewHolder extends RecyclerView.ViewHolder {
        private ImageView subjectIcon;
        private TextView titleView;
        private TextView sourceView;
        private TextView timeView;
        private TextView subjectNameView;
        private TextView gradeNameView;
        private TextView typeView;
        MainReportViewHolder(View itemView) {
            super(itemView);
            subjectIcon = itemView.findViewById(R.id.teacher_report_main_list_subject_iv);
            titleView = itemView.findViewById(R.id.teacher_report_main_list_title);
            sourceView = itemView.findViewById(R.id.teacher_report_main_list_source);
            timeView = itemView.findViewById(R.id.teacher_report_main_list_time);
            subjectNameView = itemView.findViewById(R.id.teacher_report_main_list_subject_name);
            gradeNameView = itemView.findViewById(R.id.teacher_report_main_list_grade_name);
            typeView =  itemView.findViewById(R.id.teacher_report_main_list_ceshiType);
        }
    }
}
