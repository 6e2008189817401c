/*
 * Binds grade entries of GetGradeGroupByPeriodListResp.GradeDataList to clickable text cells in a
 * MultiType RecyclerView list. The library calls onCreateViewHolder, which inflates the row
 * through createItemHolder, and then one of two bind callbacks. A full bind goes to bindItem,
 * which sets name, background, text colour and click handler. A bind that carries payloads goes to
 * bindSelection, which only swaps the background. Each bind stores the item in the holder's
 * gradeData, and clicks pass the item and the row's current adapter position to the
 * OnGradeClickListener given to the constructor.
 */
package com.dravania.xycp.ui.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description:年级选择列表适配器，基于MultiType的RecyclerView多类型库
 */
public class GradeGroupViewBinder extends ItemViewBinder<GetGradeGroupByPeriodListResp.GradeDataList, GradeGroupViewBinder.GradeGroupViewHolder> {

    /**
     * 年级点击监听
     */
    public OnGradeClickListener listener;

    /**
     * The listener is kept in a public field that the click handler reads only when a click
     * happens, so assigning the field later also affects rows that are already bound.
     */
    public GradeGroupViewBinder(OnGradeClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    protected GradeGroupViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createItemHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull GradeGroupViewHolder holder, @NonNull GetGradeGroupByPeriodListResp.GradeDataList item) {
        bindItem(holder, item);
    }

    @Override
    protected void onBindViewHolder(@NonNull GradeGroupViewHolder holder, @NonNull GetGradeGroupByPeriodListResp.GradeDataList item, @NonNull List<Object> payloads) {
        bindSelection(holder, item, payloads);
    }

    /**
     * 选择状态改变
     *
     * @param holder   ViewHolder
     * @param item     操作的Data
     * @param payloads 状态
     */
    protected void bindSelection(@NonNull GradeGroupViewHolder holder, @NonNull GetGradeGroupByPeriodListResp.GradeDataList item, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        // An empty payload list means a full refresh was asked for; MultiType's base method then
        // falls back to the two-argument bind, which reaches bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads);
        } else {
            // Non-empty payloads mean only the selection changed, so the name and click handler
            // are left in place and just the background is swapped; the text colour from the last
            // full bind stays as it was.
            holder.gradeData = item;
            if (item.getSelected() == 1) {
                holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_select));
            } else {
                holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_nomal));
            }
        }

    }

    @NonNull
    protected GradeGroupViewHolder createItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_student_main_select_grade, parent, false);
        return new GradeGroupViewHolder(view);
    }

    protected void bindItem(@NonNull GradeGroupViewHolder holder, @NonNull GetGradeGroupByPeriodListResp.GradeDataList item) {
        holder.gradeData = item;
        holder.nameView.setText(item.getName());
        // Only a getSelected() value of exactly 1 marks the grade as chosen, giving the select
        // drawable with white text; 0 or any other value gives the normal drawable with
        // text_color82.
        if (item.getSelected() == 1) {
            holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_select));
            holder.nameView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_nomal));
            holder.nameView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color82));
        }
        // Views are recycled, so each bind installs a fresh handler that captures this item. The
        // position is read with getAdapterPosition() at click time, so it follows later inserts or
        // moves, and it can be RecyclerView.NO_POSITION (-1) when the row's position is not known.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGradeClick(item, holder.getAdapterPosition());
            }
        });
    }


    /**
     * Holds the grade's TextView, looked up once per inflated row, and the item it was last bound
     * to.
     */
    static class GradeGroupViewHolder extends RecyclerView.ViewHolder {
        /**
         * 选择按钮
         */
        TextView nameView;
        /**
         * 实体对象
         */
        GetGradeGroupByPeriodListResp.GradeDataList gradeData;

        GradeGroupViewHolder(View root) {
            super(root);
            nameView = (TextView) root.findViewById(R.id.item_student_main_select_grade_tv);
        }
    }

    /**
     * 年级选项点击监听
     */
    public interface OnGradeClickListener {
        void onGradeClick(GetGradeGroupByPeriodListResp.GradeDataList gradeData, int position);
    }
}
