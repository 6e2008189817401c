/*
 * Turns category response items into list rows for a multitype RecyclerView, showing each
 * category's name and a count in parentheses, and passes taps on a row to the listener given at
 * construction. onCreateViewHolder hands off to createCategoryViewHolder, which inflates the row
 * and builds a holder that attaches its click handler once. onBindViewHolder casts the item and
 * records it in the holder, so a tap reports the uuid and name of whatever category the row last
 * showed.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.teacher.mine.GetCategoryListResp;

import me.drakeet.multitype.ItemViewBinder;

public class CategoryListAdapter extends ItemViewBinder {

    /**
     * Read at tap time by every holder's click handler, so replacing this public field later also
     * changes where existing rows report their taps.
     */
    public CategoryClickListener listener;

    public CategoryListAdapter(CategoryClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected CategoryViewHolder createCategoryViewHolder(@NonNull LayoutInflater inflater,
                                                          @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_improve_category_list, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts rely on this binder being registered for GetCategoryListResp items; another
        // item type throws ClassCastException.
        bindCategory((CategoryViewHolder) holder, (GetCategoryListResp) item);
    }

    protected void bindCategory(@NonNull CategoryViewHolder holder, @NonNull GetCategoryListResp category) {
        // A count of 12 shows as "(12)".
        holder.numView.setText("(" + category.getNum() + ")");
        holder.titleView.setText(category.getName());
        holder.category = category;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createCategoryViewHolder(layoutInflater, viewGroup);
    }

    public interface CategoryClickListener {
        void onCategoryClick(String categoryId, String categoryName);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        GetCategoryListResp category;
        private TextView numView;
        private TextView titleView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.improve_category_list_title);
            numView = (TextView) itemView.findViewById(R.id.improve_category_list_num);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCategoryClick(category.getUuid(),category.getName());
                }
            });
        }
    }
}
