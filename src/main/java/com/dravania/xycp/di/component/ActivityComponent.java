/*
 * Declares the Dagger component that fills the @Inject members of the activity and dialog classes
 * listed below. It reads application-wide objects only through AppComponent's provision methods,
 * because AppComponent is named as a dependency, and it adds bindings from ActivityModule under
 * ActivityScope. Dagger generates the implementation, which must be built with an AppComponent
 * before use. Calling the inject overload for a class then populates that class's injected members
 * from this combined graph.
 */
package com.dravania.xycp.di.component;

import android.app.Activity;

import com.dravania.xycp.component.qrcode.QrScanningActivity;
import com.dravania.xycp.di.module.ActivityModule;
import com.dravania.xycp.di.scope.ActivityScope;
import com.dravania.xycp.ui.common.CodeBookActivity;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.LogOutActivity;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.common.PhotoActivity;
import com.dravania.xycp.ui.common.SettingActivity;
import com.dravania.xycp.ui.common.ShowReportDetailsActivity;
import com.dravania.xycp.ui.common.SplashActivity;
import com.dravania.xycp.ui.common.StudentFirstLoginSelectGradeActivity;
import com.dravania.xycp.ui.common.StudentMainSelectGradeActivity;
import com.dravania.xycp.ui.common.StudentSelectGradeDialog;
import com.dravania.xycp.ui.exam.ExamListPeopleActivity;
import com.dravania.xycp.ui.exam.ExamListSingleActivity;
import com.dravania.xycp.ui.exam.ExamMainPeopleListActivity;
import com.dravania.xycp.ui.improve.ImproveCategoryListActivity;
import com.dravania.xycp.ui.improve.ImproveDetailsInfoActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherSelectGradeAndSubjectDialog;
import com.dravania.xycp.ui.teacher.exam.ExamDetailsInfoActivity;
import com.dravania.xycp.ui.teacher.exam.ExamExamListFilterActivity;
import com.dravania.xycp.ui.teacher.exam.ExamStudentScheduleListActivity;
import com.dravania.xycp.ui.teacher.exam.ExamStudentScheduleListFilterActivity;
import com.dravania.xycp.ui.teacher.exam.ExamTestListActivity;
import com.dravania.xycp.ui.teacher.exam.ExamTestListFilterActivity;
import com.dravania.xycp.ui.teacher.exam.TeacherExamListActivity;
import com.dravania.xycp.ui.teacher.exam.TeacherLaunchFirstActivity;
import com.dravania.xycp.ui.teacher.exam.TeacherLaunchThirdActivity;
import com.dravania.xycp.ui.teacher.exam.TeacherLauncherExamSelectClassActivity;
import com.dravania.xycp.ui.teacher.exam.TeacherModifyFirstActivity;
import com.dravania.xycp.ui.teacher.mashu.ExamConfirmActivity;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticErrorListFilterActivity;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticUserErrorListActivity;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticsFilterActivity;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticsSelectSubjectActivity;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticsStudentDetailsInfoActivity;
import com.dravania.xycp.ui.teacher.report.TeacherDetailsActivity;
import com.dravania.xycp.ui.teacher.report.TeacherReportDetailsFilterActivity;
import com.dravania.xycp.ui.teacher.report.TeacherReportFilterActivity;
import com.dravania.xycp.ui.teacher.report.TeacherReportSchoolFilterActivity;
import com.dravania.xycp.ui.teacher.security.BindJyySecurityActivity;
import com.dravania.xycp.ui.teacher.security.BindMailSecurityActivity;
import com.dravania.xycp.ui.teacher.security.BindMibaoSecurityActivity;
import com.dravania.xycp.ui.teacher.security.BindPhoneSecurityActivity;
import com.dravania.xycp.ui.teacher.security.MySecurityInfoActivity;
import com.dravania.xycp.ui.teacher.user.ChangeScholleAndPlaceActivity;
import com.dravania.xycp.ui.teacher.user.CreatNewClassActivity;
import com.dravania.xycp.ui.teacher.user.CreateNewSchollActivity;
import com.dravania.xycp.ui.teacher.user.ModifyPasswdActivity;
import com.dravania.xycp.ui.teacher.user.MyClassAddActivity;
import com.dravania.xycp.ui.teacher.user.MyClassDetailsInfoActivity;
import com.dravania.xycp.ui.teacher.user.MyClassInfoActivity;
import com.dravania.xycp.ui.teacher.user.MyClassQrCodeActivity;
import com.dravania.xycp.ui.teacher.user.MyClassStudentMemberListActivity;
import com.dravania.xycp.ui.teacher.user.MyClassTeacherMemberListActivity;
import com.dravania.xycp.ui.teacher.user.MyFavourityActivity;
import com.dravania.xycp.ui.teacher.user.MyFavourityTestDetailsFilterActivity;
import com.dravania.xycp.ui.teacher.user.MyGoalActivity;
import com.dravania.xycp.ui.teacher.user.MyInviteCodeActivity;
import com.dravania.xycp.ui.teacher.user.MyStudentFavouriteExamListFilterActivity;
import com.dravania.xycp.ui.teacher.user.MyTeacherFavouriteExamListActivity;
import com.dravania.xycp.ui.teacher.user.MyTeacherFavouriteExamListFilterActivity;
import com.dravania.xycp.ui.teacher.user.NewModifyClassActivity;
import com.dravania.xycp.ui.teacher.user.SelectPeriodAndGradeActivity;
import com.dravania.xycp.ui.teacher.user.SelectSchollActivity;
import com.dravania.xycp.ui.teacher.user.TeacherCreateClassActivity;
import com.dravania.xycp.ui.teacher.user.TeacherModifyClassActivity;
import com.dravania.xycp.ui.teacher.user.TeacherTransferActivity;
import com.dravania.xycp.ui.teacher.user.TeacherTransferListActivity;
import com.dravania.xycp.ui.teacher.user.TeacherUserDetailsInfoActivity;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdFirstActivity;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdSecondActivity;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdSecondMailActivity;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdSecondQuestionActivity;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdThirdActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassAddWayActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassEditSubjectActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassSearchResultListActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MySettingManagerActivity;
import com.dravania.xycp.ui.user.AddressPickerActivity;
import com.dravania.xycp.ui.user.BindingAccountLoginActivity;
import com.dravania.xycp.ui.user.BindingAccountSelectTypeActivity;
import com.dravania.xycp.ui.user.LoginActivity;
import com.dravania.xycp.ui.user.LoginJyyActivity;
import com.dravania.xycp.ui.user.RegisterActivity;
import com.dravania.xycp.ui.user.SelectPeriodAndSubjectActivity;
import com.dravania.xycp.ui.user.StudentDetailsEditInfoActivity;
import com.dravania.xycp.ui.user.StudentDetailsInfoActivity;
import com.dravania.xycp.ui.user.TeacherClassInfoActivity;
import com.dravania.xycp.ui.user.TeacherDetailsEditInfoActivity;
import com.dravania.xycp.ui.user.UserClassInfoActivity;
import com.dravania.xycp.ui.user.UserDetailsInfoActivity;
import com.dravania.xycp.ui.user.regist.StudentSelectGradeActivity;
import com.dravania.xycp.ui.user.regist.TeacherSelectGradeAndSubjectActivity;
import com.dravania.xycp.ui.user.regist.UserRegistNameActivity;
import com.dravania.xycp.ui.user.regist.UserRegistNewFirstActivity;
import com.dravania.xycp.ui.user.regist.UserRegistNewSecondActivity;
import com.dravania.xycp.ui.user.regist.UserRegistPhoneActivity;
import com.dravania.xycp.ui.user.regist.UserRegistSmsCodeActivity;
import com.dravania.xycp.ui.user.regist.UserRegistStudentCodeActivity;
import com.dravania.xycp.ui.user.regist.UserRegistStudentGradeActivity;
import com.dravania.xycp.ui.user.regist.UserRegistSuccessActivity;
import com.dravania.xycp.ui.weike.ShowWeikeByMainActivity;
import com.dravania.xycp.ui.weike.ShowWeikeFavourityActivity;
import com.dravania.xycp.ui.weike.ShowWeikeInfoActivity;
import com.dravania.xycp.ui.weike.WeikeContentActivity;
import com.dravania.xycp.ui.weike.WeikeSelectBookActivity;
import com.dravania.xycp.wxapi.WXEntryActivity;

/**
 * A base component all activity components
 */
@ActivityScope
@dagger.Component(modules = ActivityModule.class, dependencies = AppComponent.class)
public interface ActivityComponent {

    /**
     * Provision method that hands out the Activity binding to whoever holds the component.
     * AppComponent exposes no Activity, so this binding must come from ActivityModule.
     */
    Activity getActivity();

    void inject(H5WebViewActivity activity);

    /**
     * Java picks among these overloads by the argument's static type at compile time. Calling
     * inject(this) from a listed class selects that class's own overload. A class missing from
     * this list either fails to compile or quietly binds to the overload of one of its supertypes,
     * leaving its own fields unset.
     */
    void inject(QrScanningActivity activity);

    void inject(StudentFirstLoginSelectGradeActivity activity);

    void inject(BindingAccountSelectTypeActivity activity);

    void inject(BindingAccountLoginActivity activity);

    void inject(UserDetailsInfoActivity activity);

    void inject(TeacherDetailsEditInfoActivity activity);

    void inject(SelectPeriodAndSubjectActivity activity);

    void inject(AddressPickerActivity activity);

    /**
     * The overloads are not grouped by package: classes from ui.user.regist sit among entries from
     * ui.user and teacher.user. Declaration order has no effect on the generated code, so new
     * entries can go anywhere in the interface.
     */
    void inject(RegisterActivity activity);

    void inject(UserRegistStudentGradeActivity activity);

    void inject(UserRegistStudentCodeActivity activity);

    void inject(TeacherSelectGradeAndSubjectActivity activity);

    void inject(StudentSelectGradeActivity activity);

    void inject(UserRegistPhoneActivity activity);

    void inject(UserRegistSmsCodeActivity activity);

    void inject(UserRegistNameActivity activity);

    void inject(UserRegistSuccessActivity activity);

    void inject(LoginActivity activity);

    void inject(SettingActivity activity);

    void inject(CodeBookActivity activity);

    void inject(TeacherUserDetailsInfoActivity activity);

    void inject(TeacherClassInfoActivity activity);

    void inject(UserClassInfoActivity activity);

    void inject(StudentDetailsInfoActivity activity);

    void inject(StudentDetailsEditInfoActivity activity);

    void inject(MyStudentFavouriteExamListFilterActivity activity);

    void inject(MyClassEditSubjectActivity activity);

    void inject(MyClassSearchResultListActivity activity);

    void inject(UserRegistNewFirstActivity activity);

    void inject(UserRegistNewSecondActivity activity);

    void inject(SelectSchollActivity activity);

    void inject(CreatNewClassActivity activity);

    void inject(SelectPeriodAndGradeActivity activity);

    void inject(CreateNewSchollActivity activity);

    void inject(MyClassInfoActivity activity);

    void inject(MyClassAddWayActivity activity);

    void inject(MyClassQrCodeActivity activity);

    void inject(MyGoalActivity activity);

    /**
     * WXEntryActivity comes from the wxapi package rather than ui, yet it is injected from this
     * same component with the same bindings as the other screens.
     */
    void inject(WXEntryActivity activity);

    void inject(ShowReportDetailsActivity activity);

    void inject(ShowWeikeInfoActivity activity);

    void inject(ShowWeikeByMainActivity activity);

    void inject(WeikeContentActivity activity);

    void inject(ShowWeikeFavourityActivity activity);

    void inject(ImproveCategoryListActivity activity);

    void inject(ImproveDetailsInfoActivity activity);

    void inject(MainActivity activity);

    void inject(LogOutActivity activity);

    void inject(PhotoActivity activity);

    void inject(SplashActivity activity);

    void inject(WeikeSelectBookActivity activity);

    void inject(LoginJyyActivity activity);

    void inject(BindPhoneSecurityActivity activity);

    void inject(BindJyySecurityActivity activity);

    void inject(MyClassAddActivity activity);

    void inject(MyClassTeacherMemberListActivity activity);

    void inject(MyClassStudentMemberListActivity activity);

    void inject(StudentMainSelectGradeActivity activity);

    void inject(StudentSelectGradeDialog dialog);

    void inject(MyInviteCodeActivity activity);

    void inject(TeacherCreateClassActivity activity);

    void inject(MyClassDetailsInfoActivity activity);

    void inject(NewModifyClassActivity activity);

    void inject(ExamExamListFilterActivity activity);

    void inject(ExamStudentScheduleListFilterActivity activity);

    void inject(TeacherMainActivity activity);

    /**
     * Like the student dialog above, TeacherSelectGradeAndSubjectDialog shares scoped bindings
     * with whatever else is injected from the same component instance.
     */
    void inject(TeacherSelectGradeAndSubjectDialog dialog);

    void inject(ExamMainPeopleListActivity activity);

    void inject(ExamListSingleActivity activity);

    void inject(TeacherExamListActivity activity);

    void inject(ExamListPeopleActivity activity);

    void inject(ExamDetailsInfoActivity activity);

    void inject(MySecurityInfoActivity activity);

    void inject(MySettingManagerActivity activity);

    void inject(BindMibaoSecurityActivity activity);

    void inject(BindMailSecurityActivity activity);

    void inject(ForgetPasswdFirstActivity activity);

    void inject(ForgetPasswdSecondActivity activity);

    void inject(ModifyPasswdActivity activity);

    void inject(ForgetPasswdSecondMailActivity activity);

    void inject(ForgetPasswdSecondQuestionActivity activity);

    void inject(ForgetPasswdThirdActivity activity);

    void inject(TeacherLaunchFirstActivity activity);

    void inject(TeacherLauncherExamSelectClassActivity activity);

    void inject(ExamStudentScheduleListActivity activity);

    void inject(MyFavourityActivity activity);

    void inject(TeacherLaunchThirdActivity activity);
    /**
     * The parameter name here differs from the other overloads. Dagger ignores parameter names, so
     * only the type TeacherModifyClassActivity matters.
     */
    void inject(TeacherModifyClassActivity teacherModifyClassActivity);

    void inject(TeacherExamStatisticsStudentDetailsInfoActivity activity);

    void inject(TeacherExamStatisticsSelectSubjectActivity activity);

    void inject(ChangeScholleAndPlaceActivity activity);

    void inject(ExamTestListActivity activity);

    void inject(ExamTestListFilterActivity activity);

    void inject(MyTeacherFavouriteExamListActivity activity);

    void inject(MyTeacherFavouriteExamListFilterActivity activity);

    void inject(TeacherExamStatisticsFilterActivity activity);

    void inject(TeacherReportFilterActivity activity);

    void inject(MyFavourityTestDetailsFilterActivity activity);

    void inject(TeacherExamStatisticErrorListFilterActivity activity);

    void inject(TeacherExamStatisticUserErrorListActivity activity);

    void inject(TeacherReportDetailsFilterActivity activity);

    void inject(TeacherReportSchoolFilterActivity activity);

    void inject(TeacherDetailsActivity activity);

    void inject(TeacherModifyFirstActivity activity);

    void inject(TeacherTransferActivity activity);

    void inject(TeacherTransferListActivity activity);

    /**
     * When a screen is added with an overload here, each type it injects must be bound in
     * ActivityModule or be one of AppComponent's four provision results. Otherwise Dagger reports
     * a missing binding at compile time.
     */
    void inject(ExamConfirmActivity activity);
}
