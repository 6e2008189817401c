/*
 * Supplies a MyFavouriteWeikeListFragment with a CoursePresenter as a Dagger MembersInjector. The
 * provider is stored at construction or through create. injectMembers forwards to injectFragment,
 * which rejects a null fragment before calling BaseFragmentMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.weike.CoursePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyFavouriteWeikeListFragmentInjector implements MembersInjector<MyFavouriteWeikeListFragment> {
    private final Provider<CoursePresenter> presenterProvider;

    public MyFavouriteWeikeListFragmentInjector(Provider<CoursePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyFavouriteWeikeListFragment> create(Provider<CoursePresenter> presenterProvider) {
        return new MyFavouriteWeikeListFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyFavouriteWeikeListFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(MyFavouriteWeikeListFragment fragment) {
        // The null check comes first, so injectPresenter is never called with a null fragment.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
    }
}
