/*
 * A text view that reads an icon, its size and its side from styled attributes and attaches it as
 * a compound drawable once, at construction. applyIcon turns the icon into a bitmap, rescales it
 * with scaleBitmap when both a width and a height are given, and places it on the side chosen by
 * iconPosition. A change to the icon fields shows only after applyIcon runs again.
 */
package com.dravania.xycp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.dravania.xycp.R;

/**
 * 富文本控件
 * 1、在文字左边放图标
 * 2、在文字上边放图标
 * 3、在文字右边放图标
 * 4、在文字底边放图标
 */
public class RichText extends android.support.v7.widget.AppCompatTextView {

    public static final int DRAWABLE_LEFT = 1;

    public static final int DRAWABLE_TOP = 2;

    public static final int DRAWABLE_RIGHT = 3;

    public static final int DRAWABLE_BOTTOM = 4;

    private int iconWidth;
    private int iconHeight;
    private Drawable iconDrawable;
    private int iconPosition;


    public RichText(Context context) {
        this(context,null);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RichText);
        // Styleable indices map as 3 to width, 0 to height, 2 to the drawable and 1 to the
        // position, which defaults to left; a size of 0 means no custom size.
        iconWidth = array.getDimensionPixelSize(3, 0);
        iconHeight= array.getDimensionPixelSize(0, 0);
        iconDrawable= array.getDrawable(2);
        iconPosition = array.getInt(1, DRAWABLE_LEFT);
        array.recycle();
        applyIcon();
    }

    public void applyIcon(){
        if(iconDrawable != null){
            // The cast needs a BitmapDrawable; a drawable of any other class throws
            // ClassCastException here.
            Bitmap bitmap = ((BitmapDrawable)iconDrawable).getBitmap();
            BitmapDrawable drawable;
            // Both sizes must be nonzero; when only one is set, the else branch keeps the icon at
            // its natural size.
            if(iconWidth != 0 && iconHeight != 0){//自定义宽高
                Bitmap scaleBitmap = scaleBitmap(bitmap, iconWidth, iconHeight);
                drawable = new BitmapDrawable(getResources(), scaleBitmap);
            }else{
                Bitmap scaleBitmap2 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
                drawable = new BitmapDrawable(getResources(), scaleBitmap2);
            }
            // setCompoundDrawablesWithIntrinsicBounds takes its bounds from the bitmap, so the
            // scaled bitmap's size is the shown icon size; each branch replaces all four compound
            // drawables, and a position outside 1 to 4 attaches nothing.
            switch (iconPosition){
                case DRAWABLE_LEFT:
                    setCompoundDrawablesWithIntrinsicBounds(drawable,null, null, null);
                    break;
                case DRAWABLE_TOP:
                    setCompoundDrawablesWithIntrinsicBounds(null,drawable, null, null);
                    break;
                case DRAWABLE_RIGHT:
                    setCompoundDrawablesWithIntrinsicBounds(null,null, drawable, null);
                    break;
                case DRAWABLE_BOTTOM:
                    setCompoundDrawablesWithIntrinsicBounds(null,null, null, drawable);
                    break;
            }
        }
    }

    /**
     * Scales each axis on its own, so the aspect ratio can change; a 48x48 source asked for 24x36
     * gets factors of 0.5 and 0.75, with filtering on.
     */
    public Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight){
        int w = src.getWidth();
        int h = src.getHeight();
        float scaleWidth = ((float) newWidth) / w;
        float scaleHeight = ((float) newHeight) / h;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap scaledBitmap = Bitmap.createBitmap(src, 0, 0, w, h, matrix, true);
        return scaledBitmap;
    }

}
