/* Stand-in for SupportFragment (me.yokeyword:fragmentation), which no reachable registry serves
   in a matching form: a support Fragment with a lazy first-visible callback and back-press
   handling. Written for this project; not the library's code. */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Calls {@link #onLazyInitView(Bundle)} once per created view, the first time the fragment is
 * visible to the user: not hidden, user-visible (ViewPager) and inside a visible parent. For a
 * fragment visible when it is created, the call is posted to the main looper from
 * onActivityCreated, so it runs after the fragment has resumed.
 */
public class SupportFragment extends Fragment {

    private boolean lazyInitDone;
    private Bundle savedState;

    /** First time the view is visible to the user; savedInstanceState as in onActivityCreated. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Back press offered to this fragment; true when it was handled here. */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dispatchVisible();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyInitDone = false;
    }

    /**
     * This stub makes only the lazy first-visible call, where the library's fragment also reports
     * onSupportVisible and onSupportInvisible on each visibility change and offers start and pop
     * navigation.
     */
    private void dispatchVisible() {
        if (getView() == null || !isShownToUser(this)) {
            return;
        }
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).dispatchVisible();
            }
        }
    }

    private static boolean isShownToUser(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }

    /** Offers a back press to the shown fragments of manager, last added first, children first. */
    static boolean dispatchBackPressed(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isResumed() && isShownToUser(fragment)) {
                SupportFragment support = (SupportFragment) fragment;
                if (dispatchBackPressed(support.getChildFragmentManager()) || support.onBackPressedSupport()) {
                    return true;
                }
            }
        }
        return false;
    }
}
