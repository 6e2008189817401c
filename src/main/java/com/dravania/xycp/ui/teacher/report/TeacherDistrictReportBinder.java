/*
 * Binds one district-level report row using the same item layout and view ids as the class-level
 * binder. The title shows the district name, and the source line shows grade and subject run
 * together. A bind with no payloads goes through the base class to the full two-argument bind. A
 * bind with payloads only updates the read-state images and the subject text. Row clicks pass the
 * item and its adapter position at tap time to the listener supplied at construction.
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

public class TeacherDistrictReportBinder extends me.drakeet.multitype.ItemViewBinder<TeacherGetReportListResp.TeacherDistrictReportListData, TeacherDistrictReportBinder.DistrictReportViewHolder> {


    /**
     * Called from every row click without a null check, so it must be set before the list becomes
     * clickable.
     */
    public OnDistrictReportClickListener listener;

    public TeacherDistrictReportBinder(OnDistrictReportClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped row's data and its adapter position at the moment of the click.
     */
    public interface OnDistrictReportClickListener {
        void onItemClick(TeacherGetReportListResp.TeacherDistrictReportListData items, int position);
    }

    /**
     * Looks the row's views up once so recycled rows can be rebound without searching the view
     * tree again.
     */
    static class DistrictReportViewHolder extends RecyclerView.ViewHolder {

        private TextView subjectText;
        private TextView titleText;
        private TextView sourceText;
        private ImageView statusImage;
        private ImageView statusBgImage;

        DistrictReportViewHolder(View base) {
            super(base);
            subjectText = (TextView) base.findViewById(R.id.report_list_item_subject_grade_name);
            titleText = (TextView) base.findViewById(R.id.teacher_report_details_list_title);
            sourceText = (TextView) base.findViewById(R.id.teacher_report_details_list_source);
            statusImage = (ImageView) base.findViewById(R.id.report_list_people_status_iv);
            statusBgImage = (ImageView) base.findViewById(R.id.report_list_people_status_bg_iv);
        }
    }


    @NonNull
    @Override
    protected DistrictReportViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                         @NonNull ViewGroup parent) {
        // The parent is passed only for layout parameters. The RecyclerView adds the view itself.
        final View root = inflater.inflate(R.layout.item_teacher_report_details, parent, false);
        return new DistrictReportViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull DistrictReportViewHolder holder,
                     @NonNull final TeacherGetReportListResp.TeacherDistrictReportListData data,
                     @NonNull List<Object> payloads) {
        // With no payloads the base class performs the full bind. Otherwise only the state images
        // and subject are refreshed.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, data, payloads);
        } else {
            // isRead 0 shows the unread pair and 1 the read pair. Other values change neither
            // image.
            if (data.getIsRead() == 0) {//消息类别（1-已读，0-未读）
                holder.statusImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread));
                holder.statusBgImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread_bg));
            } else {
                if (data.getIsRead() == 1) {
                    holder.statusImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_read));
                    holder.statusBgImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_read_bg));
                }
            }
            holder.subjectText.setText(data.getSubjectName());
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull final DistrictReportViewHolder holder,
                     @NonNull final TeacherGetReportListResp.TeacherDistrictReportListData data) {
        holder.titleText.setText(data.getDistrictName());
        // No separator is inserted. For example, grade "G7" and subject "Math" give "G7Math".
        holder.sourceText.setText(String.format("%s%s", data.getGradeName(), data.getSubjectName()));

        // Replaced on every full bind, so the captured data always matches the row's current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position at click time rather than bind time, so it still matches after
                // the list shifts.
                listener.onItemClick(data, getPosition(holder));
            }
        });

        if (data.getIsRead() == 0) {//消息类别（1-已读，0-未读）
            holder.statusImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread));
            holder.statusBgImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_unread_bg));
        } else {
            if (data.getIsRead() == 1) {
                holder.statusImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_read));
                holder.statusBgImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.report_status_read_bg));
            }
        }
        holder.subjectText.setText(data.getSubjectName());
    }
}
