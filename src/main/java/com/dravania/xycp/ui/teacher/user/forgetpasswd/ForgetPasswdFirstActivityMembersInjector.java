/*
 * Wires a UserSecurityPresenter into ForgetPasswdFirstActivity through Dagger's MembersInjector
 * interface. create wraps a presenter Provider in an injector, and injectMembers hands each
 * non-null activity, with that provider, to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user.forgetpasswd;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.UserSecurityPresenter;

import javax.inject.Provider;

public final class ForgetPasswdFirstActivityMembersInjector implements MembersInjector<ForgetPasswdFirstActivity> {
    private final Provider<UserSecurityPresenter> provider;

    public ForgetPasswdFirstActivityMembersInjector(Provider<UserSecurityPresenter> provider) {
        // The assert only checks when Java assertions are enabled; otherwise a null provider is
        // stored as given.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ForgetPasswdFirstActivity> create(
            Provider<UserSecurityPresenter> presenterProvider) {
        return new ForgetPasswdFirstActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgetPasswdFirstActivity instance) {
        // A null activity fails at once with a NullPointerException and never reaches the shared
        // helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, provider);
    }
}
