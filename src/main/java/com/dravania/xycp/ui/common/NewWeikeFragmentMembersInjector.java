/*
 * Injects a ScreenPresenter into a NewWeikeFragment. Unlike the activity injectors beside it,
 * injectFragment hands the fragment and the Provider to the shared base fragment injector.
 * injectMembers only delegates to it, and create is the static factory.
 */
package com.dravania.xycp.ui.common;

import com.dravania.xycp.weike.ScreenPresenter;

import javax.inject.Provider;

public final class NewWeikeFragmentMembersInjector implements dagger.MembersInjector<NewWeikeFragment> {
    private final Provider<ScreenPresenter> provider;

    public NewWeikeFragmentMembersInjector(Provider<ScreenPresenter> provider2) {
        assert provider2 != null;
        this.provider = provider2;
    }

    public static dagger.MembersInjector<NewWeikeFragment> create(Provider<ScreenPresenter> provider2) {
        return new NewWeikeFragmentMembersInjector(provider2);
    }

    @Override
    public void injectMembers(NewWeikeFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(NewWeikeFragment instance) {
        // Rejects a null fragment with NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.dravania.xycp.base.BaseFragmentMembersInjector.injectPresenter(instance, this.provider);
    }
}
