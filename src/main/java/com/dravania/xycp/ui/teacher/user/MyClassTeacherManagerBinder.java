/*
 * Renders each MyClassTeacherListResp as a row using the member-manager layout and forwards
 * action-button taps to a TeacherActionListener with the adapter position. It also takes an
 * editable flag and compares each row's uuid with the signed-in user's uuid from UserInfoManager.
 * The action button is enabled only on other teachers' rows, and only when editing is allowed.
 */
package com.dravania.xycp.ui.teacher.user;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;

import me.drakeet.multitype.ItemViewBinder;

public class MyClassTeacherManagerBinder extends ItemViewBinder {

    public TeacherActionListener listener;
    /**
     * The flag is fixed at construction; false leaves every row's action button disabled.
     */
    private boolean editable = false;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume that only MyClassTeacherListResp items and TeacherViewHolder holders
        // reach this binder.
        bindTeacher((TeacherViewHolder) holder, (MyClassTeacherListResp) item);
    }

    public MyClassTeacherManagerBinder(TeacherActionListener listener, boolean editable) {
        this.editable = editable;
        this.listener = listener;
    }

    @NonNull
    protected TeacherViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_class_setting_member_manager, parent, false);
        return new TeacherViewHolder(view);
    }

    protected void bindTeacher(@NonNull TeacherViewHolder holder, @NonNull MyClassTeacherListResp item) {
        holder.nameText.setText(item.getName());
        // getPosition(holder) gives the holder's position in the adapter
        holder.numberText.setText(String.valueOf(getPosition(holder) + 1));
        holder.timeText.setText(item.getJoinTime());
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time. A disabled button does not deliver clicks, so
                // this handler runs only for enabled rows.
                listener.onMemberAction(getPosition(holder));
            }
        });
        // Both branches set the enabled state and the colour, because holders are recycled. With
        // editable true and a row uuid that differs from the current user's, the button is enabled
        // in the active colour. The user's own row, or any row when editable is false, gets a
        // disabled grey button. A null uuid on the item throws here.
        if (editable && !item.getUuid().equals(UserInfoManager.getInstance().getUserInfo().getUserUuid())) {
            holder.actionButton.setEnabled(true);
            holder.actionButton.setBackgroundColor(Color.parseColor("#ff9333"));
        } else {
            holder.actionButton.setEnabled(false);
            holder.actionButton.setBackgroundColor(Color.parseColor("#c4c4c4"));
        }
    }

    static class TeacherViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView numberText;
        private TextView timeText;
        private Button actionButton;

        TeacherViewHolder(View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.myclass_manager_member_num);
            nameText = (TextView) itemView.findViewById(R.id.myclass_manager_member_name);
            timeText = (TextView) itemView.findViewById(R.id.myclass_manager_member_time);
            actionButton = (Button) itemView.findViewById(R.id.myclass_manager_member_action_btn);
        }
    }

    public interface TeacherActionListener {
        void onMemberAction(int index);
    }
}
