/*
 * Adds a gap of space pixels below every grid item and to the left of each item that is not in the
 * first column.
 */
package com.dravania.xycp.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public RecyclerSpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = space;
        int position = parent.getChildLayoutPosition(view);
        // The column comes from the layout position modulo spanCount, which holds when each item
        // fills one span; with spanCount 2, positions 0, 2 and 4 get a left gap of 0, and 1 and 3
        // get space.
        if (position % spanCount == 0) {
            outRect.left = 0;
        } else {
            outRect.left = space;
        }
    }
}
