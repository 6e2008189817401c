/*
 * A custom view that draws the logged-in user's phone value twice, centred and stacked, plus one
 * line, and that can also compose a shareable invite image. onMeasure takes the parent's size
 * limit directly through measureDimension and falls back to 100px only when the parent sets no
 * limit. onDraw reads its text from UserInfoManager on every draw, so user info must be present
 * whenever the view draws. getShareingBitmap works apart from onDraw: it layers a drawable
 * resource, inviteText and a QR code built from qrContent into a new bitmap, so both fields must
 * be set before it runs.
 */
package com.dravania.xycp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.utils.QrCodeUtils;

public class InviteCardView extends View{

    /**
     * Pink 90px paint for the first line; its ascent and descent also set where the second line's
     * baseline falls.
     */
    Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint textPaint;
    Paint linePaint;
    Paint primaryPaint;
    /**
     * Read only by getShareingBitmap, as the wrapped caption and as the QR payload.
     */
    String inviteText;
    String qrContent;

    public InviteCardView(Context context) {
        super(context);
        accentPaint.setColor(Color.parseColor("#FF4081"));
        accentPaint.setTextSize(90);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setTextSize(90);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#f2f2f2"));

        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setColor(getResources().getColor(R.color.colorPrimary));
    }


    /**
     * EXACTLY and AT_MOST both return the spec size, so wrap_content fills all the space on offer;
     * only UNSPECIFIED keeps defaultSize. For example, AT_MOST 1080 yields 1080 and UNSPECIFIED
     * yields 100.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        }

        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by this super call is replaced by setMeasuredDimension two lines below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureDimension(100, widthMeasureSpec);
        int height = measureDimension(100, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String shareCode = UserInfoManager.getInstance().getUserInfo().getPhone();
        float shareCodeWidth = accentPaint.measureText(shareCode);
        // Ascent is negative, so a baseline of 10 minus ascent puts the glyph tops about 10px
        // below the view top; x centres the text by halving the width left over after the measured
        // text.
        canvas.drawText(shareCode, (getWidth() - shareCodeWidth) / 2, 10 - accentPaint.ascent(), accentPaint);
        String shareSlogan = UserInfoManager.getInstance().getUserInfo().getPhone();
        float shareSloganWidth = textPaint.measureText(shareSlogan);
        // The second baseline adds the first line's descent and the second paint's ascent height
        // to the first baseline, which stacks this line directly under the first with no gap.
        canvas.drawText(shareSlogan, (getWidth() - shareSloganWidth) / 2, 10 - accentPaint.ascent() + accentPaint.descent() - textPaint.ascent(), textPaint);
        canvas.drawLine(0, 45, getWidth(), 0, linePaint);
    }

    private Bitmap getShareingBitmap(){
        Bitmap headBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_invite_code);
        Bitmap.Config conf = headBitmap.getConfig(); // 获取图片的配置信息
        int bitmapHeight = headBitmap.getHeight();
        int bitmapWidth = headBitmap.getWidth();

        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        TextPaint desPaint = new TextPaint(textPaint);
        desPaint.setTextSize(80);
        desPaint.setAntiAlias(true);
        desPaint.setColor(Color.parseColor("#fff47a"));

        // Wraps inviteText to the bitmap width, centred, with a spacing multiplier of 1 and 1px
        // added per line.
        StaticLayout layoutDes = new StaticLayout(inviteText,desPaint, bitmapWidth, Layout.Alignment.ALIGN_CENTER,1,1,true);

        Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, conf); // 建立一个空的BitMap
        Canvas canvas = new Canvas(newBitmap);// 初始化画布绘制的图像到新的bitmap上

        // The white fill shows wherever the background bitmap is transparent.
        canvas.drawColor(0xffffffff);

        canvas.drawBitmap(headBitmap, 0, 0, textPaint);// 画背景
        // The translations add up: the text block starts at y 440, then the next translate moves
        // the origin to (330, 780), so the 500px QR code covers x 330 to 830 and y 780 to 1280 of
        // the bitmap.
        canvas.translate(0, 440);
        layoutDes.draw(canvas);
        canvas.translate(330, 340);
        Bitmap qrCode = QrCodeUtils.createQrCode(qrContent,500,BitmapFactory.decodeResource(getResources(), R.mipmap.main_icon2), 0.20f);
        canvas.drawBitmap(qrCode,0,0, textPaint);
        return newBitmap;
    }

}
