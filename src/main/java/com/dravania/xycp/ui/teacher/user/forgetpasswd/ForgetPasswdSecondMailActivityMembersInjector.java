/*
 * Gives ForgetPasswdSecondMailActivity a MailCodePresenterImpl through Dagger's MembersInjector
 * interface. The static create wraps the presenter Provider, and injectMembers forwards each
 * non-null activity and that provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user.forgetpasswd;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.MailCodePresenterImpl;

import javax.inject.Provider;

public final class ForgetPasswdSecondMailActivityMembersInjector implements MembersInjector<ForgetPasswdSecondMailActivity> {
    private final Provider<MailCodePresenterImpl> provider;

    public ForgetPasswdSecondMailActivityMembersInjector(Provider<MailCodePresenterImpl> provider) {
        // With Java assertions disabled this check is skipped, and a null provider is kept as
        // passed.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ForgetPasswdSecondMailActivity> create(
            Provider<MailCodePresenterImpl> presenterProvider) {
        return new ForgetPasswdSecondMailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgetPasswdSecondMailActivity instance) {
        // A null target stops here with a NullPointerException instead of being passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, provider);
    }
}
