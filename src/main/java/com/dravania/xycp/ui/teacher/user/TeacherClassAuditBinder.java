/*
 * Renders each TeacherClassAuditListResp join request as a row with an avatar, an applicant-type
 * label, the request text and the creation time. Accept and refuse taps go to an AuditListener
 * together with the row's adapter position. createHolder inflates the message-manager layout,
 * bindAudit fills it in, and the listener decides what happens to the request.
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
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassAuditListResp;
import com.dravania.xycp.widget.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class TeacherClassAuditBinder extends ItemViewBinder {

    /**
     * The field is read inside each click handler, so its value at tap time is used; a null value
     * throws on tap.
     */
    public AuditListener listener;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume that only TeacherClassAuditListResp items and AuditViewHolder holders
        // reach this binder.
        bindAudit((AuditViewHolder) holder, (TeacherClassAuditListResp) item);
    }

    public TeacherClassAuditBinder(AuditListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected AuditViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_class_msg_manager, parent, false);
        return new AuditViewHolder(view);
    }

    protected void bindAudit(@NonNull AuditViewHolder holder, @NonNull TeacherClassAuditListResp item) {
        ImageLoader2.load(holder.itemView.getContext(), item.getAvatar(), holder.avatarView);
        // The type string picks the label: "student" shows a student tag and "role" shows a
        // teacher tag. Any other value leaves the label's previous text, and a null type throws.
        if (item.getType().equals("student")) {
            holder.typeText.setText("【学生】");
        } else if (item.getType().equals("role")) {
            holder.typeText.setText("【教师】");
        }
        // The applicant's name appears in quotes at the start of the join-request sentence; a user
        // named A gives "A" followed by the request text.
        holder.contentText.setText("\"" + item.getUserName() + "\"申请加入班级");
        holder.timeText.setText(item.getCreatedTime());
        holder.refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPosition(holder) gives the holder's position in the adapter
                listener.onAuditDecision(getPosition(holder), false);
            }
        });
        holder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean tells the listener which button fired: true for accept and false for
                // refuse. The position is again read at tap time.
                listener.onAuditDecision(getPosition(holder), true);
            }
        });
    }

    static class AuditViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private TextView typeText;
        private TextView contentText;
        private TextView timeText;

        /**
         * Unlike the other views, the buttons are package-visible, so code in this package can
         * reach them directly.
         */
        Button acceptButton;
        Button refuseButton;

        AuditViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.myclass_teacher_list_item_avatar);
            typeText = (TextView) itemView.findViewById(R.id.myclass_teacher_list_item_name);
            contentText = (TextView) itemView.findViewById(R.id.myclass_teacher_list_item_other);
            timeText = (TextView) itemView.findViewById(R.id.myclass_teacher_list_item_time);
            acceptButton = (Button) itemView.findViewById(R.id.myclass_msg_manager_list_accept_btn);
            refuseButton = (Button) itemView.findViewById(R.id.myclass_msg_manager_list_refuse_btn);
        }
    }

    public interface AuditListener {
        void onAuditDecision(int index, boolean isAccept);
    }
}
