/*
 * Two-level expandable adapter for WeikeChildResp groups and their sub-lists, showing each name
 * with HTML entities unescaped. Each group row records its icon ImageView in indicators under the
 * group position. updateIndicator swaps that icon between the expanded and the collapsed image. A
 * group with no children always shows the collapsed image.
 */
package com.dravania.xycp.ui.weike.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.weike.WeikeChildResp;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class WeikeChildAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List< WeikeChildResp> groups;
    int mode;
    boolean expanded;
    /**
     * Maps each group position to the icon most recently bound for it, so updateIndicator can
     * reach only positions that getGroupView has already drawn.
     */
    private SparseArray<ImageView> indicators;

    public  WeikeChildAdapter(Context context ,List<WeikeChildResp> groups,int mode){
        this.context = context;
        this.groups =groups;
        this.mode = mode ;
        this.expanded =expanded;
        this.indicators =new SparseArray<>();
    }

    /**
     * Reads the icon back from indicators, so it has to be called after getGroupView has
     * registered this group position.
     */
    public void updateIndicator(int groupPosition ,boolean isExpanded) {
        if (isExpanded) {
            indicators.get(groupPosition).setImageResource(R.mipmap.gz_item_icon_jian);
        } else {
            indicators.get(groupPosition).setImageResource(R.mipmap.gz_item_icon_jia);
        }
    }

    @Override
    public int getGroupCount() {
        return (groups !=null)?groups.size():0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null sub-list counts as zero children instead of being read.
        return (groups.get(groupPosition).getList() !=null)?groups.get(groupPosition).getList().size():0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are just child positions, unique only within one group; because hasStableIds
     * returns false, the list does not rely on them across data changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return  childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChildGroupViewHolder holder;
        if(convertView == null){
            // Group rows are inflated with no parent, while child rows below are inflated against
            // the list with attachToRoot false.
            convertView = LayoutInflater.from(context).inflate(R.layout.gz_weike_child_item,null);
            holder = new  ChildGroupViewHolder();
           holder.iconView =  convertView.findViewById(R.id.iv_gz_weike_child_item);
           holder.contentView = convertView.findViewById(R.id.tv_gz_weike_child_item_content);
            convertView.setTag(holder);
        }else{
            holder = (ChildGroupViewHolder)convertView.getTag();
        }

        // Registered before updateIndicator, which looks the icon up here; a recycled view is
        // re-registered under whatever position it now shows.
        indicators.put(groupPosition, holder.iconView);
        // Childless groups get the collapsed image whatever isExpanded says.
        if (getChildrenCount(groupPosition) == 0) {
            updateIndicator(groupPosition, false);
        } else {
            updateIndicator(groupPosition, isExpanded);
        }
        holder.contentView.setText(StringEscapeUtils.unescapeHtml4(groups.get(groupPosition).getName()));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.gz_weike_child_child_item,parent,false);
            holder = new  ChildViewHolder();
            holder.contentView = convertView.findViewById(R.id.tv_weike_child_child_item_content);
            convertView.setTag(holder);
        }else{
            holder = (ChildViewHolder)convertView.getTag();
        }
        // Child names are unescaped the same way as group names, e.g. "&lt;" becomes "<".
        holder.contentView.setText( StringEscapeUtils.unescapeHtml4(groups.get(groupPosition).getList().get(childPosition).getName()));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child taps reach an OnChildClickListener; WeikeGroupAdapter depends
        // on this to report inner selections.
        return true;
    }

    class ChildGroupViewHolder{
        TextView contentView;
        ImageView iconView;

    }

    class  ChildViewHolder {
        TextView contentView;
    }
}
