/*
 * Renders a teacher's class summaries as clickable list rows from TeacherViewClassInfoResp items.
 * onCreateViewHolder delegates to createClassInfoViewHolder, which inflates the row and finds its
 * eight views once. bindClassInfo fills the text fields, switches the graduation badge and head
 * image on the status value, and installs a click handler that opens MyClassDetailsInfoActivity
 * for that class.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mine.TeacherViewClassInfoResp;
import com.dravania.xycp.utils.DateUtils;

import me.drakeet.multitype.ItemViewBinder;

public class MyClassInfoAdapter extends ItemViewBinder {

    @NonNull
    protected ClassInfoViewHolder createClassInfoViewHolder(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_class_info, parent, false);
        return new ClassInfoViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume TeacherViewClassInfoResp items; anything else throws
        // ClassCastException.
        bindClassInfo((ClassInfoViewHolder) holder, (TeacherViewClassInfoResp) item);
    }

    protected void bindClassInfo(@NonNull ClassInfoViewHolder holder, @NonNull final TeacherViewClassInfoResp data) {
        // Joins the period and class name with " | ", so period "Grade 7" and name "Class 2" give
        // "Grade 7 | Class 2".
        holder.nameView.setText(data.getPeriodName() + " | " + data.getName());
        holder.schoolNameView.setText(data.getSchoolName());//所属学校
        holder.classNumView.setText(String.format("班级码：%s", data.getClassCode()));//班级码
        holder.timeView.setText(String.format("创建时间：%s", DateUtils.formatDate(data.getCreatedTime())));//创建时间
        // %s prints the count through its string form, so a count of 3 shows as "教师：3人".
        holder.teacherNumView.setText(String.format("教师：%s人", data.getTeacherNum()));//教师人数
        holder.studentNumView.setText(String.format("学生：%s人", data.getStudentNum()));//学生人数

        // Status 1 shows the graduation badge and the graduated head image; every other value
        // hides the badge and uses the default head. Both branches set both views, so a recycled
        // row never keeps the previous class's badge or image.
        if(data.getStatus()==1){
            holder.graduationView.setVisibility(View.VISIBLE);
            holder.headView.setImageResource( R.mipmap.graduattion_head);
        }else{
            holder.graduationView.setVisibility(View.GONE);
            holder.headView.setImageResource(R.drawable.app_wdbj);
        }

        // Replaced on every bind. The final data lets the handler open the class this row
        // currently shows, passing its uuid, its name and a fixed 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyClassDetailsInfoActivity.launch(v.getContext(),data.getUuid(),data.getName(),0);
            }
        });
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createClassInfoViewHolder(layoutInflater, viewGroup);
    }

    static class ClassInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;//班级全名
        private TextView schoolNameView;//学校
        private TextView classNumView;//班级码
        private TextView timeView;//创建时间
        private TextView teacherNumView;//教师人数
        private TextView studentNumView;//学生人数
        private ImageView headView;//左侧头
        private ImageView graduationView;//毕业

        /**
         * Each view is looked up once here and reused on later binds.
         */
        ClassInfoViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_my_class_info_list_name);
            schoolNameView = (TextView) itemView.findViewById(R.id.item_my_class_info_list_schoolname);
            timeView = (TextView) itemView.findViewById(R.id.item_my_class_info_list_time);
            teacherNumView = (TextView) itemView.findViewById(R.id.item_my_class_info_list_teacherNum);
            studentNumView = (TextView) itemView.findViewById(R.id.item_my_class_info_list_studentNum);
            classNumView = (TextView) itemView.findViewById(R.id.item_my_class_info_list_classnum);
            headView = (ImageView) itemView.findViewById(R.id.iv_item_my_class_info_list_head);
            graduationView = (ImageView) itemView.findViewById(R.id.iv_item_my_class_info_list_graduation);
        }
    }
}
