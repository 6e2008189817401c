/*
 * Stand-in for flexbox's FlexboxLayoutManager (com.google.android.flexbox), which no reachable
 * registry serves in its support-library form: a RecyclerView layout manager that lays items out
 * in rows and wraps them onto new rows. Written for this project; not the library's code.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Row-direction flex layout for RecyclerView. Supports wrapping, stretching items to the line
 * height, flex grow per item and space-between justification. All items are laid out at once
 * (suited to short tag lists) and scroll vertically.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    /** JustifyContent.SPACE_BETWEEN; any other value packs items at the line start. */
    private static final int JUSTIFY_SPACE_BETWEEN = 3;

    private int flexWrap = FlexWrap.WRAP;
    private int alignItems = AlignItems.STRETCH;
    private int justifyContent;
    private int verticalOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int available = getWidth() - left - getPaddingRight();
        int top = getPaddingTop();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = outerWidth(child);
            // No flexShrink is applied here: with wrapping off, an overfull line simply overflows,
            // whereas the library shrinks items, whose flexShrink defaults to 1.
            if (flexWrap == FlexWrap.WRAP && !line.isEmpty() && lineWidth + width > available) {
                top += layoutLine(line, available - lineWidth, left, top);
                line.clear();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += width;
        }
        if (!line.isEmpty()) {
            top += layoutLine(line, available - lineWidth, left, top);
        }
        contentHeight = top + getPaddingBottom();
        // Keep the previous scroll position, within the new content.
        verticalOffset = Math.max(0, Math.min(verticalOffset, contentHeight - getHeight()));
        offsetChildrenVertical(-verticalOffset);
    }

    /** Sizes and places one line of items; returns the line's height. */
    private int layoutLine(List<View> line, int remaining, int left, int top) {
        float totalGrow = 0;
        for (View child : line) {
            totalGrow += ((LayoutParams) child.getLayoutParams()).flexGrow;
        }
        if (remaining > 0 && totalGrow > 0) {
            for (View child : line) {
                float grow = ((LayoutParams) child.getLayoutParams()).flexGrow;
                if (grow > 0) {
                    measureWidthExactly(child, child.getMeasuredWidth() + (int) (remaining * grow / totalGrow));
                }
            }
            remaining = 0;
        }
        int lineHeight = 0;
        for (View child : line) {
            lineHeight = Math.max(lineHeight, outerHeight(child));
        }
        // Other alignItems values leave every item at the line top in this stub, unlike the
        // library, which centres items for CENTER and bottom-aligns them for FLEX_END.
        if (alignItems == AlignItems.STRETCH) {
            for (View child : line) {
                int extra = lineHeight - outerHeight(child);
                if (extra > 0 && child.getLayoutParams().height < 0) {
                    child.measure(
                            View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight() + extra, View.MeasureSpec.EXACTLY));
                }
            }
        }
        int gap = 0;
        // JustifyContent FLEX_END, CENTER and SPACE_AROUND, which the library honours, fall back
        // to the line start here.
        if (justifyContent == JUSTIFY_SPACE_BETWEEN && line.size() > 1 && remaining > 0) {
            gap = remaining / (line.size() - 1);
        }
        int x = left;
        for (View child : line) {
            int width = outerWidth(child);
            layoutDecoratedWithMargins(child, x, top, x + width, top + outerHeight(child));
            x += width + gap;
        }
        return lineHeight;
    }

    private void measureWidthExactly(View child, int width) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int used = getDecoratedMeasuredHeight(child) - child.getMeasuredHeight() + lp.topMargin
                + lp.bottomMargin + getPaddingTop() + getPaddingBottom();
        child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                getChildMeasureSpec(getHeight(), getHeightMode(), used, lp.height, canScrollVertically()));
    }

    private int outerWidth(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(verticalOffset + dy, contentHeight - getHeight()));
        int delta = target - verticalOffset;
        verticalOffset = target;
        offsetChildrenVertical(-delta);
        return delta;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return verticalOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return Math.max(contentHeight, getHeight());
    }

    /**
     * Item layout params with a flex grow factor: a line's free width is shared among its items
     * in proportion to it.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        private float flexGrow;

        public LayoutParams(Context c, AttributeSet attrs) {
            // Flex attributes in item XML, such as layout_flexGrow, are not read here, so flexGrow
            // stays 0 unless setFlexGrow is called; the library's LayoutParams reads them.
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }
    }
}
