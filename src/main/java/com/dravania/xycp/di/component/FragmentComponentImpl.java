/*
 * Implements FragmentComponent by building a provider for each presenter type and a
 * MembersInjector for each fragment type once per component instance, then forwarding every inject
 * call to the matching injector. Construction runs through Builder, which must receive both a
 * FragmentModule and an AppComponent before build() creates the instance and runs initialize. Data
 * flows one way: AppComponent's data manager is reached through DataModuleProvider, that provider
 * is handed to each presenter factory, and each resulting presenter provider is handed to one or
 * more fragment injectors. Several injectors share one presenter provider, so changing a presenter
 * type affects every fragment that draws from it.
 */
package com.dravania.xycp.di.component;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.di.module.FragmentModule;
import com.dravania.xycp.di.module.FragmentModule_ProvideActivityFactory;
import com.dravania.xycp.presenter.exam.ExamListPresenter;
import com.dravania.xycp.presenter.exam.ExamListPresenterFactory;
import com.dravania.xycp.presenter.exam.HomePresenter;
import com.dravania.xycp.presenter.exam.HomePresenterFactory;
import com.dravania.xycp.presenter.exam.PeopleExamListPresenter;
import com.dravania.xycp.presenter.exam.PeopleExamListPresenterFactory;
import com.dravania.xycp.presenter.exam.StudentExamPresenter;
import com.dravania.xycp.presenter.exam.StudentExamPresenterFactory;
import com.dravania.xycp.improve.presenter.ImproveListPresenter;
import com.dravania.xycp.improve.presenter.ImproveListPresenterFactory;
import com.dravania.xycp.improve.presenter.ImproveMainListPresenter;
import com.dravania.xycp.improve.presenter.ImproveMainListPresenter_Factory;
import com.dravania.xycp.improve.presenter.KnowledgePresenter;
import com.dravania.xycp.improve.presenter.KnowledgePresenterFactory;
import com.dravania.xycp.injection.exam.ExamPresenterFactory;
import com.dravania.xycp.injection.exam.ReportListPresenter;
import com.dravania.xycp.presenter.exam2.TeacherClassroomPresenter;
import com.dravania.xycp.presenter.exam2.TeacherClassroomPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.CategoryListPresenter;
import com.dravania.xycp.presenter.teacher.mine.CategoryListPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.ClassInfoPresenterFactory2;
import com.dravania.xycp.presenter.teacher.mine.FavouriteExamPresenter;
import com.dravania.xycp.presenter.teacher.mine.MemberManagePresenter;
import com.dravania.xycp.presenter.teacher.mine.MemberManagePresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.MinePresenter;
import com.dravania.xycp.presenter.teacher.mine.MinePresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.NoticePresenter;
import com.dravania.xycp.presenter.teacher.mine.NoticePresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.TeachPeriodPresenter;
import com.dravania.xycp.presenter.teacher.mine.TeachPeriodPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.TeacherClassAuditPresenter;
import com.dravania.xycp.presenter.teacher.mine.TeacherClassAuditPresenterFactory;
import com.dravania.xycp.presenter.teacher.mine.TeacherClassManagePresenter;
import com.dravania.xycp.presenter.teacher.mine.TeacherClassManagePresenterFactory;
import com.dravania.xycp.presenter.report.TeacherMainReportPresenter;
import com.dravania.xycp.presenter.report.TeacherMainReportPresenter_Factory;
import com.dravania.xycp.presenter.report.TeacherReportPresenter;
import com.dravania.xycp.presenter.report.TeacherReportPresenter_Factory;
import com.dravania.xycp.teacher.exam.StatisticsPresenterFactory;
import com.dravania.xycp.teacher.exam.StatisticsPresenterImpl;
import com.dravania.xycp.teacher.exam.TestStatisticsPresenterFactory;
import com.dravania.xycp.teacher.exam.TestStatisticsPresenterImpl;
import com.dravania.xycp.presenter2.LogoutPresenter;
import com.dravania.xycp.presenter2.LogoutPresenterFactory;
import com.dravania.xycp.presenter2.UserInfoPresenter;
import com.dravania.xycp.presenter2.UserInfoPresenterFactory;
import com.dravania.xycp.weike.ChapterPresenter;
import com.dravania.xycp.weike.ChapterPresenter_Factory;
import com.dravania.xycp.weike.CoursePresenter;
import com.dravania.xycp.weike.CoursePresenter_Factory;
import com.dravania.xycp.weike.ScreenPresenter;
import com.dravania.xycp.weike.ScreenPresenter_Factory;
import com.dravania.xycp.weike.SearchWeikePresenter;
import com.dravania.xycp.weike.SearchWeikePresenter_Factory;
import com.dravania.xycp.weike.WeikeCollectPresenter;
import com.dravania.xycp.weike.WeikeCollectPresenter_Factory;
import com.dravania.xycp.ui.common.NewWeikeFragment;
import com.dravania.xycp.ui.common.NewWeikeFragmentMembersInjector;
import com.dravania.xycp.ui.exam.ExamMainFragment;
import com.dravania.xycp.ui.exam.ExamMainFragmentMembersInjector;
import com.dravania.xycp.ui.exam.ExamMainPeopleFinishListFragment;
import com.dravania.xycp.ui.exam.ExamMainPeopleFinishListFragmentMembersInjector;
import com.dravania.xycp.ui.exam.ExamMainPeopleNotStartListFragment;
import com.dravania.xycp.ui.exam.ExamMainPeopleNotStartListFragmentMembersInjector;
import com.dravania.xycp.ui.exam.ExamStudentFragment;
import com.dravania.xycp.ui.exam.ExamStudentFragmentMembersInjector;
import com.dravania.xycp.ui.exam.StudentExamMainFragment;
import com.dravania.xycp.ui.exam.StudentExamMainFragmentMembersInjector;
import com.dravania.xycp.ui.exam.StudentExamSingleListFragment;
import com.dravania.xycp.ui.exam.StudentExamSingleListFragmentMembersInjector;
import com.dravania.xycp.ui.improve.CuotiFragment;
import com.dravania.xycp.ui.improve.CuotiFragmentInjector;
import com.dravania.xycp.ui.improve.ImproveListFragment;
import com.dravania.xycp.ui.improve.ImproveListFragmentInjector;
import com.dravania.xycp.ui.improve.ImproveMainFragment;
import com.dravania.xycp.ui.improve.ImproveMainFragmentInjector;
import com.dravania.xycp.ui.improve.ImproveMainListFragment;
import com.dravania.xycp.ui.improve.ImproveMainListFragmentInjector;
import com.dravania.xycp.ui.report.ReportMainFragment;
import com.dravania.xycp.ui.report.ReportMainFragmentMembersInjector;
import com.dravania.xycp.ui.teacher.exam.TeacherExamFragment;
import com.dravania.xycp.ui.teacher.exam.TeacherExamFragmentMembersInjector;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticErrorListFragment;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticErrorListFragment_MembersInjector;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticsFragment;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamStatisticsFragmentMembersInjector;
import com.dravania.xycp.ui.teacher.report.TeacherReportClassFragment;
import com.dravania.xycp.ui.teacher.report.TeacherReportClassFragmentMembersInjector;
import com.dravania.xycp.ui.teacher.report.TeacherReportDistritFragment;
import com.dravania.xycp.ui.teacher.report.TeacherReportDistritFragmentMembersInjector;
import com.dravania.xycp.ui.teacher.report.TeacherReportFragment;
import com.dravania.xycp.ui.teacher.report.TeacherReportFragmentMembersInjector;
import com.dravania.xycp.ui.teacher.report.TeacherReportPersonalFragment;
import com.dravania.xycp.ui.teacher.report.TeacherReportPersonalFragmentMembersInjector;
import com.dravania.xycp.ui.teacher.report.TeacherReportSchoolFragment;
import com.dravania.xycp.ui.teacher.report.TeacherReportSchoolFragmentMembersInjector;
import com.dravania.xycp.ui.teacher.user.EditTeacherUserBaseInfoInjector;
import com.dravania.xycp.ui.teacher.user.EditTeacherUserDetailsInfoBaseInfoFragment;
import com.dravania.xycp.ui.teacher.user.EditTeacherUserDetailsInfoTeacherInfoFragment;
import com.dravania.xycp.ui.teacher.user.EditTeacherUserTeacherInfoInjector;
import com.dravania.xycp.ui.teacher.user.MyClassMsgAllFragment;
import com.dravania.xycp.ui.teacher.user.MyClassMsgAllFragmentInjector;
import com.dravania.xycp.ui.teacher.user.MyClassMsgManagerFragment;
import com.dravania.xycp.ui.teacher.user.MyClassMsgManagerFragmentInjector;
import com.dravania.xycp.ui.teacher.user.MyClassSettingBaseInfoFragment;
import com.dravania.xycp.ui.teacher.user.MyClassSettingBaseInfoFragmentMembersInjector;
import com.dravania.xycp.ui.teacher.user.MyClassSettingStudentManagerFragment;
import com.dravania.xycp.ui.teacher.user.MyClassSettingStudentManagerFragmentMembersInjector;
import com.dravania.xycp.ui.teacher.user.MyClassSettingTeacherManagerFragment;
import com.dravania.xycp.ui.teacher.user.MyClassSettingTeacherManagerFragmentMembersInjector;
import com.dravania.xycp.ui.teacher.user.MyFavouriteExamListFragment;
import com.dravania.xycp.ui.teacher.user.MyFavouriteExamListFragmentInjector;
import com.dravania.xycp.ui.teacher.user.MyFavouriteWeikeListFragment;
import com.dravania.xycp.ui.teacher.user.MyFavouriteWeikeListFragmentInjector;
import com.dravania.xycp.ui.teacher.user.MyFavouriteWeikeListSonFragment;
import com.dravania.xycp.ui.teacher.user.MyFavouriteWeikeListSonFragmentInjector;
import com.dravania.xycp.ui.teacher.user.MyFavourityTestDetailsFragment;
import com.dravania.xycp.ui.teacher.user.MyFavourityTestDetailsFragmentInjector;
import com.dravania.xycp.ui.teacher.user.TeacherMineFragment;
import com.dravania.xycp.ui.teacher.user.TeacherMineFragmentMembersInjector;
import com.dravania.xycp.ui.user.UserMainFragment;
import com.dravania.xycp.ui.user.UserMainFragmentMembersInjector;
import com.dravania.xycp.ui.weike.ShowWeikeFavourityFragment;
import com.dravania.xycp.ui.weike.ShowWeikeFavourityFragment_MembersInjector;
import com.dravania.xycp.ui.weike.WeikeInfoFragment;
import com.dravania.xycp.ui.weike.WeikeInfoFragment_MembersInjector;
import com.dravania.xycp.ui.weike.WeikeSonFragment;
import com.dravania.xycp.ui.weike.WeikeSonFragment_MembersInjector;

import javax.inject.Provider;

public final class FragmentComponentImpl implements FragmentComponent {
  /**
   * Built from builder.fragmentModule. It is the only provider here wrapped by
   * DoubleCheck.provider; presenter providers are stored as their factories return them.
   */
  private Provider<Activity> activityProvider;

  /**
   * Passed to every presenter factory in initialize. It is a DataModuleProvider, which asks
   * appComponent for the repository on each get().
   */
  private Provider<DataRepository> dataModuleProvider;

  /**
   * Holds the TeacherClassroomPresenter provider. Both examMainInjector and teacherExamInjector
   * are built from it.
   */
  private Provider<TeacherClassroomPresenter> userRepositoryProvider;

  private MembersInjector<ExamMainFragment> examMainInjector;

  /**
   * Produced by ExamPresenterFactory; reportMainInjector is its only reader.
   */
  private Provider<ReportListPresenter> reportListPresenterProvider;

  private MembersInjector<ReportMainFragment> reportMainInjector;

  private Provider<ImproveListPresenter> improveListPresenterProvider;

  private MembersInjector<ImproveListFragment> improveListInjector;

  private Provider<LogoutPresenter> logoutPresenterProvider;

  private MembersInjector<UserMainFragment> userMainInjector;

  private Provider<TeacherMainReportPresenter> teacherMainReportPresenterProvider;

  private MembersInjector<TeacherReportFragment> teacherReportInjector;

  /**
   * One provider object backs four injectors: teacherReportPersonalInjector,
   * teacherReportClassInjector, teacherReportSchoolInjector and teacherReportDistritInjector.
   */
  private Provider<TeacherReportPresenter> teacherReportPresenterProvider;

  private MembersInjector<TeacherReportPersonalFragment> teacherReportPersonalInjector;

  private MembersInjector<TeacherReportClassFragment> teacherReportClassInjector;

  private MembersInjector<TeacherExamFragment> teacherExamInjector;

  /**
   * Read by three injectors: examStudentInjector, studentExamSingleListInjector and
   * improveMainInjector.
   */
  private Provider<ExamListPresenter> examListPresenterProvider;

  private MembersInjector<ExamStudentFragment> examStudentInjector;

  private MembersInjector<TeacherReportSchoolFragment> teacherReportSchoolInjector;

  private MembersInjector<TeacherReportDistritFragment> teacherReportDistritInjector;

  /**
   * Feeds both studentManagerInjector and teacherManagerInjector.
   */
  private Provider<MemberManagePresenter> memberManagePresenterProvider;

  private MembersInjector<MyClassSettingStudentManagerFragment> studentManagerInjector;

  private MembersInjector<MyClassSettingTeacherManagerFragment> teacherManagerInjector;

  private Provider<TeacherClassManagePresenter> teacherClassManagePresenterProvider;

  private MembersInjector<MyClassSettingBaseInfoFragment> baseInfoInjector;

  /**
   * Supplies TeacherClassAuditPresenter; myClassMsgManagerInjector is its only reader.
   */
  private Provider<TeacherClassAuditPresenter> myClassMsgRepositoryProvider;

  private MembersInjector<MyClassMsgManagerFragment> myClassMsgManagerInjector;

  private Provider<StudentExamPresenter> studentExamPresenterProvider;

  private MembersInjector<ExamMainPeopleNotStartListFragment> examMainPeopleNotStartInjector;

  private Provider<NoticePresenter> noticePresenterProvider;

  private MembersInjector<MyClassMsgAllFragment> myClassMsgAllInjector;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<EditTeacherUserDetailsInfoBaseInfoFragment>
      editTeacherUserBaseInfoInjector;

  private MembersInjector<StudentExamSingleListFragment> studentExamSingleListInjector;

  private Provider<TeachPeriodPresenter> teachPeriodPresenterProvider;

  private MembersInjector<EditTeacherUserDetailsInfoTeacherInfoFragment>
      editTeacherUserTeacherInfoInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<TeacherMineFragment> teacherMineInjector;

  private Provider<ImproveMainListPresenter> improveMainListPresenterProvider;

  private MembersInjector<ImproveMainListFragment> improveMainListInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<StudentExamMainFragment> studentExamMainInjector;

  private Provider<StatisticsPresenterImpl> statisticsPresenterProvider;

  private MembersInjector<TeacherExamStatisticsFragment> examStatisticsInjector;

  private Provider<TestStatisticsPresenterImpl> testStatisticsPresenterProvider;

  private MembersInjector<TeacherExamStatisticErrorListFragment> examStatisticErrorListInjector;

  private Provider<ScreenPresenter> screenPresenterProvider;

  private MembersInjector<NewWeikeFragment> newWeikeInjector;

  private Provider<ChapterPresenter> chapterPresenterProvider;

  private MembersInjector<WeikeSonFragment> weikeSonInjector;

  private Provider<SearchWeikePresenter> searchWeikePresenterProvider;

  private MembersInjector<WeikeInfoFragment> weikeInfoInjector;

  private Provider<PeopleExamListPresenter> peopleExamListPresenterProvider;

  private MembersInjector<ExamMainPeopleFinishListFragment> examMainPeopleFinishInjector;

  private MembersInjector<ImproveMainFragment> improveMainInjector;

  /**
   * Produced by ClassInfoPresenterFactory2; feeds favouriteExamListInjector.
   */
  private Provider<FavouriteExamPresenter> favouriteExamPresenterProvider;

  private MembersInjector<MyFavouriteExamListFragment> favouriteExamListInjector;

  private Provider<CoursePresenter> coursePresenterProvider;

  private MembersInjector<MyFavouriteWeikeListFragment> favouriteWeikeListInjector;

  /**
   * Shared by favouriteWeikeListSonInjector and showWeikeFavourityInjector.
   */
  private Provider<WeikeCollectPresenter> weikeCollectPresenterProvider;

  private MembersInjector<MyFavouriteWeikeListSonFragment> favouriteWeikeListSonInjector;

  private MembersInjector<ShowWeikeFavourityFragment> showWeikeFavourityInjector;

  private Provider<KnowledgePresenter> knowledgePresenterProvider;

  private MembersInjector<CuotiFragment> cuotiInjector;

  private Provider<CategoryListPresenter> categoryListPresenterProvider;

  private MembersInjector<MyFavourityTestDetailsFragment> favourityTestDetailsInjector;

  /**
   * The assert only runs when assertions are enabled. The constructor is private and is called
   * only from Builder.build() with this, so the builder is non-null there in any case.
   */
  private FragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The returned Builder has both fields null. activityModule and dataModule must each be called
   * before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once, from the constructor. It reads builder.fragmentModule and builder.appComponent,
   * which build() has already checked for null. Fields are non-final but are written only here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // FragmentModule's activity factory is wrapped by DoubleCheck.provider before being stored;
    // getActivity() reads through this wrapper.
    this.activityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // This must be assigned before any presenter factory below is created, because each factory
    // call reads this field's current value. Moving this line later would hand them null.
    this.dataModuleProvider = new DataModuleProvider(builder.appComponent);

    // Each presenter factory takes MembersInjectors.noOp() plus the repository provider. That pair
    // is the same for every presenter in this method.
    this.userRepositoryProvider =
        TeacherClassroomPresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    // Every injector in this method comes after the presenter provider it reads. If one were moved
    // above its provider's assignment, it would capture a still-null field.
    this.examMainInjector = ExamMainFragmentMembersInjector.create(userRepositoryProvider);

    // ExamPresenterFactory is the factory that yields ReportListPresenter here, and
    // reportMainInjector below is its only consumer.
    this.reportListPresenterProvider =
        ExamPresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.reportMainInjector = ReportMainFragmentMembersInjector.create(reportListPresenterProvider);

    this.improveListPresenterProvider =
        ImproveListPresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.improveListInjector = ImproveListFragmentInjector.create(improveListPresenterProvider);

    this.logoutPresenterProvider =
        LogoutPresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.userMainInjector = UserMainFragmentMembersInjector.create(logoutPresenterProvider);

    // A separate provider from teacherReportPresenterProvider below; only teacherReportInjector
    // reads it.
    this.teacherMainReportPresenterProvider =
        TeacherMainReportPresenter_Factory.create(
            MembersInjectors.noOp(), dataModuleProvider);

    this.teacherReportInjector =
        TeacherReportFragmentMembersInjector.create(teacherMainReportPresenterProvider);

    // Created once and passed to four report-fragment injectors. Each of those injectors holds
    // this same provider object.
    this.teacherReportPresenterProvider =
        TeacherReportPresenter_Factory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.teacherReportPersonalInjector =
        TeacherReportPersonalFragmentMembersInjector.create(teacherReportPresenterProvider);

    this.teacherReportClassInjector =
        TeacherReportClassFragmentMembersInjector.create(teacherReportPresenterProvider);

    // Reuses userRepositoryProvider, so TeacherExamFragment and ExamMainFragment draw from the
    // same TeacherClassroomPresenter provider.
    this.teacherExamInjector = TeacherExamFragmentMembersInjector.create(userRepositoryProvider);

    // This provider must come before the three injectors that read it: examStudentInjector here,
    // and studentExamSingleListInjector and improveMainInjector further down.
    this.examListPresenterProvider =
        ExamListPresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.examStudentInjector = ExamStudentFragmentMembersInjector.create(examListPresenterProvider);

    this.teacherReportSchoolInjector =
        TeacherReportSchoolFragmentMembersInjector.create(teacherReportPresenterProvider);

    this.teacherReportDistritInjector =
        TeacherReportDistritFragmentMembersInjector.create(teacherReportPresenterProvider);

    // The student-manager and teacher-manager injectors below both take this provider.
    this.memberManagePresenterProvider =
        MemberManagePresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.studentManagerInjector =
        MyClassSettingStudentManagerFragmentMembersInjector.create(
            memberManagePresenterProvider);

    this.teacherManagerInjector =
        MyClassSettingTeacherManagerFragmentMembersInjector.create(
            memberManagePresenterProvider);

    this.teacherClassManagePresenterProvider =
        TeacherClassManagePresenterFactory.create(
            MembersInjectors.noOp(), dataModuleProvider);

    this.baseInfoInjector =
        MyClassSettingBaseInfoFragmentMembersInjector.create(
            teacherClassManagePresenterProvider);

    // The factory yields TeacherClassAuditPresenter, stored under myClassMsgRepositoryProvider for
    // myClassMsgManagerInjector.
    this.myClassMsgRepositoryProvider =
        TeacherClassAuditPresenterFactory.create(
            MembersInjectors.noOp(), dataModuleProvider);

    this.myClassMsgManagerInjector =
        MyClassMsgManagerFragmentInjector.create(myClassMsgRepositoryProvider);

    this.studentExamPresenterProvider =
        StudentExamPresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.examMainPeopleNotStartInjector =
        ExamMainPeopleNotStartListFragmentMembersInjector.create(studentExamPresenterProvider);

    this.noticePresenterProvider =
        NoticePresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.myClassMsgAllInjector = MyClassMsgAllFragmentInjector.create(noticePresenterProvider);

    this.userInfoPresenterProvider =
        UserInfoPresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    // EditTeacherUserBaseInfoInjector is the injector type for
    // EditTeacherUserDetailsInfoBaseInfoFragment, which the matching inject override relies on.
    this.editTeacherUserBaseInfoInjector =
        EditTeacherUserBaseInfoInjector.create(userInfoPresenterProvider);

    // Reuses the examListPresenterProvider created earlier, so this fragment needs no provider of
    // its own.
    this.studentExamSingleListInjector =
        StudentExamSingleListFragmentMembersInjector.create(examListPresenterProvider);

    this.teachPeriodPresenterProvider =
        TeachPeriodPresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    // EditTeacherUserTeacherInfoInjector serves EditTeacherUserDetailsInfoTeacherInfoFragment and
    // takes the TeachPeriodPresenter provider just built.
    this.editTeacherUserTeacherInfoInjector =
        EditTeacherUserTeacherInfoInjector.create(teachPeriodPresenterProvider);

    this.minePresenterProvider =
        MinePresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.teacherMineInjector = TeacherMineFragmentMembersInjector.create(minePresenterProvider);

    this.improveMainListPresenterProvider =
        ImproveMainListPresenter_Factory.create(
            MembersInjectors.noOp(), dataModuleProvider);

    this.improveMainListInjector =
        ImproveMainListFragmentInjector.create(improveMainListPresenterProvider);

    this.homePresenterProvider =
        HomePresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.studentExamMainInjector =
        StudentExamMainFragmentMembersInjector.create(homePresenterProvider);

    this.statisticsPresenterProvider =
        StatisticsPresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.examStatisticsInjector =
        TeacherExamStatisticsFragmentMembersInjector.create(statisticsPresenterProvider);

    this.testStatisticsPresenterProvider =
        TestStatisticsPresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    // The TestStatisticsPresenterImpl provider feeds only this error-list injector, separate from
    // statisticsPresenterProvider.
    this.examStatisticErrorListInjector =
        TeacherExamStatisticErrorListFragment_MembersInjector.create(
            testStatisticsPresenterProvider);

    this.screenPresenterProvider =
        ScreenPresenter_Factory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.newWeikeInjector = NewWeikeFragmentMembersInjector.create(screenPresenterProvider);

    this.chapterPresenterProvider =
        ChapterPresenter_Factory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.weikeSonInjector = WeikeSonFragment_MembersInjector.create(chapterPresenterProvider);

    this.searchWeikePresenterProvider =
        SearchWeikePresenter_Factory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.weikeInfoInjector =
        WeikeInfoFragment_MembersInjector.create(searchWeikePresenterProvider);

    this.peopleExamListPresenterProvider =
        PeopleExamListPresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.examMainPeopleFinishInjector =
        ExamMainPeopleFinishListFragmentMembersInjector.create(peopleExamListPresenterProvider);

    // ImproveMainFragment is the third reader of examListPresenterProvider, which was built
    // earlier in this method.
    this.improveMainInjector = ImproveMainFragmentInjector.create(examListPresenterProvider);

    // ClassInfoPresenterFactory2 is the factory that yields FavouriteExamPresenter here.
    this.favouriteExamPresenterProvider =
        ClassInfoPresenterFactory2.create(MembersInjectors.noOp(), dataModuleProvider);

    this.favouriteExamListInjector =
        MyFavouriteExamListFragmentInjector.create(favouriteExamPresenterProvider);

    this.coursePresenterProvider =
        CoursePresenter_Factory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.favouriteWeikeListInjector =
        MyFavouriteWeikeListFragmentInjector.create(coursePresenterProvider);

    this.weikeCollectPresenterProvider =
        WeikeCollectPresenter_Factory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.favouriteWeikeListSonInjector =
        MyFavouriteWeikeListSonFragmentInjector.create(weikeCollectPresenterProvider);

    // Takes the same weikeCollectPresenterProvider as the line above, so both fragments depend on
    // one WeikeCollectPresenter provider.
    this.showWeikeFavourityInjector =
        ShowWeikeFavourityFragment_MembersInjector.create(weikeCollectPresenterProvider);

    this.knowledgePresenterProvider =
        KnowledgePresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    this.cuotiInjector = CuotiFragmentInjector.create(knowledgePresenterProvider);

    this.categoryListPresenterProvider =
        CategoryListPresenterFactory.create(MembersInjectors.noOp(), dataModuleProvider);

    // This is the last wiring step. After it, every field declared in the class has been assigned,
    // and the inject methods dereference those fields without checks.
    this.favourityTestDetailsInjector =
        MyFavourityTestDetailsFragmentInjector.create(categoryListPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    // The first call runs the FragmentModule activity factory and caches the result. Later calls
    // on this component return that cached Activity.
    return activityProvider.get();
  }

  @Override
  public void inject(ExamMainFragment fragment) {
    // Each inject method forwards the fragment to the injector built for its type in initialize.
    // Calling inject again on the same fragment simply runs that injector again.
    examMainInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ReportMainFragment fragment) {
    reportMainInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ImproveListFragment fragment) {
    improveListInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UserMainFragment fragment) {
    userMainInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TeacherReportFragment fragment) {
    teacherReportInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TeacherReportPersonalFragment fragment) {
    // Personal, class, school and district report fragments use different injectors, but all of
    // them hold teacherReportPresenterProvider.
    teacherReportPersonalInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TeacherReportClassFragment fragment) {
    teacherReportClassInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TeacherExamFragment fragment) {
    teacherExamInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ExamStudentFragment fragment) {
    examStudentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TeacherReportSchoolFragment fragment) {
    teacherReportSchoolInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TeacherReportDistritFragment fragment) {
    teacherReportDistritInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyClassSettingStudentManagerFragment fragment) {
    // The teacher-manager overload below uses a different injector built from the same
    // memberManagePresenterProvider.
    studentManagerInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyClassSettingTeacherManagerFragment fragment) {
    teacherManagerInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyClassSettingBaseInfoFragment fragment) {
    baseInfoInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyClassMsgManagerFragment fragment) {
    myClassMsgManagerInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ExamMainPeopleNotStartListFragment fragment) {
    examMainPeopleNotStartInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyClassMsgAllFragment fragment) {
    myClassMsgAllInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditTeacherUserDetailsInfoBaseInfoFragment fragment) {
    editTeacherUserBaseInfoInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StudentExamSingleListFragment fragment) {
    // Uses the injector built from examListPresenterProvider, shared with the ExamStudentFragment
    // and ImproveMainFragment overloads.
    studentExamSingleListInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditTeacherUserDetailsInfoTeacherInfoFragment fragment) {
    editTeacherUserTeacherInfoInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TeacherMineFragment fragment) {
    teacherMineInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ImproveMainListFragment fragment) {
    improveMainListInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StudentExamMainFragment fragment) {
    studentExamMainInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TeacherExamStatisticsFragment fragment) {
    examStatisticsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TeacherExamStatisticErrorListFragment fragment) {
    examStatisticErrorListInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewWeikeFragment fragment) {
    newWeikeInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WeikeSonFragment fragment) {
    weikeSonInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WeikeInfoFragment fragment) {
    weikeInfoInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ExamMainPeopleFinishListFragment fragment) {
    examMainPeopleFinishInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ImproveMainFragment fragment) {
    // Goes through improveMainInjector, which was built from examListPresenterProvider rather than
    // a provider of its own.
    improveMainInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFavouriteExamListFragment fragment) {
    favouriteExamListInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFavouriteWeikeListFragment fragment) {
    favouriteWeikeListInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFavouriteWeikeListSonFragment fragment) {
    favouriteWeikeListSonInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShowWeikeFavourityFragment fragment) {
    // The injector here and the one used for MyFavouriteWeikeListSonFragment were both created
    // with weikeCollectPresenterProvider.
    showWeikeFavourityInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CuotiFragment fragment) {
    cuotiInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFavourityTestDetailsFragment fragment) {
    // Uses the injector created last in initialize, built from categoryListPresenterProvider.
    favourityTestDetailsInjector.injectMembers(fragment);
  }

  /**
   * Setters return this so calls chain, for example
   * builder().activityModule(module).dataModule(appComponent).build().
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * fragmentModule is checked first, then appComponent. The message uses the canonical class
     * name, e.g. "com.dravania.xycp.di.module.FragmentModule must be set".
     */
    public FragmentComponent build() {
      // Both setters already reject null through Preconditions.checkNotNull. These checks
      // therefore fire only when a setter was never called.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call creates a new component with its own providers, so the cached Activity
      // belongs to that one instance.
      return new FragmentComponentImpl(this);
    }

    public Builder activityModule(FragmentModule fragmentModule) {
      // The argument passes through Preconditions.checkNotNull before being stored; build() still
      // checks the stored field for null itself.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * The AppComponent is accepted under the name dataModule. initialize later wraps it in a
     * DataModuleProvider, and calling this setter twice keeps only the last value.
     */
    public Builder dataModule(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent to Provider<DataRepository> so the presenter factories can take it. It
   * keeps no cache, so every get() goes back to appComponent.getDataManager().
   */
  private static class DataModuleProvider implements Provider<DataRepository> {
    private final AppComponent appComponent;

    DataModuleProvider(AppComponent appComponent) {
      // The reference is stored without its own null check. Its only caller, initialize, passes
      // builder.appComponent, which dataModule and build() already reject when null.
      this.appComponent = appComponent;
    }

    @Override
    public DataRepository get() {
      // A null from getDataManager() fails here with a NullPointerException carrying this message,
      // instead of being passed on to a presenter.
      return Preconditions.checkNotNull(
          appComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
