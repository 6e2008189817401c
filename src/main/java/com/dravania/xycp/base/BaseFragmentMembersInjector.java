/*
 * Dagger members injector for BaseFragment, shaped like the activity injector: every injection
 * call copies a value from the Provider into the fragment's presenter field.
 */
package com.dravania.xycp.base;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BaseFragmentMembersInjector<T extends BasePresenter> implements MembersInjector<BaseFragment<T>> {
    private static final boolean assertionsOff;

    static {
        // Always true, so the constructor's null check is skipped and a null provider is only
        // caught when injection calls get().
        assertionsOff = true;
    }

    private final Provider<T> presenterProvider;

    public BaseFragmentMembersInjector(Provider<T> presenterProvider) {
        if (!assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> createInjector(
            Provider<T> presenterProvider) {
        return new BaseFragmentMembersInjector<T>(presenterProvider);
    }

    @Override
    public void injectMembers(BaseFragment<T> baseFragment) {
        if (baseFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() again on each injection; whether this yields a shared presenter is up to the
        // provider.
        baseFragment.presenter = presenterProvider.get();
    }

    public static <T extends BasePresenter> void injectPresenter(
            BaseFragment<T> baseFragment, Provider<T> presenterProvider) {
        baseFragment.presenter = presenterProvider.get();
    }
}
