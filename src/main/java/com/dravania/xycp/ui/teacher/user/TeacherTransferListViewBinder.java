/*
 * Binds one MyClassTeacherListResp as a teacher row inside a MultiType adapter, showing avatar,
 * name, subject line, role label and transfer button. Tapping the avatar opens the teacher's
 * details screen by uuid. Tapping the transfer button passes the row's item to the
 * OnTransferClickListener. The button's visibility depends on the parsed role.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.widget.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class TeacherTransferListViewBinder extends ItemViewBinder<MyClassTeacherListResp, TeacherTransferListViewBinder.TeacherTransferViewHolder> {


    /**
     * Package-private, and read at tap time by the transfer button's handler.
     */
    OnTransferClickListener listener;

    public TeacherTransferListViewBinder(OnTransferClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected TeacherTransferViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_teacher_transfer_list, parent, false);
        return new TeacherTransferViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TeacherTransferViewHolder holder, @NonNull MyClassTeacherListResp response) {
        holder.nameView.setText(response.getName());
        // The subject must be non-null. Each comma becomes " 、", so "A,B" shows as the fixed label
        // followed by "A 、B".
        holder.otherView.setText("所授科目：" + response.getSubject().replace(",", " 、"));
        holder.userTypeView.setText(SchoolUtils.getRoleName(response.getRole()));
        ImageLoader2.loadImage(holder.itemView.getContext(), response.getAvatar(), holder.avatarView);
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the details activity from the clicked view's context with this teacher's
                // uuid.
                TeacherUserDetailsInfoActivity.start(v.getContext(), response.getUuid());
            }
        });

        // The button shows only when role parses as an integer other than 1. A null or empty role
        // hides it, "1" hides it and "2" shows it. Text such as "x" or " 2" makes parseInt throw,
        // and the catch hides it. Every path sets a visibility, so a recycled row never keeps the
        // last teacher's state.
        if (TextUtils.isEmpty(response.getRole())) {
            holder.transferButton.setVisibility(View.GONE);
        } else {
            try {
                int role = Integer.parseInt(response.getRole());
                if (role == 1) {
                    holder.transferButton.setVisibility(View.GONE);
                } else {
                    holder.transferButton.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                holder.transferButton.setVisibility(View.GONE);
            }
        }

        // The handler is attached even when the button is GONE, and a GONE view receives no taps.
        holder.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTransferClick(response);
            }
        });
    }


    interface OnTransferClickListener {
        void onTransferClick(MyClassTeacherListResp user);
    }


    static class TeacherTransferViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private TextView nameView;
        private TextView otherView;
        private TextView userTypeView;
        Button transferButton;

        TeacherTransferViewHolder(View itemView) {
            super(itemView);
            userTypeView = (TextView) itemView.findViewById(R.id.myclass_teacher_list_user_type);
            avatarView = (CircleImageView) itemView.findViewById(R.id.myclass_teacher_list_item_avatar);
            nameView = (TextView) itemView.findViewById(R.id.myclass_teacher_list_item_name);
            otherView = (TextView) itemView.findViewById(R.id.myclass_teacher_list_item_other);
            transferButton = (Button) itemView.findViewById(R.id.item_class_info_list_transfer);
        }
    }


}
