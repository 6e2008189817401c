/*
 * Declares the fragment-level injection graph: one accessor for the host Activity plus one inject
 * overload per fragment type, each of which fills that fragment's injected fields. The graph draws
 * shared objects from AppComponent and the Activity from FragmentModule, and @FragmentScope ties
 * scoped bindings to a single component instance. FragmentComponentImpl implements it. Callers
 * obtain an instance through that class's Builder, then pass the concrete fragment to inject.
 */
package com.dravania.xycp.di.component;

import android.app.Activity;

import dagger.Component;

import com.dravania.xycp.di.module.FragmentModule;
import com.dravania.xycp.di.scope.FragmentScope;
import com.dravania.xycp.ui.common.NewWeikeFragment;
import com.dravania.xycp.ui.exam.ExamMainFragment;
import com.dravania.xycp.ui.exam.ExamMainPeopleFinishListFragment;
import com.dravania.xycp.ui.exam.ExamMainPeopleNotStartListFragment;
import com.dravania.xycp.ui.exam.ExamStudentFragment;
import com.dravania.xycp.ui.exam.StudentExamMainFragment;
import com.dravania.xycp.ui.exam.StudentExamSingleListFragment;
import com.dravania.xycp.ui.improve.CuotiFragment;
import com.dravania.xycp.ui.improve.ImproveListFragment;
import com.dravania.xycp.ui.improve.ImproveMainFragment;
import com.dravania.xycp.ui.improve.ImproveMainListFragment;
import com.dravania.xycp.ui.report.ReportMainFragment;
import com.dravania.xycp.ui.teacher.exam.TeacherExamFragment;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticErrorListFragment;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticsFragment;
import com.dravania.xycp.ui.teacher.report.TeacherReportClassFragment;
import com.dravania.xycp.ui.teacher.report.TeacherReportDistritFragment;
import com.dravania.xycp.ui.teacher.report.TeacherReportFragment;
import com.dravania.xycp.ui.teacher.report.TeacherReportPersonalFragment;
import com.dravania.xycp.ui.teacher.report.TeacherReportSchoolFragment;
import com.dravania.xycp.ui.teacher.user.EditTeacherUserDetailsInfoBaseInfoFragment;
import com.dravania.xycp.ui.teacher.user.EditTeacherUserDetailsInfoTeacherInfoFragment;
import com.dravania.xycp.ui.teacher.user.MyClassMsgAllFragment;
import com.dravania.xycp.ui.teacher.user.MyClassMsgManagerFragment;
import com.dravania.xycp.ui.teacher.user.MyClassSettingBaseInfoFragment;
import com.dravania.xycp.ui.teacher.user.MyClassSettingStudentManagerFragment;
import com.dravania.xycp.ui.teacher.user.MyClassSettingTeacherManagerFragment;
import com.dravania.xycp.ui.teacher.user.MyFavouriteExamListFragment;
import com.dravania.xycp.ui.teacher.user.MyFavouriteWeikeListFragment;
import com.dravania.xycp.ui.teacher.user.MyFavouriteWeikeListSonFragment;
import com.dravania.xycp.ui.teacher.user.MyFavourityTestDetailsFragment;
import com.dravania.xycp.ui.teacher.user.TeacherMineFragment;
import com.dravania.xycp.ui.user.UserMainFragment;
import com.dravania.xycp.ui.weike.ShowWeikeFavourityFragment;
import com.dravania.xycp.ui.weike.WeikeInfoFragment;
import com.dravania.xycp.ui.weike.WeikeSonFragment;

/**
 * The Component annotation names AppComponent and FragmentModule. These are the same two pieces
 * FragmentComponentImpl.Builder demands before build().
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {FragmentModule.class})
public interface FragmentComponent {
    // In FragmentComponentImpl this reads through a DoubleCheck-wrapped provider, so repeated
    // calls on one component return the same Activity.
    Activity getActivity();

    // Overloads are resolved by the argument's static type at compile time, so a fragment must be
    // passed as its concrete class; a reference typed as a plain supertype matches none of these
    // methods.
    void inject(ExamMainFragment fragment);

    void inject(ReportMainFragment fragment);

    void inject(ImproveListFragment fragment);

    void inject(UserMainFragment fragment);

    void inject(TeacherReportFragment fragment);

    // In the implementation, this overload and the class, school and district report overloads all
    // read from one shared TeacherReportPresenter provider.
    void inject(TeacherReportPersonalFragment fragment);

    void inject(TeacherReportClassFragment fragment);

    void inject(TeacherExamFragment fragment);

    void inject(ExamStudentFragment fragment);

    void inject(TeacherReportSchoolFragment fragment);

    void inject(TeacherReportDistritFragment fragment);

    // This overload and the teacher-manager overload below draw from the same
    // MemberManagePresenter provider in the implementation.
    void inject(MyClassSettingStudentManagerFragment fragment);

    void inject(MyClassSettingTeacherManagerFragment fragment);

    void inject(MyClassSettingBaseInfoFragment fragment);

    void inject(MyClassMsgManagerFragment fragment);

    void inject(ExamMainPeopleNotStartListFragment fragment);

    void inject(MyClassMsgAllFragment fragment);

    void inject(EditTeacherUserDetailsInfoBaseInfoFragment fragment);

    // Shares its ExamListPresenter provider with the ExamStudentFragment and ImproveMainFragment
    // overloads.
    void inject(StudentExamSingleListFragment fragment);

    void inject(EditTeacherUserDetailsInfoTeacherInfoFragment fragment);

    void inject(TeacherMineFragment fragment);

    void inject(ImproveMainListFragment fragment);

    void inject(StudentExamMainFragment fragment);

    void inject(TeacherExamStatisticsFragment fragment);

    void inject(TeacherExamStatisticErrorListFragment fragment);

    void inject(NewWeikeFragment fragment);

    void inject(WeikeSonFragment fragment);

    void inject(WeikeInfoFragment fragment);

    void inject(ExamMainPeopleFinishListFragment fragment);

    void inject(ImproveMainFragment fragment);

    void inject(MyFavouriteExamListFragment fragment);

    void inject(MyFavouriteWeikeListFragment fragment);

    void inject(MyFavouriteWeikeListSonFragment fragment);

    void inject(ShowWeikeFavourityFragment fragment);

    void inject(CuotiFragment fragment);

    // A new inject method here needs a matching override in FragmentComponentImpl, backed by a
    // MembersInjector field that initialize assigns.
    void inject(MyFavourityTestDetailsFragment fragment);
}
