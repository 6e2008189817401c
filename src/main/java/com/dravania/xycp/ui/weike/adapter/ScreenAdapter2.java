/*
 * Binds filter options of type WeikeScreenCommResp for a multitype RecyclerView and styles each
 * option's name as selected or unselected by testing getSelected() == 1. Every bind fills the
 * name, text color, background and click handler through bindScreenItem. Binds that arrive with
 * payloads then replace the background with a second pair of selected and unselected drawables. A
 * tap reports the bound option and the holder's current adapter position to the
 * ScreenClickListener passed to the constructor.
 */
package com.dravania.xycp.ui.weike.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;

import java.util.List;

public class ScreenAdapter2 extends me.drakeet.multitype.ItemViewBinder {
    public ScreenClickListener listener;

    @Override protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        bindScreenItem((ScreenViewHolder) viewHolder, (WeikeScreenCommResp) item);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item, @NonNull List list) {
        // Every bind, with or without payloads, is routed through updateSelected.
        updateSelected((ScreenViewHolder) holder, (WeikeScreenCommResp) item, list);
    }

    @NonNull  @Override protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public ScreenAdapter2(ScreenClickListener listener) {
        this.listener = listener;
    }

    protected void updateSelected(@NonNull ScreenViewHolder holder, @NonNull WeikeScreenCommResp bean, @NonNull List<Object> payloads) {
        // The base ItemViewBinder's payload overload forwards to the two-argument
        // onBindViewHolder, so bindScreenItem runs here on every bind.
        super.onBindViewHolder(holder, bean, payloads);
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, bean, payloads);
        } else {
            holder.bean = bean;
            if (bean.getSelected() == 1) {
                holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_select));
            } else {
                holder.nameView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.item_student_main_select_grade_tv_nomal));
            }
        }
    }

    @NonNull protected ScreenViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_student_main_select_grade, parent, false);
        return new ScreenViewHolder(root);
    }

    protected void bindScreenItem(@NonNull final ScreenViewHolder holder, @NonNull final WeikeScreenCommResp bean) {
        // Stored so the holder always knows which option it currently shows.
        holder.bean = bean;
        holder.nameView.setText(bean.getName());
        // Only a value of exactly 1 counts as selected; 0, 2 or any other value gets the grey
        // unselected style.
        if (bean.getSelected() == 1) {
            holder.nameView.setTextColor(Color.parseColor("#ffffff"));
            holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg2));
        } else {
            holder.nameView.setTextColor(Color.parseColor("#828282"));
            holder.nameView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The position is read at tap time, not at bind time, so it follows inserts and
                // moves made after binding. It can be RecyclerView.NO_POSITION (-1) while the row
                // is being removed.
                listener.onItemSelected(bean, holder.getAdapterPosition());
            }
        });
    }

    static class ScreenViewHolder extends RecyclerView.ViewHolder {
        WeikeScreenCommResp bean;

        TextView nameView;

        ScreenViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_student_main_select_grade_tv);
        }
    }

    public interface ScreenClickListener {
        void onItemSelected(WeikeScreenCommResp bean, int position);
    }
}
