/*
 * Fills teacher rows of the class details list from MyClassDetailsTeacherData with the name, a
 * role label from SchoolUtils.getRoleName, the subject list and an avatar loaded through
 * ImageLoader2. onCreateViewHolder delegates to createTeacherViewHolder, which inflates the row
 * and finds its four views. Each bind rewrites every view and installs a click handler that opens
 * TeacherUserDetailsInfoActivity for the teacher's uuid.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.model.resp.teacher.mine.MyClassDetailsInfoResp;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.widget.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class MyClassDetailsTeacherAdapter extends ItemViewBinder {

    @NonNull
    protected TeacherViewHolder createTeacherViewHolder(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_class_details_teacher, parent, false);
        return new TeacherViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume the binder is registered for MyClassDetailsTeacherData; other items
        // throw ClassCastException.
        bindTeacher((TeacherViewHolder) holder, (MyClassDetailsInfoResp.MyClassDetailsTeacherData) item);
    }

    protected void bindTeacher(@NonNull TeacherViewHolder holder, @NonNull final MyClassDetailsInfoResp.MyClassDetailsTeacherData data) {

        holder.nameView.setText(data.getName());
        holder.userTypeView.setText(SchoolUtils.getRoleName(data.getRole()));
        // The subject must not be null, since replace is called on it directly. Commas become "
        // 、", so "Math,Physics" shows as "主教科目：Math 、Physics".
        holder.subjectView.setText("主教科目：" +data.getSubject().replace(",", " 、"));
        ImageLoader2.loadImage(holder.itemView.getContext(), data.getAvatar(), holder.avatarView);
        // Set on each bind and capturing the final data, so a recycled row opens the teacher it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherUserDetailsInfoActivity.start(v.getContext(),data.getUuid());
            }
        });
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createTeacherViewHolder(layoutInflater, viewGroup);
    }

    /**
     * Static holder that caches the avatar, name, subject and role views found in the constructor.
     */
    static class TeacherViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private TextView nameView;
        private TextView subjectView;
        private TextView userTypeView;

        TeacherViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.myclass_teacher_list_avatar);
            nameView = (TextView) itemView.findViewById(R.id.myclass_teacher_list_name);
            subjectView = (TextView) itemView.findViewById(R.id.myclass_teacher_list_subject);
            userTypeView = (TextView) itemView.findViewById(R.id.myclass_teacher_list_user_type);
        }
    }
}
