/*
 * Binds one teacher of a class to a row with avatar, name, role label and taught subjects. Tapping
 * the avatar opens that teacher's detail screen by uuid, and the transfer button reports the row's
 * adapter position to the listener from the constructor. The button's visibility is written
 * several times during one bind, and the last writes decide it: it shows only when mode is 1 and
 * the role is not "1".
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

public class MyClassTeacherListBinder extends ItemViewBinder<MyClassTeacherListResp, MyClassTeacherListBinder.TeacherViewHolder> {
    int mode = 0;
    interface TeacherTransferListener {
        void onTransferClick(int index);
    }

    TeacherTransferListener listener;

    public MyClassTeacherListBinder(TeacherTransferListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @NonNull
    @Override
    protected TeacherViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_my_class_teacher_member_list, parent, false);
        return new TeacherViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final TeacherViewHolder holder, @NonNull final MyClassTeacherListResp teacher) {
        holder.nameView.setText(teacher.getName());
        // Subjects arrive comma separated and are shown after a fixed label, joined with a spaced
        // enumeration mark; for example "a,b" becomes "a 、b".
        holder.subjectView.setText("所授科目：" + teacher.getSubject().replace(",", " 、"));
        holder.roleView.setText(SchoolUtils.getRoleName(teacher.getRole()));
        ImageLoader2.load(holder.itemView.getContext(), teacher.getAvatar(), holder.avatarView);
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeacherUserDetailsInfoActivity.start(view.getContext(), teacher.getUuid());
            }
        });
        // Parses the role as a number: 1 hides the button, any other number shows it, and an empty
        // or non-numeric role hides it. The mode check below then sets the button again.
        if(!TextUtils.isEmpty(teacher.getRole())) {
            try {
                if(Integer.parseInt(teacher.getRole()) == 1) {
                    holder.transferButton.setVisibility(View.GONE);
                } else {
                    holder.transferButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                holder.transferButton.setVisibility(View.GONE);
            }
        } else {
            holder.transferButton.setVisibility(View.GONE);
        }
        holder.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTransferClick(holder.getAdapterPosition());
            }
        });
        // Trace: mode 1 with role "2" ends visible; mode 1 with role "1" is made visible here and
        // hidden by the next check; mode 0 ends hidden whatever the role.
        if (mode == 1) {
            holder.transferButton.setVisibility(View.VISIBLE);
        } else {
            holder.transferButton.setVisibility(View.GONE);
        }
        if("1".equals(teacher.getRole())){
            holder.transferButton.setVisibility(View.GONE);
        }
    }

    /**
     * The transfer button id is the same one the student row layout uses.
     */
    static class TeacherViewHolder extends RecyclerView.ViewHolder {
        private TextView roleView;
        private CircleImageView avatarView;
        private TextView nameView;
        private TextView subjectView;
        Button transferButton;

        TeacherViewHolder(View v) {
            super(v);
            roleView = (TextView) v.findViewById(R.id.myclass_teacher_list_user_type);
            avatarView = (CircleImageView) v.findViewById(R.id.myclass_teacher_list_item_avatar);
            nameView = (TextView) v.findViewById(R.id.myclass_teacher_list_item_name);
            subjectView = (TextView) v.findViewById(R.id.myclass_teacher_list_item_other);
            transferButton = (Button) v.findViewById(R.id.item_class_info_list_transfer);
        }
    }
}
