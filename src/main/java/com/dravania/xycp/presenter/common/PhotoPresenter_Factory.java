/*
 * Supplies PhotoPresenter instances to the injector. Every get() calls the no-argument constructor
 * and then runs the members injector on the new object. Nothing is cached, so two calls give two
 * presenters.
 */
package com.dravania.xycp.presenter.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new PhotoPresenter on each get() and injects its members.
 */
public final class PhotoPresenter_Factory implements Factory<PhotoPresenter> {
    private final MembersInjector<PhotoPresenter> membersInjector;

    public PhotoPresenter_Factory(MembersInjector<PhotoPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public PhotoPresenter get() {
        // Members are injected after construction, so a field filled by injection is not yet set
        // while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new PhotoPresenter());
    }

    public static Factory<PhotoPresenter> create(MembersInjector<PhotoPresenter> membersInjector) {
        return new PhotoPresenter_Factory(membersInjector);
    }
}
