/*
 * Supplies ForgetPasswdSecondActivity with a SecurityInfoPresenterImpl through Dagger's
 * MembersInjector interface. create builds the injector around a presenter Provider, and
 * injectMembers passes each non-null activity and that provider to
 * BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user.forgetpasswd;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.SecurityInfoPresenterImpl;

import javax.inject.Provider;

public final class ForgetPasswdSecondActivityMembersInjector implements MembersInjector<ForgetPasswdSecondActivity> {
    private final Provider<SecurityInfoPresenterImpl> provider;

    public ForgetPasswdSecondActivityMembersInjector(Provider<SecurityInfoPresenterImpl> provider) {
        // This guard runs only when Java assertions are enabled, so a null provider can otherwise
        // be stored.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ForgetPasswdSecondActivity> create(
            Provider<SecurityInfoPresenterImpl> presenterProvider) {
        return new ForgetPasswdSecondActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgetPasswdSecondActivity instance) {
        // Rejecting null here gives a clear NullPointerException before the shared helper is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, provider);
    }
}
