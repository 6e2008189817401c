/*
 * Binds search-history entries for a multitype RecyclerView list. onCreateViewHolder inflates
 * item_history and keeps its label in a HistoryViewHolder. onBindViewHolder casts each item to
 * WeikeHistoryBean, shows its text and styles the label. Taps on a label go to the
 * HistoryClickListener given to the constructor, so that public field must still be non-null when
 * a label is clicked.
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

public class HistoryAdapter extends me.drakeet.multitype.ItemViewBinder {
    public HistoryClickListener listener;

    /**
     * The cast is unchecked, so this binder must only be registered for WeikeHistoryBean items;
     * any other item type throws ClassCastException here.
     */
    @Override protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object item) {
        bindHistoryItem((HistoryViewHolder) viewHolder, (WeikeHistoryBean) item);
    }

    @NonNull  @Override protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public HistoryAdapter(HistoryClickListener listener) {
        this.listener = listener;
    }

    @NonNull protected HistoryViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(root);
    }

    protected void bindHistoryItem(@NonNull HistoryViewHolder holder, @NonNull final WeikeHistoryBean bean) {
        // The label grows to fill leftover space on its flex line only when the list uses a
        // FlexboxLayoutManager. Under other layout managers the params are of another type, and
        // this step is skipped.
        if (holder.label.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            ((FlexboxLayoutManager.LayoutParams) holder.label.getLayoutParams()).setFlexGrow(1.0F);
        }
        holder.label.setText(bean.getText());
        if (bean.getCount() == 1) {
            holder.label.setTextColor(Color.parseColor("#828282"));
            holder.label.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_radius_15));
        } else {
            holder.label.setTextColor(Color.parseColor("#828282"));
            holder.label.setBackground(holder.itemView.getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_radius_15));
        }
        // A fresh listener is set on every bind, so a recycled holder reports the bean it now
        // shows rather than the one it was first bound to.
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onHistoryClick(bean);
            }
        });
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        HistoryViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.dddddd);
        }
    }

    public interface HistoryClickListener {
        void onHistoryClick(WeikeHistoryBean bean);
    }
}
