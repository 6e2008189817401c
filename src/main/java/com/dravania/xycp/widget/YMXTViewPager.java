/*
 * Gates both touch entry points on one flag, which leaves page changes made in code untouched.
 */
package com.dravania.xycp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off (setPagingEnabled(false)); pages then change only
 * through setCurrentItem.
 */
public class YMXTViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public YMXTViewPager(Context context) {
        super(context);
    }

    public YMXTViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets child views keep their touches; the && skips super entirely, so no
        // drag is started.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unhandled, so a swipe never scrolls the pager.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
