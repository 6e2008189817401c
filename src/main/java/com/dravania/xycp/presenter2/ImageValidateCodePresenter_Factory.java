/*
 * Builds ImageValidateCodePresenter instances for Dagger. Each get creates a fresh presenter with
 * the DataRepository from dataManagerProvider and then applies membersInjector. The static create
 * method is how callers obtain the factory. No instance is kept, so repeated get calls never
 * return the same presenter.
 */
package com.dravania.xycp.presenter2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImageValidateCodePresenter_Factory implements Factory<ImageValidateCodePresenter> {

    /**
     * Fixed to true by the static block, so the guarded null checks below never execute and a null
     * input is only noticed when get uses it.
     */
    private static final boolean assertionsDisabled;
    private final MembersInjector<ImageValidateCodePresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    static {
        assertionsDisabled = true;
    }

    public ImageValidateCodePresenter_Factory(MembersInjector<ImageValidateCodePresenter> membersInjector,
                                              Provider<DataRepository> dataManagerProvider) {
        if (!assertionsDisabled) {
            if (membersInjector == null) {
                throw new AssertionError();
            }
        }
        this.membersInjector = membersInjector;
        if (!assertionsDisabled) {
            if (dataManagerProvider == null) {
                throw new AssertionError();
            }
        }
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ImageValidateCodePresenter get() {
        // The presenter is constructed before member injection runs, so constructor code cannot
        // see anything membersInjector sets.
        return MembersInjectors.injectMembers(membersInjector, new ImageValidateCodePresenter(dataManagerProvider.get()));
    }

    /**
     * Wraps the constructor, passing both inputs through unchanged.
     */
    public static Factory<ImageValidateCodePresenter> create(MembersInjector<ImageValidateCodePresenter> membersInjector,
                                                           Provider<DataRepository> dataManagerProvider) {
        return new ImageValidateCodePresenter_Factory(membersInjector, dataManagerProvider);
    }

}
