/*
 * Finds what a screen shown under Robolectric displays and which screen it started, for the
 * teacher screen tests. Any lookup inside a RecyclerView first lays the list out through row(),
 * because a list has no row views before layout. views() walks depth first, each view before its
 * children and children in index order, and callers pick views by their position in that order.
 */
package com.dravania.xycp.ui.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.xycp.StandIn;

import java.util.ArrayList;
import java.util.List;

/** Test support for the teacher screens' tests: finding what a screen shows and what it starts. */
public final class ScreenLookups {

    /**
     * Waits until the head of the started-activity queue targets the given screen. Peek leaves
     * that start queued so the check can repeat; getNextStartedActivity then consumes it, so a
     * later call sees the next start.
     */
    public static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        StandIn.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null
                && screen.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        // Returns the first of the manager's fragments that is of the type, or null if none is.
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(shown)) {
                return (T) shown;
            }
        }
        return null;
    }

    public static List<String> rowTexts(RecyclerView list) {
        // Called only for its layout effect, so the rows are bound before they are read; the
        // returned row is ignored.
        row(list, "");
        List<String> texts = new ArrayList<>();
        for (View view : views(list, TextView.class)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The texts a view shows, its lists laid out. */
    public static List<String> texts(View root) {
        for (View list : views(root, RecyclerView.class)) {
            row((RecyclerView) list, "");
        }
        List<String> texts = new ArrayList<>();
        for (View view : views(root, TextView.class)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    public static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    public static TextView textView(View root, String text) {
        return (TextView) StandIn.find(root, text);
    }

    public static View row(RecyclerView list, String text) {
        // Exact sizes make the list measure and lay out its rows whatever the test window is, and
        // StandIn.row then searches those laid-out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return StandIn.row(list, text);
    }

    public static void tap(RecyclerView list, String text) {
        View view = textView(row(list, text), text);
        // Climbs from the matched text to the nearest ancestor with a click listener, so the click
        // reaches whichever view holds the row's listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
