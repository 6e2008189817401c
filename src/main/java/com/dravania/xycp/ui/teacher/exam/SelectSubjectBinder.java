/*
 * Renders class rows for picking, with state taken from getHasStudent(): only a value of 1 makes a
 * row selectable. A full bind sets the name (adding a no-students suffix when there are none), the
 * icon and a click handler. The handler forwards taps on rows with students only, passing the item
 * and adapter position to SubjectClickListener. A bind with a non-empty payload list redraws just
 * the icon from hasStudent and selected, and keeps the text and handler from the last full bind.
 * Items are cast to TeacherGetClassRoomListRespData.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SelectSubjectBinder extends ItemViewBinder<Object, SelectSubjectBinder.SubjectViewHolder> {

    /**
     * Public and not null-checked; if it is null, a tap on a row with students throws
     * NullPointerException.
     */
    public SubjectClickListener listener;

    public interface SubjectClickListener {
        void onSubjectClick(TeacherGetClassRoomListRespData data,int pos);
    }

    public SelectSubjectBinder(SubjectClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected SubjectViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_view_select_subject2, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubjectViewHolder holder, @NonNull Object item) {
        bindSubject(holder, (TeacherGetClassRoomListRespData) item);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubjectViewHolder holder, @NonNull Object item, @NonNull List<Object> payloads) {
        TeacherGetClassRoomListRespData data = (TeacherGetClassRoomListRespData) item;
        super.onBindViewHolder(holder, data, payloads);
        // A non-empty payload list takes the cheaper path that touches only the icon.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, data, payloads);
        } else {
            holder.data=data;
            if (data.getHasStudent() == 1) {
                //没有学生的情况下  选中和未选中是一样的   所以只要判断有没有学生
                if (data.getSelected() == 1) {
                    holder.selectIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_select));
                }else {
                    holder.selectIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_nomal));
                }

            } else {
                // Any hasStudent value other than 1 shows the disabled icon whatever selected
                // holds.
                holder.selectIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_no));
            }
        }
    }

    static class SubjectViewHolder extends RecyclerView.ViewHolder {
        private ImageView selectIcon;
        private TextView nameView;
        /**
         * Holds the item last bound to this row; both bind paths set it.
         */
        TeacherGetClassRoomListRespData data;

        SubjectViewHolder(View itemView) {
            super(itemView);
            selectIcon = (ImageView) itemView.findViewById(R.id.item_my_class_edit_subject_iv);
            nameView = (TextView) itemView.findViewById(R.id.item_my_class_edit_subject_tv);

        }
    }


    /**
     * Decides by hasStudent first and by selected only when it is 1. For example, hasStudent 1
     * with selected 1 shows the plain name and the select icon.
     */
    protected void bindSubject(@NonNull final SubjectViewHolder holder, @NonNull final TeacherGetClassRoomListRespData data) {
        holder.data=data;
        if (data.getHasStudent() == 1) {
            //有 学生
            holder.nameView.setText(data.getName());
            if (data.getSelected() == 1) {
                //选中
                holder.selectIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_select));
            } else {
                //没有选中
                holder.selectIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_nomal));
            }
        } else {
            //没有学生
            holder.nameView.setText(data.getName() + "(无学生)");
            // For example, name "Class 3" with hasStudent 0 shows "Class 3(无学生)" with the disabled
            // icon.
            holder.selectIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_no));
        }


        // A new handler is set on every full bind and captures this bind's item; it checks
        // hasStudent on that item when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getHasStudent() == 1) {
                    //有学生的才响应点击
                    listener.onSubjectClick(data,holder.getAdapterPosition());
                }


            }
        });
    }

}
