/*
 * Clips the normal ImageView drawing to a circle that is rebuilt on every draw, so the circle
 * follows size and padding changes without extra hooks.
 */
package com.dravania.xycp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView drawn inside the largest circle that fits its content area (used for avatars).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Kept as a field and reset on each draw, so onDraw allocates no Path.
     */
    private final Path circle = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        circle.reset();
        // E.g. 100x80 with 10 px padding all round: content 80x60, centre (50, 40), radius 30.
        circle.addCircle(getPaddingLeft() + width / 2, getPaddingTop() + height / 2,
                Math.min(width, height) / 2, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        // Restoring to the saved count drops the clip, so it does not apply to anything drawn
        // after this view.
        canvas.restoreToCount(save);
    }
}
