/*
 * Supplies a TeacherModifyFirstActivity with its ExamPresenter through Dagger members injection.
 * create builds the injector around a Provider of the presenter. injectMembers casts its untyped
 * argument and passes it to injectActivity, which rejects null and then hands the activity and
 * provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.teacher.exam;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.exam2.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TeacherModifyFirstActivityMembersInjector implements MembersInjector {
    private final Provider<ExamPresenter> modelProvider;

    public TeacherModifyFirstActivityMembersInjector(Provider<ExamPresenter> modelProvider) {

        // This check runs only when Java assertions are enabled; otherwise the provider is stored
        // as given.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<TeacherModifyFirstActivity> create(Provider<ExamPresenter> modelProvider) {
        return new TeacherModifyFirstActivityMembersInjector(modelProvider);
    }

    public void injectActivity(TeacherModifyFirstActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(activity, modelProvider);
    }

    @Override
    public void injectMembers(Object t) {
        // A non-null argument of another type throws ClassCastException; a null one passes the
        // cast and is rejected in injectActivity.
        this.injectActivity((TeacherModifyFirstActivity) t);
    }
}
