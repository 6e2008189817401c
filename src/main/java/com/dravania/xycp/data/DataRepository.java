/*
 * Puts the remote API and the stored user settings behind one object by implementing both
 * interfaces and forwarding each call to one of two collaborators given at construction. Every
 * network method passes its argument unchanged to the injected XycpApiService and returns that
 * service's Flowable as is, with no extra operators, threading, caching or error mapping. Every
 * settings accessor reads or writes through the injected UserSettings and keeps no copy of its
 * own. The two references are the only state, so the repository adds no behaviour beyond choosing
 * which collaborator receives a call.
 */
package com.dravania.xycp.data;

import com.dravania.xycp.data.http.XycpApiService;
import com.dravania.xycp.data.prefs.UserSettings;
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
 * Delegates network calls to the API service and preference access to the user settings.
 */
public class DataRepository implements UserSettings, XycpApiService {

    /**
     * Receives every network call; set only by the constructor and never null-checked, so a null
     * value fails with NullPointerException on the first network method called, not at
     * construction.
     */
    private XycpApiService api;
    /**
     * Receives every token, username, password and login-type access; like api it is assigned
     * once, and a null here shows up only when a settings method runs.
     */
    private UserSettings session;

    /**
     * Both collaborators must be supplied here, because nothing else in the class assigns the
     * fields; the instance holds the references and does not copy or wrap them.
     */
    public DataRepository(XycpApiService api, UserSettings session) {
        this.api = api;
        this.session = session;
    }

    /**
     * 授权登录
     */
    @Override
    public Flowable<MainHttpResponse<UserLoginResp>> authorizedLogin(AuthorizedLoginReq req) {
        // Returns the api's stream directly, so its emissions, errors and completion reach the
        // subscriber unchanged. The login result is not written to session here: storing the token
        // through setUserToken is left to the caller.
        return api.authorizedLogin(req);
    }

    /**
     * 解绑操作
     */
    @Override
    public Flowable<BlankHttpResponse> unBindAction(UnBindActionReq req) {
        // Yields a BlankHttpResponse, the wrapper used for calls whose success carries no payload
        // type; any status check on it happens in the caller.
        return api.unBindAction(req);
    }

    /**
     * 获取视屏播放人数
     */
    @Override
    public Flowable<MainHttpResponse<GetWeikePlayCountResp>> getWeikePlayCount(BlankReq req) {
        // Takes a BlankReq, the shared request type for endpoints that need no specific fields;
        // the same request shape serves many methods in this class.
        return api.getWeikePlayCount(req);
    }

    /**
     * 获取banner图片
     */
    @Override
    public Flowable<MainHttpResponse<List<GetBannerListResp>>> getBannerList(GetBannerListReq req) {
        // The payload is a List, so one response carries every banner entry; how an empty or
        // absent list is decoded depends on the api and its converter.
        return api.getBannerList(req);
    }

    /**
     * Another BlankReq call whose result is a list of GetGoalExamListResp items, forwarded without
     * change.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetGoalExamListResp>>> getGoalExamList(BlankReq req) {
        return api.getGoalExamList(req);
    }

    /**
     * 根据科目和学段获取年级
     */
    @Override
    public Flowable<MainHttpResponse<List<GetGradeBySubjectAndPeriodResp>>> getGradeBySubjectAndPeriod(GetGradeBySubjectAndPeriodReq req) {
        // The request carries both filters named in the method; the repository neither reads nor
        // validates them.
        return api.getGradeBySubjectAndPeriod(req);
    }

    /**
     * 获取考试班级列表
     */
    @Override
    public Flowable<MainHttpResponse<List<ExamClassListResp>>> getExamClassList(ExamClassListReq req) {
        // Forwarded as is; a null req goes straight to the api, because this layer checks nothing.
        return api.getExamClassList(req);
    }

    /**
     * 获取考试人数列表
     */
    @Override
    public Flowable<MainHttpResponse<List<GetPeoplesExamListResp>>> getPeoplesExamList(GetPeoplesExamListReq req) {
        // Shares its request and response types with getPeoplesExamSummary and
        // getPeoplesExamListDetail; the three differ only in which api method receives the call.
        return api.getPeoplesExamList(req);
    }

    /**
     * Same signature as getPeoplesExamList, so a mistaken call reaches the other api method
     * without any compile-time error.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetPeoplesExamListResp>>> getPeoplesExamSummary(GetPeoplesExamListReq req) {
        return api.getPeoplesExamSummary(req);
    }

    /**
     * Returns the class list as a List payload inside MainHttpResponse; no filtering or sorting is
     * done here.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetClassListResp>>> getClassList(GetClassListReq req) {
        return api.getClassList(req);
    }

    /**
     * 修改教师任教信息
     */
    @Override
    public Flowable<BlankHttpResponse> modifyTeachInfo(ModifyTeachInfoReq req) {
        // Only a BlankHttpResponse comes back, so callers that need the changed teaching data must
        // request it again through another method.
        return api.modifyTeachInfo(req);
    }

    /**
     * 班级老师信息
     */
    @Override
    public Flowable<MainHttpResponse<List<GetClassTeachInfoResp>>> getClassTeachInfo(GetClassTeachInfoReq req) {
        // The list payload is passed through as the api produces it.
        return api.getClassTeachInfo(req);
    }

    /**
     * 设置班级管理员
     */
    @Override
    public Flowable<BlankHttpResponse> settingClassAdmin(SettingClassAdminReq req) {
        // The api decides whether the change succeeded; the repository only hands back the stream.
        return api.settingClassAdmin(req);
    }

    /**
     * 获取我加入班级的个数
     */
    @Override
    public Flowable<MainHttpResponse<JoinClassCountResp>> getJoinClassCount(BlankReq req) {
        // A single JoinClassCountResp object, not a list, comes back for this BlankReq call.
        return api.getJoinClassCount(req);
    }

    /**
     * Returns the same element type as getUserQuestionList; this variant takes only a BlankReq,
     * while the other takes a GetUserQuestionListReq.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetSecurityQuestionListResp>>> getSecurityQuestionList(BlankReq req) {
        return api.getSecurityQuestionList(req);
    }

    /**
     * 查找书籍版本列表
     */
    @Override
    public Flowable<MainHttpResponse<List<FindBookVersionListResp>>> findBookVersionList(FindBookVersionListReq req) {
        // Plain forwarding; paging or filter fields live in the request object, if at all, and are
        // not touched here.
        return api.findBookVersionList(req);
    }

    /**
     * 查找试卷信息列表
     */
    @Override
    public Flowable<MainHttpResponse<List<FindTestPaperListResp>>> findTestPaperList(FindTestPaperListReq req) {
        // Forwards the request object untouched and returns the api's Flowable.
        return api.findTestPaperList(req);
    }

    /**
     * 查找书籍列表
     */
    @Override
    public Flowable<MainHttpResponse<List<FindBookListResp>>> findBookList(FindBookListReq req) {
        // Forwards to the matching api method; the result list arrives in MainHttpResponse.
        return api.findBookList(req);
    }

    /**
     * 查找课程列表
     */
    @Override
    public Flowable<MainHttpResponse<List<FindCourseListResp>>> findCourseList(BlankReq req) {
        // Takes no specific parameters, so every call sends the same BlankReq shape.
        return api.findCourseList(req);
    }

    /**
     * 查找错题列表
     */
    @Override
    public Flowable<MainHttpResponse<List<FindItemErrorListResp>>> findItemErrorList(FindItemErrorListReq req) {
        // Passes the request object straight through; nothing is cached between calls.
        return api.findItemErrorList(req);
    }

    /**
     * 查找出错用户列表
     */
    @Override
    public Flowable<MainHttpResponse<List<FindErrorUserListResp>>> findErrorUserList(FindErrorUserListReq req) {
        // Returns the list from the api; repeated calls each produce a fresh stream from the api.
        return api.findErrorUserList(req);
    }

    /**
     * 获取学生答题详情
     */
    @Override
    public Flowable<MainHttpResponse<StudentAnswerDetailsResp>> getStudentAnswerDetails(StudentAnswerDetailsReq req) {
        // A single details object, not a list, comes back inside MainHttpResponse.
        return api.getStudentAnswerDetails(req);
    }

    /**
     * 老师端-测试统计
     */
    @Override
    public Flowable<MainHttpResponse<TestStatisticsResp>> testStatistics(TestStatisticsReq req) {
        // Forwards unchanged; pairs with testStatisticsInit, whose result type is separate.
        return api.testStatistics(req);
    }

    /**
     * 初始化测试统计
     */
    @Override
    public Flowable<MainHttpResponse<TestStatisticsInitResp>> testStatisticsInit(TestStatisticsInitReq req) {
        // Each call reaches the api; the repository keeps no initial data between this call and
        // testStatistics.
        return api.testStatisticsInit(req);
    }

    /**
     * 学生开始考试
     */
    @Override
    public Flowable<MainHttpResponse<StudentStartExamResp>> startStudentExam(StudentStartExamReq req) {
        // Returns StudentStartExamResp wrapped in MainHttpResponse, exactly as emitted by the api.
        return api.startStudentExam(req);
    }

    /**
     * 获取生成报告班级列表
     */
    @Override
    public Flowable<MainHttpResponse<List<GetReportClassListResp>>> getReportClassList(GetReportClassListReq req) {
        // Plain forwarding of the request to the api.
        return api.getReportClassList(req);
    }

    /**
     * 收藏试题、移除
     */
    @Override
    public Flowable<BlankHttpResponse> collectQuestion(CollectQuestionReq req) {
        // The same request type covers both directions, so the request fields decide the effect;
        // this layer only forwards them.
        return api.collectQuestion(req);
    }

    /**
     * 初始化试题收藏
     */
    @Override
    public Flowable<MainHttpResponse<ItemCollectInitResp>> getItemCollectInit(BlankReq req) {
        // BlankReq call returning one ItemCollectInitResp; paired in shape with
        // getPaperCollectInit.
        return api.getItemCollectInit(req);
    }

    /**
     * 获取试题类型列表
     */
    @Override
    public Flowable<MainHttpResponse<List<GetItemTypeListResp>>> getItemTypeList(GetItemTypeListReq req) {
        // The list payload reaches the caller unchanged.
        return api.getItemTypeList(req);
    }

    /**
     * 初始化试卷收藏
     */
    @Override
    public Flowable<MainHttpResponse<PaperCollectInitResp>> getPaperCollectInit(BlankReq req) {
        // Same shape as getItemCollectInit but a different response type and api method.
        return api.getPaperCollectInit(req);
    }

    /**
     * 获取老师端收藏考试列表
     */
    @Override
    public Flowable<MainHttpResponse<List<TeacherFavouriteExamListResp>>> getTeacherFavouriteExamList(TeacherFavouriteExamListReq req) {
        // Forwards the request; any paging is decided by the request fields.
        return api.getTeacherFavouriteExamList(req);
    }

    /**
     * 发起考试
     */
    @Override
    public Flowable<BlankHttpResponse> launchExam(TeacherLaunchExamReq req) {
        // Uses the same request type as publishExam; the two go to different api methods, so
        // choosing the method chooses the endpoint.
        return api.launchExam(req);
    }

    /**
     * 获取我的二维码
     */
    @Override
    public Flowable<MainHttpResponse<GetMyQRCodeResp>> getMyQRCode(BlankReq req) {
        // One GetMyQRCodeResp object arrives inside MainHttpResponse for a BlankReq call.
        return api.getMyQRCode(req);
    }

    /**
     * Only a BlankHttpResponse returns; validation of the answer, if any, happens in the api's
     * endpoint, not here.
     */
    @Override
    public Flowable<BlankHttpResponse> resetPasswdByQuestion(ResetPasswdByQuestionReq req) {
        return api.resetPasswdByQuestion(req);
    }

    /**
     * Forwarded unchanged; whether the answer matched shows in the response the caller must
     * inspect.
     */
    @Override
    public Flowable<BlankHttpResponse> validateSecurityQuestion(ValidateSecurityQuestionReq req) {
        return api.validateSecurityQuestion(req);
    }

    /**
     * Shares its element type with getSecurityQuestionList but takes a specific request object.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetSecurityQuestionListResp>>> getUserQuestionList(GetUserQuestionListReq req) {
        return api.getUserQuestionList(req);
    }

    /**
     * 绑定第三方账号
     */
    @Override
    public Flowable<BlankHttpResponse> bindingThirdAction(BindingThirdActionReq req) {
        // Forwarded as is; no local record of the binding is written to session.
        return api.bindingThirdAction(req);
    }

    /**
     * BlankReq call returning a list of grade groups.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetGradeGroupByPeriodListResp>>> getGradeGroupByPeriodList(BlankReq req) {
        return api.getGradeGroupByPeriodList(req);
    }

    /**
     * Forwards the request unchanged and returns only a BlankHttpResponse.
     */
    @Override
    public Flowable<BlankHttpResponse> bindJyySecurity(BindJyySecurityReq req) {
        return api.bindJyySecurity(req);
    }

    /**
     * 转移班级
     */
    @Override
    public Flowable<BlankHttpResponse> transferClass(TransferClassReq req) {
        // No payload in the result; success must be read from the BlankHttpResponse by the caller.
        return api.transferClass(req);
    }

    /**
     * 转移老师
     */
    @Override
    public Flowable<BlankHttpResponse> transferTeacher(TeacherTransferReq req) {
        // Passes the request through untouched.
        return api.transferTeacher(req);
    }

    /**
     * 验证班级是否满
     */
    @Override
    public Flowable<BlankHttpResponse> checkClassNum(CheckClassNumReq req) {
        // The check's outcome comes back only as a BlankHttpResponse, so callers read it from that
        // response's status.
        return api.checkClassNum(req);
    }

    /**
     * 创建班级
     */
    @Override
    public Flowable<BlankHttpResponse> createClassroom(CreateClassroomReq req) {
        // Forwarded unchanged; createClassInit is the separate BlankReq call with its own response
        // type.
        return api.createClassroom(req);
    }

    /**
     * Takes no request fields; returns CreateClassInitResp from the api.
     */
    @Override
    public Flowable<MainHttpResponse<CreateClassInitResp>> createClassInit(BlankReq req) {
        return api.createClassInit(req);
    }

    /**
     * 添加密保
     */
    @Override
    public Flowable<BlankHttpResponse> addMiabaoSecurity(AddMiabaoSecurityReq req) {
        // Plain forwarding to the api method of the same name.
        return api.addMiabaoSecurity(req);
    }

    /**
     * 获得系统问题列表
     */
    @Override
    public Flowable<MainHttpResponse<List<SystemQuestionListResp>>> getSystemQuestionList(BlankReq req) {
        // BlankReq call returning a list of SystemQuestionListResp.
        return api.getSystemQuestionList(req);
    }

    /**
     * 添加手机密保
     */
    @Override
    public Flowable<BlankHttpResponse> addPhoneSecurity(AddPhoneSecurityReq req) {
        // Returns only a BlankHttpResponse; nothing is stored locally.
        return api.addPhoneSecurity(req);
    }

    /**
     * 添加绑定邮箱
     */
    @Override
    public Flowable<BlankHttpResponse> addMailSecurity(AddMailSecurityReq req) {
        // Forwarded as is, like the other security additions in this class.
        return api.addMailSecurity(req);
    }

    /**
     * 发送邮箱验证码
     */
    @Override
    public Flowable<MainHttpResponse<SendMailCodeResp>> sendMailCode(SendMailCodeReq req) {
        // Unlike most send or update calls here, this one carries a typed payload,
        // SendMailCodeResp, inside MainHttpResponse.
        return api.sendMailCode(req);
    }

    /**
     * Returns one ImproveInfosResp object, not a list.
     */
    @Override
    public Flowable<MainHttpResponse<ImproveInfosResp>> getImproveInfos(ImproveInfosReq req) {
        return api.getImproveInfos(req);
    }

    /**
     * 查看提高主列表
     */
    @Override
    public Flowable<MainHttpResponse<List<ImproveMainListResp>>> getImproveMainList(ImproveMainListReq req) {
        // The request object is passed through; the list comes back unchanged.
        return api.getImproveMainList(req);
    }

    /**
     * BlankReq call returning one NeedImproveResp.
     */
    @Override
    public Flowable<MainHttpResponse<NeedImproveResp>> getNeedImprove(BlankReq req) {
        return api.getNeedImprove(req);
    }

    /**
     * Forwards the request and returns a single ExamDetailsInfoResp.
     */
    @Override
    public Flowable<MainHttpResponse<ExamDetailsInfoResp>> getExamDetailsInfo(ExamDetailsInfoReq req) {
        return api.getExamDetailsInfo(req);
    }

    /**
     * 加入班级
     */
    @Override
    public Flowable<BlankHttpResponse> joinClassroom(JoinClassroomReq req) {
        // Only a BlankHttpResponse returns; checkClassNum is a separate call the caller may make
        // first.
        return api.joinClassroom(req);
    }

    /**
     * 签到
     */
    @Override
    public Flowable<MainHttpResponse<SignInResp>> signIn(BlankReq req) {
        // BlankReq call with a typed SignInResp payload.
        return api.signIn(req);
    }

    /**
     * 查看我的积分
     */
    @Override
    public Flowable<MainHttpResponse<MyAccumulatePointsResp>> getMyAccumulatePoints(BlankReq req) {
        // BlankReq call returning one MyAccumulatePointsResp.
        return api.getMyAccumulatePoints(req);
    }

    /**
     * 获取已经预约的场次
     */
    @Override
    public Flowable<MainHttpResponse<List<ScheduleClassroomResp>>> getScheduleClassroom(ScheduleClassroomReq req) {
        // The list of ScheduleClassroomResp passes through untouched.
        return api.getScheduleClassroom(req);
    }

    /**
     * 预约场次初始化获取数据接口
     */
    @Override
    public Flowable<MainHttpResponse<ViewScheduleInitResp>> viewScheduleInit(ViewScheduleInitReq req) {
        // Returns a single ViewScheduleInitResp; nothing is kept for later calls.
        return api.viewScheduleInit(req);
    }

    /**
     * 绑定账号
     */
    @Override
    public Flowable<MainHttpResponse<UserLoginResp>> accountBinding(AccountBindingReq req) {
        // Returns the same UserLoginResp type as userLogin, thirdLogin and authorizedLogin, so
        // callers can share one handler for all four.
        return api.accountBinding(req);
    }

    /**
     * 第三方登录
     */
    @Override
    public Flowable<MainHttpResponse<UserLoginResp>> thirdLogin(ThirdLoginReq req) {
        // Yields UserLoginResp like the other login routes; saving the result through the session
        // setters is the caller's job.
        return api.thirdLogin(req);
    }

    /**
     * 获取微信用户信息
     */
    @Override
    public Flowable<WXEntryUserInfoResp> getWxEntryUserInfo(String access_token, String open_id) {
        // Unlike the rest of the api methods, the result is not wrapped in MainHttpResponse and
        // the inputs are two plain strings, passed in the given order.
        return api.getWxEntryUserInfo(access_token, open_id);
    }

    /**
     * 微信一次认证 获取access_token
     *
     * @param code 一次认证的code
     */
    @Override
    public Flowable<WXEntryResp> getWxEntry(String code) {
        // Also returns its response type bare, without the MainHttpResponse wrapper; the string
        // code is forwarded unchanged.
        return api.getWxEntry(code);
    }

    /**
     * 重置密码
     */
    @Override
    public Flowable<BlankHttpResponse> resetPassword(ResetPasswordReq req) {
        // Plain forwarding; the stored password in session is not updated here.
        return api.resetPassword(req);
    }

    /**
     * 校验验证码
     */
    @Override
    public Flowable<BlankHttpResponse> checkValidateSmsCode(CheckValidateSmsCodeReq req) {
        // Takes the same request type as verifySmsCode but reaches a different api method.
        return api.checkValidateSmsCode(req);
    }

    /**
     * 校验验证码
     */
    @Override
    public Flowable<BlankHttpResponse> verifySmsCode(CheckValidateSmsCodeReq req) {
        // Identical in types to checkValidateSmsCode; the method chosen selects the api call.
        return api.verifySmsCode(req);
    }

    /**
     * 修改密码
     */
    @Override
    public Flowable<BlankHttpResponse> modifyPassword(ModifyPasswordReq req) {
        // Forwards the request only; setUserPasswd is not called, so any saved password stays as
        // it was.
        return api.modifyPassword(req);
    }

    /**
     * 获取学段科目列表
     */
    @Override
    public Flowable<MainHttpResponse<List<GetPeriodSubjectListResp>>> getPeriodSubjectList(GetPeriodSubjectListReq req) {
        // The request and the list result pass through unchanged.
        return api.getPeriodSubjectList(req);
    }

    /**
     * 修改主任课信息
     */
    @Override
    public Flowable<BlankHttpResponse> updateTeachMainInfo(UpdateTeachMainInfoReq req) {
        // Returns only a BlankHttpResponse for this update.
        return api.updateTeachMainInfo(req);
    }

    /**
     * 获取老师主页信息
     */
    @Override
    public Flowable<MainHttpResponse<GetTeacherMainInfoResp>> getTeacherMainInfo(BlankReq req) {
        // BlankReq call returning one GetTeacherMainInfoResp.
        return api.getTeacherMainInfo(req);
    }

    /**
     * 老师端操作班级消息
     */
    @Override
    public Flowable<BlankHttpResponse> teacherClassAuditOperation(TeacherClassAuditOperationReq req) {
        // Forwarded unchanged; the request decides which operation the api performs.
        return api.teacherClassAuditOperation(req);
    }

    /**
     * 老师端收到班级提醒消息列表
     */
    @Override
    public Flowable<MainHttpResponse<List<TeacherClassNoticeListResp>>> getTeacherClassNoticeList(TeacherClassNoticeListReq req) {
        // The notice list passes straight through.
        return api.getTeacherClassNoticeList(req);
    }

    /**
     * 老师端班级审核列表接口
     */
    @Override
    public Flowable<MainHttpResponse<List<TeacherClassAuditListResp>>> getTeacherClassAuditList(TeacherClassAuditListReq req) {
        // Forwards the request and returns the list from the api.
        return api.getTeacherClassAuditList(req);
    }

    /**
     * 老师端班级管理接口
     */
    @Override
    public Flowable<MainHttpResponse<TeacherClassManageResp>> getTeacherClassManage(TeacherClassManageReq req) {
        // Returns a single TeacherClassManageResp object.
        return api.getTeacherClassManage(req);
    }

    /**
     * 移除老师
     */
    @Override
    public Flowable<BlankHttpResponse> removeTeacherTeachers(TeacherRemoveTeachersReq req) {
        // Only a BlankHttpResponse returns; the request names who is removed.
        return api.removeTeacherTeachers(req);
    }

    /**
     * 移除学生
     */
    @Override
    public Flowable<BlankHttpResponse> removeTeacherStudents(TeacherRemoveStudentsReq req) {
        // Same pattern as removeTeacherTeachers with a student request type.
        return api.removeTeacherStudents(req);
    }

    /**
     * 老师解散班级
     */
    @Override
    public Flowable<BlankHttpResponse> disbandTeacherClass(TeacherDisbandedClassReq req) {
        // Forwarded as is; no local state changes.
        return api.disbandTeacherClass(req);
    }

    /**
     * 老师的班级学生列表
     */
    @Override
    public Flowable<MainHttpResponse<List<MyClassStudentListResp>>> getMyClassStudentList(MyClassStudentListReq req) {
        // The list payload reaches the caller as emitted.
        return api.getMyClassStudentList(req);
    }

    /**
     * 老师的班级老师列表
     */
    @Override
    public Flowable<MainHttpResponse<List<MyClassTeacherListResp>>> getMyClassTeacherList(MyClassTeacherListReq req) {
        // Forwards the request and returns the api's list.
        return api.getMyClassTeacherList(req);
    }

    /**
     * 退出班级
     */
    @Override
    public Flowable<BlankHttpResponse> exitClassroom(ExitClassroomReq req) {
        // Returns only a BlankHttpResponse.
        return api.exitClassroom(req);
    }

    /**
     * 老师班级详情
     */
    @Override
    public Flowable<MainHttpResponse<MyClassDetailsInfoResp>> getMyClassDetailsInfo(MyClassDetailsInfoReq req) {
        // One MyClassDetailsInfoResp object comes back inside MainHttpResponse.
        return api.getMyClassDetailsInfo(req);
    }

    /**
     * 查看老师班级信息
     */
    @Override
    public Flowable<MainHttpResponse<List<TeacherViewClassInfoResp>>> viewTeacherClassInfo(TeacherViewClassInfoReq req) {
        // Despite the single-object wording of the name, the payload type is a List.
        return api.viewTeacherClassInfo(req);
    }


    /**
     * 获取教师报告列表
     */
    @Override
    public Flowable<MainHttpResponse<TeacherGetReportListResp>> getTeacherReportList(TeacherGetReportListReq req) {
        // Returns one TeacherGetReportListResp object rather than a list.
        return api.getTeacherReportList(req);
    }

    /**
     * 老师端查看报告
     */
    @Override
    public Flowable<MainHttpResponse<TeacherViewReportResp>> viewTeacherReport(TeacherViewReportReq req) {
        // Passes the request through and returns one TeacherViewReportResp.
        return api.viewTeacherReport(req);
    }

    /**
     * 教师考试报告初始化
     */
    @Override
    public Flowable<MainHttpResponse<TeacherReportListInitResp>> teacherReportListInit(TeacherReportListInitReq req) {
        // Forwarded unchanged; its result type differs from getTeacherReportList.
        return api.teacherReportListInit(req);
    }

    /**
     * 获取老师端报告主列表
     */
    @Override
    public Flowable<MainHttpResponse<List<TeacherMainReportListResp>>> getTeacherMainReportList(TeacherMainReportListReq req) {
        // The list payload passes straight through.
        return api.getTeacherMainReportList(req);
    }

    /**
     * 生成考试报告
     */
    @Override
    public Flowable<BlankHttpResponse> teacherCreateExamReport(TeacherCreateExamReportReq req) {
        // Only a BlankHttpResponse returns, so the generated report is not part of the response
        // type.
        return api.teacherCreateExamReport(req);
    }

    /**
     * 提交试卷
     */
    @Override
    public Flowable<BlankHttpResponse> submitStudentExamAll(SubmitStudentExamAllReq req) {
        // Forwards the request in one call; nothing is split or batched here.
        return api.submitStudentExamAll(req);
    }

    /**
     * 重置学生进度
     */
    @Override
    public Flowable<BlankHttpResponse> resetStudentSchedule(ResetStudentScheduleReq req) {
        // Returns only a BlankHttpResponse.
        return api.resetStudentSchedule(req);
    }

    /**
     * 获取学生进度列表
     */
    @Override
    public Flowable<MainHttpResponse<StudentScheduleListResp>> getStudentScheduleList(StudentScheduleListReq req) {
        // Despite the list wording, the payload is a single StudentScheduleListResp object.
        return api.getStudentScheduleList(req);
    }

    /**
     * 删除密保信息
     */
    @Override
    public Flowable<BlankHttpResponse> deleteSecurityInfo(DeleteSecurityInfoReq req) {
        // Plain forwarding; the request identifies what the api deletes.
        return api.deleteSecurityInfo(req);
    }
    /**
     * 获取教师考试管理列表
     */
    @Override
    public Flowable<MainHttpResponse<List<TeacherExamManageListResp>>> getTeacherExamManageList(TeacherExamManageListReq req) {
        // The list payload reaches the caller unchanged.
        return api.getTeacherExamManageList(req);
    }


    /**
     * 删除考试
     */
    @Override
    public Flowable<BlankHttpResponse> deleteExam(TeacherdeleteExamReq req) {
        // Forwards the request to the api method of the same name.
        return api.deleteExam(req);
    }

    /**
     * 发布考试
     */
    @Override
    public Flowable<BlankHttpResponse> publishExam(TeacherLaunchExamReq req) {
        // Shares TeacherLaunchExamReq with launchExam; swapping the two calls sends the same
        // request to a different api method.
        return api.publishExam(req);
    }

    /**
     * 查询试卷所包含的题型
     */
    @Override
    public Flowable<MainHttpResponse<List<ExamPaperTestTypeResp>>> getExamPaperTestType(ExamPaperTestTypeReq req) {
        // Returns a list of ExamPaperTestTypeResp as emitted.
        return api.getExamPaperTestType(req);
    }

    /**
     * 通过试卷，题型查询试题列表
     */
    @Override
    public Flowable<MainHttpResponse<List<ExamTestListResp>>> getExamTestList(ExamTestListReq req) {
        // The request carries the selectors; the list result passes through.
        return api.getExamTestList(req);
    }

    /**
     * 获取考试年级列表
     */
    @Override
    public Flowable<MainHttpResponse<List<TeacherGetExamGradeListResp>>> getTeacherExamGradeList(TeacherGetExamGradeListReq req) {
        // Forwards the request and returns the grade list.
        return api.getTeacherExamGradeList(req);
    }

    /**
     * 获取考试参数初始数据
     */
    @Override
    public Flowable<MainHttpResponse<TeacherExamParameterInitResp>> getTeacherExamParameterInit(BlankReq req) {
        // BlankReq call returning one TeacherExamParameterInitResp.
        return api.getTeacherExamParameterInit(req);
    }

    /**
     * 获取考试类型列表
     */
    @Override
    public Flowable<MainHttpResponse<List<TeacherGetExamTypeListResp>>> getTeacherExamTypeList(TeacherGetExamTypeListReq req) {
        // The list payload passes through untouched.
        return api.getTeacherExamTypeList(req);
    }

    /**
     * 只修改主任课学科
     */
    @Override
    public Flowable<BlankHttpResponse> updateMainTeachSubject(updateMainTeachSubjectReq req) {
        // Returns only a BlankHttpResponse; the request type name starts in lower case and is used
        // as it stands.
        return api.updateMainTeachSubject(req);
    }

    /**
     * 修改我的学习信息
     */
    @Override
    public Flowable<BlankHttpResponse> updateMyStudyInfo(UpdateMyStudyInfoReq req) {
        // Forwarded unchanged.
        return api.updateMyStudyInfo(req);
    }
    /**
     * 获取教师课堂列表接口
     */
    @Override
    public Flowable<MainHttpResponse<List<TeacherGetClassRoomListResp>>> getTeachClassroomList(TeachClassroomListReq req) {
        // The request type is TeachClassroomListReq while the response is
        // TeacherGetClassRoomListResp; both pass through as given.
        return api.getTeachClassroomList(req);
    }

    /**
     * 教师注册
     */
    @Override
    public Flowable<BlankHttpResponse> teacherRegist(TeacherRegistReq req) {
        // Only a BlankHttpResponse comes back, so no token is produced by this call.
        return api.teacherRegist(req);
    }

    /**
     * 获取用户安全信息
     */
    @Override
    public Flowable<MainHttpResponse<UserSecurityInfoResp>> getUserSecurityInfo(BlankReq req) {
        // BlankReq call returning one UserSecurityInfoResp.
        return api.getUserSecurityInfo(req);
    }


    /**
     * 发送手机验证码
     */
    @Override
    public Flowable<MainHttpResponse<SendSmsCodeResp>> sendSmsCode(SendSmsCodeReq req) {
        // Carries a typed SendSmsCodeResp payload, like sendMailCode.
        return api.sendSmsCode(req);
    }

    /**
     * 根据班级码查询班级信息
     */
    @Override
    public Flowable<MainHttpResponse<SearchClassInfoByCodeResp>> searchClassInfoByCode(SearchClassInfoByCodeReq req) {
        // Forwards the request and returns one SearchClassInfoByCodeResp.
        return api.searchClassInfoByCode(req);
    }

    /**
     * 学生注册
     */
    @Override
    public Flowable<BlankHttpResponse> studentRegist(StudentRegistReq req) {
        // Returns only a BlankHttpResponse, with no login data.
        return api.studentRegist(req);
    }

    /**
     * Shares request and response types with getCodeInfoDetail; they differ only in the api method
     * called.
     */
    @Override
    public Flowable<MainHttpResponse<GetCodeInfoResp>> getCodeInfo(GetCodeInfoReq req) {
        return api.getCodeInfo(req);
    }

    /**
     * Same types as getCodeInfo; forwarded to the detail variant on the api.
     */
    @Override
    public Flowable<MainHttpResponse<GetCodeInfoResp>> getCodeInfoDetail(GetCodeInfoReq req) {
        return api.getCodeInfoDetail(req);
    }

    /**
     * 校验图片验证码
     */
    @Override
    public Flowable<BlankHttpResponse> checkImageValidateCode(CheckImageValidateCodeReq req) {
        // Returns only a BlankHttpResponse, so the check's result is read from that response.
        return api.checkImageValidateCode(req);
    }

    /**
     * 注册信息校验
     */
    @Override
    public Flowable<BlankHttpResponse> registValueValidate(RegistValueValidateReq req) {
        // Forwarded unchanged.
        return api.registValueValidate(req);
    }

    /**
     * The lower-case request and response type names are used as they stand; the list passes
     * through.
     */
    @Override
    public Flowable<MainHttpResponse<List<getSchoolPeriodListResp>>> getSchoolPeriodList(getSchoolPeriodListReq req) {
        return api.getSchoolPeriodList(req);
    }

    /**
     * One of five calls here whose payload is a list of WeikeScreenCommResp, along with
     * getWeikeType, getCourse, getBookVersion and getBook.
     */
    @Override
    public Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getPeriodList(getPeriodListReq req) {
        return api.getPeriodList(req);
    }

    /**
     * Same response element type as getPeriodList; only the request type and api method differ.
     */
    @Override
    public Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getWeikeType(getWeikeTypeReq req) {
        return api.getWeikeType(req);
    }

    /**
     * Returns the shared WeikeScreenCommResp list shape.
     */
    @Override
    public Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getCourse(getCourseReq req) {
        return api.getCourse(req);
    }

    /**
     * Uses the same request type as getBookVersionBookList but returns the shared
     * WeikeScreenCommResp list.
     */
    @Override
    public Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getBookVersion(GetBookVersionReq req) {
        return api.getBookVersion(req);
    }

    /**
     * Returns the shared WeikeScreenCommResp list shape.
     */
    @Override
    public Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getBook(GetBookReq req) {
        return api.getBook(req);
    }

    /**
     * Takes getPeriodListReq, the request type of getPeriodList, yet returns a single
     * WeikeUserInfoResp.
     */
    @Override
    public Flowable<MainHttpResponse<WeikeUserInfoResp>> getWeikeUserInfo(getPeriodListReq req) {
        return api.getWeikeUserInfo(req);
    }

    /**
     * Returns one WeikeListInfoResp rather than a list.
     */
    @Override
    public Flowable<MainHttpResponse<WeikeListInfoResp>> getChapter(GetChapterReq req) {
        return api.getChapter(req);
    }

    /**
     * The list of WeikeChildResp passes through unchanged.
     */
    @Override
    public Flowable<MainHttpResponse<List<WeikeChildResp>>> getLesson(GetLessonReq req) {
        return api.getLesson(req);
    }

    /**
     * Returns a single WeikeResp object.
     */
    @Override
    public Flowable<MainHttpResponse<WeikeResp>> getWeike(GetWeikeReq req) {
        return api.getWeike(req);
    }

    /**
     * Forwards the search request and returns the result list as emitted.
     */
    @Override
    public Flowable<MainHttpResponse<List<SearchWeikeResp>>> searchWeike(GetSearchWeikeReq req) {
        return api.searchWeike(req);
    }

    /**
     * Returns one ScoreResp.
     */
    @Override
    public Flowable<MainHttpResponse<ScoreResp>> getScore(GetScoreReq req) {
        return api.getScore(req);
    }

    /**
     * Takes the same request type as getBookVersion but returns BookVersionBookListResp items.
     */
    @Override
    public Flowable<MainHttpResponse<List<BookVersionBookListResp>>> getBookVersionBookList(GetBookVersionReq req) {
        return api.getBookVersionBookList(req);
    }

    /**
     * BlankReq call returning one ParameterResp.
     */
    @Override
    public Flowable<MainHttpResponse<ParameterResp>> getParameter(BlankReq req) {
        return api.getParameter(req);
    }

    /**
     * BlankReq call; the response type name is used as it stands.
     */
    @Override
    public Flowable<MainHttpResponse<CreatSchollInitResp>> createSchoolInit(BlankReq req) {
        return api.createSchoolInit(req);
    }

    /**
     * Returns only a BlankHttpResponse.
     */
    @Override
    public Flowable<BlankHttpResponse> saveSchool(SaveSchoolReq req) {
        return api.saveSchool(req);
    }

    /**
     * The list payload passes through unchanged.
     */
    @Override
    public Flowable<MainHttpResponse<List<OrganizationByCityResp>>> getOrganizationByCity(OrganizationByCityReq req) {
        return api.getOrganizationByCity(req);
    }

    /**
     * Forwards the request and returns the list.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetSchoolPeriodAndGradeResp>>> getSchoolPeriodAndGrade(GetSchoolPeriodAndGradeReq req) {
        return api.getSchoolPeriodAndGrade(req);
    }

    /**
     * Returns a typed CheckSchoolNameResp rather than a bare BlankHttpResponse.
     */
    @Override
    public Flowable<MainHttpResponse<CheckSchoolNameResp>> checkSchoolName(CheckSchoolNameReq req) {
        return api.checkSchoolName(req);
    }

    /**
     * Shares its request type with getRecommendLesson.
     */
    @Override
    public Flowable<MainHttpResponse<GetCodeBookWeikeInfoResp>> getCodeBookWeikeInfo(GetCodeBookWeikeInfoReq req) {
        return api.getCodeBookWeikeInfo(req);
    }

    /**
     * Same request and response types as getRecommendLessonAndRelatives; they differ only in the
     * api method called.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetRecommendLessonAndRelativeLessonResp>>> getRecommendLessonAndRelativeLesson(GetRecommendLessonAndRelativeLessonReq req) {
        return api.getRecommendLessonAndRelativeLesson(req);
    }

    /**
     * Identical in types to getRecommendLessonAndRelativeLesson.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetRecommendLessonAndRelativeLessonResp>>> getRecommendLessonAndRelatives(GetRecommendLessonAndRelativeLessonReq req) {
        return api.getRecommendLessonAndRelatives(req);
    }

    /**
     * Takes GetCodeBookWeikeInfoReq, the request of getCodeBookWeikeInfo, and returns a list of
     * GetRecommendLessonResp.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetRecommendLessonResp>>> getRecommendLesson(GetCodeBookWeikeInfoReq req) {
        return api.getRecommendLesson(req);
    }

    /**
     * Returns a typed WeikeLikeResp, unlike weikeCollection, which returns only a
     * BlankHttpResponse.
     */
    @Override
    public Flowable<MainHttpResponse<WeikeLikeResp>> weikeLike(WeikeLikeReq req) {
        return api.weikeLike(req);
    }

    /**
     * Returns only a BlankHttpResponse.
     */
    @Override
    public Flowable<BlankHttpResponse> weikeCollection(WeikeCollectionReq req) {
        return api.weikeCollection(req);
    }

    /**
     * Forwards to deleteImprove; deleteImproveInfo is the separate call with its own request type.
     */
    @Override
    public Flowable<BlankHttpResponse> deleteImprove(DeleteImproveReq req) {
        return api.deleteImprove(req);
    }

    /**
     * Returns only a BlankHttpResponse.
     */
    @Override
    public Flowable<BlankHttpResponse> deleteImproveInfo(DeleteImproveInfoReq req) {
        return api.deleteImproveInfo(req);
    }

    /**
     * The collection list passes through unchanged.
     */
    @Override
    public Flowable<MainHttpResponse<List<WeikeCollectListResp>>> getWeikeCollectList(GetWeikeCollectListReq req) {
        return api.getWeikeCollectList(req);
    }

    /**
     * Returns one GetErrorNumResp.
     */
    @Override
    public Flowable<MainHttpResponse<GetErrorNumResp>> getErrorNum(GetErrorNumReq req) {
        return api.getErrorNum(req);
    }


    /**
     * The list payload reaches the caller as emitted.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetCategoryListResp>>> getCategoryList(GetCategoryListReq req) {
        return api.getCategoryList(req);
    }

    /**
     * Returns one GetTotalResp.
     */
    @Override
    public Flowable<MainHttpResponse<GetTotalResp>> getTotal(GetTotalReq req) {
        return api.getTotal(req);
    }

    /**
     * BlankReq call returning one getUserClassInfoResp.
     */
    @Override
    public Flowable<MainHttpResponse<getUserClassInfoResp>> getUserClassInfo(BlankReq req) {
        return api.getUserClassInfo(req);
    }

    /**
     * The request and list result use the lower-case type names as they stand.
     */
    @Override
    public Flowable<MainHttpResponse<List<getDistrictListResp>>> getDistrictList(getDistrictListReq req) {
        return api.getDistrictList(req);
    }

    /**
     * Forwards the request and returns the school list.
     */
    @Override
    public Flowable<MainHttpResponse<List<getSchoolListResp>>> getSchoolList(getSchoolListReq req) {
        return api.getSchoolList(req);
    }

    /**
     * The list payload passes through unchanged.
     */
    @Override
    public Flowable<MainHttpResponse<List<getPeriodGradeListResp>>> getPeriodGradeList(getPeriodGradeListReq req) {
        return api.getPeriodGradeList(req);
    }

    /**
     * Forwards the request and returns the class list.
     */
    @Override
    public Flowable<MainHttpResponse<List<getGradeClassListResp>>> getGradeClassList(getGradeClassListReq req) {
        return api.getGradeClassList(req);
    }

    /**
     * Returns a typed CreateReportResp, unlike teacherCreateExamReport.
     */
    @Override
    public Flowable<MainHttpResponse<CreateReportResp>> createReport(CreateReportReq req) {
        return api.createReport(req);
    }

    /**
     * Returns only a BlankHttpResponse.
     */
    @Override
    public Flowable<BlankHttpResponse> updateHits(UpdateHitsReq req) {
        return api.updateHits(req);
    }

    /**
     * The only method here taking an OkHttp RequestBody; the body is forwarded as built by the
     * caller, and this layer sets no content type or size limit.
     */
    @Override
    public Flowable<MainHttpResponse<UploadUserAvatarResp>> uploadUserAvatar(RequestBody avatar) {
        return api.uploadUserAvatar(avatar);
    }

    /**
     * Third method sharing GetPeoplesExamListReq and GetPeoplesExamListResp; forwards to its own
     * api method.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetPeoplesExamListResp>>> getPeoplesExamListDetail(GetPeoplesExamListReq req) {
        return api.getPeoplesExamListDetail(req);
    }

    /**
     * The report list passes through unchanged.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetReportListResp>>> getReportList(GetReportListReq req) {
        return api.getReportList(req);
    }

    /**
     * Returns one GetReportDetailsResp.
     */
    @Override
    public Flowable<MainHttpResponse<GetReportDetailsResp>> getReportDetails(GetReportDetailsReq req) {
        return api.getReportDetails(req);
    }

    /**
     * Forwards the request and returns the knowledge list.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetKnowledgeListResp>>> getKnowledgeList(GetKnowledgeListReq req) {
        return api.getKnowledgeList(req);
    }

    /**
     * Both request and response are the blank types, so only success or failure is reported.
     */
    @Override
    public Flowable<BlankHttpResponse> performBlankAction(BlankReq req) {
        return api.performBlankAction(req);
    }

    /**
     * The list payload passes through unchanged.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetSubjectListResp>>> getSubjectList(GetSubjectListReq req) {
        return api.getSubjectList(req);
    }

    /**
     * BlankReq call returning the grade list.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetGradeListResp>>> getGradeList(BlankReq req) {
        return api.getGradeList(req);
    }

    /**
     * Same request type as updateUserProfile; the method name selects the api call.
     */
    @Override
    public Flowable<BlankHttpResponse> updateUserInfo(UpdateUserInfoReq req) {
        return api.updateUserInfo(req);
    }

    /**
     * Identical in types to updateUserInfo.
     */
    @Override
    public Flowable<BlankHttpResponse> updateUserProfile(UpdateUserInfoReq req) {
        return api.updateUserProfile(req);
    }

    /**
     * Returns one GetUserDetailsInfoResp.
     */
    @Override
    public Flowable<MainHttpResponse<GetUserDetailsInfoResp>> getUserDetailsInfo(GetUserDetailsInfoReq req) {
        return api.getUserDetailsInfo(req);
    }

    /**
     * Returns only a BlankHttpResponse, with no login data.
     */
    @Override
    public Flowable<BlankHttpResponse> userRegist(UserRegistReq req) {
        return api.userRegist(req);
    }

    /**
     * Returns the stream only; the token in the response is not saved to session by this method.
     */
    @Override
    public Flowable<MainHttpResponse<UserLoginResp>> userLogin(UserLoginReq req) {
        return api.userLogin(req);
    }

    /**
     * Writes straight through with no local copy, so the value read back is whatever session
     * stores.
     */
    @Override
    public void setUserToken(String token) {
        session.setUserToken(token);
    }

    /**
     * Reads from session on every call, so a token saved through another UserSettings reference
     * sharing the same store is also seen.
     */
    @Override
    public String getUserToken() {
        return session.getUserToken();
    }

    /**
     * Forwarded to session without checks; a null or empty name is stored as given.
     */
    @Override
    public void setUsername(String username) {
        session.setUsername(username);
    }

    /**
     * Passed through unchanged; any encoding or protection is up to the session implementation.
     */
    @Override
    public void setUserPasswd(String passwd) {
        session.setUserPasswd(passwd);
    }

    /**
     * Reads through session each time; nothing is cached here.
     */
    @Override
    public String getUsername() {
        return session.getUsername();
    }

    /**
     * Returns what session holds, which modifyPassword and resetPassword do not change.
     */
    @Override
    public String getUserPasswd() {
        return session.getUserPasswd();
    }

    /**
     * Any int is accepted and forwarded; the meaning of each value is not defined here.
     */
    @Override
    public void setLoginType(int loginType) {
        session.setLoginType(loginType);
    }

    /**
     * The value when none has been set depends on the session implementation.
     */
    @Override
    public int getLoginType() {
        return session.getLoginType();
    }

    /**
     * A network call placed after the settings accessors; forwarded to the api like the others.
     */
    @Override
    public Flowable<MainHttpResponse<List<ExamListResp>>> getExamList(ExamListReq req) {
        return api.getExamList(req);
    }
}
