/*
 * Dagger members injector for BaseActivity: injectMembers, or the static injectPresenter, sets the
 * activity's presenter field to a value taken from the given Provider.
 */
package com.dravania.xycp.base;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BaseActivityMembersInjector<T extends BasePresenter> implements MembersInjector<BaseActivity<T>> {
    private static final boolean assertionsOff;

    static {
        // The flag is fixed at true, so the constructor's null check never throws, and a null
        // provider only fails once injection calls get().
        assertionsOff = true;
    }

    private final Provider<T> presenterProvider;
    public BaseActivityMembersInjector(Provider<T> presenterProvider) {
        if (!assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> createInjector(
            Provider<T> presenterProvider) {
        return new BaseActivityMembersInjector<T>(presenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<T> baseActivity) {
        if (baseActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() again, so whether activities share one presenter depends on
        // the provider's scope.
        baseActivity.presenter = presenterProvider.get();
    }

    public static <T extends BasePresenter> void injectPresenter(
            BaseActivity<T> baseActivity, Provider<T> presenterProvider) {
        baseActivity.presenter = presenterProvider.get();
    }
}
