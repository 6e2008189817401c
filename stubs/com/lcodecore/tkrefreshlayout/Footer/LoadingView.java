/* Stand-in for Footer.LoadingView (com.lcodecore:twinklingrefreshlayout), which no reachable
   registry serves: the load-more footer, a spinner. Written for this project; not the library's
   code. */
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Load-more footer: a centred spinner, built in code.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        super(context);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }
}
