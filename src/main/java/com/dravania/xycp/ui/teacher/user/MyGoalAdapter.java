/*
 * Binds goal exam results into rows of a multitype RecyclerView list. onCreateViewHolder inflates
 * the row layout and caches its six text views in MyGoalViewHolder. onBindViewHolder casts each
 * item to GetGoalExamListResp and writes the score, exam name, grade, ticket number, student name
 * and start time, each with a fixed Chinese label. Tapping a row opens the score page for that
 * exam's uuid in H5WebViewActivity.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mine.GetGoalExamListResp;
import com.dravania.xycp.ui.common.H5WebViewActivity;

public class MyGoalAdapter extends me.drakeet.multitype.ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The binder must be registered only for GetGoalExamListResp items; any other item type
        // fails this cast.
        bindGoal((MyGoalViewHolder) holder, (GetGoalExamListResp) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createGoalViewHolder(inflater, parent);
    }

    @NonNull
    protected MyGoalViewHolder createGoalViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_item_my_goal, parent, false);
        return new MyGoalViewHolder(root);
    }

    protected void bindGoal(@NonNull MyGoalViewHolder holder, @NonNull GetGoalExamListResp goal) {
        // String concatenation turns each value into text. For example, a score of 95 shows as
        // "95分", and a null reference would show as "null" after its label.
        holder.goalText.setText(goal.getScore()+"分");
        holder.titleText.setText(goal.getName());
        holder.gradeText.setText("年级："+goal.getGrade());
        holder.numText.setText("准考证号："+goal.getTicketNumber());
        holder.nameText.setText("姓名："+goal.getStudentName());
        holder.timeText.setText("考试时间："+goal.getStartTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this goal. When a recycled row is bound again, its
                // listener is replaced with one for the new item.
                H5WebViewActivity.startScore(view.getContext(),goal.getExamUuid());
            }
        });
    }

    /**
     * Caches the six labels so that each bind skips repeated lookups. The private fields stay
     * reachable from the enclosing binder because this is a nested class.
     */
    static class MyGoalViewHolder extends RecyclerView.ViewHolder {

        private TextView goalText, titleText, gradeText, numText, nameText, timeText;

        MyGoalViewHolder(View itemView) {
            super(itemView);
            goalText = (TextView) itemView.findViewById(R.id.my_goal_item_goal);
            titleText = (TextView) itemView.findViewById(R.id.my_goal_item_title);
            gradeText = (TextView) itemView.findViewById(R.id.my_goal_item_grade);
            numText = (TextView) itemView.findViewById(R.id.my_goal_item_num);
            nameText = (TextView) itemView.findViewById(R.id.my_goal_item_name);
            timeText = (TextView) itemView.findViewById(R.id.my_goal_item_time);
        }
    }
}
