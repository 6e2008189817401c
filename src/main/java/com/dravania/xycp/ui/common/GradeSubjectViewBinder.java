/*
 * Binds GradeDataList entries as flexible tag cells in a MultiType RecyclerView list, using the
 * item_grade_subject layout that SubjectViewBinder also inflates. onCreateViewHolder inflates the
 * layout through createItemHolder. A full bind in bindItem sets text, colours, background and a
 * click handler on the tag view, while a payload bind in bindSelection only changes colours and
 * background. Clicks pass the bound item, without a position, to the OnGradeSubjectClickListener
 * given to the constructor.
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
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class GradeSubjectViewBinder extends ItemViewBinder<GetGradeGroupByPeriodListResp.GradeDataList, GradeSubjectViewBinder.GradeSubjectViewHolder> {

    /**
     * 年级点击监听
     */
    public OnGradeSubjectClickListener listener;

    public GradeSubjectViewBinder(OnGradeSubjectClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    protected GradeSubjectViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createItemHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull GradeSubjectViewHolder holder, @NonNull GetGradeGroupByPeriodListResp.GradeDataList item) {
        bindItem(holder, item);
    }

    @Override
    protected void onBindViewHolder(@NonNull GradeSubjectViewHolder holder, @NonNull GetGradeGroupByPeriodListResp.GradeDataList item, @NonNull List<Object> payloads) {
        bindSelection(holder, item, payloads);
    }

    /**
     * 选择状态改变
     *
     * @param holder   ViewHolder
     * @param item     操作的Data
     * @param payloads 状态
     */
    protected void bindSelection(@NonNull GradeSubjectViewHolder holder, @NonNull GetGradeGroupByPeriodListResp.GradeDataList item, @NonNull List<Object> payloads) {
        // Empty payloads ask for a full rebind, which MultiType's base method routes to the
        // two-argument bind and so to bindItem. Non-empty payloads take the lighter path below,
        // which leaves the text and the click handler untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads);
        } else {
            // This follows the same selection rule as bindItem: only 1 counts as selected and
            // gives white text on the selected background; any other value gives #3d4145 on the
            // unselected one.
            if (item.getSelected() == 1) {
                holder.tagView.setTextColor(Color.parseColor("#ffffff"));
                holder.tagView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg));
            } else {
                holder.tagView.setTextColor(Color.parseColor("#3d4145"));
                holder.tagView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg));
            }
        }

    }

    @NonNull
    protected GradeSubjectViewHolder createItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_grade_subject, parent, false);
        return new GradeSubjectViewHolder(view);
    }


    protected void bindItem(@NonNull GradeSubjectViewHolder holder, @NonNull GetGradeGroupByPeriodListResp.GradeDataList item) {
        // setFlexGrow(1.0F) lets each tag stretch to share the spare width on its Flexbox line.
        // When another layout manager lays out the list, the params are of a different type and
        // this step is skipped.
        if (holder.tagView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            ((FlexboxLayoutManager.LayoutParams) holder.tagView.getLayoutParams()).setFlexGrow(1.0F);
        }
        holder.tagView.setText(item.getName());
        if (item.getSelected() == 1) {
            holder.tagView.setTextColor(Color.parseColor("#ffffff"));
            holder.tagView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg));
        } else {
            holder.tagView.setTextColor(Color.parseColor("#3d4145"));
            holder.tagView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg));
        }
        // The handler is set on the tag view rather than the whole row. It is replaced on every
        // bind, so a recycled view reports the item it now shows.
        holder.tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSubjectClick(item);
            }
        });
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to its binder; the
     * binder's methods can still read the private tagView.
     */
    class GradeSubjectViewHolder extends RecyclerView.ViewHolder {
        private TextView tagView;

        GradeSubjectViewHolder(View root) {
            super(root);
            tagView = (TextView) root.findViewById(R.id.ddddd);
        }
    }

    public interface OnGradeSubjectClickListener {
        void onSubjectClick(GetGradeGroupByPeriodListResp.GradeDataList item);
    }
}
