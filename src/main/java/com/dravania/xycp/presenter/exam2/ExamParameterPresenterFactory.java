/*
 * Supplies ExamParameterPresenter instances to dependency injection. get forwards to
 * createPresenter, which passes a DataRepository from dataProvider to the presenter's constructor
 * and then has membersInjector inject its members. create is the static way to build this factory
 * from the two collaborators.
 */
package com.dravania.xycp.presenter.exam2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dravania.xycp.data.DataRepository;

import javax.inject.Provider;

public final class ExamParameterPresenterFactory implements Factory<ExamParameterPresenter> {
    /**
     * Assigned true in the static block, so neither null check in the constructor ever runs and
     * null collaborators are accepted.
     */
    private static final boolean $assertionsOff;
    private final MembersInjector<ExamParameterPresenter> membersInjector;
    private final Provider<DataRepository> dataProvider;

    static {
        $assertionsOff = true;
    }

    /**
     * A fresh presenter with a freshly provided repository is built on every call.
     */
    @Override
    public ExamParameterPresenter get() {
        return this.createPresenter();
    }

    public ExamParameterPresenterFactory(MembersInjector<ExamParameterPresenter> membersInjector, Provider<DataRepository> dataProvider) {
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!$assertionsOff && dataProvider == null) {
            throw new AssertionError();
        }
        this.dataProvider = dataProvider;
    }

    /**
     * A fresh repository is taken from dataProvider on every call, and the new presenter is passed
     * with membersInjector to MembersInjectors.injectMembers.
     */
    public ExamParameterPresenter createPresenter() {
        return MembersInjectors.injectMembers(this.membersInjector, new ExamParameterPresenter(this.dataProvider.get()));
    }

    public static Factory<ExamParameterPresenter> create(MembersInjector<ExamParameterPresenter> membersInjector, Provider<DataRepository> dataProvider) {
        return new ExamParameterPresenterFactory(membersInjector, dataProvider);
    }
}
