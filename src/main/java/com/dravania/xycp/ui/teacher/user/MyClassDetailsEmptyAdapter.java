/*
 * Binds AddressBean items into the empty-state row of the class details list, filling a single
 * text view with the item's name. onCreateViewHolder defers to createEmptyViewHolder, which
 * inflates the row and looks up that view once. onBindViewHolder casts the item and sets the text,
 * and there is no click handling.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.AddressBean;

import me.drakeet.multitype.ItemViewBinder;

public class MyClassDetailsEmptyAdapter extends ItemViewBinder {

    @NonNull
    protected EmptyViewHolder createEmptyViewHolder(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_class_details_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume this binder is registered for AddressBean; any other item type fails
        // with ClassCastException.
        bindAddress((EmptyViewHolder) holder, (AddressBean) item);
    }

    protected void bindAddress(@NonNull EmptyViewHolder holder, @NonNull AddressBean address) {
        holder.nameView.setText(address.getName());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createEmptyViewHolder(layoutInflater, viewGroup);
    }

    /**
     * Static because it needs nothing from the adapter; it only caches the name view.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        EmptyViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.myclass_details_info_empty_name);
        }
    }
}
