/*
 * Binds each MyClassTeacherListResp to a row with name, subjects, role label and avatar, plus an
 * action button whose visibility and style depend on the numeric role. Avatar taps open
 * TeacherUserDetailsInfoActivity for the teacher's uuid; action taps pass the whole item to the
 * OnManagerToggleListener, which MySettingManagerActivity answers with a confirm dialog.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;
import com.dravania.xycp.ui.teacher.user.TeacherUserDetailsInfoActivity;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.widget.CircleImageView;

public class MySettingManagerAdapter extends me.drakeet.multitype.ItemViewBinder<MyClassTeacherListResp, MySettingManagerAdapter.TeacherViewHolder> {

    /**
     * Given by the constructor and called on every action tap.
     */
    OnManagerToggleListener listener;
    interface OnManagerToggleListener {
        void onActionClick(MyClassTeacherListResp planInfoResp);
    }

    static class TeacherViewHolder extends RecyclerView.ViewHolder {


        private TextView nameText;
        private TextView subjectText;
        private CircleImageView avatarView;
        private TextView roleText;

        /**
         * Package-visible, unlike the other views; its visibility and style are set per role in
         * onBindViewHolder.
         */
        TextView actionText;
        TeacherViewHolder(View itemView) {
            super(itemView);
            roleText = itemView.findViewById(R.id.myclass_teacher_list_user_type);
            avatarView = itemView.findViewById(R.id.myclass_teacher_list_item_avatar);
            nameText = itemView.findViewById(R.id.myclass_teacher_list_item_name);
            subjectText = itemView.findViewById(R.id.myclass_teacher_list_item_other);
            actionText = itemView.findViewById(R.id.item_class_info_list_transfer);
        }
    }

    public MySettingManagerAdapter(OnManagerToggleListener listener) {
        this.listener = listener;

    }

    @NonNull
    @Override
    protected TeacherViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                  @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.item_my_setting_manager, container, false);
        return new TeacherViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final TeacherViewHolder holder, @NonNull final MyClassTeacherListResp variable) {
        final  MyClassTeacherListResp resp = variable;
        holder.nameText.setText(resp.getName());
        // Comma-separated subjects are rejoined with the enumeration comma, e.g. "Math,English"
        // becomes "Math、English"; a null subject throws NullPointerException here.
        holder.subjectText.setText("所授科目："+resp.getSubject().replace(",","、"));
        holder.roleText.setText(SchoolUtils.getRoleName(resp.getRole()));
        // The avatar URL is loaded into the circular view; the tap handler below captures resp, so
        // it opens the teacher this row was last bound to.
        ImageLoader2.load(holder.itemView.getContext(), resp.getAvatar(), holder.avatarView);
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeacherUserDetailsInfoActivity.start(view.getContext(), resp.getUuid());
            }
        });

        // An empty or null role skips this block, so the button keeps whatever visibility, text
        // and style the recycled holder last had.
        if(!TextUtils.isEmpty(resp.getRole())){
            try{
                int role = Integer.parseInt(resp.getRole());

                // role 1 gets no button, role 2 can lose admin rights, any other role can gain them
                if(role ==1){
                    holder.actionText.setVisibility(View.GONE);
                }else if(role == 2){
                    holder.actionText.setVisibility(View.VISIBLE);
                    holder.actionText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_radius_15));
                    holder.actionText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_colora8));
                    holder.actionText.setText("取消管理员");
                }else{
                    holder.actionText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.teacher_exam_list_btn_bg));
                    holder.actionText.setVisibility(View.VISIBLE);
                    holder.actionText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.tab_text_select));
                    holder.actionText.setText("设为管理员");
                }

            }catch (Exception ex){
                // A role that is not a number, e.g. "abc", hides the button instead of failing the
                // bind.
                holder.actionText.setVisibility(View.GONE);
            }

        }

        // The handler is set on every row, hidden buttons included, and passes the item captured
        // at bind time rather than a position.
        holder.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onActionClick(resp);
            }
        });
    }
}
