/*
 * Binds an AddressBean as a title row in a multitype RecyclerView list. onCreateViewHolder
 * inflates the grade-title layout through createViewHolder, and onBindViewHolder hands off to
 * bindTitle, which writes the bean's name into the title TextView and then hides that view.
 */
package com.dravania.xycp.ui.weike.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.AddressBean;

import me.drakeet.multitype.ItemViewBinder;

public class AddressTitleItemBinder extends ItemViewBinder<AddressBean, AddressTitleItemBinder.TitleViewHolder>{
    @NonNull
    @Override
    protected TitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Holds the one title TextView, looked up once when the holder is created so binding does no
     * view search.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_student_select_grade_title_tv);
        }
    }

    @NonNull
    protected TitleViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_student_select_grade_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleViewHolder holder, @NonNull AddressBean item) {
        bindTitle(holder, item);
    }

    /**
     * The text is set before the view is hidden, so anything that later makes the view visible
     * shows the name of the currently bound item.
     */
    protected void bindTitle(@NonNull TitleViewHolder holder, @NonNull AddressBean item) {
        holder.titleView.setText(item.getName());
        holder.titleView.setVisibility(View.GONE);
    }
}
