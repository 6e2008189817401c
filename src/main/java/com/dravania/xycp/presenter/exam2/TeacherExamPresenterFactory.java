/*
 * Dagger factory for TeacherExamPresenter. get() creates the presenter with a repository from the
 * provider, then runs the members injector on it before returning it.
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
public final class TeacherExamPresenterFactory implements Factory<TeacherExamPresenter> {

	private final MembersInjector<TeacherExamPresenter> membersInjector;
	private final Provider<DataRepository> dataManagerProvider;

	public TeacherExamPresenterFactory(MembersInjector<TeacherExamPresenter> membersInjector,
			Provider<DataRepository> dataManagerProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
	}

	/**
	 * Each call returns a new presenter and makes a new provider lookup for its repository.
	 */
	@Override
	public TeacherExamPresenter get() {
		return MembersInjectors.injectMembers(
				membersInjector, new TeacherExamPresenter(dataManagerProvider.get()));
	}

	/**
	 * Static entry point that only wraps the two arguments in a new factory.
	 */
	public static Factory<TeacherExamPresenter> create(
			MembersInjector<TeacherExamPresenter> membersInjector,
			Provider<DataRepository> dataManagerProvider) {
		return new TeacherExamPresenterFactory(membersInjector, dataManagerProvider);
	}
}
