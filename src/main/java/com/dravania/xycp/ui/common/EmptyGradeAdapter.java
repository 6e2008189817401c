/*
 * Renders a fixed placeholder row for a MultiType list. onCreateViewHolder inflates the
 * empty-grade layout, and onBindViewHolder casts the item and passes it to bindEmpty, which binds
 * nothing, so the row looks the same for every item.
 */
package com.dravania.xycp.ui.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.AddressBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 空集
 */
public class EmptyGradeAdapter extends ItemViewBinder {

    @NonNull
    @Override
    protected EmptyGradeViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_student_main_select_grade_empty, viewGroup, false);
        return new EmptyGradeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object resp) {
        // Items registered to this binder must be AddressBean instances, or this cast throws
        // ClassCastException.
        bindEmpty((EmptyGradeViewHolder) viewHolder, (AddressBean) resp);
    }

    protected void bindEmpty(@NonNull EmptyGradeViewHolder holder, @NonNull AddressBean empty) {
    }

    static class EmptyGradeViewHolder extends RecyclerView.ViewHolder {

        EmptyGradeViewHolder(View v) {
            super(v);
        }
    }
}
