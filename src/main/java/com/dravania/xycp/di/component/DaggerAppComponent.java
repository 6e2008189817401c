/*
 * Wires the activity-level dependency graph. A Builder collects an ActivityModule and a parent
 * AppComponent, and build() refuses to go on if either is missing. The private constructor then
 * fills every provider and injector field in two passes, initialize and then initialize2. Nearly
 * every presenter provider comes from a factory given a no-op members injector and the one
 * DataRepository provider, which reads from the parent component; each stored screen injector is
 * then built from one of those presenter providers, and several screens share one. Each inject
 * overload hands its argument to the matching stored injector, and getActivity returns the
 * memoized Activity from the ActivityModule.
 */
package com.dravania.xycp.di.component;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.dravania.xycp.component.qrcode.QrScanningActivity;
import com.dravania.xycp.component.qrcode.QrScanningActivityMembersInjector;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.di.module.ActivityModule;
import com.dravania.xycp.di.module.ActivityModule_ProvideActivityFactory;
import com.dravania.xycp.presenter.BlankRequestPresenter;
import com.dravania.xycp.presenter.BlankRequestPresenterFactory;
import com.dravania.xycp.presenter.CodeBookWeikePresenter;
import com.dravania.xycp.presenter.CodeBookWeikePresenterFactory;
import com.dravania.xycp.presenter.QrCodeDecodePresenter;
import com.dravania.xycp.presenter.QrCodeDecodePresenterFactory;
import com.dravania.xycp.presenter.StudyInfoPresenter;
import com.dravania.xycp.presenter.StudyInfoPresenterFactory;
import com.dravania.xycp.presenter2.StudyInfoPresenter_Factory;
import com.dravania.xycp.presenter.common.PhotoPresenter;
import com.dravania.xycp.presenter.common.PhotoPresenter_Factory;
import com.dravania.xycp.presenter.exam.ExamListPresenter;
import com.dravania.xycp.presenter.exam.ExamListPresenterFactory;
import com.dravania.xycp.presenter.exam.StudentExamPresenter;
import com.dravania.xycp.presenter.exam.StudentExamPresenterFactory;
import com.dravania.xycp.improve.presenter.ImproveInfosPresenter;
import com.dravania.xycp.improve.presenter.ImproveInfosPresenter_Factory;
import com.dravania.xycp.improve.presenter.KnowledgePresenter;
import com.dravania.xycp.improve.presenter.KnowledgePresenterFactory;
import com.dravania.xycp.injection.exam.ReportDetailPresenter;
import com.dravania.xycp.injection.exam.ReportDetailPresenter_Factory;
import com.dravania.xycp.presenter.exam2.ClassroomPresenter_Factory;
import com.dravania.xycp.presenter.exam2.ExamDetailsPresenter;
import com.dravania.xycp.presenter.exam2.ExamDetailsPresenterFactory;
import com.dravania.xycp.presenter.exam2.ExamManagePresenter;
import com.dravania.xycp.presenter.exam2.ExamManagePresenter_Factory;
import com.dravania.xycp.presenter.exam2.ExamPaperPresenter;
import com.dravania.xycp.presenter.exam2.ExamPaperPresenter_Factory;
import com.dravania.xycp.presenter.report.ExamParameterPresenter_Factory;
import com.dravania.xycp.presenter.exam2.ExamParameterPresenterFactory;
import com.dravania.xycp.presenter.exam2.ExamPresenter;
import com.dravania.xycp.presenter.exam2.ExamPresenter_Factory;
import com.dravania.xycp.presenter.exam2.ExamTestPresenter;
import com.dravania.xycp.presenter.exam2.ExamTestPresenter_Factory;
import com.dravania.xycp.presenter.exam2.TeacherExamPresenter;
import com.dravania.xycp.presenter.exam2.TeacherExamPresenterFactory;
import com.dravania.xycp.presenter.exam2.TeacherClassroomPresenter;
import com.dravania.xycp.presenter.exam2.TeacherClassroomPresenterFactory;
import com.dravania.xycp.presenter.exam2.ScheduleClassroomPresenter;
import com.dravania.xycp.presenter.exam2.ScheduleClassroomPresenterFactory;
import com.dravania.xycp.presenter.exam2.StudentSchedulePresenter;
import com.dravania.xycp.presenter.exam2.StudentSchedulePresenterFactory;
import com.dravania.xycp.presenter.exam2.ClassroomPresenter_Factory2;
import com.dravania.xycp.presenter.exam2.TeacherSelectClassPresenter;
import com.dravania.xycp.presenter.exam2.TeacherSelectClassPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.LoginPresenter;
import com.dravania.xycp.presenter.teacher.mine.LoginPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.ClassroomPresenter;
import com.dravania.xycp.presenter.teacher.mine.ClassroomPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.ClassInfoPresenter;
import com.dravania.xycp.presenter2.ClassInfoPresenter_Factory;
import com.dravania.xycp.presenter.teacher.mine.ClassManagePresenter;
import com.dravania.xycp.presenter.teacher.mine.ClassManagePresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.ClassroomPresenter2;
import com.dravania.xycp.presenter.teacher.mine.ClassroomPresenterFactory2;
import com.dravania.xycp.presenter.teacher.mine.ClassTeacherListPresenter;
import com.dravania.xycp.presenter.teacher.mine.ClassTeacherListPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.FavouriteExamPresenter;
import com.dravania.xycp.presenter.teacher.mine.ClassInfoPresenterFactory2;
import com.dravania.xycp.presenter.teacher.mine.SecurityInfoPresenterImpl;
import com.dravania.xycp.presenter.teacher.mine.SecurityInfoPresenterImpl_Factory;
import com.dravania.xycp.presenter.teacher.mine.SecurityInfoPresenter;
import com.dravania.xycp.presenter.teacher.mine.SecurityInfoPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.UserSecurityPresenter;
import com.dravania.xycp.presenter.teacher.mine.UserSecurityPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.GoalExamPresenter;
import com.dravania.xycp.presenter.teacher.mine.GoalExamPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.ItemCollectPresenter;
import com.dravania.xycp.presenter.teacher.mine.ItemCollectPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.BindJyySecurityPresenter;
import com.dravania.xycp.presenter.teacher.mine.MainPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.MailCodePresenterImpl;
import com.dravania.xycp.presenter.teacher.mine.MailCodePresenterImpl_Factory;
import com.dravania.xycp.presenter.teacher.mine.MailSecurityPresenter;
import com.dravania.xycp.presenter.teacher.mine.MailSecurityPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.MemberManagePresenter;
import com.dravania.xycp.presenter.teacher.mine.MemberManagePresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.ClassManagePresenter2;
import com.dravania.xycp.presenter.teacher.mine.ClassManagePresenterFactory2;
import com.dravania.xycp.presenter.teacher.mine.ModifyPasswordPresenter;
import com.dravania.xycp.presenter.teacher.mine.ModifyPasswordPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.MyClassTeacherPresenter;
import com.dravania.xycp.presenter.teacher.mine.MyClassTeacherPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.MyQrCodePresenter;
import com.dravania.xycp.presenter.teacher.mine.MyQrCodePresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.ClassroomPresenter3;
import com.dravania.xycp.presenter.teacher.mine.ClassroomPresenterFactory3;
import com.dravania.xycp.presenter.teacher.mine.PaperCollectPresenter;
import com.dravania.xycp.presenter.teacher.mine.PaperCollectPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.PhoneSecurityPresenter;
import com.dravania.xycp.presenter.teacher.mine.PhoneSecurityPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.ResetPasswordPresenterImpl;
import com.dravania.xycp.presenter.teacher.mine.ResetPasswordPresenterImpl_Factory;
import com.dravania.xycp.presenter.teacher.mine.SchoolGradePresenter;
import com.dravania.xycp.presenter.teacher.mine.SchoolGradePresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.SchoolPeriodGradePresenter;
import com.dravania.xycp.presenter.teacher.mine.SchoolPeriodGradePresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.SchoolPresenter;
import com.dravania.xycp.presenter.teacher.mine.SchoolPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.SecurityQuestionPresenterImpl;
import com.dravania.xycp.presenter.teacher.mine.SecurityQuestionPresenterImpl_Factory;
import com.dravania.xycp.presenter.teacher.mine.SecurityQuestionPresenter;
import com.dravania.xycp.presenter.teacher.mine.SecurityQuestionPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.SmsCodePresenter;
import com.dravania.xycp.presenter.teacher.mine.SmsCodePresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.StoragePermissionPresenter;
import com.dravania.xycp.presenter.teacher.mine.StoragePermissionPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.TeachInfoPresenter;
import com.dravania.xycp.presenter.teacher.mine.TeachInfoPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.TeachPeriodPresenter;
import com.dravania.xycp.presenter.teacher.mine.TeachPeriodPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.TeacherMainPresenter;
import com.dravania.xycp.presenter.teacher.mine.TeacherMainPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.SchoolSelectPresenter;
import com.dravania.xycp.presenter.teacher.mine.SchoolSelectPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.UserDetailsPresenter;
import com.dravania.xycp.presenter.teacher.mine.UserDetailsPresenterFactory;
import com.dravania.xycp.presenter.report.ReportListInitPresenter;
import com.dravania.xycp.presenter.report.ReportListInitPresenter_Factory;
import com.dravania.xycp.presenter.report.ExamParameterPresenter;
import com.dravania.xycp.presenter.report.TeacherReportListInitPresenter;
import com.dravania.xycp.presenter.report.TeacherReportListInitPresenter_Factory;
import com.dravania.xycp.teacher.exam.AnswerDetailsPresenterImpl;
import com.dravania.xycp.teacher.exam.AnswerDetailsPresenterFactory;
import com.dravania.xycp.teacher.exam.BookListPresenterImpl;
import com.dravania.xycp.teacher.exam.BookListPresenterFactory;
import com.dravania.xycp.teacher.exam.FindErrorUserPresenterImpl;
import com.dravania.xycp.teacher.exam.FindErrorUserPresenterFactory;
import com.dravania.xycp.teacher.exam.StatisticsInitPresenterImpl;
import com.dravania.xycp.teacher.exam.StatisticsInitPresenterFactory;
import com.dravania.xycp.teacher.exam.StudentStartExamPresenterImpl;
import com.dravania.xycp.teacher.exam.StudentStartExamPresenterFactory;
import com.dravania.xycp.presenter2.AccountLogOutPresenter;
import com.dravania.xycp.presenter2.AccountLogOutPresenter_Factory;
import com.dravania.xycp.presenter2.ClassInfoPresenter2;
import com.dravania.xycp.presenter2.ImageValidateCodePresenter;
import com.dravania.xycp.presenter2.ImageValidateCodePresenter_Factory;
import com.dravania.xycp.presenter2.JoinClassroomPresenter;
import com.dravania.xycp.presenter2.JoinClassroomPresenterFactory;
import com.dravania.xycp.presenter2.UserRegistPresenter;
import com.dravania.xycp.presenter2.UserRegistPresenterFactory;
import com.dravania.xycp.presenter2.RegistValueValidatePresenter;
import com.dravania.xycp.presenter2.RegistValueValidatePresenter_Factory;
import com.dravania.xycp.presenter2.StudentRegistPresenter;
import com.dravania.xycp.presenter2.StudentRegistPresenterFactory;
import com.dravania.xycp.presenter2.TeacherExamPresenter_Factory;
import com.dravania.xycp.presenter2.ClassInfoPresenterFactory;
import com.dravania.xycp.presenter2.UserInfoPresenter;
import com.dravania.xycp.presenter2.UserInfoPresenterFactory;
import com.dravania.xycp.presenter2.RegisterPresenter;
import com.dravania.xycp.presenter2.RegisterPresenterFactory;
import com.dravania.xycp.weike.BookPresenter;
import com.dravania.xycp.weike.BookPresenter_Factory;
import com.dravania.xycp.weike.CoursePresenter;
import com.dravania.xycp.weike.CoursePresenter_Factory;
import com.dravania.xycp.weike.SearchWeikePresenter;
import com.dravania.xycp.weike.SearchWeikePresenter_Factory;
import com.dravania.xycp.weike.WeikePresenter;
import com.dravania.xycp.weike.WeikePresenter_Factory;
import com.dravania.xycp.ui.common.CodeBookActivity;
import com.dravania.xycp.ui.common.CodeBookActivityMembersInjector;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.H5WebViewActivityMembersInjector;
import com.dravania.xycp.ui.common.LogOutActivity;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.common.MainActivityMembersInjector;
import com.dravania.xycp.ui.common.PhotoActivity;
import com.dravania.xycp.ui.common.SettingActivity;
import com.dravania.xycp.ui.common.SettingActivityMembersInjector;
import com.dravania.xycp.ui.common.ShowReportDetailsActivity;
import com.dravania.xycp.ui.common.ShowReportDetailsActivityMembersInjector;
import com.dravania.xycp.ui.common.SplashActivity;
import com.dravania.xycp.ui.common.SplashActivityMembersInjector;
import com.dravania.xycp.ui.common.StudentFirstLoginSelectGradeActivity;
import com.dravania.xycp.ui.common.StudentFirstLoginSelectGradeActivityMembersInjector;
import com.dravania.xycp.ui.common.StudentMainSelectGradeActivity;
import com.dravania.xycp.ui.common.StudentMainSelectGradeActivityMembersInjector;
import com.dravania.xycp.ui.common.StudentSelectGradeDialog;
import com.dravania.xycp.ui.common.StudentSelectGradeDialogInjector;
import com.dravania.xycp.ui.exam.ExamListPeopleActivity;
import com.dravania.xycp.ui.exam.ExamListPeopleActivityMembersInjector;
import com.dravania.xycp.ui.exam.ExamListSingleActivity;
import com.dravania.xycp.ui.exam.ExamListSingleActivityMembersInjector;
import com.dravania.xycp.ui.exam.ExamMainPeopleListActivity;
import com.dravania.xycp.ui.exam.ExamMainPeopleListActivityMembersInjector;
import com.dravania.xycp.ui.improve.ImproveCategoryListActivity;
import com.dravania.xycp.ui.improve.ImproveCategoryListActivityInjector;
import com.dravania.xycp.ui.improve.ImproveDetailsInfoActivity;
import com.dravania.xycp.ui.improve.ImproveDetailsInfoActivityInjector;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivityInjector;
import com.dravania.xycp.ui.teacher.common.TeacherSelectGradeAndSubjectDialog;
import com.dravania.xycp.ui.teacher.common.TeacherSelectGradeAndSubjectDialogInjector;
import com.dravania.xycp.ui.teacher.exam.ExamDetailsInfoActivity;
import com.dravania.xycp.ui.teacher.exam.ExamDetailsInfoActivity_MembersInjector;
import com.dravania.xycp.ui.teacher.exam.ExamExamListFilterActivity;
import com.dravania.xycp.ui.teacher.exam.ExamExamListFilterActivity_MembersInjector;
import com.dravania.xycp.ui.teacher.exam.ExamStudentScheduleListActivity;
import com.dravania.xycp.ui.teacher.exam.ExamStudentScheduleListActivity_MembersInjector;
import com.dravania.xycp.ui.teacher.exam.ExamStudentScheduleListFilterActivity;
import com.dravania.xycp.ui.teacher.exam.ExamStudentScheduleListFilterActivity_MembersInjector;
import com.dravania.xycp.ui.teacher.exam.ExamTestListActivity;
import com.dravania.xycp.ui.teacher.exam.ExamTestListActivityMembersInjector;
import com.dravania.xycp.ui.teacher.exam.ExamTestListFilterActivity;
import com.dravania.xycp.ui.teacher.exam.ExamTestListFilterActivityMembersInjector;
import com.dravania.xycp.ui.teacher.exam.TeacherExamListActivity;
import com.dravania.xycp.ui.teacher.exam.TeacherExamListActivityMembersInjector;
import com.dravania.xycp.ui.teacher.exam.TeacherLaunchFirstActivity;
import com.dravania.xycp.ui.teacher.exam.TeacherLaunchFirstActivityMembersInjector;
import com.dravania.xycp.ui.teacher.exam.TeacherLaunchThirdActivity;
import com.dravania.xycp.ui.teacher.exam.TeacherLaunchThirdActivityMembersInjector;
import com.dravania.xycp.ui.teacher.exam.TeacherLauncherExamSelectClassActivity;
import com.dravania.xycp.ui.teacher.exam.TeacherLauncherExamSelectClassActivityMembersInjector;
import com.dravania.xycp.ui.teacher.exam.TeacherModifyFirstActivity;
import com.dravania.xycp.ui.teacher.exam.TeacherModifyFirstActivityMembersInjector;
import com.dravania.xycp.ui.teacher.mashu.ExamConfirmActivity;
import com.dravania.xycp.ui.teacher.mashu.ExamConfirmActivity_MembersInjector;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticErrorListFilterActivity;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticErrorListFilterActivity_MembersInjector;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticUserErrorListActivity;
import com.dravania.xycp.ui.teacher.mashu.UserErrorListActivityMembersInjector;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticsFilterActivity;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticsFilterActivityMembersInjector;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticsSelectSubjectActivity;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticsSelectSubjectActivityMembersInjector;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticsStudentDetailsInfoActivity;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticsStudentDetailsInfoActivityMembersInjector;
import com.dravania.xycp.ui.teacher.report.TeacherDetailsActivity;
import com.dravania.xycp.ui.teacher.report.TeacherDetailsActivityMembersInjector;
import com.dravania.xycp.ui.teacher.report.TeacherReportDetailsFilterActivity;
import com.dravania.xycp.ui.teacher.report.TeacherReportDetailsFilterMembersInjector;
import com.dravania.xycp.ui.teacher.report.TeacherReportFilterActivity;
import com.dravania.xycp.ui.teacher.report.TeacherReportFilterMembersInjector;
import com.dravania.xycp.ui.teacher.report.TeacherReportSchoolFilterActivity;
import com.dravania.xycp.ui.teacher.report.TeacherReportSchoolFilterActivityMembersInjector;
import com.dravania.xycp.ui.teacher.security.BindJyySecurityActivity;
import com.dravania.xycp.ui.teacher.security.BindJyySecurityActivityInjector;
import com.dravania.xycp.ui.teacher.security.BindMailSecurityActivity;
import com.dravania.xycp.ui.teacher.security.BindMailSecurityActivityInjector;
import com.dravania.xycp.ui.teacher.security.BindMibaoSecurityActivity;
import com.dravania.xycp.ui.teacher.security.BindMibaoSecurityActivityInjector;
import com.dravania.xycp.ui.teacher.security.BindPhoneSecurityActivity;
import com.dravania.xycp.ui.teacher.security.BindPhoneSecurityActivityInjector;
import com.dravania.xycp.ui.teacher.security.MySecurityInfoActivity;
import com.dravania.xycp.ui.teacher.security.MySecurityInfoActivityInjector;
import com.dravania.xycp.ui.teacher.user.ChangeScholleAndPlaceActivity;
import com.dravania.xycp.ui.teacher.user.ChangeScholleAndPlaceActivityInjector;
import com.dravania.xycp.ui.teacher.user.CreatNewClassActivity;
import com.dravania.xycp.ui.teacher.user.CreateNewClassActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.CreateNewSchollActivity;
import com.dravania.xycp.ui.teacher.user.CreateNewSchollActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.ModifyPasswdActivity;
import com.dravania.xycp.ui.teacher.user.ModifyPasswdActivityInjector;
import com.dravania.xycp.ui.teacher.user.MyClassAddActivity;
import com.dravania.xycp.ui.teacher.user.MyClassAddActivityInjector;
import com.dravania.xycp.ui.teacher.user.MyClassDetailsInfoActivity;
import com.dravania.xycp.ui.teacher.user.MyClassDetailsInfoActivityInjector;
import com.dravania.xycp.ui.teacher.user.MyClassInfoActivity;
import com.dravania.xycp.ui.teacher.user.MyClassInfoActivityInjector;
import com.dravania.xycp.ui.teacher.user.MyClassQrCodeActivity;
import com.dravania.xycp.ui.teacher.user.MyClassQrCodeActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.MyClassStudentMemberListActivity;
import com.dravania.xycp.ui.teacher.user.MyClassStudentMemberListActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.MyClassTeacherMemberListActivity;
import com.dravania.xycp.ui.teacher.user.MyClassTeacherMemberListActivityInjector;
import com.dravania.xycp.ui.teacher.user.MyFavourityActivity;
import com.dravania.xycp.ui.teacher.user.MyFavourityActivityInjector;
import com.dravania.xycp.ui.teacher.user.MyFavourityTestDetailsFilterActivity;
import com.dravania.xycp.ui.teacher.user.MyFavourityTestDetailsFilterActivityInjector;
import com.dravania.xycp.ui.teacher.user.MyGoalActivity;
import com.dravania.xycp.ui.teacher.user.MyGoalActivityInjector;
import com.dravania.xycp.ui.teacher.user.MyInviteCodeActivity;
import com.dravania.xycp.ui.teacher.user.MyInviteCodeActivityInjector;
import com.dravania.xycp.ui.teacher.user.MyStudentFavouriteExamListFilterActivity;
import com.dravania.xycp.ui.teacher.user.MyStudentFavouriteExamListFilterActivityInjector;
import com.dravania.xycp.ui.teacher.user.MyTeacherFavouriteExamListActivity;
import com.dravania.xycp.ui.teacher.user.MyTeacherFavouriteExamListActivityInjector;
import com.dravania.xycp.ui.teacher.user.MyTeacherFavouriteExamListFilterActivity;
import com.dravania.xycp.ui.teacher.user.MyTeacherFavouriteExamListFilterActivityInjector;
import com.dravania.xycp.ui.teacher.user.NewModifyClassActivity;
import com.dravania.xycp.ui.teacher.user.NewModifyClassActivityInjector;
import com.dravania.xycp.ui.teacher.user.SelectPeriodAndGradeActivity;
import com.dravania.xycp.ui.teacher.user.SelectPeriodAndGradeActivityInjector;
import com.dravania.xycp.ui.teacher.user.SelectSchollActivity;
import com.dravania.xycp.ui.teacher.user.SelectSchollActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.TeacherCreateClassActivity;
import com.dravania.xycp.ui.teacher.user.TeacherCreateClassActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.TeacherModifyClassActivity;
import com.dravania.xycp.ui.teacher.user.TeacherModifyClassActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.TeacherTransferActivity;
import com.dravania.xycp.ui.teacher.user.TeacherTransferActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.TeacherTransferListActivity;
import com.dravania.xycp.ui.teacher.user.TeacherTransferListActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.TeacherUserDetailsInfoActivity;
import com.dravania.xycp.ui.teacher.user.TeacherUserDetailsInfoActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdFirstActivity;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdFirstActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdSecondActivity;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdSecondActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdSecondMailActivity;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdSecondMailActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdSecondQuestionActivity;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdSecondQuestionActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdThirdActivity;
import com.dravania.xycp.ui.teacher.user.forgetpasswd.ForgetPasswdThirdActivityMembersInjector;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassAddWayActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassAddWayActivity_MembersInjector;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassEditSubjectActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassEditSubjectActivity_MembersInjector;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassSearchResultListActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassSearchResultListActivity_MembersInjector;
import com.dravania.xycp.ui.teacher.user.myclass.MySettingManagerActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MySettingManagerActivity_MembersInjector;
import com.dravania.xycp.ui.user.AddressPickerActivity;
import com.dravania.xycp.ui.user.AddressPickerMembersInjector;
import com.dravania.xycp.ui.user.BindingAccountLoginActivity;
import com.dravania.xycp.ui.user.BindingAccountLoginMembersInjector;
import com.dravania.xycp.ui.user.BindingAccountSelectTypeActivity;
import com.dravania.xycp.ui.user.BindingAccountSelectTypeMembersInjector;
import com.dravania.xycp.ui.user.LoginActivity;
import com.dravania.xycp.ui.user.LoginMembersInjector;
import com.dravania.xycp.ui.user.LoginJyyActivity;
import com.dravania.xycp.ui.user.LoginJyyMembersInjector;
import com.dravania.xycp.ui.user.RegisterActivity;
import com.dravania.xycp.ui.user.RegisterMembersInjector;
import com.dravania.xycp.ui.user.SelectPeriodAndSubjectActivity;
import com.dravania.xycp.ui.user.SelectPeriodAndSubjectMembersInjector;
import com.dravania.xycp.ui.user.StudentDetailsEditInfoActivity;
import com.dravania.xycp.ui.user.StudentDetailsEditInfoActivityMembersInjector;
import com.dravania.xycp.ui.user.StudentDetailsInfoActivity;
import com.dravania.xycp.ui.user.StudentDetailsInfoActivityMembersInjector;
import com.dravania.xycp.ui.user.TeacherClassInfoActivity;
import com.dravania.xycp.ui.user.TeacherClassInfoActivityMembersInjector;
import com.dravania.xycp.ui.user.TeacherDetailsEditInfoActivity;
import com.dravania.xycp.ui.user.TeacherDetailsEditInfoActivityMembersInjector;
import com.dravania.xycp.ui.user.UserClassInfoActivity;
import com.dravania.xycp.ui.user.UserClassInfoActivityMembersInjector;
import com.dravania.xycp.ui.user.UserDetailsInfoActivity;
import com.dravania.xycp.ui.user.UserDetailsInfoActivityMembersInjector;
import com.dravania.xycp.ui.user.regist.StudentSelectGradeActivity;
import com.dravania.xycp.ui.user.regist.StudentSelectGradeActivity_MembersInjector;
import com.dravania.xycp.ui.user.regist.TeacherSelectGradeAndSubjectActivity;
import com.dravania.xycp.ui.user.regist.TeacherSelectGradeAndSubjectActivity_MembersInjector;
import com.dravania.xycp.ui.user.regist.UserRegistNameActivity;
import com.dravania.xycp.ui.user.regist.UserRegistNameActivity_MembersInjector;
import com.dravania.xycp.ui.user.regist.UserRegistNewFirstActivity;
import com.dravania.xycp.ui.user.regist.UserRegistNewFirstActivity_MembersInjector;
import com.dravania.xycp.ui.user.regist.UserRegistNewSecondActivity;
import com.dravania.xycp.ui.user.regist.UserRegistNewSecondActivity_MembersInjector;
import com.dravania.xycp.ui.user.regist.UserRegistPhoneActivity;
import com.dravania.xycp.ui.user.regist.UserRegistPhoneActivity_MembersInjector;
import com.dravania.xycp.ui.user.regist.UserRegistSmsCodeActivity;
import com.dravania.xycp.ui.user.regist.UserRegistSmsCodeActivity_MembersInjector;
import com.dravania.xycp.ui.user.regist.UserRegistStudentCodeActivity;
import com.dravania.xycp.ui.user.regist.UserRegistStudentCodeActivity_MembersInjector;
import com.dravania.xycp.ui.user.regist.UserRegistStudentGradeActivity;
import com.dravania.xycp.ui.user.regist.UserRegistStudentGradeActivity_MembersInjector;
import com.dravania.xycp.ui.user.regist.UserRegistSuccessActivity;
import com.dravania.xycp.ui.user.regist.UserRegistSuccessActivity_MembersInjector;
import com.dravania.xycp.ui.weike.ShowWeikeByMainActivity;
import com.dravania.xycp.ui.weike.ShowWeikeByMainActivity_MembersInjector;
import com.dravania.xycp.ui.weike.ShowWeikeFavourityActivity;
import com.dravania.xycp.ui.weike.ShowWeikeFavourityActivity_MembersInjector;
import com.dravania.xycp.ui.weike.ShowWeikeInfoActivity;
import com.dravania.xycp.ui.weike.ShowWeikeInfoActivity_MembersInjector;
import com.dravania.xycp.ui.weike.WeikeContentActivity;
import com.dravania.xycp.ui.weike.WeikeContentActivity_MembersInjector;
import com.dravania.xycp.ui.weike.WeikeSelectBookActivity;
import com.dravania.xycp.ui.weike.WeikeSelectBookActivity_MembersInjector;
import com.dravania.xycp.wxapi.WXEntryActivity;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with one stored members injector per injectable screen, except
 * WXEntryActivity, plus the presenter providers behind them. Instances come only from
 * Builder.build, because the constructor is private. Every field is assigned once, during
 * construction, and none is reassigned later, so once build returns the object is only read.
 */
public final class DaggerAppComponent implements ActivityComponent {
  /**
   * Holds the DoubleCheck-wrapped provider from ActivityModule; getActivity is the only reader of
   * this field in the class.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Typed as a plain Provider but always a GetDataManagerProvider, so each get goes back to the
   * parent component's getDataManager rather than returning a stored repository.
   */
  private Provider<DataRepository> getDataManagerProvider;

  /**
   * Written fully qualified because the imported simple name LoginPresenter is the teacher.mine
   * class held by bindingAccountPresenterProvider; this field holds the presenter2 class.
   */
  private Provider<com.dravania.xycp.presenter2.LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Typed on SchoolSelectPresenter even though the field name mentions transfer; only
   * TeacherTransferActivity's injector reads it.
   */
  private Provider<SchoolSelectPresenter> teacherTransferPresenterProvider;

  private MembersInjector<TeacherTransferActivity>
      teacherTransferActivityMembersInjector;

  /**
   * The presenter-package StudyInfoPresenter. The presenter2 class with the same simple name is
   * held by studentGradePresenterProvider, so an import change that swaps them would hand the
   * grade screens a different presenter type.
   */
  private Provider<StudyInfoPresenter> studyInfoPresenterProvider;

  private MembersInjector<StudentSelectGradeDialog>
      studentSelectGradeDialogMembersInjector;

  /**
   * Read only by the ExamConfirmActivity injector.
   */
  private Provider<StudentStartExamPresenterImpl> studentStartExamPresenterImplProvider;

  private MembersInjector<ExamConfirmActivity> examConfirmActivityMembersInjector;

  /**
   * Shared by two statistics filter injectors, the plain statistics filter and the statistic
   * error-list filter.
   */
  private Provider<StatisticsInitPresenterImpl> statisticsInitPresenterImplProvider;

  private MembersInjector<TeacherExamStatisticsFilterActivity>
      teacherExamStatisticsFilterActivityMembersInjector;

  private MembersInjector<TeacherExamStatisticErrorListFilterActivity>
      teacherExamStatisticErrorListFilterActivityMembersInjector;

  /**
   * Read only by MyClassEditSubjectActivity's injector.
   */
  private Provider<TeachInfoPresenter> teachInfoPresenterProvider;

  private MembersInjector<MyClassEditSubjectActivity>
      myClassEditSubjectActivityMembersInjector;

  /**
   * The teacher.mine ClassInfoPresenter. Three screens take it: MyClassAddWayActivity here, and
   * ChangeScholleAndPlaceActivity and AddressPickerActivity, whose injectors are wired in
   * initialize2.
   */
  private Provider<ClassInfoPresenter> classInfoPresenterProvider;

  private MembersInjector<MyClassAddWayActivity>
      myClassAddWayActivityMembersInjector;

  private Provider<GoalExamPresenter> goalExamPresenterProvider;

  private MembersInjector<MyGoalActivity> myGoalActivityMembersInjector;

  /**
   * Built from studyInfoPresenterProvider, like the grade dialog's injector above it.
   */
  private MembersInjector<StudentMainSelectGradeActivity>
      studentMainSelectGradeActivityMembersInjector;

  private MembersInjector<StudentFirstLoginSelectGradeActivity>
      studentFirstLoginSelectGradeActivityMembersInjector;

  /**
   * Holds a UserRegistPresenter and feeds only RegisterActivity. The RegisterPresenter type sits
   * in userRegistPresenterProvider, so these two fields' names and types run in opposite
   * directions.
   */
  private Provider<UserRegistPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * ClassTeacherListPresenter, read only by MySettingManagerActivity's injector.
   */
  private Provider<ClassTeacherListPresenter> classTeacherListPresenterProvider;

  private MembersInjector<MySettingManagerActivity>
      mySettingManagerActivityMembersInjector;

  /**
   * The exam2 ExamPresenter, read only by TeacherModifyFirstActivity's injector.
   */
  private Provider<ExamPresenter> examPresenterProvider;

  private MembersInjector<TeacherModifyFirstActivity>
      teacherModifyFirstActivityMembersInjector;

  /**
   * The presenter2 TeacherExamPresenter, written in full because the exam2 class of the same name
   * is imported. Both the grade-and-subject dialog and the matching registration activity use it.
   * launchExamPresenterProvider holds the exam2 one.
   */
  private Provider<com.dravania.xycp.presenter2.TeacherExamPresenter> teacherExamPresenterProvider;

  private MembersInjector<TeacherSelectGradeAndSubjectDialog>
      teacherSelectGradeAndSubjectDialogMembersInjector;

  private Provider<QrCodeDecodePresenter> qrCodeDecodePresenterImplProvider;

  private MembersInjector<QrScanningActivity> qrScanningActivityMembersInjector;

  /**
   * BookListPresenterImpl backs the statistics subject-selection screen; the weike book screen
   * uses bookPresenterProvider instead.
   */
  private Provider<BookListPresenterImpl> bookListPresenterImplProvider;

  private MembersInjector<TeacherExamStatisticsSelectSubjectActivity>
      teacherExamStatisticsSelectSubjectActivityMembersInjector;

  private Provider<TeacherSelectClassPresenter> teacherSelectClassPresenterProvider;

  private MembersInjector<TeacherLauncherExamSelectClassActivity>
      teacherLauncherExamSelectClassActivityMembersInjector;

  /**
   * MyQrCodePresenter backs MyInviteCodeActivity; MyClassQrCodeActivity is built from the storage
   * permission presenter instead.
   */
  private Provider<MyQrCodePresenter> myQrCodePresenterProvider;

  private MembersInjector<MyInviteCodeActivity> myInviteCodeActivityMembersInjector;

  private Provider<ItemCollectPresenter> itemCollectPresenterProvider;

  private MembersInjector<MyFavourityTestDetailsFilterActivity>
      myFavourityTestDetailsFilterActivityMembersInjector;

  /**
   * MyClassTeacherPresenter feeds TeacherTransferListActivity, while TeacherTransferActivity uses
   * the SchoolSelectPresenter in teacherTransferPresenterProvider.
   */
  private Provider<MyClassTeacherPresenter> myClassTeacherPresenterProvider;

  private MembersInjector<TeacherTransferListActivity>
      teacherTransferListActivityMembersInjector;

  private Provider<AnswerDetailsPresenterImpl> answerDetailsPresenterImplProvider;

  private MembersInjector<TeacherExamStatisticsStudentDetailsInfoActivity>
      teacherExamStatisticsStudentDetailsInfoActivityMembersInjector;

  private Provider<ClassroomPresenter2> classSearchPresenterProvider;

  private MembersInjector<MyClassSearchResultListActivity>
      myClassSearchResultListActivityMembersInjector;

  private Provider<FindErrorUserPresenterImpl> findErrorUserPresenterImplProvider;

  /**
   * The injector class used for this field is UserErrorListActivityMembersInjector, without the
   * TeacherExamStatistic prefix that the activity type carries.
   */
  private MembersInjector<TeacherExamStatisticUserErrorListActivity>
      teacherExamStatisticUserErrorListActivityMembersInjector;

  private Provider<PaperCollectPresenter> paperCollectPresenterProvider;

  private MembersInjector<MyTeacherFavouriteExamListFilterActivity>
      myTeacherFavouriteExamListFilterActivityMembersInjector;

  /**
   * UserSecurityPresenter backs the first forgot-password step. The later steps each have their
   * own provider: SecurityInfoPresenterImpl for the phone step, MailCodePresenterImpl for mail,
   * SecurityQuestionPresenterImpl for the question and ResetPasswordPresenterImpl for the third
   * step.
   */
  private Provider<UserSecurityPresenter> forgetPasswordPresenterProvider;

  private MembersInjector<ForgetPasswdFirstActivity>
      forgetPasswdFirstActivityMembersInjector;

  /**
   * Type SecurityQuestionPresenter, used by BindMibaoSecurityActivity. The similarly named
   * SecurityQuestionPresenterImpl is held by securityQuestionCheckPresenterProvider and backs the
   * forgot-password question step.
   */
  private Provider<SecurityQuestionPresenter> securityQuestionPresenterImplProvider;

  private MembersInjector<BindMibaoSecurityActivity>
      bindMibaoSecurityActivityMembersInjector;

  /**
   * Typed on TeacherClassroomPresenter and read by MainActivity's injector; it is a separate field
   * from teacherMainPresenterProvider.
   */
  private Provider<TeacherClassroomPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Holds a BindJyySecurityPresenter, which initialize creates through MainPresenterFactory.
   */
  private Provider<BindJyySecurityPresenter> jyyPresenterProvider;

  private MembersInjector<BindJyySecurityActivity>
      bindJyySecurityActivityMembersInjector;

  private Provider<SecurityQuestionPresenterImpl> securityQuestionCheckPresenterProvider;

  private MembersInjector<ForgetPasswdSecondQuestionActivity>
      forgetPasswdSecondQuestionActivityMembersInjector;

  /**
   * Holds a FavouriteExamPresenter, which initialize creates through ClassInfoPresenterFactory2.
   */
  private Provider<FavouriteExamPresenter> favouriteExamPresenterProvider;

  private MembersInjector<MyTeacherFavouriteExamListActivity>
      myTeacherFavouriteExamListActivityMembersInjector;

  /**
   * The exam2 ClassroomPresenter2, fully qualified because the imported ClassroomPresenter2 is the
   * teacher.mine class in classSearchPresenterProvider; only TeacherMainActivity's injector reads
   * it.
   */
  private Provider<com.dravania.xycp.presenter.exam2.ClassroomPresenter2>
      teacherMainPresenterProvider;

  private MembersInjector<TeacherMainActivity> teacherMainActivityMembersInjector;

  private Provider<MailCodePresenterImpl> mailCodePresenterImplProvider;

  private MembersInjector<ForgetPasswdSecondMailActivity>
      forgetPasswdSecondMailActivityMembersInjector;

  /**
   * The teacher.mine ClassroomPresenter behind MyClassDetailsInfoActivity; the exam2
   * ClassroomPresenter is held by classroomPresenterProvider.
   */
  private Provider<ClassroomPresenter> classDetailsPresenterProvider;

  private MembersInjector<MyClassDetailsInfoActivity>
      myClassDetailsInfoActivityMembersInjector;

  /**
   * Reads teacherExamPresenterProvider, the same provider as the grade-and-subject dialog's
   * injector.
   */
  private MembersInjector<TeacherSelectGradeAndSubjectActivity>
      teacherSelectGradeAndSubjectActivityMembersInjector;

  /**
   * Backs MyClassQrCodeActivity only.
   */
  private Provider<StoragePermissionPresenter> storagePermissionPresenterImplProvider;

  private MembersInjector<MyClassQrCodeActivity>
      myClassQrCodeActivityMembersInjector;

  /**
   * Assigned in initialize but read again in initialize2 for UserRegistSuccessActivity, so it
   * serves two screens.
   */
  private Provider<JoinClassroomPresenter> joinClassroomPresenterProvider;

  private MembersInjector<MyClassAddActivity> myClassAddActivityMembersInjector;

  private Provider<PhoneSecurityPresenter> phoneSecurityPresenterImplProvider;

  private MembersInjector<BindPhoneSecurityActivity>
      bindPhoneSecurityActivityMembersInjector;

  /**
   * ClassManagePresenter2, shared by TeacherModifyClassActivity and, through initialize2,
   * NewModifyClassActivity.
   */
  private Provider<ClassManagePresenter2> modifyClassPresenterProvider;

  private MembersInjector<TeacherModifyClassActivity>
      teacherModifyClassActivityMembersInjector;

  /**
   * Three different ExamParameterPresenter classes are in play: this teacher.mine one for the
   * student favourite filter, the report one in reportParameterPresenterProvider, and the exam2
   * one in examParameterPresenterProvider.
   */
  private Provider<com.dravania.xycp.presenter.teacher.mine.ExamParameterPresenter>
      studentFavouriteFilterPresenterProvider;

  private MembersInjector<MyStudentFavouriteExamListFilterActivity>
      myStudentFavouriteExamListFilterActivityMembersInjector;

  /**
   * The report-package ExamParameterPresenter, the one imported by simple name; only
   * TeacherReportFilterActivity's injector reads it.
   */
  private Provider<ExamParameterPresenter> reportParameterPresenterProvider;

  private MembersInjector<TeacherReportFilterActivity>
      teacherReportFilterActivityMembersInjector;

  /**
   * Holds SecurityInfoPresenterImpl for ForgetPasswdSecondActivity, while
   * securityInfoPresenterImplProvider holds SecurityInfoPresenter, without the Impl suffix, for
   * MySecurityInfoActivity.
   */
  private Provider<SecurityInfoPresenterImpl> forgetPasswordPhonePresenterProvider;

  private MembersInjector<ForgetPasswdSecondActivity>
      forgetPasswdSecondActivityMembersInjector;

  /**
   * Holds TeacherMainPresenter and backs TeacherCreateClassActivity, not TeacherMainActivity.
   */
  private Provider<TeacherMainPresenter> teacherCreateClassPresenterProvider;

  private MembersInjector<TeacherCreateClassActivity>
      teacherCreateClassActivityMembersInjector;

  /**
   * Holds RegisterPresenter; UserRegistNewSecondActivity and, in initialize2,
   * UserRegistSmsCodeActivity both read it.
   */
  private Provider<RegisterPresenter> userRegistPresenterProvider;

  private MembersInjector<UserRegistNewSecondActivity>
      userRegistNewSecondActivityMembersInjector;

  private Provider<ImproveInfosPresenter> improveInfosPresenterProvider;

  private MembersInjector<ImproveDetailsInfoActivity>
      improveDetailsInfoActivityMembersInjector;

  /**
   * The presenter2 StudyInfoPresenter, qualified to keep it apart from the imported
   * presenter-package class; only StudentSelectGradeActivity's injector reads it.
   */
  private Provider<com.dravania.xycp.presenter2.StudyInfoPresenter> studentGradePresenterProvider;

  private MembersInjector<StudentSelectGradeActivity>
      studentSelectGradeActivityMembersInjector;

  /**
   * The teacher.mine LoginPresenter, shared by BindingAccountSelectTypeActivity and
   * BindingAccountLoginActivity.
   */
  private Provider<LoginPresenter> bindingAccountPresenterProvider;

  private MembersInjector<BindingAccountSelectTypeActivity>
      bindingAccountSelectTypeActivityMembersInjector;

  /**
   * SmsCodePresenter backs UserRegistNewFirstActivity, while the SMS code step,
   * UserRegistSmsCodeActivity, is built from userRegistPresenterProvider.
   */
  private Provider<SmsCodePresenter> smsCodePresenterProvider;

  private MembersInjector<UserRegistNewFirstActivity>
      userRegistNewFirstActivityMembersInjector;

  private Provider<ExamDetailsPresenter> examDetailsPresenterProvider;

  private MembersInjector<ExamDetailsInfoActivity>
      examDetailsInfoActivityMembersInjector;

  private Provider<SecurityInfoPresenter> securityInfoPresenterImplProvider;

  private MembersInjector<MySecurityInfoActivity>
      mySecurityInfoActivityMembersInjector;

  /**
   * ReportListInitPresenter for TeacherReportSchoolFilterActivity; the teacher-side variant is
   * teacherReportListInitPresenterProvider.
   */
  private Provider<ReportListInitPresenter> reportListInitPresenterImplProvider;

  private MembersInjector<TeacherReportSchoolFilterActivity>
      teacherReportSchoolFilterActivityMembersInjector;

  private Provider<MailSecurityPresenter> mailSecurityPresenterImplProvider;

  private MembersInjector<BindMailSecurityActivity>
      bindMailSecurityActivityMembersInjector;

  /**
   * The presenter-package UserInfoPresenter, written in full because the imported
   * UserInfoPresenter is the presenter2 class in userInfoPresenterProvider; only SplashActivity
   * uses this one.
   */
  private Provider<com.dravania.xycp.presenter.UserInfoPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Shared by the teacher and student member-list screens.
   */
  private Provider<MemberManagePresenter> memberManagePresenterProvider;

  private MembersInjector<MyClassTeacherMemberListActivity>
      myClassTeacherMemberListActivityMembersInjector;

  private MembersInjector<MyClassStudentMemberListActivity>
      myClassStudentMemberListActivityMembersInjector;

  /**
   * UserDetailsPresenter backs the teacher user-details screen; the other detail screens go
   * through userInfoPresenterProvider.
   */
  private Provider<UserDetailsPresenter> userDetailsPresenterProvider;

  private MembersInjector<TeacherUserDetailsInfoActivity>
      teacherUserDetailsInfoActivityMembersInjector;

  /**
   * Shared by ExamStudentScheduleListFilterActivity and TeacherReportDetailsFilterActivity.
   */
  private Provider<ScheduleClassroomPresenter> scheduleClassroomPresenterProvider;

  private MembersInjector<ExamStudentScheduleListFilterActivity>
      examStudentScheduleListFilterActivityMembersInjector;

  private MembersInjector<TeacherReportDetailsFilterActivity>
      teacherReportDetailsFilterActivityMembersInjector;

  /**
   * The provider with the most readers among the exam screens: ExamListSingleActivity,
   * ExamMainPeopleListActivity and MyFavourityActivity.
   */
  private Provider<ExamListPresenter> examListPresenterProvider;

  private MembersInjector<ExamListSingleActivity> examListSingleActivityMembersInjector;

  private Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider;

  private MembersInjector<ModifyPasswdActivity> modifyPasswdActivityMembersInjector;

  private Provider<ResetPasswordPresenterImpl> resetPasswordPresenterImplProvider;

  private MembersInjector<ForgetPasswdThirdActivity>
      forgetPasswdThirdActivityMembersInjector;

  private Provider<StudentExamPresenter> studentExamPresenterProvider;

  private MembersInjector<ExamListPeopleActivity>
      examListPeopleActivityMembersInjector;

  private Provider<ReportDetailPresenter> reportDetailPresenterProvider;

  private MembersInjector<ShowReportDetailsActivity>
      showReportDetailsActivityMembersInjector;

  /**
   * TeacherReportListInitPresenter, read only by TeacherDetailsActivity's injector.
   */
  private Provider<TeacherReportListInitPresenter> teacherReportListInitPresenterProvider;

  private MembersInjector<TeacherDetailsActivity>
      teacherDetailsActivityMembersInjector;

  /**
   * The teacher.mine ClassManagePresenter for MyClassInfoActivity; the ClassManagePresenter2
   * variant is in modifyClassPresenterProvider.
   */
  private Provider<ClassManagePresenter> classManagePresenterProvider;

  private MembersInjector<MyClassInfoActivity> myClassInfoActivityMembersInjector;

  /**
   * KnowledgePresenter backs ImproveCategoryListActivity, while the improve details screen uses
   * ImproveInfosPresenter from improveInfosPresenterProvider.
   */
  private Provider<KnowledgePresenter> knowledgePresenterProvider;

  private MembersInjector<ImproveCategoryListActivity>
      improveCategoryListActivityMembersInjector;

  /**
   * The presenter2 UserInfoPresenter, read by four injectors: user details, student details,
   * student details edit and teacher details edit.
   */
  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<UserDetailsInfoActivity>
      userDetailsInfoActivityMembersInjector;

  /**
   * BlankRequestPresenter, read only by SettingActivity's injector.
   */
  private Provider<BlankRequestPresenter> blankRequestPresenterImplProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  /**
   * Built in initialize2 from loginPresenterProvider, the same provider as LoginActivity's
   * injector.
   */
  private MembersInjector<LoginJyyActivity> loginJyyActivityMembersInjector;

  /**
   * Holds ClassInfoPresenter2, created through the presenter2 ClassInfoPresenterFactory, and backs
   * UserClassInfoActivity.
   */
  private Provider<ClassInfoPresenter2> userClassInfoPresenterProvider;

  private MembersInjector<UserClassInfoActivity>
      userClassInfoActivityMembersInjector;

  private MembersInjector<BindingAccountLoginActivity>
      bindingAccountLoginActivityMembersInjector;

  /**
   * Shared by the name and phone registration steps.
   */
  private Provider<RegistValueValidatePresenter> registValueValidatePresenterProvider;

  private MembersInjector<UserRegistNameActivity>
      userRegistNameActivityMembersInjector;

  private MembersInjector<UserRegistPhoneActivity>
      userRegistPhoneActivityMembersInjector;

  /**
   * ImageValidateCodePresenter backs UserRegistStudentCodeActivity.
   */
  private Provider<ImageValidateCodePresenter> imageValidateCodePresenterProvider;

  private MembersInjector<UserRegistStudentCodeActivity>
      userRegistStudentCodeActivityMembersInjector;

  /**
   * StudentRegistPresenter backs UserRegistStudentGradeActivity.
   */
  private Provider<StudentRegistPresenter> studentRegistPresenterProvider;

  private MembersInjector<UserRegistStudentGradeActivity>
      userRegistStudentGradeActivityMembersInjector;

  /**
   * Built from joinClassroomPresenterProvider, which initialize assigns.
   */
  private MembersInjector<UserRegistSuccessActivity>
      userRegistSuccessActivityMembersInjector;

  /**
   * Built from userRegistPresenterProvider, which initialize assigns.
   */
  private MembersInjector<UserRegistSmsCodeActivity>
      userRegistSmsCodeActivityMembersInjector;

  /**
   * The presenter2 ClassInfoPresenter, qualified because the imported simple name is the
   * teacher.mine class; ClassInfoPresenter_Factory builds it for TeacherClassInfoActivity.
   */
  private Provider<com.dravania.xycp.presenter2.ClassInfoPresenter> classInfoPresenter2Provider;

  private MembersInjector<TeacherClassInfoActivity>
      teacherClassInfoActivityMembersInjector;

  /**
   * The exam2 TeacherExamPresenter, for TeacherLaunchFirstActivity only.
   */
  private Provider<TeacherExamPresenter> launchExamPresenterProvider;

  private MembersInjector<TeacherLaunchFirstActivity>
      teacherLaunchFirstActivityMembersInjector;

  /**
   * ExamTestPresenter backs ExamTestListActivity, while its filter screen uses ExamPaperPresenter
   * from the next provider.
   */
  private Provider<ExamTestPresenter> examTestPresenterProvider;

  private MembersInjector<ExamTestListActivity> examTestListActivityMembersInjector;

  private Provider<ExamPaperPresenter> examPaperPresenterProvider;

  private MembersInjector<ExamTestListFilterActivity>
      examTestListFilterActivityMembersInjector;

  /**
   * The exam2 ClassroomPresenter behind TeacherLaunchThirdActivity.
   */
  private Provider<com.dravania.xycp.presenter.exam2.ClassroomPresenter> classroomPresenterProvider;

  private MembersInjector<TeacherLaunchThirdActivity>
      teacherLaunchThirdActivityMembersInjector;

  private Provider<ExamManagePresenter> examManagePresenterProvider;

  private MembersInjector<TeacherExamListActivity>
      teacherExamListActivityMembersInjector;

  /**
   * The exam2 ExamParameterPresenter, fully qualified because the report-package class holds the
   * imported simple name.
   */
  private Provider<com.dravania.xycp.presenter.exam2.ExamParameterPresenter>
      examParameterPresenterProvider;

  private MembersInjector<ExamExamListFilterActivity>
      examExamListFilterActivityMembersInjector;

  private Provider<StudentSchedulePresenter> studentSchedulePresenterProvider;

  private MembersInjector<ExamStudentScheduleListActivity>
      examStudentScheduleListActivityMembersInjector;

  /**
   * WeikePresenter backs WeikeContentActivity only.
   */
  private Provider<WeikePresenter> weikePresenterProvider;

  private MembersInjector<WeikeContentActivity>
      weikeContentActivityMembersInjector;

  /**
   * Shared by ShowWeikeInfoActivity and ShowWeikeFavourityActivity.
   */
  private Provider<CoursePresenter> coursePresenterProvider;

  private MembersInjector<ShowWeikeInfoActivity>
      showWeikeInfoActivityMembersInjector;

  /**
   * BookPresenter backs WeikeSelectBookActivity.
   */
  private Provider<BookPresenter> bookPresenterProvider;

  private MembersInjector<WeikeSelectBookActivity>
      weikeSelectBookActivityMembersInjector;

  /**
   * Built from modifyClassPresenterProvider, which initialize assigns.
   */
  private MembersInjector<NewModifyClassActivity>
      newModifyClassActivityMembersInjector;

  private Provider<SchoolPresenter> schoolPresenterProvider;

  private MembersInjector<CreateNewSchollActivity>
      createNewSchollActivityMembersInjector;

  /**
   * ClassroomPresenter3 behind CreatNewClassActivity.
   */
  private Provider<ClassroomPresenter3> newClassPresenterProvider;

  private MembersInjector<CreatNewClassActivity>
      creatNewClassActivityMembersInjector;

  /**
   * Built from examListPresenterProvider.
   */
  private MembersInjector<ExamMainPeopleListActivity>
      examMainPeopleListActivityMembersInjector;

  /**
   * Built from classInfoPresenterProvider, which initialize assigns.
   */
  private MembersInjector<ChangeScholleAndPlaceActivity>
      changeScholleAndPlaceActivityMembersInjector;

  private Provider<CodeBookWeikePresenter> codeBookWeikePresenterProvider;

  private MembersInjector<CodeBookActivity> codeBookActivityMembersInjector;

  /**
   * SearchWeikePresenter backs ShowWeikeByMainActivity.
   */
  private Provider<SearchWeikePresenter> searchWeikePresenterProvider;

  private MembersInjector<ShowWeikeByMainActivity>
      showWeikeByMainActivityMembersInjector;

  private MembersInjector<H5WebViewActivity> h5WebViewActivityMembersInjector;

  /**
   * Built from coursePresenterProvider.
   */
  private MembersInjector<ShowWeikeFavourityActivity>
      showWeikeFavourityActivityMembersInjector;

  private MembersInjector<StudentDetailsInfoActivity>
      studentDetailsInfoActivityMembersInjector;

  private MembersInjector<StudentDetailsEditInfoActivity>
      studentDetailsEditInfoActivityMembersInjector;

  private MembersInjector<AddressPickerActivity> addressPickerActivityMembersInjector;

  private MembersInjector<TeacherDetailsEditInfoActivity>
      teacherDetailsEditInfoActivityMembersInjector;

  /**
   * TeachPeriodPresenter backs SelectPeriodAndSubjectActivity.
   */
  private Provider<TeachPeriodPresenter> teachPeriodPresenterProvider;

  private MembersInjector<SelectPeriodAndSubjectActivity>
      selectPeriodAndSubjectActivityMembersInjector;

  /**
   * Built from examListPresenterProvider, its third reader.
   */
  private MembersInjector<MyFavourityActivity> myFavourityActivityMembersInjector;

  /**
   * SchoolGradePresenter backs SelectSchollActivity, while SelectPeriodAndGradeActivity uses
   * SchoolPeriodGradePresenter from the next provider.
   */
  private Provider<SchoolGradePresenter> schoolGradePresenterProvider;

  private MembersInjector<SelectSchollActivity> selectSchollActivityMembersInjector;

  private Provider<SchoolPeriodGradePresenter> schoolPeriodGradePresenterProvider;

  private MembersInjector<SelectPeriodAndGradeActivity>
      selectPeriodAndGradeActivityMembersInjector;

  /**
   * AccountLogOutPresenter, which reaches its screen through a BaseActivity-level injector instead
   * of a screen-specific one.
   */
  private Provider<AccountLogOutPresenter> accountLogOutPresenterProvider;

  /**
   * Typed on BaseActivity<AccountLogOutPresenter>, so inject(LogOutActivity) passes the activity
   * through that base type rather than to a LogOutActivity-specific injector.
   */
  private MembersInjector<BaseActivity<AccountLogOutPresenter>> logOutActivityMembersInjector;

  /**
   * The one presenter provider built without getDataManagerProvider; its factory receives only the
   * no-op injector.
   */
  private Provider<PhotoPresenter> photoPresenterProvider;

  /**
   * Same BaseActivity-typed arrangement as the log-out injector, here parameterized on
   * PhotoPresenter.
   */
  private MembersInjector<BaseActivity<PhotoPresenter>> photoActivityMembersInjector;

  /**
   * Private, so only Builder.build constructs it, and only after both Builder fields have been
   * checked.
   */
  private DaggerAppComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled; build always passes its own non-null
    // this.
    assert builder != null;
    // initialize must run first: initialize2 reads getDataManagerProvider and six presenter
    // providers assigned here (login, bindingAccount, joinClassroom, userRegist, modifyClass and
    // classInfo). In reverse order, those injectors would be created from null fields.
    initialize(builder);
    // Fills the remaining presenter and injector fields; once it returns, every field the inject
    // methods read has been assigned.
    initialize2(builder);
  }

  /**
   * The only way to get a Builder, since its constructor is private; both setters must be called
   * before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the Activity provider, the DataRepository provider and the first group of presenter
   * and injector fields. Each create call receives the current value of the fields it names, so an
   * injector line placed above its provider's assignment would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // builder.appModule is the ActivityModule passed to setAppModule. DoubleCheck calls the
    // wrapped factory at most once and then returns the cached Activity, using locking so
    // concurrent first calls still get a single instance.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.appModule));

    // The DataRepository comes from the AppComponent passed to setDataModule, not from a module.
    // Every presenter factory in both initialize methods takes this one provider, so it has to be
    // assigned before any of them.
    this.getDataManagerProvider = new GetDataManagerProvider(builder.dataModule);

    // The pattern nearly every presenter line follows: the factory gets MembersInjectors.noOp(),
    // an injector that sets nothing on the new presenter, plus the shared repository provider.
    // This provider is read again in initialize2 for LoginJyyActivity.
    this.loginPresenterProvider =
        com.dravania.xycp.presenter2.LoginPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.loginActivityMembersInjector =
        LoginMembersInjector.create(loginPresenterProvider);

    this.teacherTransferPresenterProvider =
        SchoolSelectPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherTransferActivityMembersInjector =
        TeacherTransferActivityMembersInjector.create(teacherTransferPresenterProvider);

    // Feeds three injectors: the dialog just below and the two student select-grade activities a
    // few steps later.
    this.studyInfoPresenterProvider =
        StudyInfoPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.studentSelectGradeDialogMembersInjector =
        StudentSelectGradeDialogInjector.create(studyInfoPresenterProvider);

    this.studentStartExamPresenterImplProvider =
        StudentStartExamPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.examConfirmActivityMembersInjector =
        ExamConfirmActivity_MembersInjector.create(studentStartExamPresenterImplProvider);

    // One provider for both statistics filter injectors that follow, so they share one creation
    // path for their presenter.
    this.statisticsInitPresenterImplProvider =
        StatisticsInitPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherExamStatisticsFilterActivityMembersInjector =
        TeacherExamStatisticsFilterActivityMembersInjector.create(
            statisticsInitPresenterImplProvider);

    this.teacherExamStatisticErrorListFilterActivityMembersInjector =
        TeacherExamStatisticErrorListFilterActivity_MembersInjector.create(
            statisticsInitPresenterImplProvider);

    this.teachInfoPresenterProvider =
        TeachInfoPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.myClassEditSubjectActivityMembersInjector =
        MyClassEditSubjectActivity_MembersInjector.create(teachInfoPresenterProvider);

    // Qualified to pick the teacher.mine factory; the imported ClassInfoPresenterFactory is the
    // presenter2 one used for userClassInfoPresenterProvider in initialize2.
    this.classInfoPresenterProvider =
        com.dravania.xycp.presenter.teacher.mine.ClassInfoPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.myClassAddWayActivityMembersInjector =
        MyClassAddWayActivity_MembersInjector.create(classInfoPresenterProvider);

    this.goalExamPresenterProvider =
        GoalExamPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.myGoalActivityMembersInjector =
        MyGoalActivityInjector.create(goalExamPresenterProvider);

    // Reuses studyInfoPresenterProvider from above; no new presenter provider is made for the
    // select-grade activities.
    this.studentMainSelectGradeActivityMembersInjector =
        StudentMainSelectGradeActivityMembersInjector.create(studyInfoPresenterProvider);

    this.studentFirstLoginSelectGradeActivityMembersInjector =
        StudentFirstLoginSelectGradeActivityMembersInjector.create(studyInfoPresenterProvider);

    this.registerPresenterProvider =
        UserRegistPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.registerActivityMembersInjector =
        RegisterMembersInjector.create(registerPresenterProvider);

    this.classTeacherListPresenterProvider =
        ClassTeacherListPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.mySettingManagerActivityMembersInjector =
        MySettingManagerActivity_MembersInjector.create(classTeacherListPresenterProvider);

    // ExamPresenter_Factory comes from the exam2 package, matching the field's imported type.
    this.examPresenterProvider =
        ExamPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherModifyFirstActivityMembersInjector =
        TeacherModifyFirstActivityMembersInjector.create(examPresenterProvider);

    // TeacherExamPresenter_Factory is the presenter2 factory, matching the qualified field type;
    // the exam2 TeacherExamPresenterFactory is used in initialize2 for
    // launchExamPresenterProvider.
    this.teacherExamPresenterProvider =
        TeacherExamPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherSelectGradeAndSubjectDialogMembersInjector =
        TeacherSelectGradeAndSubjectDialogInjector.create(teacherExamPresenterProvider);

    this.qrCodeDecodePresenterImplProvider =
        QrCodeDecodePresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.qrScanningActivityMembersInjector =
        QrScanningActivityMembersInjector.create(qrCodeDecodePresenterImplProvider);

    this.bookListPresenterImplProvider =
        BookListPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherExamStatisticsSelectSubjectActivityMembersInjector =
        TeacherExamStatisticsSelectSubjectActivityMembersInjector.create(
            bookListPresenterImplProvider);

    this.teacherSelectClassPresenterProvider =
        TeacherSelectClassPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherLauncherExamSelectClassActivityMembersInjector =
        TeacherLauncherExamSelectClassActivityMembersInjector.create(
            teacherSelectClassPresenterProvider);

    this.myQrCodePresenterProvider =
        MyQrCodePresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.myInviteCodeActivityMembersInjector =
        MyInviteCodeActivityInjector.create(myQrCodePresenterProvider);

    this.itemCollectPresenterProvider =
        ItemCollectPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.myFavourityTestDetailsFilterActivityMembersInjector =
        MyFavourityTestDetailsFilterActivityInjector.create(itemCollectPresenterProvider);

    this.myClassTeacherPresenterProvider =
        MyClassTeacherPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherTransferListActivityMembersInjector =
        TeacherTransferListActivityMembersInjector.create(myClassTeacherPresenterProvider);

    this.answerDetailsPresenterImplProvider =
        AnswerDetailsPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherExamStatisticsStudentDetailsInfoActivityMembersInjector =
        TeacherExamStatisticsStudentDetailsInfoActivityMembersInjector.create(
            answerDetailsPresenterImplProvider);

    // ClassroomPresenterFactory2 yields the teacher.mine ClassroomPresenter2 behind the class
    // search results; ClassroomPresenter_Factory2, with an underscore, yields the exam2 class
    // further down.
    this.classSearchPresenterProvider =
        ClassroomPresenterFactory2.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.myClassSearchResultListActivityMembersInjector =
        MyClassSearchResultListActivity_MembersInjector.create(classSearchPresenterProvider);

    this.findErrorUserPresenterImplProvider =
        FindErrorUserPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherExamStatisticUserErrorListActivityMembersInjector =
        UserErrorListActivityMembersInjector.create(
            findErrorUserPresenterImplProvider);

    this.paperCollectPresenterProvider =
        PaperCollectPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.myTeacherFavouriteExamListFilterActivityMembersInjector =
        MyTeacherFavouriteExamListFilterActivityInjector.create(
            paperCollectPresenterProvider);

    this.forgetPasswordPresenterProvider =
        UserSecurityPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.forgetPasswdFirstActivityMembersInjector =
        ForgetPasswdFirstActivityMembersInjector.create(forgetPasswordPresenterProvider);

    this.securityQuestionPresenterImplProvider =
        SecurityQuestionPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.bindMibaoSecurityActivityMembersInjector =
        BindMibaoSecurityActivityInjector.create(securityQuestionPresenterImplProvider);

    // TeacherClassroomPresenterFactory yields the presenter that MainActivity's injector is built
    // from.
    this.mainPresenterProvider =
        TeacherClassroomPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.mainActivityMembersInjector =
        MainActivityMembersInjector.create(mainPresenterProvider);

    // MainPresenterFactory is the factory that yields this BindJyySecurityPresenter; its result is
    // kept apart from mainPresenterProvider.
    this.jyyPresenterProvider =
        MainPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.bindJyySecurityActivityMembersInjector =
        BindJyySecurityActivityInjector.create(jyyPresenterProvider);

    this.securityQuestionCheckPresenterProvider =
        SecurityQuestionPresenterImpl_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.forgetPasswdSecondQuestionActivityMembersInjector =
        ForgetPasswdSecondQuestionActivityMembersInjector.create(
            securityQuestionCheckPresenterProvider);

    // ClassInfoPresenterFactory2 yields a FavouriteExamPresenter, matching the field type rather
    // than the factory name.
    this.favouriteExamPresenterProvider =
        ClassInfoPresenterFactory2.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.myTeacherFavouriteExamListActivityMembersInjector =
        MyTeacherFavouriteExamListActivityInjector.create(favouriteExamPresenterProvider);

    // ClassroomPresenter_Factory2 yields the exam2 ClassroomPresenter2 for TeacherMainActivity.
    this.teacherMainPresenterProvider =
        ClassroomPresenter_Factory2.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherMainActivityMembersInjector =
        TeacherMainActivityInjector.create(teacherMainPresenterProvider);

    this.mailCodePresenterImplProvider =
        MailCodePresenterImpl_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.forgetPasswdSecondMailActivityMembersInjector =
        ForgetPasswdSecondMailActivityMembersInjector.create(mailCodePresenterImplProvider);

    // ClassroomPresenterFactory yields the teacher.mine ClassroomPresenter; the exam2
    // ClassroomPresenter comes from ClassroomPresenter_Factory in initialize2.
    this.classDetailsPresenterProvider =
        ClassroomPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.myClassDetailsInfoActivityMembersInjector =
        MyClassDetailsInfoActivityInjector.create(classDetailsPresenterProvider);

    // Placed after teacherExamPresenterProvider's assignment; it shares that provider with the
    // grade-and-subject dialog's injector.
    this.teacherSelectGradeAndSubjectActivityMembersInjector =
        TeacherSelectGradeAndSubjectActivity_MembersInjector.create(teacherExamPresenterProvider);

    this.storagePermissionPresenterImplProvider =
        StoragePermissionPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.myClassQrCodeActivityMembersInjector =
        MyClassQrCodeActivityMembersInjector.create(storagePermissionPresenterImplProvider);

    this.joinClassroomPresenterProvider =
        JoinClassroomPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.myClassAddActivityMembersInjector =
        MyClassAddActivityInjector.create(joinClassroomPresenterProvider);

    this.phoneSecurityPresenterImplProvider =
        PhoneSecurityPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.bindPhoneSecurityActivityMembersInjector =
        BindPhoneSecurityActivityInjector.create(phoneSecurityPresenterImplProvider);

    this.modifyClassPresenterProvider =
        ClassManagePresenterFactory2.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherModifyClassActivityMembersInjector =
        TeacherModifyClassActivityMembersInjector.create(modifyClassPresenterProvider);

    // Qualified to pick the teacher.mine ExamParameterPresenterFactory, since the simple name
    // ExamParameterPresenterFactory is imported from exam2.
    this.studentFavouriteFilterPresenterProvider =
        com.dravania.xycp.presenter.teacher.mine.ExamParameterPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.myStudentFavouriteExamListFilterActivityMembersInjector =
        MyStudentFavouriteExamListFilterActivityInjector.create(
            studentFavouriteFilterPresenterProvider);

    // ExamParameterPresenter_Factory is imported from the report package and yields the report
    // ExamParameterPresenter.
    this.reportParameterPresenterProvider =
        ExamParameterPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherReportFilterActivityMembersInjector =
        TeacherReportFilterMembersInjector.create(reportParameterPresenterProvider);

    // SecurityInfoPresenterImpl_Factory yields the Impl type for the phone step of the
    // forgot-password flow.
    this.forgetPasswordPhonePresenterProvider =
        SecurityInfoPresenterImpl_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.forgetPasswdSecondActivityMembersInjector =
        ForgetPasswdSecondActivityMembersInjector.create(forgetPasswordPhonePresenterProvider);

    // TeacherMainPresenterFactory yields the presenter for the create-class screen.
    this.teacherCreateClassPresenterProvider =
        TeacherMainPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherCreateClassActivityMembersInjector =
        TeacherCreateClassActivityMembersInjector.create(teacherCreateClassPresenterProvider);

    // Assigned here although UserRegistSmsCodeActivity's injector, created in initialize2, also
    // reads it.
    this.userRegistPresenterProvider =
        RegisterPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.userRegistNewSecondActivityMembersInjector =
        UserRegistNewSecondActivity_MembersInjector.create(userRegistPresenterProvider);

    this.improveInfosPresenterProvider =
        ImproveInfosPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.improveDetailsInfoActivityMembersInjector =
        ImproveDetailsInfoActivityInjector.create(improveInfosPresenterProvider);

    // StudyInfoPresenter_Factory is the presenter2 factory, matching the qualified field type.
    this.studentGradePresenterProvider =
        StudyInfoPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.studentSelectGradeActivityMembersInjector =
        StudentSelectGradeActivity_MembersInjector.create(studentGradePresenterProvider);

    // The simple name LoginPresenterFactory refers to the teacher.mine factory; the presenter2 one
    // is written in full at the start of this method.
    this.bindingAccountPresenterProvider =
        LoginPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.bindingAccountSelectTypeActivityMembersInjector =
        BindingAccountSelectTypeMembersInjector.create(bindingAccountPresenterProvider);

    this.smsCodePresenterProvider =
        SmsCodePresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.userRegistNewFirstActivityMembersInjector =
        UserRegistNewFirstActivity_MembersInjector.create(smsCodePresenterProvider);

    this.examDetailsPresenterProvider =
        ExamDetailsPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.examDetailsInfoActivityMembersInjector =
        ExamDetailsInfoActivity_MembersInjector.create(examDetailsPresenterProvider);

    // SecurityInfoPresenterFactory yields the SecurityInfoPresenter type, not the Impl held by
    // forgetPasswordPhonePresenterProvider.
    this.securityInfoPresenterImplProvider =
        SecurityInfoPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.mySecurityInfoActivityMembersInjector =
        MySecurityInfoActivityInjector.create(securityInfoPresenterImplProvider);

    this.reportListInitPresenterImplProvider =
        ReportListInitPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherReportSchoolFilterActivityMembersInjector =
        TeacherReportSchoolFilterActivityMembersInjector.create(
            reportListInitPresenterImplProvider);
  }

  /**
   * Second wiring pass. It relies on initialize having run, since several injectors here reuse
   * providers assigned there. The same order rule holds inside this method: reportDetail,
   * examList, course and userInfo providers are each assigned before every injector that reads
   * them.
   */
  private void initialize2(final Builder builder) {

    this.mailSecurityPresenterImplProvider =
        MailSecurityPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.bindMailSecurityActivityMembersInjector =
        BindMailSecurityActivityInjector.create(mailSecurityPresenterImplProvider);

    // Qualified to pick the presenter-package factory; the imported UserInfoPresenterFactory is
    // the presenter2 one used for userInfoPresenterProvider below.
    this.splashPresenterProvider =
        com.dravania.xycp.presenter.UserInfoPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.splashActivityMembersInjector =
        SplashActivityMembersInjector.create(splashPresenterProvider);

    this.memberManagePresenterProvider =
        MemberManagePresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.myClassTeacherMemberListActivityMembersInjector =
        MyClassTeacherMemberListActivityInjector.create(memberManagePresenterProvider);

    // Same provider as the teacher member list injector just above.
    this.myClassStudentMemberListActivityMembersInjector =
        MyClassStudentMemberListActivityMembersInjector.create(memberManagePresenterProvider);

    this.userDetailsPresenterProvider =
        UserDetailsPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherUserDetailsInfoActivityMembersInjector =
        TeacherUserDetailsInfoActivityMembersInjector.create(userDetailsPresenterProvider);

    this.scheduleClassroomPresenterProvider =
        ScheduleClassroomPresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.examStudentScheduleListFilterActivityMembersInjector =
        ExamStudentScheduleListFilterActivity_MembersInjector.create(
            scheduleClassroomPresenterProvider);

    // Reuses scheduleClassroomPresenterProvider, so the report-details filter and the schedule
    // filter draw on one provider.
    this.teacherReportDetailsFilterActivityMembersInjector =
        TeacherReportDetailsFilterMembersInjector.create(
            scheduleClassroomPresenterProvider);

    // Three injectors read this one: ExamListSingleActivity next, then ExamMainPeopleListActivity
    // and MyFavourityActivity later in this method.
    this.examListPresenterProvider =
        ExamListPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.examListSingleActivityMembersInjector =
        ExamListSingleActivityMembersInjector.create(examListPresenterProvider);

    this.modifyPasswordPresenterProvider =
        ModifyPasswordPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.modifyPasswdActivityMembersInjector =
        ModifyPasswdActivityInjector.create(modifyPasswordPresenterProvider);

    this.resetPasswordPresenterImplProvider =
        ResetPasswordPresenterImpl_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.forgetPasswdThirdActivityMembersInjector =
        ForgetPasswdThirdActivityMembersInjector.create(resetPasswordPresenterImplProvider);

    this.studentExamPresenterProvider =
        StudentExamPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.examListPeopleActivityMembersInjector =
        ExamListPeopleActivityMembersInjector.create(studentExamPresenterProvider);

    // Feeds two injectors: ShowReportDetailsActivity below and H5WebViewActivity further down.
    this.reportDetailPresenterProvider =
        ReportDetailPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.showReportDetailsActivityMembersInjector =
        ShowReportDetailsActivityMembersInjector.create(reportDetailPresenterProvider);

    this.teacherReportListInitPresenterProvider =
        TeacherReportListInitPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherDetailsActivityMembersInjector =
        TeacherDetailsActivityMembersInjector.create(teacherReportListInitPresenterProvider);

    this.classManagePresenterProvider =
        ClassManagePresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.myClassInfoActivityMembersInjector =
        MyClassInfoActivityInjector.create(classManagePresenterProvider);

    this.knowledgePresenterProvider =
        KnowledgePresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.improveCategoryListActivityMembersInjector =
        ImproveCategoryListActivityInjector.create(knowledgePresenterProvider);

    // Four injectors read it: UserDetailsInfoActivity next and, further down,
    // StudentDetailsInfoActivity, StudentDetailsEditInfoActivity and
    // TeacherDetailsEditInfoActivity.
    this.userInfoPresenterProvider =
        UserInfoPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.userDetailsInfoActivityMembersInjector =
        UserDetailsInfoActivityMembersInjector.create(userInfoPresenterProvider);

    this.blankRequestPresenterImplProvider =
        BlankRequestPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.settingActivityMembersInjector =
        SettingActivityMembersInjector.create(blankRequestPresenterImplProvider);

    // Reuses loginPresenterProvider from initialize; no separate provider exists for this login
    // screen.
    this.loginJyyActivityMembersInjector =
        LoginJyyMembersInjector.create(loginPresenterProvider);

    // The imported ClassInfoPresenterFactory is the presenter2 one, so this yields
    // ClassInfoPresenter2.
    this.userClassInfoPresenterProvider =
        ClassInfoPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.userClassInfoActivityMembersInjector =
        UserClassInfoActivityMembersInjector.create(userClassInfoPresenterProvider);

    // Reuses bindingAccountPresenterProvider from initialize.
    this.bindingAccountLoginActivityMembersInjector =
        BindingAccountLoginMembersInjector.create(bindingAccountPresenterProvider);

    this.registValueValidatePresenterProvider =
        RegistValueValidatePresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.userRegistNameActivityMembersInjector =
        UserRegistNameActivity_MembersInjector.create(registValueValidatePresenterProvider);

    // Same provider as the name step just above.
    this.userRegistPhoneActivityMembersInjector =
        UserRegistPhoneActivity_MembersInjector.create(registValueValidatePresenterProvider);

    this.imageValidateCodePresenterProvider =
        ImageValidateCodePresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.userRegistStudentCodeActivityMembersInjector =
        UserRegistStudentCodeActivity_MembersInjector.create(imageValidateCodePresenterProvider);

    this.studentRegistPresenterProvider =
        StudentRegistPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.userRegistStudentGradeActivityMembersInjector =
        UserRegistStudentGradeActivity_MembersInjector.create(studentRegistPresenterProvider);

    // Reuses joinClassroomPresenterProvider from initialize, the provider behind
    // MyClassAddActivity.
    this.userRegistSuccessActivityMembersInjector =
        UserRegistSuccessActivity_MembersInjector.create(joinClassroomPresenterProvider);

    // Reuses userRegistPresenterProvider from initialize, shared with UserRegistNewSecondActivity.
    this.userRegistSmsCodeActivityMembersInjector =
        UserRegistSmsCodeActivity_MembersInjector.create(userRegistPresenterProvider);

    // ClassInfoPresenter_Factory is imported from presenter2 and yields the presenter2
    // ClassInfoPresenter.
    this.classInfoPresenter2Provider =
        ClassInfoPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherClassInfoActivityMembersInjector =
        TeacherClassInfoActivityMembersInjector.create(classInfoPresenter2Provider);

    // TeacherExamPresenterFactory is the exam2 factory, matching launchExamPresenterProvider's
    // imported type.
    this.launchExamPresenterProvider =
        TeacherExamPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherLaunchFirstActivityMembersInjector =
        TeacherLaunchFirstActivityMembersInjector.create(launchExamPresenterProvider);

    this.examTestPresenterProvider =
        ExamTestPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.examTestListActivityMembersInjector =
        ExamTestListActivityMembersInjector.create(examTestPresenterProvider);

    this.examPaperPresenterProvider =
        ExamPaperPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.examTestListFilterActivityMembersInjector =
        ExamTestListFilterActivityMembersInjector.create(examPaperPresenterProvider);

    // ClassroomPresenter_Factory is the exam2 factory, matching classroomPresenterProvider's
    // qualified type.
    this.classroomPresenterProvider =
        ClassroomPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherLaunchThirdActivityMembersInjector =
        TeacherLaunchThirdActivityMembersInjector.create(classroomPresenterProvider);

    this.examManagePresenterProvider =
        ExamManagePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.teacherExamListActivityMembersInjector =
        TeacherExamListActivityMembersInjector.create(examManagePresenterProvider);

    // The simple name resolves to the exam2 ExamParameterPresenterFactory.
    this.examParameterPresenterProvider =
        ExamParameterPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.examExamListFilterActivityMembersInjector =
        ExamExamListFilterActivity_MembersInjector.create(examParameterPresenterProvider);

    this.studentSchedulePresenterProvider =
        StudentSchedulePresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.examStudentScheduleListActivityMembersInjector =
        ExamStudentScheduleListActivity_MembersInjector.create(studentSchedulePresenterProvider);

    this.weikePresenterProvider =
        WeikePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.weikeContentActivityMembersInjector =
        WeikeContentActivity_MembersInjector.create(weikePresenterProvider);

    // Read by the next injector and again, later in this method, by ShowWeikeFavourityActivity's
    // injector.
    this.coursePresenterProvider =
        CoursePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.showWeikeInfoActivityMembersInjector =
        ShowWeikeInfoActivity_MembersInjector.create(coursePresenterProvider);

    this.bookPresenterProvider =
        BookPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.weikeSelectBookActivityMembersInjector =
        WeikeSelectBookActivity_MembersInjector.create(bookPresenterProvider);

    // Reuses modifyClassPresenterProvider from initialize.
    this.newModifyClassActivityMembersInjector =
        NewModifyClassActivityInjector.create(modifyClassPresenterProvider);

    this.schoolPresenterProvider =
        SchoolPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.createNewSchollActivityMembersInjector =
        CreateNewSchollActivityMembersInjector.create(schoolPresenterProvider);

    // ClassroomPresenterFactory3 yields ClassroomPresenter3 for the new-class screen.
    this.newClassPresenterProvider =
        ClassroomPresenterFactory3.create(MembersInjectors.noOp(), getDataManagerProvider);

    // The injector class is spelled CreateNewClassActivityMembersInjector while the activity type
    // is CreatNewClassActivity.
    this.creatNewClassActivityMembersInjector =
        CreateNewClassActivityMembersInjector.create(newClassPresenterProvider);

    // Second reader of examListPresenterProvider.
    this.examMainPeopleListActivityMembersInjector =
        ExamMainPeopleListActivityMembersInjector.create(examListPresenterProvider);

    // Reuses classInfoPresenterProvider from initialize.
    this.changeScholleAndPlaceActivityMembersInjector =
        ChangeScholleAndPlaceActivityInjector.create(classInfoPresenterProvider);

    this.codeBookWeikePresenterProvider =
        CodeBookWeikePresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.codeBookActivityMembersInjector =
        CodeBookActivityMembersInjector.create(codeBookWeikePresenterProvider);

    this.searchWeikePresenterProvider =
        SearchWeikePresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.showWeikeByMainActivityMembersInjector =
        ShowWeikeByMainActivity_MembersInjector.create(searchWeikePresenterProvider);

    // H5WebViewActivity gets reportDetailPresenterProvider, the second screen built from it.
    this.h5WebViewActivityMembersInjector =
        H5WebViewActivityMembersInjector.create(reportDetailPresenterProvider);

    // Second reader of coursePresenterProvider.
    this.showWeikeFavourityActivityMembersInjector =
        ShowWeikeFavourityActivity_MembersInjector.create(coursePresenterProvider);

    this.studentDetailsInfoActivityMembersInjector =
        StudentDetailsInfoActivityMembersInjector.create(userInfoPresenterProvider);

    this.studentDetailsEditInfoActivityMembersInjector =
        StudentDetailsEditInfoActivityMembersInjector.create(userInfoPresenterProvider);

    // Third reader of classInfoPresenterProvider.
    this.addressPickerActivityMembersInjector =
        AddressPickerMembersInjector.create(classInfoPresenterProvider);

    this.teacherDetailsEditInfoActivityMembersInjector =
        TeacherDetailsEditInfoActivityMembersInjector.create(userInfoPresenterProvider);

    this.teachPeriodPresenterProvider =
        TeachPeriodPresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.selectPeriodAndSubjectActivityMembersInjector =
        SelectPeriodAndSubjectMembersInjector.create(teachPeriodPresenterProvider);

    // Third reader of examListPresenterProvider.
    this.myFavourityActivityMembersInjector =
        MyFavourityActivityInjector.create(examListPresenterProvider);

    this.schoolGradePresenterProvider =
        SchoolGradePresenterFactory.create(MembersInjectors.noOp(), getDataManagerProvider);

    this.selectSchollActivityMembersInjector =
        SelectSchollActivityMembersInjector.create(schoolGradePresenterProvider);

    this.schoolPeriodGradePresenterProvider =
        SchoolPeriodGradePresenterFactory.create(
            MembersInjectors.noOp(), getDataManagerProvider);

    this.selectPeriodAndGradeActivityMembersInjector =
        SelectPeriodAndGradeActivityInjector.create(schoolPeriodGradePresenterProvider);

    this.accountLogOutPresenterProvider =
        AccountLogOutPresenter_Factory.create(MembersInjectors.noOp(), getDataManagerProvider);

    // LogOutActivity and PhotoActivity have no injector of their own; the base activity injector
    // sets their presenter.
    this.logOutActivityMembersInjector =
        BaseActivityMembersInjector.createInjector(accountLogOutPresenterProvider);

    // This factory takes only the no-op injector, so PhotoPresenter creation does not go through
    // getDataManagerProvider.
    this.photoPresenterProvider = PhotoPresenter_Factory.create(MembersInjectors.noOp());

    // Same BaseActivity-level injector factory as the log-out one, here fed the photo presenter
    // provider.
    this.photoActivityMembersInjector =
        BaseActivityMembersInjector.createInjector(photoPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // Returns the same Activity on every call after the first because of DoubleCheck; only the
    // first call runs the ActivityModule factory.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // The chain: this injector was created from loginPresenterProvider, which
    // LoginPresenterFactory built around getDataManagerProvider. Whenever that chain asks for the
    // repository, GetDataManagerProvider calls the parent's getDataManager and throws
    // NullPointerException if it returns null.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(TeacherTransferActivity teacherTransferActivity) {
    // The injector was built from the SchoolSelectPresenter provider, not from
    // myClassTeacherPresenterProvider used by the transfer list.
    teacherTransferActivityMembersInjector.injectMembers(teacherTransferActivity);
  }

  @Override
  public void inject(StudentSelectGradeDialog studentSelectGradeDialog) {
    // The dialog and both select-grade activities go through one provider, so changing how that
    // provider is built affects all three screens.
    studentSelectGradeDialogMembersInjector.injectMembers(studentSelectGradeDialog);
  }

  @Override
  public void inject(ExamConfirmActivity examConfirmActivity) {
    // The injector was built from the StudentStartExamPresenterImpl provider.
    examConfirmActivityMembersInjector.injectMembers(examConfirmActivity);
  }

  @Override
  public void inject(TeacherExamStatisticsFilterActivity teacherExamStatisticsFilterActivity) {
    // Shares its presenter provider with the error-list filter screen.
    teacherExamStatisticsFilterActivityMembersInjector.injectMembers(
        teacherExamStatisticsFilterActivity);
  }

  @Override
  public void inject(
      TeacherExamStatisticErrorListFilterActivity teacherExamStatisticErrorListFilterActivity) {
    teacherExamStatisticErrorListFilterActivityMembersInjector.injectMembers(
        teacherExamStatisticErrorListFilterActivity);
  }

  @Override
  public void inject(MyClassEditSubjectActivity myClassEditSubjectActivity) {
    myClassEditSubjectActivityMembersInjector.injectMembers(myClassEditSubjectActivity);
  }

  @Override
  public void inject(MyClassAddWayActivity myClassAddWayActivity) {
    myClassAddWayActivityMembersInjector.injectMembers(myClassAddWayActivity);
  }

  @Override
  public void inject(MyGoalActivity myGoalActivity) {
    myGoalActivityMembersInjector.injectMembers(myGoalActivity);
  }

  @Override
  public void inject(StudentMainSelectGradeActivity studentMainSelectGradeActivity) {
    // Same provider as the dialog and the first-login grade screen.
    studentMainSelectGradeActivityMembersInjector.injectMembers(studentMainSelectGradeActivity);
  }

  @Override
  public void inject(StudentFirstLoginSelectGradeActivity studentFirstLoginSelectGradeActivity) {
    studentFirstLoginSelectGradeActivityMembersInjector.injectMembers(
        studentFirstLoginSelectGradeActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    // Goes through the UserRegistPresenter provider, not the RegisterPresenter one.
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(MySettingManagerActivity mySettingManagerActivity) {
    mySettingManagerActivityMembersInjector.injectMembers(mySettingManagerActivity);
  }

  @Override
  public void inject(TeacherModifyFirstActivity teacherModifyFirstActivity) {
    teacherModifyFirstActivityMembersInjector.injectMembers(teacherModifyFirstActivity);
  }

  @Override
  public void inject(TeacherSelectGradeAndSubjectDialog teacherSelectGradeAndSubjectDialog) {
    // Same provider as TeacherSelectGradeAndSubjectActivity.
    teacherSelectGradeAndSubjectDialogMembersInjector.injectMembers(
        teacherSelectGradeAndSubjectDialog);
  }

  @Override
  public void inject(QrScanningActivity qrScanningActivity) {
    qrScanningActivityMembersInjector.injectMembers(qrScanningActivity);
  }

  @Override
  public void inject(
      TeacherExamStatisticsSelectSubjectActivity teacherExamStatisticsSelectSubjectActivity) {
    teacherExamStatisticsSelectSubjectActivityMembersInjector.injectMembers(
        teacherExamStatisticsSelectSubjectActivity);
  }

  @Override
  public void inject(
      TeacherLauncherExamSelectClassActivity teacherLauncherExamSelectClassActivity) {
    teacherLauncherExamSelectClassActivityMembersInjector.injectMembers(
        teacherLauncherExamSelectClassActivity);
  }

  @Override
  public void inject(MyInviteCodeActivity myInviteCodeActivity) {
    myInviteCodeActivityMembersInjector.injectMembers(myInviteCodeActivity);
  }

  @Override
  public void inject(
      MyFavourityTestDetailsFilterActivity myFavourityTestDetailsFilterActivity) {
    myFavourityTestDetailsFilterActivityMembersInjector.injectMembers(
        myFavourityTestDetailsFilterActivity);
  }

  @Override
  public void inject(TeacherTransferListActivity teacherTransferListActivity) {
    teacherTransferListActivityMembersInjector.injectMembers(teacherTransferListActivity);
  }

  @Override
  public void inject(
      TeacherExamStatisticsStudentDetailsInfoActivity
          teacherExamStatisticsStudentDetailsInfoActivity) {
    teacherExamStatisticsStudentDetailsInfoActivityMembersInjector.injectMembers(
        teacherExamStatisticsStudentDetailsInfoActivity);
  }

  @Override
  public void inject(MyClassSearchResultListActivity myClassSearchResultListActivity) {
    // Goes through the teacher.mine ClassroomPresenter2 provider.
    myClassSearchResultListActivityMembersInjector.injectMembers(myClassSearchResultListActivity);
  }

  @Override
  public void inject(
      TeacherExamStatisticUserErrorListActivity teacherExamStatisticUserErrorListActivity) {
    teacherExamStatisticUserErrorListActivityMembersInjector.injectMembers(
        teacherExamStatisticUserErrorListActivity);
  }

  @Override
  public void inject(
      MyTeacherFavouriteExamListFilterActivity myTeacherFavouriteExamListFilterActivity) {
    myTeacherFavouriteExamListFilterActivityMembersInjector.injectMembers(
        myTeacherFavouriteExamListFilterActivity);
  }

  @Override
  public void inject(ForgetPasswdFirstActivity forgetPasswdFirstActivity) {
    // First screen of the forgot-password flow; each later screen has its own injector and
    // presenter provider.
    forgetPasswdFirstActivityMembersInjector.injectMembers(forgetPasswdFirstActivity);
  }

  @Override
  public void inject(BindMibaoSecurityActivity bindMibaoSecurityActivity) {
    bindMibaoSecurityActivityMembersInjector.injectMembers(bindMibaoSecurityActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Goes through the TeacherClassroomPresenter provider.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(BindJyySecurityActivity bindJyySecurityActivity) {
    // Goes through the BindJyySecurityPresenter provider that MainPresenterFactory built.
    bindJyySecurityActivityMembersInjector.injectMembers(bindJyySecurityActivity);
  }

  @Override
  public void inject(
      ForgetPasswdSecondQuestionActivity forgetPasswdSecondQuestionActivity) {
    forgetPasswdSecondQuestionActivityMembersInjector.injectMembers(
        forgetPasswdSecondQuestionActivity);
  }

  @Override
  public void inject(MyTeacherFavouriteExamListActivity myTeacherFavouriteExamListActivity) {
    myTeacherFavouriteExamListActivityMembersInjector.injectMembers(
        myTeacherFavouriteExamListActivity);
  }

  @Override
  public void inject(TeacherMainActivity teacherMainActivity) {
    // Goes through the exam2 ClassroomPresenter2 provider.
    teacherMainActivityMembersInjector.injectMembers(teacherMainActivity);
  }

  @Override
  public void inject(ForgetPasswdSecondMailActivity forgetPasswdSecondMailActivity) {
    forgetPasswdSecondMailActivityMembersInjector.injectMembers(forgetPasswdSecondMailActivity);
  }

  @Override
  public void inject(MyClassDetailsInfoActivity myClassDetailsInfoActivity) {
    myClassDetailsInfoActivityMembersInjector.injectMembers(myClassDetailsInfoActivity);
  }

  @Override
  public void inject(
      TeacherSelectGradeAndSubjectActivity teacherSelectGradeAndSubjectActivity) {
    // Same provider as the grade-and-subject dialog.
    teacherSelectGradeAndSubjectActivityMembersInjector.injectMembers(
        teacherSelectGradeAndSubjectActivity);
  }

  @Override
  public void inject(MyClassQrCodeActivity myClassQrCodeActivity) {
    myClassQrCodeActivityMembersInjector.injectMembers(myClassQrCodeActivity);
  }

  @Override
  public void inject(MyClassAddActivity myClassAddActivity) {
    // Shares joinClassroomPresenterProvider with UserRegistSuccessActivity.
    myClassAddActivityMembersInjector.injectMembers(myClassAddActivity);
  }

  @Override
  public void inject(BindPhoneSecurityActivity bindPhoneSecurityActivity) {
    bindPhoneSecurityActivityMembersInjector.injectMembers(bindPhoneSecurityActivity);
  }

  @Override
  public void inject(TeacherModifyClassActivity teacherModifyClassActivity) {
    // Shares modifyClassPresenterProvider with NewModifyClassActivity.
    teacherModifyClassActivityMembersInjector.injectMembers(teacherModifyClassActivity);
  }

  @Override
  public void inject(
      MyStudentFavouriteExamListFilterActivity myStudentFavouriteExamListFilterActivity) {
    myStudentFavouriteExamListFilterActivityMembersInjector.injectMembers(
        myStudentFavouriteExamListFilterActivity);
  }

  @Override
  public void inject(TeacherReportFilterActivity teacherReportFilterActivity) {
    // Goes through the report-package ExamParameterPresenter provider.
    teacherReportFilterActivityMembersInjector.injectMembers(teacherReportFilterActivity);
  }

  @Override
  public void inject(ForgetPasswdSecondActivity forgetPasswdSecondActivity) {
    forgetPasswdSecondActivityMembersInjector.injectMembers(forgetPasswdSecondActivity);
  }

  @Override
  public void inject(TeacherCreateClassActivity teacherCreateClassActivity) {
    // Goes through the TeacherMainPresenter provider.
    teacherCreateClassActivityMembersInjector.injectMembers(teacherCreateClassActivity);
  }

  @Override
  public void inject(UserRegistNewSecondActivity userRegistNewSecondActivity) {
    userRegistNewSecondActivityMembersInjector.injectMembers(userRegistNewSecondActivity);
  }

  @Override
  public void inject(ImproveDetailsInfoActivity improveDetailsInfoActivity) {
    improveDetailsInfoActivityMembersInjector.injectMembers(improveDetailsInfoActivity);
  }

  @Override
  public void inject(StudentSelectGradeActivity studentSelectGradeActivity) {
    // Goes through the presenter2 StudyInfoPresenter provider, unlike the other grade screens.
    studentSelectGradeActivityMembersInjector.injectMembers(studentSelectGradeActivity);
  }

  @Override
  public void inject(BindingAccountSelectTypeActivity bindingAccountSelectTypeActivity) {
    // Shares bindingAccountPresenterProvider with BindingAccountLoginActivity.
    bindingAccountSelectTypeActivityMembersInjector.injectMembers(
        bindingAccountSelectTypeActivity);
  }

  @Override
  public void inject(UserRegistNewFirstActivity userRegistNewFirstActivity) {
    userRegistNewFirstActivityMembersInjector.injectMembers(userRegistNewFirstActivity);
  }

  @Override
  public void inject(ExamDetailsInfoActivity examDetailsInfoActivity) {
    examDetailsInfoActivityMembersInjector.injectMembers(examDetailsInfoActivity);
  }

  @Override
  public void inject(MySecurityInfoActivity mySecurityInfoActivity) {
    mySecurityInfoActivityMembersInjector.injectMembers(mySecurityInfoActivity);
  }

  @Override
  public void inject(
      TeacherReportSchoolFilterActivity teacherReportSchoolFilterActivity) {
    teacherReportSchoolFilterActivityMembersInjector.injectMembers(
        teacherReportSchoolFilterActivity);
  }

  @Override
  public void inject(BindMailSecurityActivity bindMailSecurityActivity) {
    bindMailSecurityActivityMembersInjector.injectMembers(bindMailSecurityActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Goes through the presenter-package UserInfoPresenter provider.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(MyClassTeacherMemberListActivity myClassTeacherMemberListActivity) {
    // Shares memberManagePresenterProvider with the student member list.
    myClassTeacherMemberListActivityMembersInjector.injectMembers(
        myClassTeacherMemberListActivity);
  }

  @Override
  public void inject(MyClassStudentMemberListActivity myClassStudentMemberListActivity) {
    myClassStudentMemberListActivityMembersInjector.injectMembers(
        myClassStudentMemberListActivity);
  }

  @Override
  public void inject(TeacherUserDetailsInfoActivity teacherUserDetailsInfoActivity) {
    teacherUserDetailsInfoActivityMembersInjector.injectMembers(teacherUserDetailsInfoActivity);
  }

  @Override
  public void inject(
      ExamStudentScheduleListFilterActivity examStudentScheduleListFilterActivity) {
    examStudentScheduleListFilterActivityMembersInjector.injectMembers(
        examStudentScheduleListFilterActivity);
  }

  @Override
  public void inject(TeacherReportDetailsFilterActivity teacherReportDetailsFilterActivity) {
    // Shares scheduleClassroomPresenterProvider with the schedule list filter.
    teacherReportDetailsFilterActivityMembersInjector.injectMembers(
        teacherReportDetailsFilterActivity);
  }

  @Override
  public void inject(ExamListSingleActivity examListSingleActivity) {
    // One of three screens on examListPresenterProvider.
    examListSingleActivityMembersInjector.injectMembers(examListSingleActivity);
  }

  @Override
  public void inject(ModifyPasswdActivity modifyPasswdActivity) {
    modifyPasswdActivityMembersInjector.injectMembers(modifyPasswdActivity);
  }

  @Override
  public void inject(ForgetPasswdThirdActivity forgetPasswdThirdActivity) {
    // Last forgot-password screen, backed by the ResetPasswordPresenterImpl provider.
    forgetPasswdThirdActivityMembersInjector.injectMembers(forgetPasswdThirdActivity);
  }

  @Override
  public void inject(ExamListPeopleActivity examListPeopleActivity) {
    examListPeopleActivityMembersInjector.injectMembers(examListPeopleActivity);
  }

  @Override
  public void inject(ShowReportDetailsActivity showReportDetailsActivity) {
    // Built from reportDetailPresenterProvider, also used by H5WebViewActivity.
    showReportDetailsActivityMembersInjector.injectMembers(showReportDetailsActivity);
  }

  @Override
  public void inject(TeacherDetailsActivity teacherDetailsActivity) {
    teacherDetailsActivityMembersInjector.injectMembers(teacherDetailsActivity);
  }

  @Override
  public void inject(MyClassInfoActivity myClassInfoActivity) {
    myClassInfoActivityMembersInjector.injectMembers(myClassInfoActivity);
  }

  @Override
  public void inject(ImproveCategoryListActivity improveCategoryListActivity) {
    improveCategoryListActivityMembersInjector.injectMembers(improveCategoryListActivity);
  }

  @Override
  public void inject(UserDetailsInfoActivity userDetailsInfoActivity) {
    // One of four screens on userInfoPresenterProvider.
    userDetailsInfoActivityMembersInjector.injectMembers(userDetailsInfoActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(LoginJyyActivity loginJyyActivity) {
    // Same injector source as LoginActivity, the presenter2 login provider.
    loginJyyActivityMembersInjector.injectMembers(loginJyyActivity);
  }

  @Override
  public void inject(UserClassInfoActivity userClassInfoActivity) {
    userClassInfoActivityMembersInjector.injectMembers(userClassInfoActivity);
  }

  @Override
  public void inject(BindingAccountLoginActivity bindingAccountLoginActivity) {
    // Shares bindingAccountPresenterProvider with the select-type screen.
    bindingAccountLoginActivityMembersInjector.injectMembers(bindingAccountLoginActivity);
  }

  @Override
  public void inject(UserRegistNameActivity userRegistNameActivity) {
    userRegistNameActivityMembersInjector.injectMembers(userRegistNameActivity);
  }

  @Override
  public void inject(UserRegistPhoneActivity userRegistPhoneActivity) {
    // Shares registValueValidatePresenterProvider with the name step.
    userRegistPhoneActivityMembersInjector.injectMembers(userRegistPhoneActivity);
  }

  @Override
  public void inject(UserRegistStudentCodeActivity userRegistStudentCodeActivity) {
    userRegistStudentCodeActivityMembersInjector.injectMembers(userRegistStudentCodeActivity);
  }

  @Override
  public void inject(WXEntryActivity wxEntryActivity) {
    // MembersInjectors.noOp() does nothing, so this call leaves the WXEntryActivity untouched; no
    // field is stored for it, and the method satisfies the ActivityComponent overload.
    MembersInjectors.<WXEntryActivity>noOp().injectMembers(wxEntryActivity);
  }

  @Override
  public void inject(UserRegistStudentGradeActivity userRegistStudentGradeActivity) {
    userRegistStudentGradeActivityMembersInjector.injectMembers(userRegistStudentGradeActivity);
  }

  @Override
  public void inject(UserRegistSuccessActivity userRegistSuccessActivity) {
    // Goes through joinClassroomPresenterProvider, the same provider as MyClassAddActivity.
    userRegistSuccessActivityMembersInjector.injectMembers(userRegistSuccessActivity);
  }

  @Override
  public void inject(UserRegistSmsCodeActivity userRegistSmsCodeActivity) {
    // Goes through userRegistPresenterProvider, not smsCodePresenterProvider.
    userRegistSmsCodeActivityMembersInjector.injectMembers(userRegistSmsCodeActivity);
  }

  @Override
  public void inject(TeacherClassInfoActivity teacherClassInfoActivity) {
    // Goes through the presenter2 ClassInfoPresenter provider.
    teacherClassInfoActivityMembersInjector.injectMembers(teacherClassInfoActivity);
  }

  @Override
  public void inject(TeacherLaunchFirstActivity teacherLaunchFirstActivity) {
    teacherLaunchFirstActivityMembersInjector.injectMembers(teacherLaunchFirstActivity);
  }

  @Override
  public void inject(ExamTestListActivity examTestListActivity) {
    examTestListActivityMembersInjector.injectMembers(examTestListActivity);
  }

  @Override
  public void inject(ExamTestListFilterActivity examTestListFilterActivity) {
    examTestListFilterActivityMembersInjector.injectMembers(examTestListFilterActivity);
  }

  @Override
  public void inject(TeacherLaunchThirdActivity teacherLaunchThirdActivity) {
    // Goes through the exam2 ClassroomPresenter provider.
    teacherLaunchThirdActivityMembersInjector.injectMembers(teacherLaunchThirdActivity);
  }

  @Override
  public void inject(TeacherExamListActivity teacherExamListActivity) {
    teacherExamListActivityMembersInjector.injectMembers(teacherExamListActivity);
  }

  @Override
  public void inject(ExamExamListFilterActivity examExamListFilterActivity) {
    examExamListFilterActivityMembersInjector.injectMembers(examExamListFilterActivity);
  }

  @Override
  public void inject(ExamStudentScheduleListActivity examStudentScheduleListActivity) {
    examStudentScheduleListActivityMembersInjector.injectMembers(examStudentScheduleListActivity);
  }

  @Override
  public void inject(WeikeContentActivity weikeContentActivity) {
    weikeContentActivityMembersInjector.injectMembers(weikeContentActivity);
  }

  @Override
  public void inject(ShowWeikeInfoActivity showWeikeInfoActivity) {
    showWeikeInfoActivityMembersInjector.injectMembers(showWeikeInfoActivity);
  }

  @Override
  public void inject(WeikeSelectBookActivity weikeSelectBookActivity) {
    weikeSelectBookActivityMembersInjector.injectMembers(weikeSelectBookActivity);
  }

  @Override
  public void inject(NewModifyClassActivity newModifyClassActivity) {
    // Same provider as TeacherModifyClassActivity.
    newModifyClassActivityMembersInjector.injectMembers(newModifyClassActivity);
  }

  @Override
  public void inject(CreateNewSchollActivity createNewSchollActivity) {
    createNewSchollActivityMembersInjector.injectMembers(createNewSchollActivity);
  }

  @Override
  public void inject(CreatNewClassActivity creatNewClassActivity) {
    creatNewClassActivityMembersInjector.injectMembers(creatNewClassActivity);
  }

  @Override
  public void inject(ExamMainPeopleListActivity examMainPeopleListActivity) {
    // One of three screens on examListPresenterProvider.
    examMainPeopleListActivityMembersInjector.injectMembers(examMainPeopleListActivity);
  }

  @Override
  public void inject(ChangeScholleAndPlaceActivity changeScholleAndPlaceActivity) {
    // Shares classInfoPresenterProvider with MyClassAddWayActivity and AddressPickerActivity.
    changeScholleAndPlaceActivityMembersInjector.injectMembers(changeScholleAndPlaceActivity);
  }

  @Override
  public void inject(CodeBookActivity codeBookActivity) {
    codeBookActivityMembersInjector.injectMembers(codeBookActivity);
  }

  @Override
  public void inject(ShowWeikeByMainActivity showWeikeByMainActivity) {
    showWeikeByMainActivityMembersInjector.injectMembers(showWeikeByMainActivity);
  }

  @Override
  public void inject(H5WebViewActivity h5WebViewActivity) {
    // Built from reportDetailPresenterProvider, the same provider as ShowReportDetailsActivity.
    h5WebViewActivityMembersInjector.injectMembers(h5WebViewActivity);
  }

  @Override
  public void inject(ShowWeikeFavourityActivity showWeikeFavourityActivity) {
    // Shares coursePresenterProvider with ShowWeikeInfoActivity.
    showWeikeFavourityActivityMembersInjector.injectMembers(showWeikeFavourityActivity);
  }

  @Override
  public void inject(StudentDetailsInfoActivity studentDetailsInfoActivity) {
    studentDetailsInfoActivityMembersInjector.injectMembers(studentDetailsInfoActivity);
  }

  @Override
  public void inject(StudentDetailsEditInfoActivity studentDetailsEditInfoActivity) {
    studentDetailsEditInfoActivityMembersInjector.injectMembers(studentDetailsEditInfoActivity);
  }

  @Override
  public void inject(AddressPickerActivity addressPickerActivity) {
    // Third screen on classInfoPresenterProvider.
    addressPickerActivityMembersInjector.injectMembers(addressPickerActivity);
  }

  @Override
  public void inject(TeacherDetailsEditInfoActivity teacherDetailsEditInfoActivity) {
    // Fourth screen on userInfoPresenterProvider.
    teacherDetailsEditInfoActivityMembersInjector.injectMembers(teacherDetailsEditInfoActivity);
  }

  @Override
  public void inject(SelectPeriodAndSubjectActivity selectPeriodAndSubjectActivity) {
    selectPeriodAndSubjectActivityMembersInjector.injectMembers(selectPeriodAndSubjectActivity);
  }

  @Override
  public void inject(MyFavourityActivity myFavourityActivity) {
    // Third screen on examListPresenterProvider.
    myFavourityActivityMembersInjector.injectMembers(myFavourityActivity);
  }

  @Override
  public void inject(SelectSchollActivity selectSchollActivity) {
    selectSchollActivityMembersInjector.injectMembers(selectSchollActivity);
  }

  @Override
  public void inject(SelectPeriodAndGradeActivity selectPeriodAndGradeActivity) {
    selectPeriodAndGradeActivityMembersInjector.injectMembers(selectPeriodAndGradeActivity);
  }

  @Override
  public void inject(LogOutActivity logOutActivity) {
    // Passes the activity to the BaseActivity-typed injector; no LogOutActivity-specific injector
    // is stored.
    logOutActivityMembersInjector.injectMembers(logOutActivity);
  }

  @Override
  public void inject(PhotoActivity photoActivity) {
    // The PhotoPresenter behind this injector was created without the repository provider.
    photoActivityMembersInjector.injectMembers(photoActivity);
  }

  // Supplies the DataRepository exposed by the parent AppComponent.
  private static class GetDataManagerProvider implements Provider<DataRepository> {
    /**
     * Set once in the constructor and never replaced; it is the Builder's dataModule.
     */
    private final AppComponent appComponent;

    /**
     * Takes the parent component without checking it; setDataModule and build have already
     * rejected null.
     */
    GetDataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataRepository get() {
      // Asks the parent on every call with no caching, so whether repeated calls yield one
      // repository is up to the parent's getDataManager. A null from the parent raises
      // NullPointerException with this message instead of reaching a presenter.
      return Preconditions.checkNotNull(
          appComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Either setter may be called in any order and more than once, with the last value kept. build
   * can run repeatedly, making separate components from the same values.
   */
  public static final class Builder {
    /**
     * Named appModule but holds the ActivityModule; the component's Activity provider is built
     * from it.
     */
    private ActivityModule appModule;

    private AppComponent dataModule;

    /**
     * Private, so builder() is the only entry point.
     */
    private Builder() {}

    /**
     * Checks appModule first, so with both values unset the message names ActivityModule. Only
     * after both checks pass does the constructor run the two wiring passes.
     */
    public ActivityComponent build() {
      if (appModule == null) {
        // The message is the canonical class name followed by " must be set".
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Without the parent component there is no DataRepository source, and every presenter factory
      // depends on one.
      if (dataModule == null) {
        // Reached only once appModule is set; the message names AppComponent the same way.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads both Builder fields during initialize, so setter calls on this
      // Builder after build do not change the component already returned.
      return new DaggerAppComponent(this);
    }

    public Builder setAppModule(ActivityModule appModule) {
      // Rejects null with NullPointerException at once, so a missing module is caught here or in
      // build, never later during injection; a second call replaces the earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same rule as setAppModule: null is rejected here, and a second call overwrites the first
     * value. This object is what GetDataManagerProvider asks for the DataRepository.
     */
    public Builder setDataModule(AppComponent dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
