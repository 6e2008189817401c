/*
 * Dagger factory for TeacherSelectClassPresenter. get() builds the presenter with a DataRepository
 * from the provider, then applies the members injector before returning it.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.data.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory 用于创建 Presenter的工厂类
 */
public final class TeacherSelectClassPresenterFactory implements Factory<TeacherSelectClassPresenter> {

	private final MembersInjector<TeacherSelectClassPresenter> membersInjector;
	private final Provider<DataRepository> dataManagerProvider;

	/**
	 * The null checks are Java asserts, so they take effect only when assertions are enabled;
	 * otherwise a null argument is stored as given.
	 */
	public TeacherSelectClassPresenterFactory(MembersInjector<TeacherSelectClassPresenter> membersInjector,
			Provider<DataRepository> dataManagerProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public TeacherSelectClassPresenter get() {
		return MembersInjectors.injectMembers(
				membersInjector, new TeacherSelectClassPresenter(dataManagerProvider.get()));
	}

	/**
	 * Static helper that returns a new factory over the given injector and provider.
	 */
	public static Factory<TeacherSelectClassPresenter> create(
			MembersInjector<TeacherSelectClassPresenter> membersInjector,
			Provider<DataRepository> dataManagerProvider) {
		return new TeacherSelectClassPresenterFactory(membersInjector, dataManagerProvider);
	}
}
