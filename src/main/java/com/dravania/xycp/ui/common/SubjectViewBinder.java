/*
 * Binds GetSubjectListResp subjects as tag cells in a MultiType RecyclerView list, reusing the
 * item_grade_subject layout with the grade list's select and normal drawables. onCreateViewHolder
 * inflates the layout through createItemHolder. bindItem does a full bind of text, background,
 * text colour and click handler, while bindSelection handles payload binds by updating only
 * background and text colour. Clicks pass the bound subject to the OnSubjectClickListener given to
 * the constructor.
 */
package com.dravania.xycp.ui.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SubjectViewBinder extends ItemViewBinder<GetSubjectListResp, SubjectViewBinder.SubjectViewHolder> {
    /**
     * 科目点击监听
     */
    public OnSubjectClickListener listener;

    public SubjectViewBinder(OnSubjectClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    protected SubjectViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createItemHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubjectViewHolder holder, @NonNull GetSubjectListResp item) {
        bindItem(holder, item);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubjectViewHolder holder, @NonNull GetSubjectListResp item, @NonNull List<Object> payloads) {
        bindSelection(holder, item, payloads);
    }

    /**
     * 选择状态改变
     *
     * @param holder   ViewHolder
     * @param item     操作的Data
     * @param payloads 状态
     */
    protected void bindSelection(@NonNull SubjectViewHolder holder, @NonNull GetSubjectListResp item, @NonNull List<Object> payloads) {
        // An empty payload list asks for a full refresh, which the MultiType base method routes to
        // the two-argument bind and then to bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads);
        } else {
            // Only a getSelected() value of exactly 1 counts as selected: 1 gives the select
            // drawable with white text, and 0 gives the normal drawable with text_color82. The
            // name and click handler are kept from the last full bind.
            if (item.getSelected() == 1) {
                holder.tagView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_select));
                holder.tagView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            } else {
                holder.tagView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_nomal));
                holder.tagView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color82));
            }
        }
    }

    @NonNull
    protected SubjectViewHolder createItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_grade_subject, parent, false);
        return new SubjectViewHolder(view);
    }

    protected void bindItem(@NonNull SubjectViewHolder holder, @NonNull GetSubjectListResp item) {
        // A grow factor of 1.0 spreads spare line width among the tags when a FlexboxLayoutManager
        // lays out the list; with other layout managers this step is skipped.
        if (holder.tagView.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            ((FlexboxLayoutManager.LayoutParams) holder.tagView.getLayoutParams()).setFlexGrow(1.0F);
        }

        holder.tagView.setText(item.getName());
        if (item.getSelected() == 1) {
            holder.tagView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_select));
            holder.tagView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            holder.tagView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_nomal));
            holder.tagView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color82));
        }
        // Each bind gives the row a new handler that captures the current subject, so a recycled
        // view never reports the subject it showed before.
        holder.tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSubjectClick(item);
            }
        });
    }


    /**
     * An inner, non-static holder tied to this binder instance; the view id ddddd is resolved once
     * per inflated row.
     */
    class SubjectViewHolder extends RecyclerView.ViewHolder {
        private TextView tagView;

        SubjectViewHolder(View root) {
            super(root);
            tagView = (TextView) root.findViewById(R.id.ddddd);
        }
    }

    public interface OnSubjectClickListener {
        void onSubjectClick(GetSubjectListResp item);
    }
}
