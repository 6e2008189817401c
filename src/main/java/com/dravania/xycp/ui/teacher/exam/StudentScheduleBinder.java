/*
 * Renders student schedule rows from StudentScheduleListData. Each row shows the name, the school
 * and classroom, start and end time labels, an icon chosen by the numeric schedule status, a score
 * for status 8 only, a reset button that depends on the reset flag, and an avatar. Holders are
 * inner instances, so the reset click handler can reach the listener that was passed to the
 * constructor, and it reports the row's current adapter position.
 */
package com.dravania.xycp.ui.teacher.exam;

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
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.model.resp.teacher.exam.StudentScheduleListResp;
import com.dravania.xycp.utils.DateUtils;
import com.dravania.xycp.widget.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class StudentScheduleBinder extends ItemViewBinder {

    /**
     * A single listener is shared by every holder; if it is null, tapping reset throws.
     */
    private ScheduleActionListener listener;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return createHolder(layoutInflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts assume this binder was registered only for StudentScheduleListData.
        bindItem((ScheduleHolder) holder, (StudentScheduleListResp.StudentScheduleListData) item);
    }

    public StudentScheduleBinder(ScheduleActionListener listener){
        super();
        this.listener = listener;
    }

    @NonNull
    protected ScheduleHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_exam_student_schedule_list, parent, false);
        return new ScheduleHolder(root);
    }

    protected void bindItem(@NonNull ScheduleHolder holder, @NonNull final StudentScheduleListResp.StudentScheduleListData item){
        holder.nameView.setText(item.getRealname());
        // School and classroom are joined with two spaces, e.g. "North School  Class 3".
        holder.schoolClassView.setText(item.getSchoolName() + "  " + item.getClassroomName());

        // TextUtils.isEmpty is true for null as well, so a missing time shows the bare label;
        // otherwise the raw value goes through DateUtils.formatTime.
        if(TextUtils.isEmpty(item.getStartTime())){
            holder.startTimeView.setText("开始时间：");
        }else {
            holder.startTimeView.setText("开始时间：" + DateUtils.formatTime(item.getStartTime()));
        }

        if(TextUtils.isEmpty(item.getEndTime())){
            holder.endTimeView.setText("结束时间：");
        }else{
            holder.endTimeView.setText("结束时间：" + DateUtils.formatTime(item.getEndTime()));
        }

        // The score is cleared first because holders are recycled: only the status 8 branch writes
        // a score, and without this a row would keep a stale score from an earlier item.
        holder.scoreView.setText("");
        // Status codes map to icons as follows: 10 and every unlisted code use zt_quekao_1, 1/2/4
        // use zt_jxz, 0 uses zt_wks, 8 uses zt_ywc, and 3/5/7 use zt_error.
        if(item.getScheduleStatus() == 10) {
            holder.statusImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.zt_quekao_1));
        } else if(item.getScheduleStatus() == 1 || item.getScheduleStatus() == 4 || item.getScheduleStatus() == 2) {
            holder.statusImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.zt_jxz));
        } else if(item.getScheduleStatus() == 0) {
            holder.statusImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.zt_wks));
        } else if(item.getScheduleStatus() == 8) {
            holder.statusImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.zt_ywc));
            // The score is shown only when it parses to a positive integer: "85" becomes "85分" and
            // "0" shows nothing. A non-numeric string makes parseInt throw NumberFormatException.
            if(item.getScore() != null && !TextUtils.isEmpty(item.getScore()) && Integer.parseInt(item.getScore()) > 0) {
                holder.scoreView.setText(item.getScore() + "分");
            }
        } else if(item.getScheduleStatus() == 3 || item.getScheduleStatus() == 5 || item.getScheduleStatus() == 7) {
            holder.statusImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.zt_error));
        } else {
            holder.statusImage.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.zt_quekao_1));
        }

        // Both branches set visibility so that a recycled row never keeps the button state of an
        // earlier item.
        if(item.getReset() == 1) {
            holder.resetButton.setVisibility(View.VISIBLE);
        } else {
            holder.resetButton.setVisibility(View.GONE);
        }

        ImageLoader2.loadImage(holder.itemView.getContext(), item.getAvatar(), holder.avatarView);
    }

    /**
     * Non-static, so the click handler below can use the outer binder's listener.
     */
    class ScheduleHolder extends RecyclerView.ViewHolder{

        private CircleImageView avatarView;
        private TextView nameView;
        private TextView schoolClassView;
        private TextView startTimeView;
        private TextView endTimeView;
        private Button resetButton;
        private ImageView statusImage;
        private TextView scoreView;

        ScheduleHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.student_schedule_list_username_iv);
            nameView = itemView.findViewById(R.id.student_schedule_list_username);
            schoolClassView = itemView.findViewById(R.id.student_schedule_list_school_class);
            startTimeView = itemView.findViewById(R.id.student_schedule_list_start_time);
            endTimeView = itemView.findViewById(R.id.student_schedule_list_end_time);
            resetButton = itemView.findViewById(R.id.teacher_exam_list_btn3);
            statusImage = itemView.findViewById(R.id.student_schedule_list_status_iv);
            scoreView = itemView.findViewById(R.id.student_schedule_list_scole);
            // The click listener is installed once per holder. getAdapterPosition is read at click
            // time, so it follows moves; it is RecyclerView.NO_POSITION (-1) while the row is
            // detached from the adapter.
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onActionClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Receives the adapter position of the row whose reset button was tapped.
     */
    public interface ScheduleActionListener{
        void onActionClick(int position);
    }
}
