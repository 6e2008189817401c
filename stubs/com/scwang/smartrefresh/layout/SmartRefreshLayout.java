/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.x), which no
   reachable registry serves in a matching form: pull-down refresh and pull-up load-more around
   one content view. Written for this project; not the library's code. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (the child given in XML). Pulling down at the top past the header
 * height starts a refresh, pulling up at the bottom past the footer height starts a load-more;
 * scrolling the content to its end also starts a load-more while auto load-more is on. The
 * header and footer are text views built in code; the whole layout scrolls to show them.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final TextView header;
    private final TextView footer;
    /** Height of header and footer, and the pull distance that triggers them. */
    private final int extent;
    private final int touchSlop;

    private int state = IDLE;
    /** Shown distance: above 0 the header is pulled in, below 0 the footer. */
    private float offset;
    private float downY;
    private ValueAnimator animator;
    private boolean contentWasAtBottom;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    /** Starts a load-more when a scroll brings the content to its end. */
    private final ViewTreeObserver.OnScrollChangedListener autoLoadMore =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View content = content();
                    if (content == null) {
                        return;
                    }
                    boolean atBottom = !content.canScrollVertically(1);
                    if (atBottom && !contentWasAtBottom && state == IDLE && enableLoadMore
                            && enableAutoLoadMore && content.canScrollVertically(-1)) {
                        startLoadMore();
                    }
                    contentWasAtBottom = atBottom;
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        extent = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = addEdge(Gravity.TOP, -extent, "下拉刷新");
        footer = addEdge(Gravity.BOTTOM, extent, "上拉加载更多");
    }

    private TextView addEdge(int gravity, int translation, String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF666666);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(text);
        view.setTranslationY(translation);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, extent, gravity));
        return view;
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
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(autoLoadMore);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(autoLoadMore);
        super.onDetachedFromWindow();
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
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            state = PULLING_DOWN;
        } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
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
        if (state == PULLING_DOWN) {
            if (offset >= extent) {
                startRefresh();
            } else {
                state = IDLE;
                animateTo(0);
            }
        } else if (state == PULLING_UP) {
            if (-offset >= extent) {
                startLoadMore();
            } else {
                state = IDLE;
                animateTo(0);
            }
        }
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText("正在刷新...");
        animateTo(extent);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh(3000);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        footer.setText("正在加载...");
        animateTo(-extent);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(3000);
        }
    }

    /** Scrolls the whole layout so that offset pixels of header (or footer) show. */
    private void moveTo(float value) {
        offset = value;
        scrollTo(0, (int) -value);
        if (state == PULLING_DOWN) {
            header.setText(value >= extent ? "释放立即刷新" : "下拉刷新");
        } else if (state == PULLING_UP) {
            footer.setText(-value >= extent ? "释放立即加载" : "上拉加载更多");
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

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore was called. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Passing null after a listener turns load-more off in this stub unless setEnableLoadMore
        // was called; the library only ever switches load-more on here.
        loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh(true);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            state = IDLE;
            header.setText(success ? "刷新完成" : "刷新失败");
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore(true);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            footer.setText(success ? "加载完成" : "加载失败");
            animateTo(0);
        }
        return this;
    }
}
