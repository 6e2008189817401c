/*
 * Binds one assigned exam into a list row: teacher, title, subject, duration, start and end times,
 * and a status icon chosen from the numeric status string. The title and the row each have their
 * own tap handler, and both branch on that same status. The title opens the paper for statuses 0,
 * 3 and 5. The row either opens the result, shows a toast, or, while the exam window is open,
 * forwards the exam id and position to the constructor's listener. The holder keeps the bound
 * item, so its constructor-installed handler reads the current row's data.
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
import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.utils.DateUtils;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;

import me.drakeet.multitype.ItemViewBinder;

public class ExamListPeopleItemBinder extends ItemViewBinder<GetPeoplesExamListResp, ExamListPeopleItemBinder.PeopleViewHolder> {

    /**
     * Called only from the row handler, and only when the exam has started and has not yet ended.
     */
    PeopleClickListener listener;

    public ExamListPeopleItemBinder(PeopleClickListener listener) {

        this.listener = listener;
    }

    @NonNull
    @Override
    protected PeopleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_exam_list_people, parent, false);
        return new PeopleViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PeopleViewHolder holder, @NonNull GetPeoplesExamListResp p) {

        holder.exam = p;
        // The teacher name goes through SchoolUtils.truncate with a limit of 5 before the prefix
        // is added.
        holder.teacherView.setText("发起者：" + SchoolUtils.truncate(p.getTeacherName(), 5));
        holder.titleView.setText(p.getName());
        holder.subjectNameView.setText(p.getSubjectName());
        holder.lengthView.setText(p.getLimitedTime() + "分钟");
        SchoolUtils.setReportIcon(holder.subjectIcon, p.getSubjectName());
        holder.startTimeView.setText("开始时间:" + DateUtils.formatDateTime(p.getStartTime()));
        holder.endTimeView.setText("结束时间:" + DateUtils.formatDateTime(p.getEndTime()));

        // Integer.parseInt throws NumberFormatException for a null or non-numeric status, so bad
        // data fails the whole bind. Statuses 1 and 4 share an icon. A value outside 0 to 5
        // matches no case and leaves whatever drawable the recycled view last showed.
        switch (Integer.parseInt(p.getStatus())){

            case 0:
                holder.statusIcon.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.exam_main_list_quekao));
                break;
            case 1:
                holder.statusIcon.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.zt_wks));
                break;
            case 2:
                holder.statusIcon.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.zt_jxz));
                break;
            case 3:
                holder.statusIcon.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.zt_ywc));
                break;
            case 4:
                holder.statusIcon.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.zt_wks));
                break;
            case 5:
                holder.statusIcon.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.zt_yjs));
                break;

        }

        // Setting this listener makes the title consume its own taps, so they never reach the row
        // handler. For statuses other than 0, 3 and 5, a title tap does nothing.
        holder.titleView.setOnClickListener((view) -> {
            if(Integer.parseInt(p.getStatus()) == 3 || Integer.parseInt(p.getStatus()) == 5 || Integer.parseInt(p.getStatus()) == 0){
                //题册
                H5WebViewActivity.startPaperView(view.getContext(), p.getPaperUuid());
            }
        });
    }


    interface PeopleClickListener {

        void onExamClick(String examUuid, int position);
    }

    /**
     * Declared as an inner class rather than a static one, so its click handler can reach the
     * binder's listener field.
     */
    class PeopleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView teacherView;
        private TextView lengthView;
        private TextView startTimeView;
        private TextView endTimeView;
        private ImageView subjectIcon;
        private TextView subjectNameView;
        private ImageView statusIcon;
        private GetPeoplesExamListResp exam;

        PeopleViewHolder(View itemView) {

            super(itemView);
            subjectNameView = itemView.findViewById(R.id.impove_main_list_subject_name);
            titleView = itemView.findViewById(R.id.exam_list_people_title);
            teacherView = itemView.findViewById(R.id.exam_list_people_teachname);
            lengthView = itemView.findViewById(R.id.exam_list_people_length);
            startTimeView = itemView.findViewById(R.id.exam_list_people_starttime);
            endTimeView = itemView.findViewById(R.id.exam_list_people_starttime_1);
            statusIcon = itemView.findViewById(R.id.exam_list_people_status_iv);
            subjectIcon = itemView.findViewById(R.id.exam_list_people_subjectname);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The checks run in order. Statuses 3 and 5 open the result by schedule uuid,
                    // status 0 shows an ended toast, and otherwise the start and end times decide.
                    // For example, status 2 with a start time already passed and an end time still
                    // ahead reaches the listener.
                    if(Integer.parseInt(exam.getStatus()) == 3 || Integer.parseInt(exam.getStatus()) == 5){
                        H5WebViewActivity.startExamResult(view.getContext(), exam.getScheduleUuid());
                    } else {
                        if (Integer.parseInt(exam.getStatus()) == 0){
                            ToastHelper.showShortToast("本场测试已结束！");
                        } else if (DateUtils.isAfterNow(exam.getStartTime())) {
                            ToastHelper.showShortToast("本场测试还未开始！");
                        } else if (DateUtils.isAfterNow(exam.getEndTime())) {
                            listener.onExamClick(exam.getExamUuid(), getAdapterPosition());
                        } else {
                            // This toast shows the raw end-time string, not the formatted one used
                            // in the row.
                            ToastHelper.showShortToast("本场测试已于" + exam.getEndTime() + "结束！");
                        }
                    }
                }
            });
        }
    }
}
