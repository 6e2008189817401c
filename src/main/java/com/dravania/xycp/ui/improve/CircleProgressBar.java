/*
 * Custom View that draws a score ring: a full background circle, the score as centered text, and a
 * round-capped arc whose sweep is progress out of maxProgress. Colors and sizes come from XML
 * attributes read in each constructor. setProgress and setMax change the state that onDraw reads,
 * and only setProgress schedules a redraw.
 */
package com.dravania.xycp.ui.improve;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dravania.xycp.R;

import java.text.DecimalFormat;

public class CircleProgressBar extends View {
    //属性定义
    private int ringColor = Color.BLUE;//圆环的颜色
    private int textColor = Color.GRAY;//中间文本的颜色
    private float strokeWidth = 50;//圆环的宽度
    private int progressColor = Color.GREEN;//圆弧的颜色
    private float textSize = 50;//字体大小
    private Paint paint = new Paint();//画笔对象
    private int maxProgress = 100; //最大进度
    private double progress;//圆弧所占的进度

    public CircleProgressBar(Context context) {
        super(context);
        readAttributes(context,null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
    }

    //- 读取属性值
    public void readAttributes(Context context, AttributeSet attrs){
        //获取自定义的属性（按属性下标读取）
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        // Attributes are read by index into the CircleProgressBar styleable. Index 0 is ring
        // color, 1 stroke width, 2 progress color, 3 text color and 4 text size, and this must
        // match the styleable's attribute order.
        ringColor = t.getColor(0,Color.BLUE);
        textColor = t.getColor(3,Color.GRAY);
        progressColor = t.getColor(2,Color.GREEN);
        strokeWidth = t.getDimension(1,50);
        textSize = t.getDimension(4,50);
        maxProgress = 100;
        //最后一定要将TypedArray回收
        t.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //圆环的形状
        paint.setColor(ringColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // Both the x and y center use getWidth()/2, and the ring radius subtracts half the stroke
        // so the stroke stays inside the view. A width of 300 with stroke 50 gives a center of 150
        // and r of 125.
        paint.setStrokeWidth(strokeWidth);

        //宽度的一半，即圆心坐标
        int radius =  getWidth()/2;
        //圆环半径
        int r = (int) (radius-strokeWidth/2);

        //绘制圆环
        canvas.drawCircle(radius,radius,r, paint);

        //分数文本
        String font ;
        DecimalFormat df=new DecimalFormat("#.#");
        if(progress == 0){
            font = "0分";
        }else {
            // progress/maxProgress*maxProgress gives back progress, formatted with at most one
            // decimal: 87.46 becomes "87.5" and 90.0 becomes "90".
            font = df.format((progress/maxProgress)*maxProgress) + "分";
        }
        paint.setStrokeWidth(0);
        paint.setColor(this.textColor);
        paint.setTextSize(textSize);

        //绘制文字，使文字居中
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        canvas.drawText(font,radius-paint.measureText(font)/2,
                radius+(fm.bottom-fm.top)/4-fm.bottom,paint);

        //绘制圆弧形状
        RectF oval = new RectF(radius-r,radius-r,radius+r,radius+r);

        paint.setStrokeWidth(strokeWidth);
        paint.setColor(progressColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A start angle of -90 is twelve o'clock: a progress of 25 out of 100 sweeps 90 degrees, a
        // quarter ring.
        canvas.drawArc(oval,-90,(float) (360*progress/maxProgress),false,paint);
    }

    //设置进度
    public void setProgress(double progress) {
        // Values above maxProgress are clamped to it, so the next test always passes; nothing
        // bounds the value from below.
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        if (progress <= maxProgress) {
            this.progress = progress;
            postInvalidate();
        }
    }

    /**
     * This does not redraw or re-clamp the stored progress; the new maximum applies from the next
     * draw.
     */
    public  void setMax(int max){
        maxProgress = max;
    }
}
