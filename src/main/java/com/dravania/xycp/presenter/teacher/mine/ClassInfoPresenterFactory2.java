/*
 * Dagger factory that creates a FavouriteExamPresenter from a DataRepository provider, then runs
 * the members injector over the new object before handing it out.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds FavouriteExamPresenter, not a class-info presenter. Every call to get() or createInstance()
 * constructs a new presenter.
 */
public final class ClassInfoPresenterFactory2 implements Factory<FavouriteExamPresenter> {
    /**
     * Fills any injectable members of each new presenter after it is constructed.
     */
    private final MembersInjector<FavouriteExamPresenter> membersInjector;

    private final Provider<DataRepository> dataProvider;

    public ClassInfoPresenterFactory2(MembersInjector<FavouriteExamPresenter> membersInjector, Provider<DataRepository> dataProvider) {
        // These checks run only with Java assertions enabled; otherwise a null argument is stored
        // as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public FavouriteExamPresenter get() {
        return createInstance();
    }

    public FavouriteExamPresenter createInstance() {
        // The repository is asked from the provider on each call, so whether presenters share one
        // depends on the provider's scope.
        return MembersInjectors.injectMembers(membersInjector,new FavouriteExamPresenter(dataProvider.get()));
    }

    public static Factory<FavouriteExamPresenter> create(MembersInjector<FavouriteExamPresenter> membersInjector,Provider<DataRepository> dataProvider) {
        return new ClassInfoPresenterFactory2(membersInjector,dataProvider);
    }
}
