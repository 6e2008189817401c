/*
 * Dagger members injector for UserMainFragment. It keeps a LogoutPresenter provider and passes it,
 * with the fragment, to the shared base-fragment helper rather than the activity one on each
 * injectMembers call.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseFragmentMembersInjector;
import com.dravania.xycp.presenter2.LogoutPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class UserMainFragmentMembersInjector implements MembersInjector<UserMainFragment> {
    private final Provider<LogoutPresenter> presenterProvider;

    public UserMainFragmentMembersInjector(Provider<LogoutPresenter> presenterProvider) {
        // Only enforced when assertions are enabled, so a null provider otherwise passes through.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserMainFragment> create(Provider<LogoutPresenter> presenterProvider) {
        return new UserMainFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserMainFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    }
}
