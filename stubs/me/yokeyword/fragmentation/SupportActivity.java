/* Stand-in for SupportActivity (me.yokeyword:fragmentation), which no reachable registry serves
   in a matching form: an AppCompatActivity whose back press goes to its fragments first. Written
   for this project; not the library's code. */
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

/**
 * Back presses are offered to the shown {@link SupportFragment}s (top one first); if none takes
 * it, {@link #onBackPressedSupport()} runs.
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        if (!SupportFragment.dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /** Back press nobody took: pops the fragment back stack, or finishes the activity. */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
