/*
 * Renders selectable subject rows whose state comes from the item's status string: "0" is not yet
 * generated and can be picked, "1" is generating, "8" is absent, and any other value counts as
 * generated. A full bind sets the name with a status suffix, the icon and a click handler. The
 * handler forwards taps on status "0" items only, passing the item and its adapter position to
 * StatusClickListener. A bind with a non-empty payload list redraws just the icon and keeps the
 * name and handler from the last full bind.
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

public class ExamSubjectBinder extends ItemViewBinder<Object, ExamSubjectBinder.SubjectViewHolder> {

    /**
     * Public, so it can be swapped after construction; when it is null, a tap on a status "0" row
     * throws NullPointerException.
     */
    public StatusClickListener listener;

    public interface StatusClickListener {
        void onSubjectClick(TeacherGetClassRoomListRespData data, int pos);
    }

    public ExamSubjectBinder(StatusClickListener listener) {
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
        // With payloads present, only the icon is refreshed from status and selected, which avoids
        // resetting the text and click handler.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, data, payloads);
        } else {
            holder.data = data;
            // getStatus() must not be null, since equals is called on it directly.
            if (data.getStatus().equals("0")) {
                //没有生成
                if (data.getSelected() == 1) {
                    holder.selectIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_select));
                } else {
                    holder.selectIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_nomal));
                }

            } else {
                //已生成,缺席,不能操作
                holder.selectIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_no));
            }
        }
    }

    static class SubjectViewHolder extends RecyclerView.ViewHolder {
        private ImageView selectIcon;
        private TextView nameView;
        /**
         * Holds the item last bound to this row; both the full bind and the payload bind set it.
         */
        TeacherGetClassRoomListRespData data;

        SubjectViewHolder(View itemView) {
            super(itemView);
            selectIcon = (ImageView) itemView.findViewById(R.id.item_my_class_edit_subject_iv);
            nameView = (TextView) itemView.findViewById(R.id.item_my_class_edit_subject_tv);

        }
    }


    /**
     * Picks both the text and the icon from status first, and from selected only when status is
     * "0". For example, status "0" with selected 1 shows the plain name and the select icon, while
     * status "0" with selected 0 shows the normal icon.
     */
    protected void bindSubject(@NonNull final SubjectViewHolder holder, @NonNull final TeacherGetClassRoomListRespData data) {
        holder.data = data;
        if (data.getStatus().equals("0")) {
            //没有 生成
            holder.nameView.setText(data.getName());
            if (data.getSelected() == 1) {
                //选中
                holder.selectIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_select));
            } else {
                //没有选中
                holder.selectIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_nomal));
            }
        } else {
            //已生成，生成中,缺考
            if (data.getStatus().equals("1")) {
                // For example, name "Math" with status "1" shows "Math(生成中)" next to the disabled
                // icon.
                holder.nameView.setText(data.getName() + "(生成中)");
            }
            else if (data.getStatus().equals("8")) {
                holder.nameView.setText(data.getName() + "(缺考)");
            }
            else {
                // Any other non-"0" status, such as "2", falls through to the generated suffix.
                holder.nameView.setText(data.getName() + "(已生成)");
            }
            holder.selectIcon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.myclss_edit_subject_no));
        }


        // The handler is replaced on every full bind, so it captures this bind's item. Its status
        // check reads that captured item, and the position is read at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getStatus().equals("0")) {
                    //只有未生成的才响应点击
                    listener.onSubjectClick(data, holder.getAdapterPosition());
                }


            }
        });
    }

}
