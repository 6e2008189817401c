/*
 * Dagger factory that builds a QrCodeDecodePresenter from a repository provider and runs the
 * members injector on it before returning it. Each get call yields a new presenter instance, and
 * create is the static entry point.
 */
package com.dravania.xycp.presenter;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QrCodeDecodePresenterFactory implements Factory<QrCodeDecodePresenter> {
    private final MembersInjector<QrCodeDecodePresenter> membersInjector;
    private final Provider<DataRepository> dataManagerProvider;

    public QrCodeDecodePresenterFactory(
            MembersInjector<QrCodeDecodePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and only fails later, inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public QrCodeDecodePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new QrCodeDecodePresenter(dataManagerProvider.get())
        );

    }

    public static Factory<QrCodeDecodePresenter> create(
            MembersInjector<QrCodeDecodePresenter> membersInjector, Provider<DataRepository> dataManagerProvider) {
        return new QrCodeDecodePresenterFactory(membersInjector, dataManagerProvider);
    }
}
