/*
 * Supplies a MyFavouriteExamListFragment with its FavouriteExamPresenter as a Dagger
 * MembersInjector. The provider is kept from the constructor or create. injectMembers delegates to
 * injectFragment, which rejects a null fragment and passes the provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.FavouriteExamPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyFavouriteExamListFragmentInjector implements MembersInjector<MyFavouriteExamListFragment> {
    private final Provider<FavouriteExamPresenter> presenterProvider;

    public MyFavouriteExamListFragmentInjector(Provider<FavouriteExamPresenter> presenterProvider) {
        // This runs only with assertions enabled; otherwise a null provider is stored unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyFavouriteExamListFragment> create(Provider<FavouriteExamPresenter> presenterProvider) {
        return new MyFavouriteExamListFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyFavouriteExamListFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(MyFavouriteExamListFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
    }
}
