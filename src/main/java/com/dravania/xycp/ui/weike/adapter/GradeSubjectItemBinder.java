/*
 * Binds grade entries as tappable chips and lets them grow to fill their line when a
 * FlexboxLayoutManager lays them out. A full bind (bindGrade) sets the name, the colors and the
 * click listener. A bind that carries payloads goes through updateSelection, which only restyles
 * text color and background, so a selection change can refresh chips without rebinding text or
 * listeners. Both paths check bgColor == 1 before selected == 1. A tap passes the chip's data to
 * the GradeSelectListener; the binder keeps no selection state of its own.
 */
package com.dravania.xycp.ui.weike.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class GradeSubjectItemBinder extends ItemViewBinder<GetGradeGroupByPeriodListResp.GradeDataList, GradeSubjectItemBinder.GradeViewHolder> {

    /**
     * Called directly from each chip's click handler; it is set in the constructor.
     */
    public  GradeSelectListener listener;

    public  GradeSubjectItemBinder(GradeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * With an empty payload list, the base class's three-argument onBindViewHolder falls through
     * to the two-argument one, which means a full bindGrade.
     */
    protected void updateSelection(@NonNull GradeViewHolder holder, @NonNull GetGradeGroupByPeriodListResp.GradeDataList gradeDataList, @NonNull List<Object> item) {
        if (item.isEmpty()) {
            super.onBindViewHolder(holder, gradeDataList, item);
        }
        else {
            // On the payload path a bgColor of 1 gives dark "#3d4145" text on the no_item
            // background, while a full bind uses "#828282" for the same case.
            if(gradeDataList.getBgColor() == 1)
            {
                holder.nameView.setTextColor(Color.parseColor("#3d4145"));
                holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_no_item));
            }
            else
            if (gradeDataList.getSelected() == 1) {
                holder.nameView.setTextColor(Color.parseColor("#ffffff"));
                holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg));
            } else {
                holder.nameView.setTextColor(Color.parseColor("#3d4145"));
                holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
            }
        }
    }

    @NonNull
    @Override
    protected GradeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Holds the single chip TextView, found once at creation.
     */
    class GradeViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        GradeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.ddddd);
        }
    }

    /**
     * The payload list is passed unchanged to updateSelection, which decides between a full bind
     * and a style-only update.
     */
    @Override
    protected void onBindViewHolder(@NonNull GradeViewHolder holder, @NonNull GetGradeGroupByPeriodListResp.GradeDataList item, @NonNull List list) {
        updateSelection(holder, item, list);
    }

    @NonNull
    protected GradeViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_drawer_grade_subject, parent, false);

        return new GradeViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull GradeViewHolder holder, @NonNull GetGradeGroupByPeriodListResp.GradeDataList item) {
        bindGrade(holder, item);
    }

    protected void bindGrade(@NonNull GradeViewHolder holder, @NonNull final GetGradeGroupByPeriodListResp.GradeDataList item) {

        // Only a FlexboxLayoutManager supplies its own LayoutParams type, so under any other
        // layout manager the grow step is skipped. A flexGrow of 1 lets the chips on one line
        // share the leftover width.
        if(holder.nameView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams)
        {
            ((FlexboxLayoutManager.LayoutParams) holder.nameView.getLayoutParams()).setFlexGrow(1.0F);
        }

        holder.nameView.setText(item.getName());

        // bgColor 1 is checked first, so such a chip shows the no_item style even when its
        // selected flag is also 1.
        if(item.getBgColor() == 1)
        {
            holder.nameView.setTextColor(Color.parseColor("#828282"));
            holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_no_item));
        }
       else if (item.getSelected() == 1) {
            holder.nameView.setTextColor(Color.parseColor("#ffffff"));
            holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg2));
        } else {
            holder.nameView.setTextColor(Color.parseColor("#828282"));
            holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        }
        // Replaced on each bind and capturing the final item, so a tap reports the entry now bound
        // to this holder.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGradeSelected(item);
            }
        });
    }


    /**
     * Receives the tapped grade; the receiver decides how the selection changes and triggers the
     * refresh.
     */
    public interface GradeSelectListener {
        void onGradeSelected(GetGradeGroupByPeriodListResp.GradeDataList gradeData);
    }
}
