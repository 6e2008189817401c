/*
 * Injects a SecurityQuestionPresenterImpl into ForgetPasswdSecondQuestionActivity through Dagger's
 * MembersInjector interface. create wraps the presenter Provider, and injectMembers gives each
 * non-null activity and that provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user.forgetpasswd;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.SecurityQuestionPresenterImpl;

import javax.inject.Provider;

public final class ForgetPasswdSecondQuestionActivityMembersInjector implements MembersInjector<ForgetPasswdSecondQuestionActivity> {
    private final Provider<SecurityQuestionPresenterImpl> provider;

    public ForgetPasswdSecondQuestionActivityMembersInjector(Provider<SecurityQuestionPresenterImpl> provider) {
        // Enforced only when Java assertions are enabled; otherwise a null provider is accepted.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ForgetPasswdSecondQuestionActivity> create(
            Provider<SecurityQuestionPresenterImpl> presenterProvider) {
        return new ForgetPasswdSecondQuestionActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgetPasswdSecondQuestionActivity instance) {
        // A null activity is refused with a NullPointerException before any injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, provider);
    }
}
