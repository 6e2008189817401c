/* Stand-in for SinaRefreshView (com.lcodecore:twinklingrefreshlayout), which no reachable
   registry serves: a header with an arrow, a spinner and a state text. Written for this project;
   not the library's code. */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Refresh header: an arrow that turns when the pull is far enough, replaced by a spinner while
 * refreshing, next to a state text. Built in code.
 */
public class SinaRefreshView extends FrameLayout {

    private final ImageView arrow;
    private final ProgressBar progress;
    private final TextView text;

    public SinaRefreshView(Context context) {
        super(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        arrow = new ImageView(context);
        row.addView(arrow, new LinearLayout.LayoutParams(size, size));
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        row.addView(progress, new LinearLayout.LayoutParams(size, size));
        text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setText("下拉刷新");
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = size / 2;
        row.addView(text, textParams);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setArrowResource(int resId) {
        arrow.setImageResource(resId);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    /** Called by the layout while pulled; fraction is pulled distance / header height. */
    public void onPullingDown(float fraction) {
        boolean enough = fraction >= 1;
        arrow.setRotation(enough ? 180 : 0);
        text.setText(enough ? "释放刷新" : "下拉刷新");
    }

    /** Called by the layout when a refresh starts. */
    public void startAnim() {
        arrow.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        text.setText("正在刷新...");
    }

    /** Called by the layout when a refresh ends. */
    public void reset() {
        arrow.setVisibility(View.VISIBLE);
        arrow.setRotation(0);
        progress.setVisibility(View.GONE);
        text.setText("下拉刷新");
    }
}
