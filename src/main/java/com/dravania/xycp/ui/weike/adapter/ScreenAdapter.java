/*
 * ListView adapter for filter options (WeikeScreenCommResp) with one highlighted row.
 * setSelectedPosition stores an index and calls notifyDataSetChanged. getView then paints that row
 * with the selected background and the white color resource as its text color, and paints every
 * other row with the normal background and the selector text colors. A separate string-keyed check
 * map, managed by selectOnly, setChecked and isChecked, records a checked flag for each position
 * and does not affect how rows are drawn.
 */
package com.dravania.xycp.ui.weike.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ScreenAdapter extends BaseAdapter {
    Context context;
    List<WeikeScreenCommResp> items;
    /**
     * -1 means no row is highlighted, since no list position equals it.
     */
    private int selectedPosition = -1;
    private int normalColor;
    private int selectedColor;
    private ColorStateList textColors;
    private LayoutInflater inflater;

    private HashMap<String, Boolean> checkedMap = new HashMap<>();


    public ScreenAdapter(Context context, List<WeikeScreenCommResp> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

        //获取颜色
        Resources resources = this.context.getResources();
        // Colors are resolved once here so getView does no resource lookups per row. normalColor
        // serves both as the unselected background and as the highlighted row's text color.
        normalColor = resources.getColor(R.color.white);
        selectedColor = resources.getColor(R.color.bg_selected);
        textColors = this.context.getResources().getColorStateList(R.color.listview_text_color_selector);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ScreenViewHolder holder;
        // Recycled rows reuse the holder kept in the view's tag; new rows are inflated with no
        // parent.
        if(convertView == null )
        {
            holder = new ScreenViewHolder();
            convertView = inflater.inflate(R.layout.screen_item,null);
            holder.nameView =  convertView.findViewById(R.id.screen_item_radio_name);
            holder.container = convertView.findViewById(R.id.screen_item_ll);

            convertView.setTag(holder);
        }else {
            holder = (ScreenViewHolder)convertView.getTag();
        }

        holder.nameView.setText(items.get(position).getName());

        // Both branches set the text color and the background, so a recycled row never carries
        // over the previous row's highlight.
        if(position == selectedPosition)
        {
            holder.nameView.setTextColor(normalColor);
            holder.container.setBackgroundColor(selectedColor);
        }
        else
        {
            holder.nameView.setTextColor(textColors);
            holder.container.setBackgroundColor(normalColor);
        }

        return convertView;
    }

    /**
     * Sets every key already in the map to false, then marks this position true; positions never
     * stored stay absent. Keys are the decimal string of the position, e.g. 3 is stored as "3".
     */
    public void selectOnly(int position) {
        Set<String> strings = checkedMap.keySet();

        for (String key : strings) {
            checkedMap.put(key, false);
        }

        checkedMap.put(String.valueOf(position), true);
    }

    /**
     * Returns null, not false, for a position that was never put in the map.
     */
    public Boolean isChecked(int position) {
        return checkedMap.get(String.valueOf(position));
    }

    public void setChecked(int position, boolean checked) {
        checkedMap.put(String.valueOf(position), checked);
    }

    /**
     * Positions outside the accepted range are ignored with no refresh; an accepted value triggers
     * a full redraw of the list.
     */
    public void setSelectedPosition(int position) {
        if (position>=0&&position <= items.size()) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    class ScreenViewHolder {
        TextView nameView;
        LinearLayout container;
    }
}
