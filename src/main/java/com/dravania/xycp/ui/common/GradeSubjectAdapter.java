/*
 * Draws one tappable grade chip per GetGradeListResp in a MultiType list. A full bind sets the
 * name, the selected or unselected colors and a click listener that reports the grade to the
 * OnGradeClickListener given at construction. A bind that carries payloads only repaints the
 * colors, so the owner can flag a selection change without rebinding the text or the listener.
 */
package com.dravania.xycp.ui.common;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.common.GetGradeListResp;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class GradeSubjectAdapter extends ItemViewBinder {


    public interface OnGradeClickListener {
        void onGradeClick(GetGradeListResp resp);
    }

    /**
     * Must be non-null before any chip is tapped, since the click handler calls it without a
     * check.
     */
    public OnGradeClickListener listener;

    public GradeSubjectAdapter(OnGradeClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected GradeSubjectViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_grade_subject, viewGroup, false);
        return new GradeSubjectViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o, @NonNull List list) {
        bindGradeSelection((GradeSubjectViewHolder) viewHolder, (GetGradeListResp) o, list);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object resp) {
        bindGrade((GradeSubjectViewHolder) viewHolder, (GetGradeListResp) resp);
    }

    //点中 未点中
    protected void bindGradeSelection(@NonNull GradeSubjectViewHolder holder, @NonNull GetGradeListResp grade, @NonNull List<Object> payloads) {
        // An empty payload list goes to the library default, which falls through to the
        // two-argument onBindViewHolder and so to bindGrade; any payload at all, whatever it
        // contains, triggers only the recolor below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, grade, payloads);
        } else {
            // Only a selected value of exactly 1 counts as chosen and gets white text; 0 or any
            // other value gets dark text on the unselected background.
            if (grade.getSelected() == 1) {
                holder.nameView.setTextColor(Color.parseColor("#FFFFFF"));
                holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg));
            } else {
                holder.nameView.setTextColor(Color.parseColor("#3D4145"));
                holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg));
            }
        }

    }

    //每项说明
    protected void bindGrade(@NonNull GradeSubjectViewHolder holder, @NonNull GetGradeListResp grade) {
        // Runs only when the list uses a FlexboxLayoutManager; a grow of 1 lets each chip stretch
        // to share the spare width on its flex line, and other layout managers skip this.
        if (holder.nameView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams layoutParams =
                    (FlexboxLayoutManager.LayoutParams) holder.nameView.getLayoutParams();
            layoutParams.setFlexGrow(1.0F);
        }
        holder.nameView.setText(grade.getName());
        if (grade.getSelected() == 1) {
            holder.nameView.setTextColor(Color.parseColor("#FFFFFF"));
            holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg));
        } else {
            holder.nameView.setTextColor(Color.parseColor("#3D4145"));
            holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg));
        }
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grade captured here is the one from this bind; a full bind replaces the
                // listener each time, so a recycled chip reports its current item.
                listener.onGradeClick(grade);
            }
        });
    }

    class GradeSubjectViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        GradeSubjectViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.ddddd);

        }
    }
}
