/*
 * Shows each school-period item in a MultiType RecyclerView list as a text cell, styled as
 * selected or unselected, and passes taps to a listener given at construction. onCreateViewHolder
 * inflates the cell into a GradeViewHolder. The two onBindViewHolder overrides send a full bind to
 * bindPeriod and a bind that carries change payloads to updateSelection.
 */
package com.dravania.xycp.ui.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;

import java.util.List;

public class SchoolPeriodViewBinder extends me.drakeet.multitype.ItemViewBinder<getSchoolPeriodListResp, SchoolPeriodViewBinder.GradeViewHolder> {
    /**
     * With a non-empty payload list only the background drawable is refreshed. The name text and
     * its colour keep whatever the last full bind set, so a selection change sent as a payload
     * does not switch the text colour.
     */
    protected void updateSelection(@NonNull GradeViewHolder holder, @NonNull getSchoolPeriodListResp period,
                                   @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, period, payloads);

        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, period, payloads);
        } else {
            // Partial update: only the selection background is refreshed
            holder.period = period;
            if (period.getSelected() == 1) {
                holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable
                        (R.drawable.item_student_main_select_grade_tv_select));
            } else {
                holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable
                        (R.drawable.item_student_main_select_grade_tv_nomal));
            }
        }
    }

    /**
     * Caches the looked-up name TextView so binds skip findViewById, and records in period the
     * item most recently bound to this row.
     */
    static class GradeViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        getSchoolPeriodListResp period;

        GradeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_student_main_select_grade_tv);
        }
    }

    @NonNull
    protected GradeViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_student_main_select_grade, parent, false);
        return new GradeViewHolder(view);
    }

    /**
     * Full bind: only a selected value of exactly 1 gets the selected background and white text,
     * and 0 or any other number gets the unselected style.
     */
    protected void bindPeriod(@NonNull GradeViewHolder holder, @NonNull getSchoolPeriodListResp period) {
        holder.period = period;
        holder.nameView.setText(period.getName());
        if (period.getSelected() == 1) {
            holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable
                    (R.drawable.item_student_main_select_grade_tv_select));
            holder.nameView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable
                    (R.drawable.item_student_main_select_grade_tv_nomal));
            holder.nameView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color82));
        }

        // The listener is replaced on every bind and reads getAdapterPosition() at tap time, so
        // the index follows later moves. For a row already removed from the adapter it is
        // RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(period, holder.getAdapterPosition());
            }
        });
    }

    public interface SchoolPeriodClickListener {
        void onItemClick(getSchoolPeriodListResp school, int position);
    }

    /**
     * Public and non-final, so the click receiver can be swapped after construction, and each tap
     * reads it at that moment.
     */
    public SchoolPeriodClickListener listener;

    public SchoolPeriodViewBinder(SchoolPeriodClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(@NonNull SchoolPeriodViewBinder.GradeViewHolder holder, @NonNull getSchoolPeriodListResp item) {
        bindPeriod(holder,item);
    }

    @Override
    protected void onBindViewHolder(@NonNull SchoolPeriodViewBinder.GradeViewHolder holder, @NonNull getSchoolPeriodListResp item, @NonNull List payloads) {
        updateSelection(holder,item,payloads);
    }

    @NonNull
    @Override
    protected SchoolPeriodViewBinder.GradeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater,parent);
    }

}
