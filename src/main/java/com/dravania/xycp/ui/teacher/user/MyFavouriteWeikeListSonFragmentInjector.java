/*
 * Supplies a MyFavouriteWeikeListSonFragment with its WeikeCollectPresenter as a Dagger
 * MembersInjector. The provider is held from construction or create. injectMembers forwards to
 * injectFragment, which throws on a null fragment and otherwise hands the provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.weike.WeikeCollectPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyFavouriteWeikeListSonFragmentInjector implements MembersInjector<MyFavouriteWeikeListSonFragment> {
    private final Provider<WeikeCollectPresenter> presenterProvider;

    public MyFavouriteWeikeListSonFragmentInjector(Provider<WeikeCollectPresenter> presenterProvider) {
        // The assertion is skipped unless assertions are enabled, so a null provider can be stored
        // here.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyFavouriteWeikeListSonFragment> create(Provider<WeikeCollectPresenter> presenterProvider) {
        return new MyFavouriteWeikeListSonFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyFavouriteWeikeListSonFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(MyFavouriteWeikeListSonFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
    }
}
