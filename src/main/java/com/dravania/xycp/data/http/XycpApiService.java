/*
 * Declares the app's business API as one RxJava 2 interface. Each method takes a single request
 * model, a BlankReq when the call carries no specific model, or plain strings or an okhttp3
 * RequestBody for a few calls, and returns a Flowable of the reply. Replies that carry data come
 * wrapped in MainHttpResponse<T>, where T is one response model or a List of them; calls that only
 * report success or failure yield BlankHttpResponse. The interface holds no state and fixes no
 * order between calls, so every method is an independent entry point, and whatever implements it
 * decides how each becomes a request.
 */
package com.dravania.xycp.data.http;

import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.data.http.response.MainHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.common.AuthorizedLoginReq;
import com.dravania.xycp.model.req.common.GetBannerListReq;
import com.dravania.xycp.model.req.common.GetCodeBookWeikeInfoReq;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.common.UnBindActionReq;
import com.dravania.xycp.model.req.exam.ExamClassListReq;
import com.dravania.xycp.model.req.exam.ExamListReq;
import com.dravania.xycp.model.req.exam.GetPeoplesExamListReq;
import com.dravania.xycp.model.req.exam.UpdateHitsReq;
import com.dravania.xycp.model.req.improve.DeleteImproveInfoReq;
import com.dravania.xycp.model.req.improve.DeleteImproveReq;
import com.dravania.xycp.model.req.improve.GetErrorNumReq;
import com.dravania.xycp.model.req.improve.GetKnowledgeListReq;
import com.dravania.xycp.model.req.improve.ImproveInfosReq;
import com.dravania.xycp.model.req.improve.ImproveMainListReq;
import com.dravania.xycp.model.req.report.CreateReportReq;
import com.dravania.xycp.model.req.report.GetRecommendLessonAndRelativeLessonReq;
import com.dravania.xycp.model.req.report.GetReportClassListReq;
import com.dravania.xycp.model.req.report.GetReportDetailsReq;
import com.dravania.xycp.model.req.report.GetReportListReq;
import com.dravania.xycp.model.req.teacher.exam.ExamDetailsInfoReq;
import com.dravania.xycp.model.req.teacher.exam.ExamPaperTestTypeReq;
import com.dravania.xycp.model.req.teacher.exam.ExamTestListReq;
import com.dravania.xycp.model.req.teacher.exam.GetGradeBySubjectAndPeriodReq;
import com.dravania.xycp.model.req.teacher.exam.ResetStudentScheduleReq;
import com.dravania.xycp.model.req.teacher.exam.ScheduleClassroomReq;
import com.dravania.xycp.model.req.teacher.exam.StudentScheduleListReq;
import com.dravania.xycp.model.req.teacher.exam.SubmitStudentExamAllReq;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherCreateExamReportReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherExamManageListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherLaunchExamReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherdeleteExamReq;
import com.dravania.xycp.model.req.teacher.exam.ViewScheduleInitReq;
import com.dravania.xycp.model.req.teacher.mashu.FindBookListReq;
import com.dravania.xycp.model.req.teacher.mashu.FindBookVersionListReq;
import com.dravania.xycp.model.req.teacher.mashu.FindErrorUserListReq;
import com.dravania.xycp.model.req.teacher.mashu.FindItemErrorListReq;
import com.dravania.xycp.model.req.teacher.mashu.FindTestPaperListReq;
import com.dravania.xycp.model.req.teacher.mashu.GetCodeInfoReq;
import com.dravania.xycp.model.req.teacher.mashu.StudentAnswerDetailsReq;
import com.dravania.xycp.model.req.teacher.mashu.StudentStartExamReq;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsInitReq;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsReq;
import com.dravania.xycp.model.req.teacher.mine.AccountBindingReq;
import com.dravania.xycp.model.req.teacher.mine.AddMailSecurityReq;
import com.dravania.xycp.model.req.teacher.mine.AddMiabaoSecurityReq;
import com.dravania.xycp.model.req.teacher.mine.AddPhoneSecurityReq;
import com.dravania.xycp.model.req.teacher.mine.BindJyySecurityReq;
import com.dravania.xycp.model.req.teacher.mine.BindingThirdActionReq;
import com.dravania.xycp.model.req.teacher.mine.CheckClassNumReq;
import com.dravania.xycp.model.req.teacher.mine.CheckSchoolNameReq;
import com.dravania.xycp.model.req.teacher.mine.CheckValidateSmsCodeReq;
import com.dravania.xycp.model.req.teacher.mine.CollectQuestionReq;
import com.dravania.xycp.model.req.teacher.mine.CreateClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.DeleteSecurityInfoReq;
import com.dravania.xycp.model.req.teacher.mine.ExitClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.GetCategoryListReq;
import com.dravania.xycp.model.req.teacher.mine.GetClassListReq;
import com.dravania.xycp.model.req.teacher.mine.GetClassTeachInfoReq;
import com.dravania.xycp.model.req.teacher.mine.GetItemTypeListReq;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.GetSchoolPeriodAndGradeReq;
import com.dravania.xycp.model.req.teacher.mine.GetTotalReq;
import com.dravania.xycp.model.req.teacher.mine.GetUserQuestionListReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.ModifyPasswordReq;
import com.dravania.xycp.model.req.teacher.mine.ModifyTeachInfoReq;
import com.dravania.xycp.model.req.teacher.mine.MyClassDetailsInfoReq;
import com.dravania.xycp.model.req.teacher.mine.MyClassStudentListReq;
import com.dravania.xycp.model.req.teacher.mine.MyClassTeacherListReq;
import com.dravania.xycp.model.req.teacher.mine.OrganizationByCityReq;
import com.dravania.xycp.model.req.teacher.mine.ResetPasswdByQuestionReq;
import com.dravania.xycp.model.req.teacher.mine.ResetPasswordReq;
import com.dravania.xycp.model.req.teacher.mine.SaveSchoolReq;
import com.dravania.xycp.model.req.teacher.mine.SendMailCodeReq;
import com.dravania.xycp.model.req.teacher.mine.SettingClassAdminReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassAuditListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassAuditOperationReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassManageReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassNoticeListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherDisbandedClassReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherFavouriteExamListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherRemoveStudentsReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherRemoveTeachersReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherTransferReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherViewClassInfoReq;
import com.dravania.xycp.model.req.teacher.mine.ThirdLoginReq;
import com.dravania.xycp.model.req.teacher.mine.TransferClassReq;
import com.dravania.xycp.model.req.teacher.mine.UpdateTeachMainInfoReq;
import com.dravania.xycp.model.req.teacher.mine.ValidateSecurityQuestionReq;
import com.dravania.xycp.model.req.teacher.mine.updateMainTeachSubjectReq;
import com.dravania.xycp.model.req.teacher.reprot.TeacherGetReportListReq;
import com.dravania.xycp.model.req.teacher.reprot.TeacherMainReportListReq;
import com.dravania.xycp.model.req.teacher.reprot.TeacherReportListInitReq;
import com.dravania.xycp.model.req.teacher.reprot.TeacherViewReportReq;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.req.user.UpdateMyStudyInfoReq;
import com.dravania.xycp.model.req.user.UpdateUserInfoReq;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.req.user.UserRegistReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getGradeClassListReq;
import com.dravania.xycp.model.req.user.classinfo.getPeriodGradeListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.req.user.regist.CheckImageValidateCodeReq;
import com.dravania.xycp.model.req.user.regist.RegistValueValidateReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.req.user.regist.StudentRegistReq;
import com.dravania.xycp.model.req.user.regist.TeacherRegistReq;
import com.dravania.xycp.model.req.weike.GetBookReq;
import com.dravania.xycp.model.req.weike.GetBookVersionReq;
import com.dravania.xycp.model.req.weike.GetChapterReq;
import com.dravania.xycp.model.req.weike.GetLessonReq;
import com.dravania.xycp.model.req.weike.GetScoreReq;
import com.dravania.xycp.model.req.weike.GetSearchWeikeReq;
import com.dravania.xycp.model.req.weike.GetWeikeCollectListReq;
import com.dravania.xycp.model.req.weike.GetWeikeReq;
import com.dravania.xycp.model.req.weike.WeikeCollectionReq;
import com.dravania.xycp.model.req.weike.WeikeLikeReq;
import com.dravania.xycp.model.req.weike.getCourseReq;
import com.dravania.xycp.model.req.weike.getPeriodListReq;
import com.dravania.xycp.model.req.weike.getWeikeTypeReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.common.GetBannerListResp;
import com.dravania.xycp.model.resp.common.GetCodeBookWeikeInfoResp;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetRecommendLessonResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.exam.ExamClassListResp;
import com.dravania.xycp.model.resp.exam.ExamListResp;
import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;
import com.dravania.xycp.model.resp.improve.GetErrorNumResp;
import com.dravania.xycp.model.resp.improve.GetKnowledgeListResp;
import com.dravania.xycp.model.resp.improve.ImproveInfosResp;
import com.dravania.xycp.model.resp.improve.ImproveMainListResp;
import com.dravania.xycp.model.resp.report.CreateReportResp;
import com.dravania.xycp.model.resp.report.GetRecommendLessonAndRelativeLessonResp;
import com.dravania.xycp.model.resp.report.GetReportClassListResp;
import com.dravania.xycp.model.resp.report.GetReportDetailsResp;
import com.dravania.xycp.model.resp.report.GetReportListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamDetailsInfoResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamPaperTestTypeResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamTestListResp;
import com.dravania.xycp.model.resp.teacher.exam.GetGradeBySubjectAndPeriodResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.exam.ScheduleClassroomResp;
import com.dravania.xycp.model.resp.teacher.exam.StudentScheduleListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamManageListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;
import com.dravania.xycp.model.resp.teacher.exam.ViewScheduleInitResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindBookListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindBookVersionListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindCourseListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindErrorUserListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindItemErrorListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindTestPaperListResp;
import com.dravania.xycp.model.resp.teacher.mashu.GetCodeInfoResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentAnswerDetailsResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsInitResp;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsResp;
import com.dravania.xycp.model.resp.teacher.mine.CheckSchoolNameResp;
import com.dravania.xycp.model.resp.teacher.mine.CreatSchollInitResp;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetCategoryListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetClassListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.GetGoalExamListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetItemTypeListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetMyQRCodeResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetSchoolPeriodAndGradeResp;
import com.dravania.xycp.model.resp.teacher.mine.GetSecurityQuestionListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTotalResp;
import com.dravania.xycp.model.resp.teacher.mine.ItemCollectInitResp;
import com.dravania.xycp.model.resp.teacher.mine.JoinClassCountResp;
import com.dravania.xycp.model.resp.teacher.mine.MyAccumulatePointsResp;
import com.dravania.xycp.model.resp.teacher.mine.MyClassDetailsInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.MyClassStudentListResp;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;
import com.dravania.xycp.model.resp.teacher.mine.NeedImproveResp;
import com.dravania.xycp.model.resp.teacher.mine.OrganizationByCityResp;
import com.dravania.xycp.model.resp.teacher.mine.PaperCollectInitResp;
import com.dravania.xycp.model.resp.teacher.mine.SendMailCodeResp;
import com.dravania.xycp.model.resp.teacher.mine.SignInResp;
import com.dravania.xycp.model.resp.teacher.mine.SystemQuestionListResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassAuditListResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassManageResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassNoticeListResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherFavouriteExamListResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherViewClassInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.UserSecurityInfoResp;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherGetReportListResp;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherMainReportListResp;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherReportListInitResp;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherViewReportResp;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.UploadUserAvatarResp;
import com.dravania.xycp.model.resp.user.WXEntryResp;
import com.dravania.xycp.model.resp.user.WXEntryUserInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getGradeClassListResp;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.model.resp.user.classinfo.getUserClassInfoResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;
import com.dravania.xycp.model.resp.weike.BookVersionBookListResp;
import com.dravania.xycp.model.resp.weike.GetWeikePlayCountResp;
import com.dravania.xycp.model.resp.weike.ScoreResp;
import com.dravania.xycp.model.resp.weike.SearchWeikeResp;
import com.dravania.xycp.model.resp.weike.WeikeChildResp;
import com.dravania.xycp.model.resp.weike.WeikeCollectListResp;
import com.dravania.xycp.model.resp.weike.WeikeLikeResp;
import com.dravania.xycp.model.resp.weike.WeikeListInfoResp;
import com.dravania.xycp.model.resp.weike.WeikeResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.model.resp.weike.WeikeUserInfoResp;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 业务API接口
 *
 */
public interface XycpApiService {

  /**
   * Declared before the first section banner, so it belongs to none of the feature groups below.
   * It takes a BlankReq, so no call-specific request model describes which count is wanted. The
   * payload is one GetWeikePlayCountResp object, not a List, so callers read it directly instead
   * of iterating.
   */
  Flowable<MainHttpResponse<GetWeikePlayCountResp>> getWeikePlayCount(BlankReq blankReq);

  /*****************************公共API接口******************************************************************/
  /**
   * 第三方登陆
   */
  Flowable<MainHttpResponse<UserLoginResp>> authorizedLogin(AuthorizedLoginReq authorizedLoginReq);

  /**
   * 获取Banner列表
   */
  Flowable<MainHttpResponse<List<GetBannerListResp>>> getBannerList(GetBannerListReq getBannerListReq);

  /**
   * 获取我的微课：扫码获取微课列表
   */
  Flowable<MainHttpResponse<GetCodeBookWeikeInfoResp>> getCodeBookWeikeInfo(GetCodeBookWeikeInfoReq getCodeBookWeikeInfo);

  /**
   * 获取科目列表
   */
  Flowable<MainHttpResponse<List<GetSubjectListResp>>> getSubjectList(GetSubjectListReq getSubjectListReq);

  /**
   * 解除绑定
   */
  Flowable<BlankHttpResponse> unBindAction(UnBindActionReq unBindActionReq);


  /***************************测验 考试API 接口*************************************/

  /**
   * 获取考试班级列表
   */
  Flowable<MainHttpResponse<List<ExamClassListResp>>> getExamClassList(ExamClassListReq examClassListReq);

  /**
   * 获取测验测验列表
   */
  Flowable<MainHttpResponse<List<ExamListResp>>> getExamList(ExamListReq examListReq);

  /**
   * 获取人数列表 分数段
   */
  Flowable<MainHttpResponse<List<GetPeoplesExamListResp>>> getPeoplesExamList(GetPeoplesExamListReq getPeoplesExamListReq);

  /**
   * 点击试题刷新点击次数
   */
  Flowable<BlankHttpResponse> updateHits(UpdateHitsReq updateHitsReq);

  /**************************** 提高 API接口******************************************/
  /**
   * 点击保存删除
   */
  Flowable<BlankHttpResponse> deleteImproveInfo(DeleteImproveInfoReq deleteImproveInfoReq);

  /**
   * 点击未保存删除
   */
  Flowable<BlankHttpResponse> deleteImprove(DeleteImproveReq deleteImproveReq);

  /**
   * 获取错题数量 是否已经保存
   */
  Flowable<MainHttpResponse<GetErrorNumResp>> getErrorNum(GetErrorNumReq getErrorNum);

  /**
   * 获取知识点列表
   */
  Flowable<MainHttpResponse<List<GetKnowledgeListResp>>> getKnowledgeList(GetKnowledgeListReq getKnowledgeListReq);

  /**
   * 获取提升数据
   */
  Flowable<MainHttpResponse<ImproveInfosResp>> getImproveInfos(ImproveInfosReq improveInfosReq);

  /**
   * 获取提高页面 未提高列表数据
   */
  Flowable<MainHttpResponse<List<ImproveMainListResp>>> getImproveMainList(ImproveMainListReq improveMainListReq);

  /**************************我的---报告 API接口*************************/
  /**
   * 生成报告
   */
  Flowable<MainHttpResponse<CreateReportResp>> createReport(CreateReportReq createReportReq);

  /**
   * 获取推荐微课 和 相关微课
   */
  Flowable<MainHttpResponse<List<GetRecommendLessonAndRelativeLessonResp>>> getRecommendLessonAndRelativeLesson(GetRecommendLessonAndRelativeLessonReq getRecommendLessonAndRelativeLesson);

  /**
   * 获取考试班级列表
   */
  Flowable<MainHttpResponse<List<GetReportClassListResp>>> getReportClassList(GetReportClassListReq getReportClassListReq);

  /**
   * 获取报告详情
   */
  Flowable<MainHttpResponse<GetReportDetailsResp>> getReportDetails(GetReportDetailsReq getReportDetailsReq);

  /**
   * 获取报告列表
   */
  Flowable<MainHttpResponse<List<GetReportListResp>>> getReportList(GetReportListReq getReportListReq);

  /**********************测验考试 Teach**************************/
  /**
   * 查看测验详情信息
   */
  Flowable<MainHttpResponse<ExamDetailsInfoResp>> getExamDetailsInfo(ExamDetailsInfoReq examDetailsInfoReq);

  /**
   * 获取试卷类型列表
   */
  Flowable<MainHttpResponse<List<ExamPaperTestTypeResp>>> getExamPaperTestType(ExamPaperTestTypeReq examPaperTestTypeReq);

  /**
   * 查询试卷列表
   */
  Flowable<MainHttpResponse<List<ExamTestListResp>>> getExamTestList(ExamTestListReq examTestListReq);

  /**
   * 根据学科和学段获取年级列表
   */
  Flowable<MainHttpResponse<List<GetGradeBySubjectAndPeriodResp>>> getGradeBySubjectAndPeriod(GetGradeBySubjectAndPeriodReq getGradeBySubjectAndPeriodReq);

  /**
   * 完善学生考试信息
   */
  Flowable<BlankHttpResponse> resetStudentSchedule(ResetStudentScheduleReq resetStudentScheduleReq);

  /**
   * 获取考场安排页面考场列表
   */
  Flowable<MainHttpResponse<List<ScheduleClassroomResp>>> getScheduleClassroom(ScheduleClassroomReq scheduleClassroomReq);

  /**
   * 获取学生考试安排列表
   */
  Flowable<MainHttpResponse<StudentScheduleListResp>> getStudentScheduleList(StudentScheduleListReq studentScheduleListReq);

  /**
   * 提交试卷答案(考试类)(全部)
   */
  Flowable<BlankHttpResponse> submitStudentExamAll(SubmitStudentExamAllReq submitStudentExamAllReq);

  /**
   * 获取考场列表
   */
  Flowable<MainHttpResponse<List<TeacherGetClassRoomListResp>>> getTeachClassroomList(TeachClassroomListReq teachClassroomListReq);

  /**
   * 生成测验报告
   */
  Flowable<BlankHttpResponse> teacherCreateExamReport(TeacherCreateExamReportReq teacherCreateExamReportReq);

  /**
   * 查询测验考试列表
   */
  Flowable<MainHttpResponse<List<TeacherExamManageListResp>>> getTeacherExamManageList(TeacherExamManageListReq teacherExamManageListReq);

  /**
   * 获取用户所属考试年级班级信息-获取版本班级
   */
  Flowable<MainHttpResponse<List<TeacherGetExamGradeListResp>>> getTeacherExamGradeList(TeacherGetExamGradeListReq teacherGetExamGradeListReq);

  /**
   * 获取考试类型列表
   */
  Flowable<MainHttpResponse<List<TeacherGetExamTypeListResp>>> getTeacherExamTypeList(TeacherGetExamTypeListReq teacherGetExamTypeListReq);

  /**
   * 发布考试
   */
  Flowable<BlankHttpResponse> launchExam(TeacherLaunchExamReq teacherLaunchExamReq);

  /**
   * 删除考试
   */
  Flowable<BlankHttpResponse> deleteExam(TeacherdeleteExamReq teacherdeleteExamReq);

  /**
   * 查询安排考场的相关数据
   */
  Flowable<MainHttpResponse<ViewScheduleInitResp>> viewScheduleInit(ViewScheduleInitReq viewScheduleInitReq);

  /*****************************************
   * 以下为老师的码书相关接口*************************
   ***********************************************/

  /**
   * 获取教材信息
   */
  Flowable<MainHttpResponse<List<FindBookListResp>>> findBookList(FindBookListReq findBookListReq);

  /**
   * 查找历史使用的版本
   */
  Flowable<MainHttpResponse<List<FindBookVersionListResp>>> findBookVersionList(FindBookVersionListReq findBookVersionListReq);

  /**
   * 查找学生列表
   */
  Flowable<MainHttpResponse<List<FindErrorUserListResp>>> findErrorUserList(FindErrorUserListReq findErrorUserListReq);

  /**
   * 查询错题列表(练习,考试类)
   */
  Flowable<MainHttpResponse<List<FindItemErrorListResp>>> findItemErrorList(FindItemErrorListReq findItemErrorListReq);

  /**
   * 查询练习，考试列表
   */
  Flowable<MainHttpResponse<List<FindTestPaperListResp>>> findTestPaperList(FindTestPaperListReq findTestPaperListReq);

  /**
   * 获取码书详情列表信息
   */
  Flowable<MainHttpResponse<GetCodeInfoResp>> getCodeInfo(GetCodeInfoReq getCodeInfoReq);

  /**
   * 查看学生作答详情
   */
  Flowable<MainHttpResponse<StudentAnswerDetailsResp>> getStudentAnswerDetails(StudentAnswerDetailsReq studentAnswerDetailsReq);

  /**
   * 开始答题(考试类,练习类)
   */
  Flowable<MainHttpResponse<StudentStartExamResp>> startStudentExam(StudentStartExamReq studentStartExamReq);

  /**
   * 获取测验统计的老师信息和各个班级总人数
   */
  Flowable<MainHttpResponse<TestStatisticsInitResp>> testStatisticsInit(TestStatisticsInitReq testStatisticsInitReq);

  /**
   * 获取测验统计数据（试卷）
   */
  Flowable<MainHttpResponse<TestStatisticsResp>> testStatistics(TestStatisticsReq testStatisticsReq);

  /*************************Teacher Mine*********************************/
  /**
   * 用户账户绑定
   */
  Flowable<MainHttpResponse<UserLoginResp>> accountBinding(AccountBindingReq accountBindingReq);

  /**
   * 添加邮箱
   */
  Flowable<BlankHttpResponse> addMailSecurity(AddMailSecurityReq addMailSecurityReq);

  /**
   * 添加密保问题
   */
  Flowable<BlankHttpResponse> addMiabaoSecurity(AddMiabaoSecurityReq addMiabaoSecurityReq);

  /**
   * 设置手机号码
   */
  Flowable<BlankHttpResponse> addPhoneSecurity(AddPhoneSecurityReq addPhoneSecurityReq);

  /**
   * Sits with the other security-setting calls for mail, security question and phone, and like
   * them returns BlankHttpResponse. Its reply type has no payload parameter, unlike
   * MainHttpResponse<T>, so a screen that shows the user's security settings has to reload them
   * through a separate call such as getUserSecurityInfo.
   */
  Flowable<BlankHttpResponse> bindJyySecurity(BindJyySecurityReq bindJyySecurityReq);

  /**
   * 绑定/取消绑定第三方账户
   */
  Flowable<BlankHttpResponse> bindingThirdAction(BindingThirdActionReq bindingThirdActionReq);

  /**
   * 校验班级码
   */
  Flowable<BlankHttpResponse> checkClassNum(CheckClassNumReq checkClassNumReq);

  /**
   * 校验学校名称
   */
  Flowable<MainHttpResponse<CheckSchoolNameResp>> checkSchoolName(CheckSchoolNameReq checkSchoolNameReq);

  /**
   * 老师校验验证码
   */
  Flowable<BlankHttpResponse> checkValidateSmsCode(CheckValidateSmsCodeReq checkValidateSmsCodeReq);

  /**
   * 试题收藏-加入收藏夹
   */
  Flowable<BlankHttpResponse> collectQuestion(CollectQuestionReq collectQuestionReq);

  /**
   * 创建班级
   */
  Flowable<BlankHttpResponse> createClassroom(CreateClassroomReq createClassroomReq);

  /**
   * 删除用户安全信息
   */
  Flowable<BlankHttpResponse> deleteSecurityInfo(DeleteSecurityInfoReq deleteSecurityInfoReq);

  /**
   * 退出班级
   */
  Flowable<BlankHttpResponse> exitClassroom(ExitClassroomReq exitClassroomReq);

  /**
   * 获取分类列表
   */
  Flowable<MainHttpResponse<List<GetCategoryListResp>>> getCategoryList(GetCategoryListReq getCategoryListReq);

  /**
   * Returns a List of GetClassListResp. The same idea of a class list appears in getExamClassList,
   * getReportClassList and getGradeClassList, but each of those uses its own request and response
   * types, so their results cannot be passed to code written for this one.
   */
  Flowable<MainHttpResponse<List<GetClassListResp>>> getClassList(GetClassListReq getClassListReq);

  /**
   * 获取班级教学情况
   */
  Flowable<MainHttpResponse<List<GetClassTeachInfoResp>>> getClassTeachInfo(GetClassTeachInfoReq getClassTeachInfoReq);

  /**
   * 获取题型列表
   */
  Flowable<MainHttpResponse<List<GetItemTypeListResp>>> getItemTypeList(GetItemTypeListReq getItemTypeListReq);

  /**
   * 根据用户投入学段和主教科目获取列表
   */
  Flowable<MainHttpResponse<List<GetPeriodSubjectListResp>>> getPeriodSubjectList(GetPeriodSubjectListReq getPeriodSubjectListReq);

  /**
   * 创建班级-获取年级班级和主班老师
   */
  Flowable<MainHttpResponse<List<GetSchoolPeriodAndGradeResp>>> getSchoolPeriodAndGrade(GetSchoolPeriodAndGradeReq getSchoolPeriodAndGradeReq);

  /**
   * 查询老师的各个统计总量
   */
  Flowable<MainHttpResponse<GetTotalResp>> getTotal(GetTotalReq getTotalReq);

  /**
   * 获取用户所有的密保问题
   */
  Flowable<MainHttpResponse<List<GetSecurityQuestionListResp>>> getUserQuestionList(GetUserQuestionListReq getUserQuestionListReq);

  /**
   * 用户加入班级
   */
  Flowable<BlankHttpResponse> joinClassroom(JoinClassroomReq joinClassroomReq);

  /**
   * 校验原密码修改新密码
   */
  Flowable<BlankHttpResponse> modifyPassword(ModifyPasswordReq modifyPasswordReq);

  /**
   * 老师修改班级时保存教学情况
   */
  Flowable<BlankHttpResponse> modifyTeachInfo(ModifyTeachInfoReq modifyTeachInfoReq);

  /**
   * 班级详情
   */
  Flowable<MainHttpResponse<MyClassDetailsInfoResp>> getMyClassDetailsInfo(MyClassDetailsInfoReq myClassDetailsInfoReq);

  /**
   * 班级学生列表
   */
  Flowable<MainHttpResponse<List<MyClassStudentListResp>>> getMyClassStudentList(MyClassStudentListReq myClassStudentListReq);

  /**
   * 班级老师列表
   */
  Flowable<MainHttpResponse<List<MyClassTeacherListResp>>> getMyClassTeacherList(MyClassTeacherListReq myClassTeacherListReq);

  /**
   * 根据城市获取机构
   */
  Flowable<MainHttpResponse<List<OrganizationByCityResp>>> getOrganizationByCity(OrganizationByCityReq organizationByCityReq);

  /**
   * 根据密保问题重置密码
   */
  Flowable<BlankHttpResponse> resetPasswdByQuestion(ResetPasswdByQuestionReq resetPasswdByQuestionReq);

  /**
   * 重置密码
   */
  Flowable<BlankHttpResponse> resetPassword(ResetPasswordReq resetPasswordReq);

  /**
   * 保存学校信息
   */
  Flowable<BlankHttpResponse> saveSchool(SaveSchoolReq saveSchoolReq);

  /**
   * 修改 发送邮箱验证码
   */
  Flowable<MainHttpResponse<SendMailCodeResp>> sendMailCode(SendMailCodeReq sendMailCodeReq);

  /**
   * 设置本班管理员
   */
  Flowable<BlankHttpResponse> settingClassAdmin(SettingClassAdminReq settingClassAdminReq);

  /**
   * 获得班级审核列表
   */
  Flowable<MainHttpResponse<List<TeacherClassAuditListResp>>> getTeacherClassAuditList(TeacherClassAuditListReq teacherClassAuditListReq);

  /**
   * 审核班级
   */
  Flowable<BlankHttpResponse> teacherClassAuditOperation(TeacherClassAuditOperationReq teacherClassAuditOperationReq);

  /**
   * 内容管理页
   */
  Flowable<MainHttpResponse<TeacherClassManageResp>> getTeacherClassManage(TeacherClassManageReq teacherClassManageReq);

  /**
   * 得到班级通知
   */
  Flowable<MainHttpResponse<List<TeacherClassNoticeListResp>>> getTeacherClassNoticeList(TeacherClassNoticeListReq teacherClassNoticeListReq);

  /**
   * 解散本班
   */
  Flowable<BlankHttpResponse> disbandTeacherClass(TeacherDisbandedClassReq teacherDisbandedClassReq);

  /**
   * 老师收藏试卷列表
   */
  Flowable<MainHttpResponse<List<TeacherFavouriteExamListResp>>> getTeacherFavouriteExamList(TeacherFavouriteExamListReq teacherFavouriteExamListReq);

  /**
   * 删除本班学生
   */
  Flowable<BlankHttpResponse> removeTeacherStudents(TeacherRemoveStudentsReq teacherRemoveStudentsReq);

  /**
   * 删除本班老师
   */
  Flowable<BlankHttpResponse> removeTeacherTeachers(TeacherRemoveTeachersReq teacherRemoveTeachersReq);

  /**
   * 老师转让班级
   */
  Flowable<BlankHttpResponse> transferTeacher(TeacherTransferReq teacherTransferReq);

  /**
   * 应用内查看班级审核情况
   */
  Flowable<MainHttpResponse<List<TeacherViewClassInfoResp>>> viewTeacherClassInfo(TeacherViewClassInfoReq teacherViewClassInfo);

  /**
   * 第三方登录
   */
  Flowable<MainHttpResponse<UserLoginResp>> thirdLogin(ThirdLoginReq thirdLoginReq);

  /**
   * 转让班级
   */
  Flowable<BlankHttpResponse> transferClass(TransferClassReq transferClassReq);

  /**
   * 修改老师个人信息
   */
  Flowable<BlankHttpResponse> updateTeachMainInfo(UpdateTeachMainInfoReq updateTeachMainInfoReq);

  /**
   * 校验用户密保问题
   */
  Flowable<BlankHttpResponse> validateSecurityQuestion(ValidateSecurityQuestionReq validateSecurityQuestionReq);

  /**
   * 协助教师修改主教学科
   */
  Flowable<BlankHttpResponse> updateMainTeachSubject(updateMainTeachSubjectReq updateMainTeachSubjectReq);

  /**************************Teacher 报告*************************************/
  Flowable<MainHttpResponse<TeacherGetReportListResp>> getTeacherReportList(TeacherGetReportListReq teacherGetReportListReq);

  /**
   * Unlike getTeacherReportList just above, which yields a single TeacherGetReportListResp, this
   * method yields a List of TeacherMainReportListResp, so the two replies need different handling
   * even though both concern teacher reports.
   */
  Flowable<MainHttpResponse<List<TeacherMainReportListResp>>> getTeacherMainReportList(TeacherMainReportListReq teacherMainReportListReq);

  /**
   * Returns one TeacherReportListInitResp built from its own request type. Nothing in the
   * interface ties this call to getTeacherReportList; any need to call the init method first is a
   * convention of the callers, not something these signatures enforce.
   */
  Flowable<MainHttpResponse<TeacherReportListInitResp>> teacherReportListInit(TeacherReportListInitReq teacherReportListInitReq);

  /**
   * Yields a single TeacherViewReportResp for the report picked by TeacherViewReportReq. Compare
   * getReportDetails in the student report group, which uses separate request and response types
   * for a similar purpose.
   */
  Flowable<MainHttpResponse<TeacherViewReportResp>> viewTeacherReport(TeacherViewReportReq teacherViewReportReq);

  /********************************User**********************************************/
  /**
   * 获取用户信息的详情
   */
  Flowable<MainHttpResponse<GetUserDetailsInfoResp>> getUserDetailsInfo(GetUserDetailsInfoReq getUserDetailsInfoReq);

  /**
   * 保存用户学习信息
   */
  Flowable<BlankHttpResponse> updateMyStudyInfo(UpdateMyStudyInfoReq updateMyStudyInfo);

  /**
   * Takes UpdateUserInfoReq and returns BlankHttpResponse, exactly the signature of
   * updateUserProfile further down. Both accept the same request object, and the caller chooses
   * between them only by method name; which request each one sends depends on the implementation.
   */
  Flowable<BlankHttpResponse> updateUserInfo(UpdateUserInfoReq updateUserInfoReq);


  /**
   * Its payload type UserLoginResp is shared with authorizedLogin, accountBinding and thirdLogin.
   * Code that stores the logged-in user's data can therefore handle the replies of all four
   * methods the same way, whichever login route was taken.
   */
  Flowable<MainHttpResponse<UserLoginResp>> userLogin(UserLoginReq userLoginReq);

  /**
   * Returns BlankHttpResponse, as do studentRegist and teacherRegist, which take their own request
   * types. None of the three registration calls returns UserLoginResp; that payload comes only
   * from the four login and binding methods.
   */
  Flowable<BlankHttpResponse> userRegist(UserRegistReq userRegistReq);

  /*****************班级信息接口**************************/
  Flowable<MainHttpResponse<List<getDistrictListResp>>> getDistrictList(getDistrictListReq getDistrictListReq);

  /**
   * In this class-information group, every request and response type name begins with a lower-case
   * letter, for example getGradeClassListReq here. They must be written with that exact spelling,
   * since Java type names are case-sensitive.
   */
  Flowable<MainHttpResponse<List<getGradeClassListResp>>> getGradeClassList(getGradeClassListReq getGradeClassListReq);

  /**
   * Returns a List of getPeriodGradeListResp. Grades are also served by
   * getGradeBySubjectAndPeriod, getGradeGroupByPeriodList and getGradeList, each with different
   * request and response types, so a grade list obtained from one cannot be fed to code written
   * for another.
   */
  Flowable<MainHttpResponse<List<getPeriodGradeListResp>>> getPeriodGradeList(getPeriodGradeListReq getPeriodGradeListReq);

  /**
   * Yields a List of getSchoolListResp chosen by getSchoolListReq. Schools looked up by city come
   * from getOrganizationByCity instead, which returns OrganizationByCityResp entries, a different
   * model.
   */
  Flowable<MainHttpResponse<List<getSchoolListResp>>> getSchoolList(getSchoolListReq getSchoolListReq);

  /**
   * Returns a List of getSchoolPeriodListResp. Together with getDistrictList, getSchoolList,
   * getPeriodGradeList and getGradeClassList it makes up the group's lookups; the interface leaves
   * it to callers to feed one lookup's result into the next request.
   */
  Flowable<MainHttpResponse<List<getSchoolPeriodListResp>>> getSchoolPeriodList(getSchoolPeriodListReq getSchoolPeriodListReq);


  /************注册******************************************/
  Flowable<BlankHttpResponse> checkImageValidateCode(CheckImageValidateCodeReq checkImageValidateCodeReq);

  /**
   * Returns BlankHttpResponse, so the check reports only success or failure. No field-level detail
   * comes back as a typed payload, unlike checkSchoolName, which returns a CheckSchoolNameResp.
   */
  Flowable<BlankHttpResponse> registValueValidate(RegistValueValidateReq registValueValidateReq);

  /**
   * Unlike checkClassNum, which also examines a class code but returns BlankHttpResponse, this
   * call yields a typed SearchClassInfoByCodeResp. Use this method when the class details are
   * needed, not just a yes or no.
   */
  Flowable<MainHttpResponse<SearchClassInfoByCodeResp>> searchClassInfoByCode(SearchClassInfoByCodeReq searchClassInfoByCodeReq);


  /**
   * Sending a code yields a typed SendSmsCodeResp, while checking one through checkValidateSmsCode
   * or verifySmsCode yields only BlankHttpResponse. The mail variant sendMailCode follows the same
   * split, with its own SendMailCodeResp.
   */
  Flowable<MainHttpResponse<SendSmsCodeResp>> sendSmsCode(SendSmsCodeReq sendSmsCodeReq);

  /**
   * Student registration uses its own StudentRegistReq and, like the other registration calls,
   * returns no user payload, only BlankHttpResponse.
   */
  Flowable<BlankHttpResponse> studentRegist(StudentRegistReq studentRegistReq);


  /**
   * Teacher registration takes TeacherRegistReq and likewise returns only BlankHttpResponse; the
   * request models are what set the three registration methods apart.
   */
  Flowable<BlankHttpResponse> teacherRegist(TeacherRegistReq teacherRegistReq);

  /*********************微课接口*****************************************/
  /**
   * 获取课本
   */
  Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getBook(GetBookReq getBookReq);

  /**
   * 获取 版本
   */
  Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getBookVersion(GetBookVersionReq getBookVersionReq);

  /**
   * Unlike most methods in this group, which return Lists, getChapter yields one WeikeListInfoResp
   * object. Callers that expect a list of chapters must take it from inside that model.
   */
  Flowable<MainHttpResponse<WeikeListInfoResp>> getChapter(GetChapterReq getChapterReq);

  /**
   * Returns a List of WeikeChildResp selected by GetLessonReq. The element type differs from the
   * WeikeScreenCommResp used by the book, version, course, period and type lookups, so lesson
   * entries need their own handling.
   */
  Flowable<MainHttpResponse<List<WeikeChildResp>>> getLesson(GetLessonReq getLessonReq);

  /**
   * Yields one ScoreResp for the request's GetScoreReq. The method name and its request and
   * response types are all that the interface fixes about this call.
   */
  Flowable<MainHttpResponse<ScoreResp>> getScore(GetScoreReq getScoreReq);

  /**
   * The method name differs from its request type, GetSearchWeikeReq. The reply is a List of
   * SearchWeikeResp, a model separate from WeikeResp and WeikeChildResp, so search hits need their
   * own conversion if shown alongside other lists.
   */
  Flowable<MainHttpResponse<List<SearchWeikeResp>>> searchWeike(GetSearchWeikeReq getSearchWeikeReq);

  /**
   * Returns a List of WeikeCollectListResp. Adding or removing a collection entry goes through
   * weikeCollection, whose BlankHttpResponse carries no updated list, so this list has to be
   * fetched again to reflect the change.
   */
  Flowable<MainHttpResponse<List<WeikeCollectListResp>>> getWeikeCollectList(GetWeikeCollectListReq getWeikeCollectListReq);


  /**
   * Yields a single WeikeResp. This is the only method in the group whose payload is WeikeResp, as
   * opposed to the list and child models used elsewhere.
   */
  Flowable<MainHttpResponse<WeikeResp>> getWeike(GetWeikeReq getWeikeReq);

  /**
   * Collecting returns only BlankHttpResponse, while the similar toggle weikeLike returns a typed
   * WeikeLikeResp. Code that updates the screen after either action therefore has a payload to
   * read in one case but not the other.
   */
  Flowable<BlankHttpResponse> weikeCollection(WeikeCollectionReq weikeCollectionReq);

  /**
   * Yields a WeikeLikeResp, so the reply to a like action carries a typed model the caller can
   * read, in contrast to weikeCollection.
   */
  Flowable<MainHttpResponse<WeikeLikeResp>> weikeLike(WeikeLikeReq weikeLikeReq);

  /**
   * The request type getCourseReq keeps its lower-case spelling. The element type
   * WeikeScreenCommResp is shared with getBook, getBookVersion, getPeriodList and getWeikeType, so
   * one list adapter can render any of these five results; the element type itself does not record
   * which lookup produced it.
   */
  Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getCourse(getCourseReq courseReq);

  /**
   * Its request type getPeriodListReq is also the argument of getWeikeUserInfo, so one request
   * object can serve both calls. The two replies differ: here a List of WeikeScreenCommResp, there
   * one WeikeUserInfoResp.
   */
  Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getPeriodList(getPeriodListReq periodListReq);

  /**
   * Returns a List of WeikeScreenCommResp from a getWeikeTypeReq, the fifth method in the
   * interface with that element type.
   */
  Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getWeikeType(getWeikeTypeReq weikeTypeReq);


  /**
   * 以下为微信相关接口
   */
  Flowable<WXEntryResp> getWxEntry(String code);

  /**
   * Both arguments are plain Strings, so swapping token and openId still compiles; the order is
   * token first, then openId. Like getWxEntry, it returns its response model directly rather than
   * inside MainHttpResponse, so code written to unwrap MainHttpResponse does not apply to these
   * two methods.
   */
  Flowable<WXEntryUserInfoResp> getWxEntryUserInfo(String token, String openId);

  /**
   * This is the only method here whose argument is not a request model. It takes an okhttp3 RequestBody
   * named body, so no class in model.req shapes what this upload sends.
   */
  Flowable<MainHttpResponse<UploadUserAvatarResp>> uploadUserAvatar(RequestBody body);

  /**
   * Takes a BlankReq, here named models, and returns a List of GetGoalExamListResp. No request
   * field narrows the result from the caller's side.
   */
  Flowable<MainHttpResponse<List<GetGoalExamListResp>>> getGoalExamList(BlankReq models);

  /**
   * Reuses GetCodeBookWeikeInfoReq, the request type of getCodeBookWeikeInfo, so one request
   * object built for a scanned code book can drive both calls. The replies differ: one
   * GetCodeBookWeikeInfoResp there, a List of GetRecommendLessonResp here.
   */
  Flowable<MainHttpResponse<List<GetRecommendLessonResp>>> getRecommendLesson(GetCodeBookWeikeInfoReq codeBookWeikeInfoReq);

  /**
   * Has exactly the signature of getPeoplesExamList and getPeoplesExamListDetail: the same
   * GetPeoplesExamListReq in and the same List of GetPeoplesExamListResp out. Only the method name
   * decides which of the three is called.
   */
  Flowable<MainHttpResponse<List<GetPeoplesExamListResp>>> getPeoplesExamSummary(GetPeoplesExamListReq param);

  /**
   * Matches getRecommendLessonAndRelativeLesson in request and response types. The interface gives
   * no way to tell the two apart beyond their names.
   */
  Flowable<MainHttpResponse<List<GetRecommendLessonAndRelativeLessonResp>>> getRecommendLessonAndRelatives(GetRecommendLessonAndRelativeLessonReq param);

  /**
   * Shares TeacherLaunchExamReq and the BlankHttpResponse result with launchExam. A request
   * prepared for one can be passed to the other without any conversion.
   */
  Flowable<BlankHttpResponse> publishExam(TeacherLaunchExamReq param);

  /**
   * Same request and response types as getCodeInfo: GetCodeInfoReq in, one GetCodeInfoResp out.
   */
  Flowable<MainHttpResponse<GetCodeInfoResp>> getCodeInfoDetail(GetCodeInfoReq param);

  /**
   * Same signature as checkValidateSmsCode: CheckValidateSmsCodeReq in, BlankHttpResponse out.
   * Both give only success or failure for a code previously obtained through sendSmsCode or a
   * similar call.
   */
  Flowable<BlankHttpResponse> verifySmsCode(CheckValidateSmsCodeReq param);

  /**
   * The second method taking UpdateUserInfoReq and returning BlankHttpResponse. Since the names
   * differ, both stay callable side by side; the signature alone does not show how their requests
   * differ.
   */
  Flowable<BlankHttpResponse> updateUserProfile(UpdateUserInfoReq param);


  /**
   * Uses GetBookVersionReq, like getBookVersion, but returns a List of BookVersionBookListResp
   * instead of WeikeScreenCommResp. The same request object therefore yields two differently
   * shaped results depending on which method is called.
   */
  Flowable<MainHttpResponse<List<BookVersionBookListResp>>> getBookVersionBookList(GetBookVersionReq param);

  /**
   * Takes getPeriodListReq, shared with getPeriodList, yet yields one WeikeUserInfoResp rather
   * than a list.
   */
  Flowable<MainHttpResponse<WeikeUserInfoResp>> getWeikeUserInfo(getPeriodListReq param);

  /**
   * A BlankReq call that yields one JoinClassCountResp, not a List.
   */
  Flowable<MainHttpResponse<JoinClassCountResp>> getJoinClassCount(BlankReq param);

  /**
   * The third method with the GetPeoplesExamListReq in, List of GetPeoplesExamListResp out
   * signature, next to getPeoplesExamList and getPeoplesExamSummary.
   */
  Flowable<MainHttpResponse<List<GetPeoplesExamListResp>>> getPeoplesExamListDetail(GetPeoplesExamListReq param);

  /**
   * Returns the same element type, GetSecurityQuestionListResp, as getUserQuestionList, but takes
   * a BlankReq instead of GetUserQuestionListReq. The request type is the only difference in their
   * signatures.
   */
  Flowable<MainHttpResponse<List<GetSecurityQuestionListResp>>> getSecurityQuestionList(BlankReq param);

  /**
   * Unlike the other find methods of the code-book group, which each take a dedicated request
   * type, this one takes a BlankReq and returns a List of FindCourseListResp.
   */
  Flowable<MainHttpResponse<List<FindCourseListResp>>> findCourseList(BlankReq param);

  /**
   * Yields one ItemCollectInitResp from a BlankReq. It mirrors getPaperCollectInit, which has the
   * same shape with its own response model.
   */
  Flowable<MainHttpResponse<ItemCollectInitResp>> getItemCollectInit(BlankReq param);

  /**
   * Yields one PaperCollectInitResp from a BlankReq, the counterpart of getItemCollectInit.
   */
  Flowable<MainHttpResponse<PaperCollectInitResp>> getPaperCollectInit(BlankReq param);

  /**
   * A BlankReq call whose payload is a single GetMyQRCodeResp object.
   */
  Flowable<MainHttpResponse<GetMyQRCodeResp>> getMyQRCode(BlankReq param);

  /**
   * Returns a List of GetGradeGroupByPeriodListResp from the common response package. Like
   * getGradeList it needs no request fields, but the two have different element types.
   */
  Flowable<MainHttpResponse<List<GetGradeGroupByPeriodListResp>>> getGradeGroupByPeriodList(BlankReq param);

  /**
   * Yields one CreateClassInitResp. The call that actually creates a class, createClassroom, takes
   * CreateClassroomReq and returns only BlankHttpResponse.
   */
  Flowable<MainHttpResponse<CreateClassInitResp>> createClassInit(BlankReq param);

  /**
   * Its element type, SystemQuestionListResp, is distinct from the GetSecurityQuestionListResp
   * returned by getUserQuestionList and getSecurityQuestionList, so the two kinds of question list
   * are not interchangeable.
   */
  Flowable<MainHttpResponse<List<SystemQuestionListResp>>> getSystemQuestionList(BlankReq param);

  /**
   * Takes a BlankReq and yields one NeedImproveResp, a model separate from those of the improve
   * group, for example ImproveMainListResp.
   */
  Flowable<MainHttpResponse<NeedImproveResp>> getNeedImprove(BlankReq param);

  /**
   * Despite the name, this does not return UserLoginResp like the login methods; it takes a
   * BlankReq and yields a SignInResp.
   */
  Flowable<MainHttpResponse<SignInResp>> signIn(BlankReq param);

  /**
   * Yields one MyAccumulatePointsResp from a BlankReq.
   */
  Flowable<MainHttpResponse<MyAccumulatePointsResp>> getMyAccumulatePoints(BlankReq param);

  /**
   * Reads the teacher's main info as one GetTeacherMainInfoResp. Writing it goes through
   * updateTeachMainInfo, which returns only BlankHttpResponse, so fresh values have to be fetched
   * again with this method after an update.
   */
  Flowable<MainHttpResponse<GetTeacherMainInfoResp>> getTeacherMainInfo(BlankReq param);

  /**
   * Yields one TeacherExamParameterInitResp from a BlankReq. Its response type comes from the
   * teacher exam package, alongside the models used by launchExam and getTeacherExamManageList.
   */
  Flowable<MainHttpResponse<TeacherExamParameterInitResp>> getTeacherExamParameterInit(BlankReq param);

  /**
   * Returns one UserSecurityInfoResp. The security-changing calls addMailSecurity,
   * addMiabaoSecurity, addPhoneSecurity, bindJyySecurity and deleteSecurityInfo return no such
   * payload, so this call is the typed way to read the settings.
   */
  Flowable<MainHttpResponse<UserSecurityInfoResp>> getUserSecurityInfo(BlankReq param);

  /**
   * The response type ParameterResp is imported from the teacher exam response package, and the
   * request is a BlankReq.
   */
  Flowable<MainHttpResponse<ParameterResp>> getParameter(BlankReq param);

  /**
   * The response type is spelled CreatSchollInitResp and must be referenced that way. The related
   * saveSchool and checkSchoolName calls use their own request types.
   */
  Flowable<MainHttpResponse<CreatSchollInitResp>> createSchoolInit(BlankReq param);

  /**
   * Returns getUserClassInfoResp from the user.classinfo package, with the same lower-case naming
   * as the class-information group. Unlike that group's lookups it takes a BlankReq.
   */
  Flowable<MainHttpResponse<getUserClassInfoResp>> getUserClassInfo(BlankReq param);

  /**
   * The only method that takes a BlankReq and returns a BlankHttpResponse. Neither the argument
   * nor the result type says which action is performed; the reply reports only success or failure.
   */
  Flowable<BlankHttpResponse> performBlankAction(BlankReq param);

  /**
   * The last method returns a List of GetGradeListResp from the common response package. It takes
   * a BlankReq, unlike the grade lookups that take period or subject requests.
   */
  Flowable<MainHttpResponse<List<GetGradeListResp>>> getGradeList(BlankReq param);


}
