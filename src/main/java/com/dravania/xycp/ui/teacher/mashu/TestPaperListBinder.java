/*
 * Fills one test paper row on the subject selection screen and reports taps through
 * SubjectClickListener. The listener is passed once to the constructor and shared by every row.
 * Each bind sets a click handler that passes the paper's uuid to onSubjectSelected. Rows are
 * created through onCreateViewHolder and createViewHolder and filled through onBindViewHolder and
 * bindItem. Each row shows the subject name with a matching icon, the number of users tested and
 * the paper name.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mashu.FindTestPaperListResp;
import com.dravania.xycp.utils.SchoolUtils;

public class TestPaperListBinder extends me.drakeet.multitype.ItemViewBinder<FindTestPaperListResp,TestPaperListBinder.TestPaperViewHolder> {
    /**
     * Receives the uuid of the tapped paper; set only by the constructor and shared by all rows.
     */
    SubjectClickListener listener;

    @Override
    protected void onBindViewHolder(@NonNull TestPaperViewHolder holder, @NonNull FindTestPaperListResp item) {
        bindItem(holder, item);
    }

    @NonNull
    @Override
    protected TestPaperViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public TestPaperListBinder(SubjectClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected TestPaperViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_teacher_exam_statistics_select_subject, parent, false);
        return new TestPaperViewHolder(root);
    }

    protected void bindItem(@NonNull TestPaperViewHolder holder, @NonNull FindTestPaperListResp item) {
        holder.subjectName.setText(item.getSubjectName());
        // The icon is chosen by SchoolUtils.setReportIcon from the subject name, not from a
        // separate field.
        SchoolUtils.setReportIcon(holder.icon,item.getSubjectName());
        // Shows 已测试N人 (N people tested), so a doUserNum of 12 gives "已测试12人".
        holder.status.setText(String.format("已测试%s人", item.getDoUserNum()));
        // The paper name goes into the view held as totalPeople.
        holder.totalPeople.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSubjectSelected(item.getUuid());
            }
        });
    }



    static class TestPaperViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView totalPeople, subjectName, status;

        TestPaperViewHolder(View root) {
            super(root);
            this.icon = (ImageView) root.findViewById(R.id.item_teacher_exam_statistics_select_subject_iv);
            totalPeople = (TextView) root.findViewById(R.id.exam_list_item_totalpeople);
            subjectName = (TextView) root.findViewById(R.id.impove_main_list_subject_name);
            status = (TextView) root.findViewById(R.id.item_teacher_exam_statistics_select_subject_status);
        }
    }
    /**
     * Callback for a tapped paper; onSubjectSelected receives the paper's uuid from the row's
     * click handler on the UI thread.
     */
    interface SubjectClickListener{
        void onSubjectSelected(String paperUuid);
    }
}
