/*
 * Draws one GetSchoolPeriodAndGradeResp as a selectable text chip inside a MultiType adapter. Each
 * bind sets the name, picks the selected or unselected look from the item's selected flag, and
 * sends taps on the text to the listener. The listener owns the change of selection and the
 * redraw, as SelectPeriodDialog does.
 */
package com.dravania.xycp.ui.teacher.user;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mine.GetSchoolPeriodAndGradeResp;

import me.drakeet.multitype.ItemViewBinder;

public class GradeSubjectViewBinder extends ItemViewBinder<GetSchoolPeriodAndGradeResp, GradeSubjectViewBinder.GradeSubjectViewHolder> {


    public interface OnGradeSubjectClickListener {
        void onGradeSubjectClick(GetSchoolPeriodAndGradeResp subject);
    }

    /**
     * Public, and read only at tap time by the click handler, so a listener swapped in after
     * construction gets later taps.
     */
    public OnGradeSubjectClickListener listener;

    public GradeSubjectViewBinder(OnGradeSubjectClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected GradeSubjectViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_drawer_grade_subject, parent, false);
        return new GradeSubjectViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull GradeSubjectViewHolder holder, @NonNull GetSchoolPeriodAndGradeResp response) {
        // Flex grow is set only when the chip sits in a FlexboxLayoutManager; under a
        // GridLayoutManager, as in SelectPeriodDialog, the params are of another type and this
        // step is skipped.
        if (holder.nameView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {

            ((FlexboxLayoutManager.LayoutParams) holder.nameView.getLayoutParams()).setFlexGrow(1.0f);
        }
        holder.nameView.setText(response.getName());
        // Only a selected value of exactly 1 counts as selected; 0 or any other value gets the
        // unselected look. Both branches set text color and background, so a recycled holder never
        // keeps the previous item's style.
        if (response.getSelected() == 1) {
            holder.nameView.setTextColor(Color.parseColor("#ffffff"));
            holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg2));
        } else {
            holder.nameView.setTextColor(Color.parseColor("#828282"));
            holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        }

        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the bound item object, not its adapter position.
                listener.onGradeSubjectClick(response);
            }
        });


    }


    class GradeSubjectViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        GradeSubjectViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.ddddd);

        }
    }
}
