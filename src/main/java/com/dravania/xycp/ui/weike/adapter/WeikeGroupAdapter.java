/*
 * Outer adapter of a nested expandable list. Each top-level group (WeikeGroupResp) lists
 * WeikeChildResp entries, and each entry is drawn as its own inner ExpandableListView backed by a
 * one-group WeikeChildAdapter. The inner list starts one row tall and sets its own height on
 * expand and collapse. A tap on an inner child is reported through ChildSelectListener with the
 * outer group, the entry index and the inner child index. Group rows show a 1-based number, the
 * unescaped name, an indicator and an arrow kept in SparseArrays for updateIndicator, and divider
 * lines chosen by position.
 */
package com.dravania.xycp.ui.weike.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.model.resp.weike.WeikeChildResp;
import com.dravania.xycp.model.resp.weike.WeikeGroupResp;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class WeikeGroupAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<WeikeGroupResp> groups;
    int mode; //模式

    /**
     * Both map a group position to the view most recently bound for it. updateIndicator reads both
     * maps, so it works only for positions getGroupView has already drawn.
     */
    private SparseArray<ImageView> indicators;
    private SparseArray<ImageView> arrows;

    //构造方法
    public WeikeGroupAdapter(Context context, List<WeikeGroupResp> groups, boolean expanded, int mode) { //给mode赋值
        this.context = context;
        this.groups = groups;
        this.inflater = LayoutInflater.from(context);
        this.indicators = new SparseArray<>();
        this.arrows = new SparseArray<>();
        this.mode = mode;
    }


    //展开和收回状态
    public void updateIndicator(int groupPosition, boolean isExpanded) {
        if (isExpanded) {
            indicators.get(groupPosition).setImageResource(R.mipmap.weike_list_icon_open);
            arrows.get(groupPosition).setImageResource(R.mipmap.weike_down);
        } else {
            indicators.get(groupPosition).setImageResource(R.mipmap.weike_list_icon_close);
            arrows.get(groupPosition).setImageResource(R.mipmap.weike_up);
        }

    }

    @Override
    public int getGroupCount() {
        return (groups != null) ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) { //返回child的条目数量
        // Each WeikeChildResp in the group's list becomes one child row, and each of those rows is
        // an inner list in its own right.
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildResp(groupPosition, childPosition);
    }

    /**
     * Shared by getChild and getChildView so both resolve the same entry.
     */
    public WeikeChildResp getChildResp(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within a group only; because hasStableIds returns false, the list does
        // not rely on them after data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) { //定义group的界面
        GroupViewHolder holder;
        if (convertView == null) { //首次展示
            convertView = inflater.inflate(R.layout.weike_group_item, parent, false);
            holder = new GroupViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_group_name);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_group_num);
            holder.indicatorView = (ImageView) convertView.findViewById(R.id.weike_group_indicators);
            holder.groupBottom = (View) convertView.findViewById(R.id.weike_group_bottom);
            holder.groupHeader = (View) convertView.findViewById(R.id.weike_group_header);
            holder.topLine = (View) convertView.findViewById(R.id.view_group_top);
            holder.allLine = (View) convertView.findViewById(R.id.view_group_all);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_weike_group_item_jiantou);
            holder.bottomLine = (View) convertView.findViewById(R.id.view_group_Bom);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag(); //直接获取ViewHolder
        }

        // The arrow is made visible on every bind, so a recycled row always shows it.
        holder.arrowView.setVisibility(View.VISIBLE);
        // Both views are stored before updateIndicator runs, because it looks them up by this
        // position.
        indicators.put(groupPosition, holder.indicatorView);
        arrows.put(groupPosition, holder.arrowView);
        // An empty group shows the closed icon and the up arrow even while it is expanded.
        if (groups.get(groupPosition).getList().size() == 0) {
            updateIndicator(groupPosition, false);
        } else {
            updateIndicator(groupPosition, isExpanded);
        }

        // The number is 1-based, e.g. group 0 displays "1".
        holder.countView.setText(groupPosition + 1 + "");
        holder.nameView.setText(StringEscapeUtils.unescapeHtml4(groups.get(groupPosition).getName()));

        // The first group hides the header, the all-line and the top line and shows the bottom
        // line. The last group shows only the top line, and middle groups show only the all-line.
        // With a single group, position 0 takes the first branch.
        if (groupPosition == 0) {
            holder.groupHeader.setVisibility(View.GONE);
            holder.allLine.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        else if(groupPosition == groups.size()-1)
        {
            holder.allLine.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
        }
        else if(groups.size()>1 && groupPosition != groups.size())
        {
            holder.allLine.setVisibility(View.VISIBLE);
            holder.topLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.GONE);
        }


        // The expansion state is applied after the position rules and overrides them: an expanded
        // group always shows its bottom line on a white footer. A collapsed group hides the bottom
        // line, except for group 0, and gets the color_cee footer.
        if (isExpanded) {
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.groupBottom.setBackgroundColor(convertView.getResources().getColor(R.color.white));
        } else {
            if (groupPosition != 0)
            {
                holder.bottomLine.setVisibility(View.GONE);
            }
            holder.groupBottom.setBackgroundColor(convertView.getResources().getColor(R.color.color_cee));
        }

        return convertView;
    }

    /**
     * Builds an inner list one parent_list_height row tall, with no dividers and no built-in group
     * indicator, since WeikeChildAdapter draws its own icon.
     */
    public ExpandableListView createListView() {
        ExpandableListView listView = new ExpandableListView(context);
        listView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.parent_list_height)));
        listView.setDividerHeight(0);
        listView.setChildDivider(null);
        listView.setGroupIndicator(null);
        return listView;
    }

    /**
     * convertView is not reused, so every call builds a new inner list and adapter, and an inner
     * list's expanded state lasts only as long as that view.
     */
    @Override //定义child的界面
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final List<WeikeChildResp> children = new ArrayList<>();
        final ExpandableListView listView = createListView();
        final WeikeChildResp childResp = getChildResp(groupPosition, childPosition);
        children.add(childResp);
        // The outer groupPosition is passed as the inner adapter's mode.
        listView.setAdapter(new WeikeChildAdapter(context, children, groupPosition));

        // Reports the outer group, the entry index and the tapped position inside the entry's
        // sub-list. Returning false leaves the tap to the list's default handling.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPos, final int childPos, final long id) {
                if (listener != null) {
                    listener.onChildSelected(groupPosition, childPosition, childPos);
                }
                return false;
            }
        });

        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Height becomes one row for the inner group header plus one per sub-entry, e.g. 3
                // sub-entries give 4 times parent_list_height.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, (childResp.getList().size() + 1) * (int) context.getResources().getDimension(R.dimen.parent_list_height));
                listView.setLayoutParams(params);
            }
        });

        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Collapsing shrinks the inner list back to the single header row.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, (int) context.getResources().getDimension(R.dimen.parent_list_height));
                listView.setLayoutParams(params);
            }
        });

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, final View v, final int groupPosition, long id) {
                // The inner list has one group, so groupPosition here is 0 and reads the only
                // entry; an empty sub-list shows a toast. Returning false still lets the list
                // expand or collapse.
                if (children.get(groupPosition).getList().size() == 0) {
                    ToastHelper.showShortToast("对不起，没有查询到符合条件的微课");
                }

                return false;
            }
        });
        return listView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // False because taps are handled inside each inner list, not as outer child clicks.
        return false;
    }

    /**
     * Optional; getChildView's click handler checks it for null before calling it.
     */
    ChildSelectListener listener;

    public void setOnChildListener(ChildSelectListener listener) {
        this.listener = listener;
    }

    public interface ChildSelectListener {
        /**
         * groupPosition is the outer group, mainPos the entry within it and subPos the index in
         * that entry's sub-list.
         */
        void onChildSelected(int groupPosition, int mainPos, int subPos);
    }

    private static class GroupViewHolder {
        TextView nameView;
        TextView countView;
        TextView extraView;
        ImageView arrowView;
        ImageView indicatorView;
        View groupHeader;
        View groupBottom;
        View topLine;
        View bottomLine;
        View allLine;
    }
}
