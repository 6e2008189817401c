/*
 * Shows each period grade as a selectable chip in a multitype RecyclerView list. A full bind sets
 * the name, picks the background and text colour from the item's selected flag, and attaches a
 * click listener. That listener reports the grade and adapter position to the GradeClickListener
 * given at construction. A bind with a payload only redraws the background, so the owner can flip
 * the selection without rebinding the whole row.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;

import java.util.List;

public class GradeItemBinder extends me.drakeet.multitype.ItemViewBinder {

    /**
     * Public and set by the constructor. It is used without a null check when a row is tapped.
     */
    public GradeClickListener listener;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindGrade((GradeViewHolder) holder, (getPeriodGradeListResp) item);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item, @NonNull List payloads) {
        // Both payload and plain rebinds from the adapter pass through this overload into
        // bindGradePayload. Only whether the payload list is empty is tested; its contents are
        // never read.
        bindGradePayload((GradeViewHolder) holder, (getPeriodGradeListResp) item, (List<Object>) payloads);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createGradeViewHolder(inflater, parent);
    }

    public GradeItemBinder(GradeClickListener listener) {
        this.listener = listener;
    }

    protected void bindGradePayload(@NonNull final GradeViewHolder holder, @NonNull final getPeriodGradeListResp grade, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, grade, payloads);
        // An empty list marks a full rebind, which is left to the superclass overload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, grade, payloads);
            return;
        }
        // With a payload, only holder.grade and the background change. The text and text colour
        // keep what the last full bind set. For example, a chip switched to selected by a payload
        // gets the selected background, but its text colour stays the earlier one.
        holder.grade = grade;
        if (grade.getSelected() == 1) {
            holder.nameText.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_select));
        } else {
            holder.nameText.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_nomal));
        }
    }

    @NonNull
    protected GradeViewHolder createGradeViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_student_main_select_grade, parent, false);
        return new GradeViewHolder(root);
    }

    protected void bindGrade(@NonNull final GradeViewHolder holder, @NonNull final getPeriodGradeListResp grade) {
        holder.grade = grade;
        holder.nameText.setText(grade.getName());
        // Only the value 1 counts as selected. Zero or any other number gets the normal background
        // and text colour.
        if (grade.getSelected() == 1) {
            holder.nameText.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_select));
            holder.nameText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            holder.nameText.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_nomal));
            holder.nameText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color82));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it reflects moves made since binding.
                // grade is the item captured at the last full bind.
                listener.onGradeClick(grade,holder.getAdapterPosition());
            }
        });
    }

    static class GradeViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        /**
         * The last item bound to this holder, kept current by both the full bind and the payload
         * bind.
         */
        getPeriodGradeListResp grade;

        GradeViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.item_student_main_select_grade_tv);
        }
    }

    public interface GradeClickListener {
        void onGradeClick(getPeriodGradeListResp grade, int position);
    }
}
