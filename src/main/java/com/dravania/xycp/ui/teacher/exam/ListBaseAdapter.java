/*
 * Base for AdapterView adapters: subclasses give a row layout and implement convert. getView
 * recycles rows through CommonViewHolder, which keeps itself in the row's tag and caches child
 * lookups by id, then calls convert with that holder and the item at the position. The add, remove
 * and clear helpers change the item list in place and then call notifyDataSetChanged so the list
 * redraws.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    /**
     * Holds the list passed to the constructor itself, so changes made through this adapter also
     * appear in the caller's list. Null means empty until the first add creates an ArrayList.
     */
    private List<T> items;
    private int layoutId;

    public ListBaseAdapter() {
    }

    public ListBaseAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the host view asks for no rows before items exist.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so an item's id changes when something is inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder of a recycled convertView when the list hands one back; otherwise it
        // inflates a new row from layoutId.
        CommonViewHolder holder = CommonViewHolder.get(parent.getContext(),
                convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getItemView();
    }

    public void addItem(T item) {
        if (this.items == null) {
            items = new ArrayList<>();
        }
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void addItemAt(int position, T item) {
        if (this.items == null) {
            items = new ArrayList<>();
        }
        // List.add throws IndexOutOfBoundsException if position is negative or greater than the
        // size; a position equal to the size appends.
        this.items.add(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        if (this.items != null) {
            // Removes the first element equal to item. A missing item leaves the list unchanged
            // but still triggers a redraw.
            this.items.remove(item);
        }
        notifyDataSetChanged();
    }

    public void removeItemAt(int position) {
        if (this.items != null) {
            this.items.remove(position);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (this.items != null) {
            this.items.clear();
        }
        notifyDataSetChanged();
    }

    public abstract void convert(CommonViewHolder helper, T item);

    public static class CommonViewHolder {
        /**
         * Views already found, keyed by id, so repeated findView calls for the same id skip
         * findViewById.
         */
        private SparseArray<View> views;
        private Context context;
        private View itemView;
        private int position;

        private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
            this.views = new SparseArray<>();
            this.context = context;
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // get later recovers this holder from a recycled convertView through this tag, so rows
            // must be inflated by this constructor.
            itemView.setTag(this);
            this.itemView = itemView;
        }

        public static CommonViewHolder get(Context context, View convertView,
                                           ViewGroup parent, int layoutId, int position) {
            CommonViewHolder holder;
            if (convertView == null) {
                holder = new CommonViewHolder(context, parent, layoutId);
            } else {
                // Expects a convertView created by this class; a tag of any other type fails this
                // cast.
                holder = (CommonViewHolder) convertView.getTag();
                holder.itemView = convertView;
            }
            // Updated on every reuse, so getPosition reports the row currently being bound, not
            // the one first inflated.
            holder.position = position;
            return holder;
        }


        /**
         * 通过viewId获取控件
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // Unchecked cast: the caller's target type decides it, and a mismatch shows up as a
            // ClassCastException where the result is assigned.
            return (T) view;
        }

        public View getItemView() {
            return itemView;
        }

        public int getPosition() {
            return position;
        }

        /**
         * 设置文本
         */
        public CommonViewHolder setText2(int viewId, CharSequence text) {
            View view = findView(viewId);
            // Views that are not TextViews are skipped without error.
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            return this;
        }


        /**
         * 设置图片
         */
        public CommonViewHolder setImageResource2(int viewId, int resId) {
            View view = findView(viewId);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(resId);
            } else {
                // A view that is not an ImageView gets the resource as its background instead.
                view.setBackgroundResource(resId);
            }
            return this;
        }

        /**
         * 设置点击监听器
         */
        public CommonViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
            View view = findView(viewId);
            view.setOnClickListener(listener);
            return this;
        }

        /**
         * 设置可见性
         */
        public CommonViewHolder setVisibility2(int viewId, int visibility) {
            View view = findView(viewId);
            view.setVisibility(visibility);
            return this;
        }

        /**
         * 设置Tag
         */
        public CommonViewHolder setTag2(int viewId, Object tag) {
            View view = findView(viewId);
            view.setTag(tag);
            return this;
        }

    }
}
