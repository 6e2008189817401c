/*
 * Binds one student of a class to a list row that shows the avatar and name. Tapping the row opens
 * that student's detail screen by uuid. Tapping the transfer button reports the row's adapter
 * position to the listener given at construction, and that button is shown only when mode is 1.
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
import com.dravania.xycp.model.resp.teacher.mine.MyClassStudentListResp;
import com.dravania.xycp.widget.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class MyClassStudentListBinder extends ItemViewBinder<MyClassStudentListResp, MyClassStudentListBinder.StudentViewHolder> {
    /**
     * Display mode is fixed at construction: 1 shows the transfer button on every row, and any
     * other value hides it.
     */
    int mode = 0;

    interface StudentTransferListener {
        void onTransferClick(int index);
    }

    StudentTransferListener listener;

    public MyClassStudentListBinder(StudentTransferListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;

    }

    @NonNull
    @Override
    protected StudentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_my_class_student_member_list, parent, false);
        return new StudentViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final StudentViewHolder holder, @NonNull final MyClassStudentListResp student) {
        holder.nameView.setText(student.getName());
        ImageLoader2.load(holder.itemView.getContext(), student.getAvatar(), holder.avatarView);
        // Listeners are set again on each bind because holders are recycled, so each click acts on
        // the student last bound to this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeacherUserDetailsInfoActivity.start(view.getContext(), student.getUuid());
            }
        });
        holder.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than bind time, so it follows later
                // insertions or removals; it can be RecyclerView.NO_POSITION while the row is
                // being removed.
                listener.onTransferClick(holder.getAdapterPosition());
            }
        });
        if (mode == 1) {
            holder.transferButton.setVisibility(View.VISIBLE);
        } else {
            holder.transferButton.setVisibility(View.GONE);
        }
    }

    static class StudentViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private TextView nameView;
        Button transferButton;

        StudentViewHolder(View v) {
            super(v);
            avatarView = (CircleImageView) v.findViewById(R.id.myclass_student_list_item_avatar);
            nameView = (TextView) v.findViewById(R.id.myclass_student_list_item_name);
            transferButton = (Button) v.findViewById(R.id.item_class_info_list_transfer);
        }
    }
}
