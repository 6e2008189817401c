/*
 * Fills the view below a downward-bulging quadratic curve in arcColor and leaves the area above
 * the curve undrawn. The curve depth and the colour come from styled attributes at construction,
 * and onDraw rebuilds the path from the current width and height on each call.
 */
package com.dravania.xycp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dravania.xycp.R;

/**
 * 弧形背景,使用path.quadTo贝塞尔曲线
 */
public class LoginArcView extends View {


    private int arcHeight;
    private int arcColor;
    private Context context;
    private Paint arcPaint;

    public LoginArcView(Context context) {
        this(context,null);
    }

    public LoginArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoginArcView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoginArcView);
        // Styleable index 0 is the control-point depth in pixels, where the default 0 gives a flat
        // top edge; index 1 is the fill colour.
        arcHeight = array.getDimensionPixelSize(0, 0);
        arcColor = array.getColor(1,
                        Color.parseColor("#303F9F"));
        this.context = context;
        arcPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(arcColor);
        Path path = new Path();
        // The path starts at (0,0). A quadratic curve reaches only half of its control point's
        // depth, so an arcHeight of 200 makes the edge dip to y 100 at mid-width.
        path.quadTo(getWidth() / 2, arcHeight, getWidth(), 0);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();
        canvas.drawPath(path, arcPaint);
    }
}
