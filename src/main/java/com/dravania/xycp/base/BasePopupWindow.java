/*
 * Base for popups that inflate their own layout and dim the host activity while open:
 * showAtLocation lowers the activity window's alpha to 0.5, and dismiss restores it to 1.
 * Subclasses supply the layout and the click handling, and can hand a value back through the
 * Callback.
 */
package com.dravania.xycp.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {
    public Activity activity;
    public View contentView;
    public Callback callback;

    protected BasePopupWindow(Activity activity) {
        this(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * getLayoutId is called inside the constructor, before subclass fields are initialized, so it
     * must return a value that does not depend on them. The activity field is set only at the end,
     * but setWindowAlpha does not run until later.
     */
    protected BasePopupWindow(Activity activity, int width, int height) {
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setWidth(width);
        setHeight(height);
        setContentView(contentView);
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        setBackgroundDrawable(colorDrawable);
        setOutsideTouchable(false);
        setFocusable(true);
        this.activity = activity;
    }

    public abstract int getLayoutId();

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this way of showing dims the window; dismiss resets alpha to 1 however the popup
        // was opened.
        setWindowAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        setWindowAlpha(1f);
        super.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(Object result);
    }
}
