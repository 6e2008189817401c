/*
 * Feeds an ExpandableListView from two parallel lists, where childList.get(i) holds the children
 * of groupList.get(i). getGroupView styles each header by its position (first, last or middle),
 * its expanded state and whether it has children. It also records the header's arrow ImageView in
 * a SparseArray keyed by group position. updateGroupIndicator uses that map to switch an arrow
 * between open and closed icons, so it works only for groups whose header has been built at least
 * once. Child rows get a colored type tag and a matching bullet icon chosen from the child's type
 * text.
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
import com.dravania.xycp.model.resp.weike.WeikeGroupResp;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class WeikeExpandableAdapter extends BaseExpandableListAdapter {
    private List<WeikeGroupResp> groupList;
    /**
     * Must have one inner list per group, in the same order as groupList. getChildrenCount and
     * getChild index it by group position, so a missing inner list throws
     * IndexOutOfBoundsException.
     */
    private List<List<WeikeChildResp>> childList;
    /**
     * Maps a group position to the arrow view last bound for it. Because ExpandableListView
     * recycles header views, an entry can point to a view that now shows another group until this
     * group is rebound.
     */
    private SparseArray<ImageView> indicators;
    private LayoutInflater inflater;
    Context context;
    boolean enabled;

    public WeikeExpandableAdapter(List<List<WeikeChildResp>> childList, List<WeikeGroupResp> groupList, Context context) {
        this.childList = childList;
        this.groupList = groupList;
        this.context = context;
        inflater = LayoutInflater.from(context);
        indicators = new SparseArray<>();
    }

    /**
     * Throws NullPointerException for a group whose header has never been built, because
     * indicators then holds no entry for that position.
     */
    public void updateGroupIndicator(int groupPosition, boolean isExpanded) {
        if (isExpanded) {
            indicators.get(groupPosition).setImageResource(R.mipmap.weike_list_icon_open);
        } else {
            indicators.get(groupPosition).setImageResource(R.mipmap.weike_list_icon_close);
        }
    }

    @Override public int getGroupCount() {
        return groupList.size();
    }

    @Override public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    /**
     * Group IDs are plain positions, so they stay tied to the same group only while groupList is
     * not reordered.
     */
    @Override public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child IDs repeat across groups; for example, child 0 of every group has ID 0.
     * BaseExpandableListAdapter's combined child ID also mixes in the group ID.
     */
    @Override public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override public boolean hasStableIds() {
        return true;
    }

    @Override public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        // Looks up the subviews once per newly inflated header and keeps them in the tag; a
        // recycled convertView reuses that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.weike_group_item, parent, false);
            holder = new GroupViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_group_name);
            holder.indicator = convertView.findViewById(R.id.weike_group_indicators);
            holder.bottomView = convertView.findViewById(R.id.weike_group_bottom);
            holder.headerView = convertView.findViewById(R.id.weike_group_header);
            holder.topView = convertView.findViewById(R.id.view_group_top);
            holder.allView = convertView.findViewById(R.id.view_group_all);
            holder.bomView = convertView.findViewById(R.id.view_group_Bom);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Must run before updateGroupIndicator, which reads this entry.
        indicators.put(groupPosition, holder.indicator);
        // A group with no children always shows the closed arrow, even when the list reports it as
        // expanded.
        if (childList.get(groupPosition).size() == 0) {
            updateGroupIndicator(groupPosition, false);
        } else {
            updateGroupIndicator(groupPosition, isExpanded);
        }
        holder.nameView.setText(StringEscapeUtils.unescapeHtml4(groupList.get(groupPosition).getName()));
        // The first group hides the header, "all" and top views and shows the bottom one. The last
        // group shows only the top view of these three. Middle groups show only the "all" view.
        // For a single group, position 0 is both first and last, and the first branch is taken.
        if (groupPosition == 0) {
            holder.headerView.setVisibility(View.GONE);
            holder.allView.setVisibility(View.GONE);
            holder.topView.setVisibility(View.GONE);
            holder.bomView.setVisibility(View.VISIBLE);
        } else if (groupPosition == groupList.size() - 1) {
            holder.allView.setVisibility(View.GONE);
            holder.topView.setVisibility(View.VISIBLE);
            holder.bomView.setVisibility(View.GONE);
        } else {
            holder.allView.setVisibility(View.VISIBLE);
            holder.topView.setVisibility(View.GONE);
            holder.bomView.setVisibility(View.GONE);
        }
        // The strip under the header is white only when the group is expanded and its own
        // getList() is non-empty. Collapsed groups and expanded groups with an empty list use
        // weike_bg.
        if (isExpanded) {
            if (groupList.get(groupPosition).getList().size() > 0) {
                holder.bottomView.setBackgroundColor(convertView.getResources().getColor(R.color.white));
            } else {
                holder.bottomView.setBackgroundColor(convertView.getResources().getColor(R.color.weike_bg));
            }
        } else {
            holder.bottomView.setBackgroundColor(convertView.getResources().getColor(R.color.weike_bg));
        }

        return convertView;
    }

    @Override public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.weike_child_item, parent, false);
            holder = new ChildViewHolder();
            holder.icon = convertView.findViewById(R.id.iv_weike_child_item_icon);
            holder.contentView = convertView.findViewById(R.id.tv_weike_child_item_content);
            holder.typeView = convertView.findViewById(R.id.tv_weike_child_item_type);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The type text chooses both the tag and the bullet. 精品 gives orange with yuan_y, 课时 gives
        // blue with yuan_b, and any other value gives green with yuan_g. A null type throws
        // NullPointerException at equals.
        if (childList.get(groupPosition).get(childPosition).getType().equals("精品")) {
            holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.btn_orange));
            holder.icon.setImageResource(R.mipmap.yuan_y);
        } else if (childList.get(groupPosition).get(childPosition).getType().equals("课时")) {
            holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.btn_blue));
            holder.icon.setImageResource(R.mipmap.yuan_b);
        } else {
            holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.btn_green));
            holder.icon.setImageResource(R.mipmap.yuan_g);
        }
        holder.typeView.setText(childList.get(groupPosition).get(childPosition).getType());
        holder.contentView.setText(StringEscapeUtils.unescapeHtml4(childList.get(groupPosition).get(childPosition).getName()));
        return convertView;
    }

    /**
     * Returning true lets the ExpandableListView deliver click callbacks for child rows.
     */
    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class GroupViewHolder {
        TextView nameView, extraView;
        ImageView indicator;
        View bottomView,headerView,topView,allView,bomView;
    }

    private static class ChildViewHolder {
        ImageView icon;
        TextView contentView, typeView;
    }
}
