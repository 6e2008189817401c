/*
 * Decorates a RecyclerView in two passes. getItemOffsets reserves a gap the size of the divider's
 * intrinsic height or width after each item, and onDraw paints the divider into that gap. Both
 * passes use isLast to skip the final adapter item, and both read the divider from setDrawable;
 * until that is called, offsets are zero and nothing is drawn.
 */
package com.dravania.xycp.utils.itemdecorationd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider drawable between the items of a linear list: under each item for a vertical
 * list, right of each item for a horizontal one, none after the last item. Without a drawable
 * nothing is drawn and no space is left.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    /**
     * Compared only with VERTICAL; any other value is treated as horizontal.
     */
    private int orientation;
    private Drawable divider;
    /**
     * Reused by onDraw for every child, so drawing allocates no Rect.
     */
    private final Rect bounds = new Rect();

    /**
     * @param orientation LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0)
     */
    public SpacesItemDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    /**
     * The divider to draw, by drawable resource id; its intrinsic height (or width, for a
     * horizontal list) is the space left between items.
     */
    public void setDrawable(@DrawableRes int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || parent.getLayoutManager() == null) {
            return;
        }
        canvas.save();
        int childCount = parent.getChildCount();
        if (orientation == LinearLayoutManager.VERTICAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent, state)) {
                    continue;
                }
                // The decorated bounds include the offset from getItemOffsets, so their bottom is
                // the bottom of the gap: with a 2 px divider and a bottom of 300, the divider
                // fills 298..300.
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                // Adding the translation makes the divider follow an item that an animation is
                // moving.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
                divider.draw(canvas);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent, state)) {
                    continue;
                }
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                // Same as the vertical case on the right edge: a 2 px divider with bounds.right
                // 400 fills 398..400 across the list's padded height.
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), top, right, bottom);
                divider.draw(canvas);
            }
        }
        canvas.restore();
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position (NO_POSITION, such as one whose item is being
        // removed) counts as not last; state.getItemCount is the item count of the current layout
        // pass.
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
