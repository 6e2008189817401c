/*
 * Fills one student's row in the exam statistics list with the class name, a shortened user name
 * and a score level, and makes the whole row open that student's answer details. Rows are created
 * by onCreateViewHolder through createViewHolder and filled by onBindViewHolder through bindItem.
 * Each bind reads the setting stored under "scoreint" in the "scorefile" preferences. That one
 * value is used both to turn the numeric score into a level and as an argument when opening the
 * detail screen.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsResp;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.SchoolUtils;

public class StatisticsBinder extends me.drakeet.multitype.ItemViewBinder<TestStatisticsResp.StatisticsDataList,StatisticsBinder.StatisticsViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull StatisticsViewHolder holder, @NonNull TestStatisticsResp.StatisticsDataList item) {
        bindItem(holder, item);
    }

    @NonNull
    @Override
    protected StatisticsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected StatisticsViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_teacher_exam_statistics, parent, false);
        return new StatisticsViewHolder(root);
    }
    protected void bindItem(@NonNull StatisticsViewHolder holder, @NonNull TestStatisticsResp.StatisticsDataList item) {
        holder.className.setText(item.getClassName());
        // SchoolUtils.truncate is given 5 as its limit for the displayed name.
        holder.userName.setText(SchoolUtils.truncate(item.getUserName(),5));
        // Read on every bind rather than cached, so rebinding picks up a changed setting; the row
        // text and the click target get the same value.
        final String scoreInt = PreferencesHelper.getInstance(holder.itemView.getContext(), "scorefile").getString("scoreint","");
        holder.mark.setText(SchoolUtils.getScoreLevel(item.getScore(),scoreInt));
        // A new listener is set on each bind so it refers to the current item; when the holder is
        // reused for another student the old listener is replaced.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeacherExamStatisticsStudentDetailsInfoActivity.start(view.getContext(),item.getUuid(),scoreInt);
            }
        });
    }
    static class  StatisticsViewHolder extends RecyclerView.ViewHolder {

        private TextView className;
        private TextView userName;
        private TextView mark;

        StatisticsViewHolder(View root) {
            super(root);
           className = (TextView) root.findViewById(R.id.item_teacher_exam_statistics_class_name);
           userName = (TextView) root.findViewById(R.id.item_teacher_exam_statistics_name);
           mark = (TextView)root.findViewById(R.id.item_teacher_exam_statistics_mark);
        }
    }
}
