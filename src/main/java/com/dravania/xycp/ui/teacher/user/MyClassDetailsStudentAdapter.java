/*
 * Binds student entries from the class details response into list rows, showing a name cut down by
 * SchoolUtils.truncate with a limit of 5 and an avatar loaded through ImageLoader2. Each bind also
 * sets a click handler that opens TeacherUserDetailsInfoActivity for that student's uuid.
 * onCreateViewHolder only delegates to createStudentViewHolder, which inflates the row and finds
 * its two views once.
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

public class MyClassDetailsStudentAdapter extends ItemViewBinder {

    @NonNull
    protected StudentViewHolder createStudentViewHolder(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_class_details_student, parent, false);
        return new StudentViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The item must be a MyClassDetailsStudentData; the casts throw ClassCastException
        // otherwise.
        bindStudent((StudentViewHolder) holder, (MyClassDetailsInfoResp.MyClassDetailsStudentData) item);
    }

    /**
     * data is final so the anonymous click handler can capture it.
     */
    protected void bindStudent(@NonNull StudentViewHolder holder, @NonNull final MyClassDetailsInfoResp.MyClassDetailsStudentData data) {

        holder.nameView.setText(SchoolUtils.truncate(data.getName(),5));
        ImageLoader2.loadImage(holder.itemView.getContext(), data.getAvatar(), holder.avatarView);
        // The handler is replaced on every bind, so a recycled row opens the student it now shows,
        // not an earlier one.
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
        return createStudentViewHolder(layoutInflater, viewGroup);
    }

    static class StudentViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private TextView nameView;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        StudentViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.myclass_student_list_avatar);
            nameView = (TextView) itemView.findViewById(R.id.myclass_student_list_name);
        }
    }
}
