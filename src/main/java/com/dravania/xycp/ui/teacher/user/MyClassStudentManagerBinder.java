/*
 * Renders each MyClassStudentListResp as a RecyclerView row and reports taps on the row's action
 * button to a StudentActionListener. onCreateViewHolder inflates the member-manager layout into a
 * StudentViewHolder. onBindViewHolder then fills in the name, a 1-based row number and the join
 * time. The listener gets an adapter position, not the item.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mine.MyClassStudentListResp;

import me.drakeet.multitype.ItemViewBinder;

public class MyClassStudentManagerBinder extends ItemViewBinder {

    /**
     * The field is public and read at click time, so replacing it later changes what happens on
     * rows already bound. A null listener throws when a button is tapped.
     */
    public StudentActionListener listener;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts assume the adapter sends only MyClassStudentListResp items and holders made
        // by createHolder; anything else throws ClassCastException.
        bindStudent((StudentViewHolder) holder, (MyClassStudentListResp) item);
    }

    public MyClassStudentManagerBinder(StudentActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected StudentViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_class_setting_member_manager, parent, false);
        return new StudentViewHolder(view);
    }

    protected void bindStudent(@NonNull StudentViewHolder holder, @NonNull MyClassStudentListResp item) {
        // Text is set on every bind because recycled holders keep their old text. The row number
        // is the position plus one, so position 0 shows "1".
        holder.nameText.setText(item.getName());
        // getPosition(holder) gives the holder's position in the adapter
        holder.numberText.setText(String.valueOf(getPosition(holder) + 1));
        holder.timeText.setText(item.getJoinTime());
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up when the button is tapped, not captured at bind time,
                // so it follows the holder if rows shift before a rebind.
                listener.onMemberAction(getPosition(holder));
            }
        });
    }

    static class StudentViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView numberText;
        private TextView timeText;
        private Button actionButton;

        StudentViewHolder(View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.myclass_manager_member_num);
            nameText = (TextView) itemView.findViewById(R.id.myclass_manager_member_name);
            timeText = (TextView) itemView.findViewById(R.id.myclass_manager_member_time);
            actionButton = (Button) itemView.findViewById(R.id.myclass_manager_member_action_btn);
        }
    }

    public interface StudentActionListener {
        void onMemberAction(int index);
    }
}
