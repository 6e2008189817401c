/* Stand-in for OnStatusChildClickListener (me.bakumon.statuslayoutmanager:library), which no
   reachable registry serves: click callbacks of the status layouts. Written for this project;
   not the library's code. */
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/**
 * Clicks on the click views of the status layouts shown by {@link StatusLayoutManager}.
 */
public interface OnStatusChildClickListener {

    /** The click view of the empty layout was clicked. */
    void onEmptyChildClick(View view);

    /** The click view (retry) of the error layout was clicked. */
    void onErrorChildClick(View view);

    /** A click view of a custom layout was clicked. */
    void onCustomerChildClick(View view);
}
