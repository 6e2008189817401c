/*
 * Binds each GetKnowledgeListResp category to a list row that shows its name and a count in
 * brackets, and reports row clicks to a listener supplied by the caller. onCreateViewHolder
 * inflates the row and builds a CategoryViewHolder, which looks up both text views once and
 * installs a single click handler. onBindViewHolder then fills the text and stores the current
 * item in the holder, so a click reads whichever category was last bound to that recycled row.
 */
package com.dravania.xycp.improve.presenter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.improve.GetKnowledgeListResp;

public class ImproveCategoryBinder extends
        me.drakeet.multitype.ItemViewBinder<GetKnowledgeListResp, ImproveCategoryBinder.CategoryViewHolder> {

    public interface OnCategoryClickListener {
        void onCategoryClick(String categoryUuid, String categoryName);
    }

    public OnCategoryClickListener listener;

    public ImproveCategoryBinder(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected CategoryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                   @NonNull ViewGroup root) {
        View root_view = inflater.inflate(R.layout.item_improve_category_list, root, false);
        return new CategoryViewHolder(root_view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CategoryViewHolder holder,
                     @NonNull GetKnowledgeListResp category) {
        // A count of 12 renders as "(12)"; the value is string-concatenated, so whatever getNum
        // returns is shown as text.
        holder.numView.setText("(" + category.getNum() + ")");
        holder.titleView.setText(category.getName());
        // This field must be set on every bind, because the click handler created once in the
        // constructor reads it at click time.
        holder.category = category;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView numView;
        GetKnowledgeListResp category;

        CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.improve_category_list_title);
            numView = (TextView) itemView.findViewById(R.id.improve_category_list_num);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the uuid and name of the category stored at bind time. listener is the
                    // binder's field and is read on each click, so reassigning it later affects
                    // rows that already exist.
                    listener.onCategoryClick(category.getUuid(), category.getName());
                }
            });
        }

    }
}
