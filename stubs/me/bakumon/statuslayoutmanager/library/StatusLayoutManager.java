/* Stand-in for StatusLayoutManager (me.bakumon.statuslayoutmanager:library), which no reachable
   registry serves: swaps a content view in its parent for loading, empty and error layouts.
   Written for this project; not the library's code. */
package me.bakumon.statuslayoutmanager.library;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows one of content, loading, empty or error layout in the place the content view holds in
 * its parent. The default empty and error layouts are built in code.
 */
public class StatusLayoutManager {

    private final View contentLayout;
    private final int loadingLayoutId;
    private final int emptyLayoutId;
    private final int defaultBackgroundColor;
    private final String defaultEmptyText;
    private final boolean defaultEmptyClickViewVisible;
    private final String defaultErrorText;
    private final String defaultErrorClickViewText;
    private final boolean defaultErrorClickViewVisible;
    /**
     * This stub never calls onCustomerChildClick because it has no custom layouts, unlike the
     * library, which offers showCustomLayout.
     */
    private final OnStatusChildClickListener listener;

    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;
    /** The view now in the content's place. */
    private View currentLayout;

    private StatusLayoutManager(Builder builder) {
        contentLayout = builder.contentLayout;
        loadingLayoutId = builder.loadingLayoutId;
        emptyLayout = builder.emptyLayout;
        emptyLayoutId = builder.emptyLayoutId;
        defaultBackgroundColor = builder.defaultBackgroundColor;
        defaultEmptyText = builder.defaultEmptyText;
        defaultEmptyClickViewVisible = builder.defaultEmptyClickViewVisible;
        defaultErrorText = builder.defaultErrorText;
        defaultErrorClickViewText = builder.defaultErrorClickViewText;
        defaultErrorClickViewVisible = builder.defaultErrorClickViewVisible;
        listener = builder.listener;
        currentLayout = contentLayout;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            // With no loading layout set, the id stays 0 and this inflate throws, where the
            // library falls back to its own default loading layout.
            loadingLayout = LayoutInflater.from(contentLayout.getContext()).inflate(loadingLayoutId, null);
        }
        show(loadingLayout);
    }

    public void showSuccessLayout() {
        show(contentLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            if (emptyLayoutId != 0) {
                emptyLayout = LayoutInflater.from(contentLayout.getContext()).inflate(emptyLayoutId, null);
            } else {
                // This stub builds the default empty layout in code from text and a fixed click
                // text; the library's default layouts also show an image, and its builder can set
                // the empty click text.
                emptyLayout = defaultLayout(defaultEmptyText, defaultEmptyClickViewVisible, "重试",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onEmptyChildClick(v);
                                }
                            }
                        });
            }
        }
        show(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = defaultLayout(defaultErrorText, defaultErrorClickViewVisible, defaultErrorClickViewText,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onErrorChildClick(v);
                            }
                        }
                    });
        }
        show(errorLayout);
    }

    /** Puts target where the current view is, with the content's layout params. */
    private void show(View target) {
        if (target == currentLayout) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        parent.removeViewAt(index);
        if (target.getParent() != null) {
            ((ViewGroup) target.getParent()).removeView(target);
        }
        parent.addView(target, index, contentLayout.getLayoutParams());
        currentLayout = target;
    }

    /** A centred text with an optional clickable text below it. */
    private View defaultLayout(String text, boolean clickViewVisible, String clickText,
                               View.OnClickListener onClick) {
        LinearLayout layout = new LinearLayout(contentLayout.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(defaultBackgroundColor);

        TextView textView = new TextView(contentLayout.getContext());
        textView.setText(text);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);

        if (clickViewVisible) {
            float density = contentLayout.getResources().getDisplayMetrics().density;
            TextView clickView = new TextView(contentLayout.getContext());
            clickView.setText(clickText);
            clickView.setTextColor(0xFF666666);
            clickView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (8 * density);
            clickView.setPadding(pad * 2, pad, pad * 2, pad);
            clickView.setOnClickListener(onClick);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = pad;
            layout.addView(clickView, lp);
        }
        return layout;
    }

    /**
     * Collects the layouts and texts; {@link #build()} makes the manager.
     */
    public static class Builder {

        private final View contentLayout;
        private int loadingLayoutId;
        private View emptyLayout;
        private int emptyLayoutId;
        private int defaultBackgroundColor = 0xFFF2F2F2;
        private String defaultEmptyText = "暂无数据";
        private boolean defaultEmptyClickViewVisible = true;
        private String defaultErrorText = "加载失败";
        private String defaultErrorClickViewText = "重试";
        private boolean defaultErrorClickViewVisible = true;
        private OnStatusChildClickListener listener;

        /** contentLayout must already be in a parent when a status is shown. */
        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setLoadingLayout(int loadingLayoutResId) {
            this.loadingLayoutId = loadingLayoutResId;
            return this;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        public Builder setEmptyLayout(int emptyLayoutResId) {
            this.emptyLayoutId = emptyLayoutResId;
            return this;
        }

        /** Background of the default empty and error layouts. */
        public Builder setDefaultLayoutsBackgroundColor(int backgroundColor) {
            this.defaultBackgroundColor = backgroundColor;
            return this;
        }

        public Builder setDefaultEmptyText(String defaultEmptyText) {
            this.defaultEmptyText = defaultEmptyText;
            return this;
        }

        public Builder setDefaultEmptyClickViewVisible(boolean visible) {
            this.defaultEmptyClickViewVisible = visible;
            return this;
        }

        public Builder setDefaultErrorText(String defaultErrorText) {
            this.defaultErrorText = defaultErrorText;
            return this;
        }

        public Builder setDefaultErrorClickViewText(String defaultErrorClickViewText) {
            this.defaultErrorClickViewText = defaultErrorClickViewText;
            return this;
        }

        public Builder setDefaultErrorClickViewVisible(boolean visible) {
            this.defaultErrorClickViewVisible = visible;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
