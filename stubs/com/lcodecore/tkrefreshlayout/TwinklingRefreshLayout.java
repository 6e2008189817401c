/* Stand-in for TwinklingRefreshLayout (com.lcodecore:twinklingrefreshlayout), which no reachable
   registry serves: pull-down refresh and pull-up load-more around one content view. Written for
   this project; not the library's code. */
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

/**
 * Wraps one content view (the child given in XML). Pulling down at the top past the header
 * height, or {@link #startRefresh()}, starts a refresh; pulling up at the bottom past the footer
 * height starts a load-more when enabled. The whole layout scrolls to show header or footer.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    /** Height of header and footer, and the pull distance that triggers them. */
    private final int extent;
    private final int touchSlop;
    private View header;
    private View footer;

    private int state = IDLE;
    /** Shown distance: above 0 the header is pulled in, below 0 the footer. */
    private float offset;
    private float downY;
    private ValueAnimator animator;

    private boolean enableLoadmore = true;
    private RefreshListenerAdapter listener;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Header and footer height, and so the trigger distance, is fixed at 60 dp here. The
        // library lets callers set these sizes.
        extent = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * This accepts any View. The library's setHeaderView takes an IHeaderView and drives it
     * through that interface. Here only a SinaRefreshView header gets the pull, start and reset
     * calls; any other header only moves.
     */
    public void setHeaderView(View headerView) {
        header = replaceEdge(header, headerView, Gravity.TOP, -extent);
    }

    /**
     * This accepts any View and never calls it as the state changes. The library's setBottomView
     * takes an IBottomView.
     */
    public void setBottomView(View bottomView) {
        footer = replaceEdge(footer, bottomView, Gravity.BOTTOM, extent);
    }

    /** Puts the new edge view just outside the top or bottom border. */
    private View replaceEdge(View old, View view, int gravity, int translation) {
        if (old != null) {
            removeView(old);
        }
        view.setTranslationY(translation);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, extent, gravity));
        return view;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Shows the header and calls onRefresh, as a completed pull would. */
    public void startRefresh() {
        if (state == REFRESHING || state == LOADING) {
            return;
        }
        state = REFRESHING;
        if (header instanceof SinaRefreshView) {
            ((SinaRefreshView) header).startAnim();
        }
        animateTo(extent);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /**
     * Only the state and the scroll change here. The listener gets no finish callback, whereas the
     * library calls onFinishRefresh.
     */
    public void finishRefreshing() {
        if (state == REFRESHING) {
            state = IDLE;
            animateTo(0);
            if (header instanceof SinaRefreshView) {
                ((SinaRefreshView) header).reset();
            }
        }
    }

    public void finishLoadmore() {
        if (state == LOADING) {
            state = IDLE;
            animateTo(0);
        }
    }

    /** The content is whatever child is not the header or footer (it may be swapped). */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startPull(ev.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == PULLING_DOWN) {
                    moveTo(Math.max(0, (ev.getY() - downY) / 2));
                } else if (state == PULLING_UP) {
                    moveTo(Math.min(0, (ev.getY() - downY) / 2));
                } else {
                    startPull(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
            default:
                break;
        }
        return true;
    }

    /** Begins a pull once the finger passed the slop toward an enabled edge the content is at. */
    private boolean startPull(float y) {
        View content = content();
        if (state != IDLE || content == null) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            state = PULLING_DOWN;
        } else if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
            state = PULLING_UP;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        downY = y - offset * 2;
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void release() {
        if (state == PULLING_DOWN && offset >= extent) {
            state = IDLE;
            startRefresh();
        } else if (state == PULLING_UP && -offset >= extent) {
            state = LOADING;
            animateTo(-extent);
            if (listener != null) {
                listener.onLoadMore(this);
            }
        } else if (state == PULLING_DOWN || state == PULLING_UP) {
            state = IDLE;
            animateTo(0);
        }
    }

    /** Scrolls the whole layout so that offset pixels of header (or footer) show. */
    private void moveTo(float value) {
        offset = value;
        scrollTo(0, (int) -value);
        if (state == PULLING_DOWN && header instanceof SinaRefreshView) {
            ((SinaRefreshView) header).onPullingDown(value / extent);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
