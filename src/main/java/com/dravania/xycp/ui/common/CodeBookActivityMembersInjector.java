/*
 * Supplies a CodeBookActivity with its CodeBookWeikePresenter. The static create factory builds an
 * injector around a Provider, and injectMembers forwards to injectActivity, which hands the
 * activity and the provider to the shared base activity injector.
 */
package com.dravania.xycp.ui.common;

import com.dravania.xycp.presenter.CodeBookWeikePresenter;

import javax.inject.Provider;

public final class CodeBookActivityMembersInjector implements dagger.MembersInjector<CodeBookActivity> {
    private final Provider<CodeBookWeikePresenter> provider;

    public CodeBookActivityMembersInjector(Provider<CodeBookWeikePresenter> provider2) {
        assert provider2 != null;
        this.provider = provider2;
    }

    public static dagger.MembersInjector<CodeBookActivity> create(Provider<CodeBookWeikePresenter> provider2) {
        return new CodeBookActivityMembersInjector(provider2);
    }

    @Override
    public void injectMembers(CodeBookActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(CodeBookActivity instance) {
        // A null activity fails fast here, before the provider is passed on to the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.dravania.xycp.base.BaseActivityMembersInjector.injectPresenter(instance, this.provider);
    }
}
