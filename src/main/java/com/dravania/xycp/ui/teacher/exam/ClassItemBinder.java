/*
 * Shows one class-room entry per row with its name and a delete area. Each row's holder sends
 * delete taps to the listener given in the constructor, along with the row's adapter position.
 * Items arrive typed as Object and are cast to TeacherGetClassRoomListRespData when bound, so an
 * item of another type throws ClassCastException.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData;

import me.drakeet.multitype.ItemViewBinder;

public class ClassItemBinder extends ItemViewBinder<Object, ClassItemBinder.ClassViewHolder> {


    /**
     * Receives delete taps. The constructor does not check it for null, so a null listener throws
     * NullPointerException on the first tap.
     */
    private ClassClickListener listener;

    public interface ClassClickListener {
        void onDeleteClick(int pos);
    }

    public ClassItemBinder(ClassClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ClassViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_teacher_select_class, parent, false);
        return new ClassViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ClassViewHolder holder, @NonNull Object item) {
        bindName(holder, (TeacherGetClassRoomListRespData) item);
    }

    class ClassViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout deleteView;
        private TextView nameView;

        ClassViewHolder(View itemView) {
            super(itemView);
            deleteView = (RelativeLayout) itemView.findViewById(R.id.teacher_exam_class_item_delete);
            // The click handler is attached once per holder, not on each bind, so it reads the
            // position when the tap happens; during pending layout changes that value can be
            // RecyclerView.NO_POSITION (-1), and it is passed on unchanged.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     listener.onDeleteClick(getAdapterPosition());
                }
            });
            nameView = (TextView) itemView.findViewById(R.id.teacher_exam_class_item_name);
        }

    }


    /**
     * Only the name text changes per bind; the delete handler was already set up in the holder.
     */
    protected void bindName(@NonNull final ClassViewHolder holder, @NonNull final TeacherGetClassRoomListRespData data) {
        holder.nameView.setText(data.getName());
    }
}
