/*
 * Shows each paper type as a selectable tag in a MultiType list, often laid out by a flexbox
 * manager. A full bind sets the name, colors, background and a click handler that hands the item
 * to the OnPaperTypeClickListener. A bind that carries payloads only restyles the tag from its
 * bgColor and selected flags, and leaves the text and handler as they were. In both paths a
 * bgColor of 1 takes precedence over the selected flag.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;

import java.util.List;

public class PaperTypeItemViewBinder extends me.drakeet.multitype.ItemViewBinder<ParameterResp.PaperTypes, PaperTypeItemViewBinder.PaperTypeViewHolder> {


    public OnPaperTypeClickListener listener;

    public PaperTypeItemViewBinder(OnPaperTypeClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected PaperTypeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_drawer_grade_subject, parent, false);
        return new PaperTypeViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PaperTypeViewHolder holder, @NonNull ParameterResp.PaperTypes item, @NonNull List<Object> payloads) {
        // An empty payload list means a normal bind, which super routes to the two-argument
        // onBindViewHolder below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads);
        } else {
            // Partial refresh: only the presence of payloads matters, not their contents. The text
            // colors and the selected background here differ from those in the full bind below, so
            // a tag can look different after a partial update than after a full one.
            if (item.getBgColor() == 1) {
                holder.tagText.setTextColor(Color.parseColor("#3d4145"));
                holder.tagText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_no_item));
            } else {
                if (item.getSelected() == 1) {
                    holder.tagText.setTextColor(Color.parseColor("#ffffff"));
                    holder.tagText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg));
                } else {
                    holder.tagText.setTextColor(Color.parseColor("#3d4145"));
                    holder.tagText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
                }
            }

        }
    }

    @Override
    protected void onBindViewHolder(@NonNull PaperTypeViewHolder holder, @NonNull ParameterResp.PaperTypes item) {
        // Final copy, so the anonymous click listener captures the item bound now.
        final ParameterResp.PaperTypes types = item;
        // Applies only under FlexboxLayoutManager. A flex grow of 1 lets tags stretch to share the
        // leftover width of their line.
        if (holder.tagText.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            ((FlexboxLayoutManager.LayoutParams) holder.tagText.getLayoutParams()).setFlexGrow(1.0F);
        }
        holder.tagText.setText(item.getName());
        // bgColor 1 is checked before selected, so such a tag never shows the selected style.
        if (item.getBgColor() == 1) {
            holder.tagText.setTextColor(Color.parseColor("#828282"));
            holder.tagText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_no_item));
        } else {
            if (item.getSelected() == 1) {
                holder.tagText.setTextColor(Color.parseColor("#ffffff"));
                holder.tagText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg2));
            } else {
                holder.tagText.setTextColor(Color.parseColor("#828282"));
                holder.tagText.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
            }
        }
        // Each full bind replaces the previous listener, so a recycled tag reports the item it now
        // shows.
        holder.tagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPaperTypeClick(types);
            }
        });
    }

    class PaperTypeViewHolder extends RecyclerView.ViewHolder {

        private TextView tagText;

        PaperTypeViewHolder(View itemView) {
            super(itemView);
            // The inflated layout must contain a TextView with this id; the text, styling and
            // clicks all go through it.
            tagText = (TextView) itemView.findViewById(R.id.ddddd);
        }

    }

    public interface OnPaperTypeClickListener {
        void onPaperTypeClick(ParameterResp.PaperTypes tags);
    }
}
