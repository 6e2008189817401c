/*
 * Provides ForgetPasswdThirdActivity with a ResetPasswordPresenterImpl through Dagger's
 * MembersInjector interface. create wraps a presenter Provider, and injectMembers passes each
 * non-null activity and that provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user.forgetpasswd;

import dagger.MembersInjector;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.ResetPasswordPresenterImpl;

import javax.inject.Provider;

public final class ForgetPasswdThirdActivityMembersInjector implements MembersInjector<ForgetPasswdThirdActivity> {
    private final Provider<ResetPasswordPresenterImpl> provider;

    public ForgetPasswdThirdActivityMembersInjector(Provider<ResetPasswordPresenterImpl> provider) {
        // This check exists only when Java assertions are enabled; without them a null provider is
        // stored.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ForgetPasswdThirdActivity> create(
            Provider<ResetPasswordPresenterImpl> presenterProvider) {
        return new ForgetPasswdThirdActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgetPasswdThirdActivity instance) {
        // A null activity raises a NullPointerException here rather than inside the shared helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, provider);
    }
}
