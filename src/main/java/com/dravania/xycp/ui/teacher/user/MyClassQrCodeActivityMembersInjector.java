/*
 * Injects a StoragePermissionPresenter provider into a MyClassQrCodeActivity. create or the
 * constructor stores the provider, and injectMembers, which runs once the activity exists, passes
 * the activity and that provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.StoragePermissionPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyClassQrCodeActivityMembersInjector implements MembersInjector<MyClassQrCodeActivity> {

    private final Provider<StoragePermissionPresenter> dependencyProvider;

    public MyClassQrCodeActivityMembersInjector(Provider<StoragePermissionPresenter> dependencyProvider) {
        // The assert runs only when assertions are enabled, so a null provider may otherwise be
        // stored and fail later.
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<MyClassQrCodeActivity> create(Provider<StoragePermissionPresenter> dependencyProvider) {
        return new MyClassQrCodeActivityMembersInjector(dependencyProvider);
    }

    @Override
    public void injectMembers(MyClassQrCodeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, dependencyProvider);
    }
}
