/*
 * Adapts the XycpApiService interface to two remote API objects. Almost every method turns its
 * typed request object into a string map with JsonUtils.toStringMap, passes that map to one
 * ApiService call, and returns the resulting Flowable unchanged. Three methods skip that
 * conversion: the two WeChat calls pass plain strings to WechatApi, and the avatar upload passes
 * an okhttp3 RequestBody through as is. The class keeps no state beyond the two injected API
 * objects and adds no threading, caching, retries or error mapping. Any order of calls is the
 * caller's job; for example, getWxEntryUserInfo needs an access token and open id that this class
 * does not store.
 */
package com.dravania.xycp.data.http;

import com.dravania.xycp.data.http.api.ApiService;
import com.dravania.xycp.data.http.api.WechatApi;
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
import com.dravania.xycp.utils.JsonUtils;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Implements XycpApiService purely by delegation, one interface method to one remote call, with no
 * per-call state. Results come in two shapes. BlankHttpResponse is used where the call yields no
 * typed model. MainHttpResponse<T> wraps a decoded response model or a List of them, and the
 * Flowable emits that whole wrapper rather than the individual list elements.
 */
public class HttpRemoteDataSource implements XycpApiService {

    /**
     * Backend client for every method except getWxEntry and getWxEntryUserInfo. It receives the
     * output of JsonUtils.toStringMap, or, in uploadUserAvatar, the caller's RequestBody
     * untouched.
     */
    private ApiService mainApi;
    /**
     * WeChat client, used by getWxEntry and getWxEntryUserInfo and nothing else. Those two return
     * WXEntryResp and WXEntryUserInfoResp directly, without the MainHttpResponse wrapper the
     * backend calls use.
     */
    private WechatApi wxApi;

    /**
     * The javax.inject container supplies both clients, which are stored as given and not
     * reassigned anywhere in this class. A null client would not fail here; it would fail with a
     * NullPointerException only when a method that uses it is first called.
     */
    @Inject
    public HttpRemoteDataSource(ApiService mainApi, WechatApi wxApi) {
        this.mainApi = mainApi;
        this.wxApi = wxApi;
    }

    @Override
    public Flowable<BlankHttpResponse> verifySmsCode(CheckValidateSmsCodeReq param) {
        // The request is flattened to a string map before the call, so every field the converter
        // emits becomes a request parameter. Renaming a field in a request model therefore changes
        // what the server receives, for this method and for every other method below that uses the
        // same pattern.
        return mainApi.checkEmailCode(JsonUtils.toStringMap(param));
    }

    /**
     * One of four calls that return UserLoginResp; the others are accountBinding, thirdLogin and
     * userLogin. Each reaches a different endpoint, so a caller chooses the login flow by choosing
     * the method, and all four must be kept in step if UserLoginResp changes.
     */
    @Override
    public Flowable<MainHttpResponse<UserLoginResp>> authorizedLogin(AuthorizedLoginReq param) {
        return mainApi.authorizedLogin(JsonUtils.toStringMap(param));
    }

    /**
     * Unbinds through unbindAccount. Binding goes through other methods with other request types:
     * bindingThirdAction, bindJyySecurity and accountBinding.
     */
    @Override
    public Flowable<BlankHttpResponse> unBindAction(UnBindActionReq param) {
        return mainApi.unbindAccount(JsonUtils.toStringMap(param));
    }

    /**
     * Methods that take a BlankReq still run it through toStringMap, so whatever the converter
     * produces for a BlankReq is sent. The result here is a single GetWeikePlayCountResp, not a
     * list.
     */
    @Override
    public Flowable<MainHttpResponse<GetWeikePlayCountResp>> getWeikePlayCount(BlankReq param) {
        return mainApi.getWeikeVisitsNum(JsonUtils.toStringMap(param));
    }

    /**
     * The banner list arrives as a single emitted MainHttpResponse whose data is the whole List,
     * so callers unwrap the list from the response instead of receiving one Flowable item per
     * banner.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetBannerListResp>>> getBannerList(GetBannerListReq param) {
        return mainApi.listBanners(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetGoalExamListResp>>> getGoalExamList(BlankReq param) {
        return mainApi.listGoalExamScores(JsonUtils.toStringMap(param));
    }

    /**
     * Filters grades by subject and period. It is separate from getGradeList (no filter, BlankReq)
     * and getPeriodGradeList (period only), and each of the three has its own response model.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetGradeBySubjectAndPeriodResp>>> getGradeBySubjectAndPeriod(GetGradeBySubjectAndPeriodReq param) {
        return mainApi.listGradesBySubjectAndPeriod(JsonUtils.toStringMap(param));
    }

    /**
     * Returns ExamClassListResp items for an ExamClassListReq. The class list used for class
     * management comes from getClassList just below, with different models.
     */
    @Override
    public Flowable<MainHttpResponse<List<ExamClassListResp>>> getExamClassList(ExamClassListReq param) {
        return mainApi.listExamClasses(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetClassListResp>>> getClassList(GetClassListReq param) {
        return mainApi.listClasses(JsonUtils.toStringMap(param));
    }

    /**
     * getPeoplesExamList, getPeoplesExamSummary and getPeoplesExamListDetail all take
     * GetPeoplesExamListReq and return List<GetPeoplesExamListResp>, but they reach
     * listDoneFocusExams, listFocusExams and listFocusExamList respectively. A change to either
     * shared model affects all three endpoints at once.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetPeoplesExamListResp>>> getPeoplesExamList(GetPeoplesExamListReq param) {
        return mainApi.listDoneFocusExams(JsonUtils.toStringMap(param));
    }

    /**
     * Same request and response types as getPeoplesExamList; only the endpoint differs, so the two
     * methods can be told apart only by which one is called.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetPeoplesExamListResp>>> getPeoplesExamSummary(GetPeoplesExamListReq param) {
        return mainApi.listFocusExams(JsonUtils.toStringMap(param));
    }

    /**
     * Teaching info is written through three methods with separate request types and endpoints:
     * this one (modifyTeachInfo), updateMainTeachSubject (updateTeachInfo) and updateTeachMainInfo
     * (updateOwnTeachInfo). None returns the updated data.
     */
    @Override
    public Flowable<BlankHttpResponse> modifyTeachInfo(ModifyTeachInfoReq param) {
        return mainApi.modifyTeachInfo(JsonUtils.toStringMap(param));
    }

    /**
     * Reads a list of GetClassTeachInfoResp for a given GetClassTeachInfoReq. After a write such
     * as modifyTeachInfo, a fresh read through this method is needed, because the write calls
     * return only BlankHttpResponse.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetClassTeachInfoResp>>> getClassTeachInfo(GetClassTeachInfoReq param) {
        return mainApi.getClassTeachInfo(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> settingClassAdmin(SettingClassAdminReq param) {
        return mainApi.setClassAdmin(JsonUtils.toStringMap(param));
    }

    /**
     * Returns a single JoinClassCountResp built from a BlankReq, so the count depends only on
     * whatever the converter sends for an empty request and on the server side.
     */
    @Override
    public Flowable<MainHttpResponse<JoinClassCountResp>> getJoinClassCount(BlankReq param) {
        return mainApi.getJoinClassCount(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetGradeGroupByPeriodListResp>>> getGradeGroupByPeriodList(BlankReq param) {
        return mainApi.listGradeGroupsByPeriod(JsonUtils.toStringMap(param));
    }

    /**
     * getSecurityQuestionList and getUserQuestionList both yield
     * List<GetSecurityQuestionListResp>. This one sends only a BlankReq; the other sends a
     * GetUserQuestionListReq to getSecurityQuestionsByUser. getSystemQuestionList uses a separate
     * SystemQuestionListResp model.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetSecurityQuestionListResp>>> getSecurityQuestionList(BlankReq param) {
        return mainApi.listSecurityQuestions(JsonUtils.toStringMap(param));
    }

    /**
     * There are two book-version lookups. This one returns FindBookVersionListResp items from
     * listBookVersionsByCourse. getBookVersion returns generic WeikeScreenCommResp items from
     * listBookVersions and is driven by GetBookVersionReq.
     */
    @Override
    public Flowable<MainHttpResponse<List<FindBookVersionListResp>>> findBookVersionList(FindBookVersionListReq param) {
        return mainApi.listBookVersionsByCourse(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<FindTestPaperListResp>>> findTestPaperList(FindTestPaperListReq param) {
        return mainApi.listTestPapers(JsonUtils.toStringMap(param));
    }

    /**
     * Book lists likewise come in two forms: FindBookListResp here, and WeikeScreenCommResp from
     * getBook through listWeikeBooks.
     */
    @Override
    public Flowable<MainHttpResponse<List<FindBookListResp>>> findBookList(FindBookListReq param) {
        return mainApi.listBooks(JsonUtils.toStringMap(param));
    }

    /**
     * Fetches every course with a BlankReq. getCourse, further down, fetches courses filtered
     * through getCourseReq and returns WeikeScreenCommResp instead.
     */
    @Override
    public Flowable<MainHttpResponse<List<FindCourseListResp>>> findCourseList(BlankReq param) {
        return mainApi.listAllCourses(JsonUtils.toStringMap(param));
    }

    /**
     * findItemErrorList and findErrorUserList split error data two ways, per test item here and
     * per user in the next method, each with its own request and response models.
     */
    @Override
    public Flowable<MainHttpResponse<List<FindItemErrorListResp>>> findItemErrorList(FindItemErrorListReq param) {
        return mainApi.listItemErrors(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<FindErrorUserListResp>>> findErrorUserList(FindErrorUserListReq param) {
        return mainApi.listErrorUsers(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<StudentAnswerDetailsResp>> getStudentAnswerDetails(StudentAnswerDetailsReq param) {
        return mainApi.getStudentAnswerDetails(JsonUtils.toStringMap(param));
    }

    /**
     * testStatisticsInit and testStatistics are independent calls with separate request types.
     * Nothing from the init response is carried into the statistics request by this class, so
     * callers copy across whatever the second request needs.
     */
    @Override
    public Flowable<MainHttpResponse<TestStatisticsResp>> testStatistics(TestStatisticsReq param) {
        return mainApi.getTestStatistics(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<TestStatisticsInitResp>> testStatisticsInit(TestStatisticsInitReq param) {
        return mainApi.initTestStatistics(JsonUtils.toStringMap(param));
    }

    /**
     * Returns a StudentStartExamResp from startExamine. Unlike the submit and reset schedule calls
     * further down, starting an exam yields typed data.
     */
    @Override
    public Flowable<MainHttpResponse<StudentStartExamResp>> startStudentExam(StudentStartExamReq param) {
        return mainApi.startExamine(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetReportClassListResp>>> getReportClassList(GetReportClassListReq param) {
        return mainApi.listReportClasses(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> collectQuestion(CollectQuestionReq param) {
        return mainApi.cancelPaperCollect(JsonUtils.toStringMap(param));
    }

    /**
     * getItemCollectInit and getPaperCollectInit both take a BlankReq and return init models for
     * item and paper collections. The paper collection entries themselves come from
     * getTeacherFavouriteExamList through listPaperCollects.
     */
    @Override
    public Flowable<MainHttpResponse<ItemCollectInitResp>> getItemCollectInit(BlankReq param) {
        return mainApi.initItemCollect(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetItemTypeListResp>>> getItemTypeList(GetItemTypeListReq param) {
        return mainApi.listItemTypes(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<PaperCollectInitResp>> getPaperCollectInit(BlankReq param) {
        return mainApi.initPaperCollect(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<TeacherFavouriteExamListResp>>> getTeacherFavouriteExamList(TeacherFavouriteExamListReq param) {
        return mainApi.listPaperCollects(JsonUtils.toStringMap(param));
    }

    /**
     * TeacherLaunchExamReq serves two endpoints. This method reaches modifyExam, while publishExam
     * further down reaches mainApi.launchExam. Which server action runs depends on the Java method
     * called, not on the request contents.
     */
    @Override
    public Flowable<BlankHttpResponse> launchExam(TeacherLaunchExamReq param) {
        return mainApi.modifyExam(JsonUtils.toStringMap(param));
    }

    /**
     * The question-based password reset is one of three password paths, alongside resetPassword
     * and modifyPassword. Each has its own request type and endpoint, and all three return only
     * BlankHttpResponse.
     */
    @Override
    public Flowable<BlankHttpResponse> resetPasswdByQuestion(ResetPasswdByQuestionReq param) {
        return mainApi.resetPasswordByQuestion(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<GetMyQRCodeResp>> getMyQRCode(BlankReq param) {
        return mainApi.getMyQrCode(JsonUtils.toStringMap(param));
    }

    /**
     * Checks the answers to security questions without changing anything. resetPasswdByQuestion
     * above performs the reset as a separate call, so this class does not tie a passed validation
     * to a later reset.
     */
    @Override
    public Flowable<BlankHttpResponse> validateSecurityQuestion(ValidateSecurityQuestionReq param) {
        return mainApi.validateSecurityQuestion(JsonUtils.toStringMap(param));
    }

    /**
     * Third-party binding goes to bindUser, and Jyy binding (next method) goes to bindJyyAccount.
     * Both return BlankHttpResponse, so neither hands back the bound account.
     */
    @Override
    public Flowable<BlankHttpResponse> bindingThirdAction(BindingThirdActionReq param) {
        return mainApi.bindUser(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetSecurityQuestionListResp>>> getUserQuestionList(GetUserQuestionListReq param) {
        return mainApi.getSecurityQuestionsByUser(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> bindJyySecurity(BindJyySecurityReq param) {
        return mainApi.bindJyyAccount(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> transferClass(TransferClassReq param) {
        return mainApi.transferClass(JsonUtils.toStringMap(param));
    }

    /**
     * The request type is TeacherTransferReq and the endpoint is changeSchool. transferClass, just
     * above, has its own request type and endpoint.
     */
    @Override
    public Flowable<BlankHttpResponse> transferTeacher(TeacherTransferReq param) {
        return mainApi.changeSchool(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> checkClassNum(CheckClassNumReq param) {
        return mainApi.checkClassName(JsonUtils.toStringMap(param));
    }

    /**
     * Saving a class returns only BlankHttpResponse. Nothing about the new class comes back
     * through this layer, so callers re-query, for example through viewTeacherClassInfo, to see
     * it.
     */
    @Override
    public Flowable<BlankHttpResponse> createClassroom(CreateClassroomReq param) {
        return mainApi.saveClassroom(JsonUtils.toStringMap(param));
    }

    /**
     * Loads CreateClassInitResp using only a BlankReq. It is independent of createClassroom, which
     * does not take this response as input.
     */
    @Override
    public Flowable<MainHttpResponse<CreateClassInitResp>> createClassInit(BlankReq param) {
        return mainApi.initCreateClass(JsonUtils.toStringMap(param));
    }

    /**
     * Security entries are added through addMiabaoSecurity, addMailSecurity and addPhoneSecurity,
     * and removed through deleteSecurityInfo. getUserSecurityInfo reads the current state as one
     * UserSecurityInfoResp.
     */
    @Override
    public Flowable<BlankHttpResponse> addMiabaoSecurity(AddMiabaoSecurityReq param) {
        return mainApi.setSecurityQuestion(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<SystemQuestionListResp>>> getSystemQuestionList(BlankReq param) {
        return mainApi.listSystemSecurityQuestions(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> addMailSecurity(AddMailSecurityReq param) {
        return mainApi.addMailSecurity(JsonUtils.toStringMap(param));
    }

    /**
     * Unlike most action calls here, sending a mail code returns typed data, SendMailCodeResp,
     * rather than BlankHttpResponse.
     */
    @Override
    public Flowable<MainHttpResponse<SendMailCodeResp>> sendMailCode(SendMailCodeReq param) {
        return mainApi.sendEmailCode(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> addPhoneSecurity(AddPhoneSecurityReq param) {
        return mainApi.addPhoneSecurity(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> deleteSecurityInfo(DeleteSecurityInfoReq param) {
        return mainApi.deleteSecurityInfo(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<UserSecurityInfoResp>> getUserSecurityInfo(BlankReq param) {
        return mainApi.getUserSecurityInfo(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> updateMainTeachSubject(updateMainTeachSubjectReq param) {
        return mainApi.updateTeachInfo(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> updateMyStudyInfo(UpdateMyStudyInfoReq param) {
        return mainApi.updateStudyInfo(JsonUtils.toStringMap(param));
    }

    /**
     * Improvement data is read here and in getNeedImprove, getImproveMainList and
     * getKnowledgeList, and removed through deleteImprove and deleteImproveInfo. Each is a
     * separate endpoint with its own models.
     */
    @Override
    public Flowable<MainHttpResponse<ImproveInfosResp>> getImproveInfos(ImproveInfosReq param) {
        return mainApi.getImproveInfos(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<NeedImproveResp>> getNeedImprove(BlankReq param) {
        return mainApi.getNeedImprove(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<ExamDetailsInfoResp>> getExamDetailsInfo(ExamDetailsInfoReq param) {
        return mainApi.getExamInfo(JsonUtils.toStringMap(param));
    }

    /**
     * Sign-in with only a BlankReq returns a SignInResp. Accumulated points are read separately
     * through getMyAccumulatePoints, so callers refresh those themselves after signing in.
     */
    @Override
    public Flowable<MainHttpResponse<SignInResp>> signIn(BlankReq param) {
        return mainApi.signIn(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<MyAccumulatePointsResp>> getMyAccumulatePoints(BlankReq param) {
        return mainApi.getAccumulatePoints(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> joinClassroom(JoinClassroomReq param) {
        return mainApi.joinClassroom(JsonUtils.toStringMap(param));
    }

    /**
     * Schedule data is spread over getScheduleClassroom (list), viewScheduleInit (init model) and
     * getStudentScheduleList (single StudentScheduleListResp). submitStudentExamAll and
     * resetStudentSchedule are the write side and return no data.
     */
    @Override
    public Flowable<MainHttpResponse<List<ScheduleClassroomResp>>> getScheduleClassroom(ScheduleClassroomReq param) {
        return mainApi.listScheduleClassrooms(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<ViewScheduleInitResp>> viewScheduleInit(ViewScheduleInitReq param) {
        return mainApi.initViewSchedule(JsonUtils.toStringMap(param));
    }

    /**
     * Binding an account through bindAccountLogin returns a full UserLoginResp, the same model the
     * plain login calls return, so callers can treat a successful binding as a login.
     */
    @Override
    public Flowable<MainHttpResponse<UserLoginResp>> accountBinding(AccountBindingReq param) {
        return mainApi.bindAccountLogin(JsonUtils.toStringMap(param));
    }

    /**
     * The access token and open id go to wxApi as plain strings, in that order, with no JsonUtils
     * step. The WXEntryUserInfoResp comes back bare, without the MainHttpResponse wrapper.
     */
    @Override
    public Flowable<WXEntryUserInfoResp> getWxEntryUserInfo(String accessToken, String openId) {
        return wxApi.getWxUserInfo(accessToken, openId);
    }

    /**
     * Third-party login reaches loginByThirdParty with a ThirdLoginReq. The WeChat user info from
     * getWxEntryUserInfo is not passed here automatically; callers copy what they need into the
     * request.
     */
    @Override
    public Flowable<MainHttpResponse<UserLoginResp>> thirdLogin(ThirdLoginReq param) {
        return mainApi.loginByThirdParty(JsonUtils.toStringMap(param));
    }

    /**
     * Only code varies per call. The other three arguments to getWxAccessToken are fixed literals,
     * in the order app id, app secret, code, and then grant type authorization_code.
     */
    @Override
    public Flowable<WXEntryResp> getWxEntry(String code) {
        // Exchanges the WeChat authorization code for an access token
        return wxApi.getWxAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code");
    }

    /**
     * Resets a password using ResetPasswordReq. It differs from modifyPassword further down only
     * in request type and endpoint as far as this class is concerned.
     */
    @Override
    public Flowable<BlankHttpResponse> resetPassword(ResetPasswordReq param) {
        return mainApi.resetPassword(JsonUtils.toStringMap(param));
    }

    /**
     * Takes the same CheckValidateSmsCodeReq as verifySmsCode at the top of the class, but calls
     * checkPhoneCode. verifySmsCode calls checkEmailCode. The request type alone does not tell
     * which endpoint a caller gets.
     */
    @Override
    public Flowable<BlankHttpResponse> checkValidateSmsCode(CheckValidateSmsCodeReq param) {
        return mainApi.checkPhoneCode(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> modifyPassword(ModifyPasswordReq param) {
        return mainApi.modifyPassword(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetPeriodSubjectListResp>>> getPeriodSubjectList(GetPeriodSubjectListReq param) {
        return mainApi.listPeriodSubjects(JsonUtils.toStringMap(param));
    }

    /**
     * getCodeInfo and getCodeInfoDetail share GetCodeInfoReq and GetCodeInfoResp but reach
     * scanQrCode and scanMbookQrCode respectively. Callers choose the scan endpoint by choosing
     * the method.
     */
    @Override
    public Flowable<MainHttpResponse<GetCodeInfoResp>> getCodeInfo(GetCodeInfoReq param) {
        return mainApi.scanQrCode(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<GetCodeInfoResp>> getCodeInfoDetail(GetCodeInfoReq param) {
        return mainApi.scanMbookQrCode(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> updateTeachMainInfo(UpdateTeachMainInfoReq param) {
        return mainApi.updateOwnTeachInfo(JsonUtils.toStringMap(param));
    }

    /**
     * Reads the teacher's own info with a BlankReq. updateTeachMainInfo just above writes through
     * updateOwnTeachInfo and returns nothing, so this call is the way to see the result.
     */
    @Override
    public Flowable<MainHttpResponse<GetTeacherMainInfoResp>> getTeacherMainInfo(BlankReq param) {
        return mainApi.getTeachInfo(JsonUtils.toStringMap(param));
    }

    /**
     * The audit action returns only BlankHttpResponse. The pending list from
     * getTeacherClassAuditList is not updated by this class, so callers reload it after an
     * operation.
     */
    @Override
    public Flowable<BlankHttpResponse> teacherClassAuditOperation(TeacherClassAuditOperationReq param) {
        return mainApi.operateClassAudit(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<TeacherClassNoticeListResp>>> getTeacherClassNoticeList(TeacherClassNoticeListReq param) {
        return mainApi.listClassNotices(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<TeacherClassAuditListResp>>> getTeacherClassAuditList(TeacherClassAuditListReq param) {
        return mainApi.listClassAudits(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<TeacherClassManageResp>> getTeacherClassManage(TeacherClassManageReq param) {
        return mainApi.getClassManage(JsonUtils.toStringMap(param));
    }

    /**
     * Removing teachers, removing students and disbanding a class each hit their own endpoint and
     * return BlankHttpResponse. Any class lists already loaded by callers go stale until they are
     * fetched again.
     */
    @Override
    public Flowable<BlankHttpResponse> removeTeacherTeachers(TeacherRemoveTeachersReq param) {
        return mainApi.removeTeachers(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> removeTeacherStudents(TeacherRemoveStudentsReq param) {
        return mainApi.removeStudents(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> disbandTeacherClass(TeacherDisbandedClassReq param) {
        return mainApi.disbandClass(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<MyClassStudentListResp>>> getMyClassStudentList(MyClassStudentListReq param) {
        return mainApi.listClassStudents(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<MyClassTeacherListResp>>> getMyClassTeacherList(MyClassTeacherListReq param) {
        return mainApi.listClassTeachers(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> exitClassroom(ExitClassroomReq param) {
        return mainApi.exitClassroom(JsonUtils.toStringMap(param));
    }

    /**
     * Class details come from viewClassMain as a single MyClassDetailsInfoResp. The student and
     * teacher rosters are separate list calls just above.
     */
    @Override
    public Flowable<MainHttpResponse<MyClassDetailsInfoResp>> getMyClassDetailsInfo(MyClassDetailsInfoReq param) {
        return mainApi.viewClassMain(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<TeacherViewClassInfoResp>>> viewTeacherClassInfo(TeacherViewClassInfoReq param) {
        return mainApi.listMyClasses(JsonUtils.toStringMap(param));
    }

    /**
     * Returns a single TeacherGetReportListResp rather than a List, unlike
     * getTeacherMainReportList further down, which returns List<TeacherMainReportListResp> from
     * listExamReports.
     */
    @Override
    public Flowable<MainHttpResponse<TeacherGetReportListResp>> getTeacherReportList(TeacherGetReportListReq param) {
        return mainApi.listTeacherReports(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<TeacherViewReportResp>> viewTeacherReport(TeacherViewReportReq param) {
        return mainApi.getExamReportInfo(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<TeacherReportListInitResp>> teacherReportListInit(TeacherReportListInitReq param) {
        return mainApi.initReportList(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<TeacherMainReportListResp>>> getTeacherMainReportList(TeacherMainReportListReq param) {
        return mainApi.listExamReports(JsonUtils.toStringMap(param));
    }

    /**
     * Teacher-side report creation returns BlankHttpResponse. The student-side createReport
     * further down returns a CreateReportResp instead.
     */
    @Override
    public Flowable<BlankHttpResponse> teacherCreateExamReport(TeacherCreateExamReportReq param) {
        return mainApi.createExamReport(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> submitStudentExamAll(SubmitStudentExamAllReq param) {
        return mainApi.submitExamSchedule(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> resetStudentSchedule(ResetStudentScheduleReq param) {
        return mainApi.resetExamSchedule(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<StudentScheduleListResp>> getStudentScheduleList(StudentScheduleListReq param) {
        return mainApi.listStudentSchedules(JsonUtils.toStringMap(param));
    }

    /**
     * Management list of exams. deleteExam and the two TeacherLaunchExamReq calls act on exams
     * from this list, each through its own endpoint.
     */
    @Override
    public Flowable<MainHttpResponse<List<TeacherExamManageListResp>>> getTeacherExamManageList(TeacherExamManageListReq param) {
        return mainApi.listExamManage(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> deleteExam(TeacherdeleteExamReq param) {
        return mainApi.deleteExam(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> publishExam(TeacherLaunchExamReq param) {
        return mainApi.launchExam(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<ExamPaperTestTypeResp>>> getExamPaperTestType(ExamPaperTestTypeReq param) {
        return mainApi.listPaperTypes(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<ExamTestListResp>>> getExamTestList(ExamTestListReq param) {
        return mainApi.listExamPapers(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<TeacherGetExamGradeListResp>>> getTeacherExamGradeList(TeacherGetExamGradeListReq param) {
        return mainApi.listExamGrades(JsonUtils.toStringMap(param));
    }

    /**
     * getTeacherExamParameterInit reaches initExamParameters and returns
     * TeacherExamParameterInitResp. getParameter further down reaches initExamParameter and
     * returns ParameterResp. Both take only a BlankReq.
     */
    @Override
    public Flowable<MainHttpResponse<TeacherExamParameterInitResp>> getTeacherExamParameterInit(BlankReq param) {
        return mainApi.initExamParameters(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<TeacherGetExamTypeListResp>>> getTeacherExamTypeList(TeacherGetExamTypeListReq param) {
        return mainApi.listExamTypes(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<TeacherGetClassRoomListResp>>> getTeachClassroomList(TeachClassroomListReq param) {
        return mainApi.listTeachClassrooms(JsonUtils.toStringMap(param));
    }

    /**
     * There are three registration calls: teacherRegist through registerUser, studentRegist
     * through registerStudent, and userRegist through registerAccount. Each uses its own request
     * type, and each returns only BlankHttpResponse.
     */
    @Override
    public Flowable<BlankHttpResponse> teacherRegist(TeacherRegistReq param) {
        return mainApi.registerUser(JsonUtils.toStringMap(param));
    }

    /**
     * sendSmsCode returns SendSmsCodeResp data, while the matching check goes through
     * checkValidateSmsCode and checkPhoneCode. sendMailCode pairs with verifySmsCode and
     * checkEmailCode.
     */
    @Override
    public Flowable<MainHttpResponse<SendSmsCodeResp>> sendSmsCode(SendSmsCodeReq param) {
        return mainApi.sendPhoneCode(JsonUtils.toStringMap(param));
    }

    /**
     * Looks up a class from a code and returns a typed SearchClassInfoByCodeResp. A student
     * registration flow can use it before studentRegist, but this class does not enforce that
     * order.
     */
    @Override
    public Flowable<MainHttpResponse<SearchClassInfoByCodeResp>> searchClassInfoByCode(SearchClassInfoByCodeReq param) {
        return mainApi.getClassInfoByCode(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> studentRegist(StudentRegistReq param) {
        return mainApi.registerStudent(JsonUtils.toStringMap(param));
    }

    /**
     * The image-code check and registValueValidate are stand-alone validations with no payload in
     * the result. Success or failure is carried only by the BlankHttpResponse and by the
     * Flowable's error path.
     */
    @Override
    public Flowable<BlankHttpResponse> checkImageValidateCode(CheckImageValidateCodeReq param) {
        return mainApi.checkImageCode(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> registValueValidate(RegistValueValidateReq param) {
        return mainApi.validateRegist(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<getSchoolPeriodListResp>>> getSchoolPeriodList(getSchoolPeriodListReq param) {
        return mainApi.listSchoolPeriods(JsonUtils.toStringMap(param));
    }

    /**
     * getPeriodList, getWeikeType, getCourse, getBookVersion and getBook all return
     * List<WeikeScreenCommResp>, so the filter screens can render any of them with the same model.
     * Changing that model affects all five.
     */
    @Override
    public Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getPeriodList(getPeriodListReq param) {
        return mainApi.listPeriods(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getWeikeType(getWeikeTypeReq param) {
        return mainApi.listWeikeTypes(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getCourse(getCourseReq param) {
        return mainApi.listCoursesByGrade(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getBookVersion(GetBookVersionReq param) {
        return mainApi.listBookVersions(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> getBook(GetBookReq param) {
        return mainApi.listWeikeBooks(JsonUtils.toStringMap(param));
    }

    /**
     * Takes the same getPeriodListReq as getPeriodList but reaches initWeikeParams and returns a
     * single WeikeUserInfoResp.
     */
    @Override
    public Flowable<MainHttpResponse<WeikeUserInfoResp>> getWeikeUserInfo(getPeriodListReq param) {
        return mainApi.initWeikeParams(JsonUtils.toStringMap(param));
    }

    /**
     * Chapters come back as one WeikeListInfoResp from listChaptersWithLesson. Lessons for a
     * selection come separately from getLesson as List<WeikeChildResp>.
     */
    @Override
    public Flowable<MainHttpResponse<WeikeListInfoResp>> getChapter(GetChapterReq param) {
        return mainApi.listChaptersWithLesson(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<WeikeChildResp>>> getLesson(GetLessonReq param) {
        return mainApi.listWeikeLessons(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<WeikeResp>> getWeike(GetWeikeReq param) {
        return mainApi.getWeike(JsonUtils.toStringMap(param));
    }

    /**
     * Search results use SearchWeikeResp, a different element type from the WeikeChildResp lessons
     * and the WeikeResp returned by getWeike.
     */
    @Override
    public Flowable<MainHttpResponse<List<SearchWeikeResp>>> searchWeike(GetSearchWeikeReq param) {
        return mainApi.searchWeikeList(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<ScoreResp>> getScore(GetScoreReq param) {
        return mainApi.setScore(JsonUtils.toStringMap(param));
    }

    /**
     * Shares GetBookVersionReq with getBookVersion but returns BookVersionBookListResp items from
     * listBookVersionBooks, so one request model drives two endpoints.
     */
    @Override
    public Flowable<MainHttpResponse<List<BookVersionBookListResp>>> getBookVersionBookList(GetBookVersionReq param) {
        return mainApi.listBookVersionBooks(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<ParameterResp>> getParameter(BlankReq param) {
        return mainApi.initExamParameter(JsonUtils.toStringMap(param));
    }

    /**
     * School creation involves createSchoolInit, getOrganizationByCity, getSchoolPeriodAndGrade
     * and checkSchoolName, followed by saveSchool. Every step is a separate call that callers
     * sequence themselves.
     */
    @Override
    public Flowable<MainHttpResponse<CreatSchollInitResp>> createSchoolInit(BlankReq param) {
        return mainApi.initCreateSchool(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> saveSchool(SaveSchoolReq param) {
        return mainApi.saveSchool(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<OrganizationByCityResp>>> getOrganizationByCity(OrganizationByCityReq param) {
        return mainApi.listOrganizationsByCity(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetSchoolPeriodAndGradeResp>>> getSchoolPeriodAndGrade(GetSchoolPeriodAndGradeReq param) {
        return mainApi.listSchoolPeriodAndGrades(JsonUtils.toStringMap(param));
    }

    /**
     * Unlike checkClassNum, which returns BlankHttpResponse, the school name check returns a typed
     * CheckSchoolNameResp.
     */
    @Override
    public Flowable<MainHttpResponse<CheckSchoolNameResp>> checkSchoolName(CheckSchoolNameReq param) {
        return mainApi.checkSchoolName(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<GetCodeBookWeikeInfoResp>> getCodeBookWeikeInfo(GetCodeBookWeikeInfoReq param) {
        return mainApi.getWeikeInfo(JsonUtils.toStringMap(param));
    }

    /**
     * getRecommendLessonAndRelativeLesson and getRecommendLessonAndRelatives share request and
     * response models but reach listRecommendLessons and listRelativeLessons respectively.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetRecommendLessonAndRelativeLessonResp>>> getRecommendLessonAndRelativeLesson(GetRecommendLessonAndRelativeLessonReq param) {
        return mainApi.listRecommendLessons(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetRecommendLessonAndRelativeLessonResp>>> getRecommendLessonAndRelatives(GetRecommendLessonAndRelativeLessonReq param) {
        return mainApi.listRelativeLessons(JsonUtils.toStringMap(param));
    }

    /**
     * Uses the same GetCodeBookWeikeInfoReq as getCodeBookWeikeInfo, but returns a list of
     * GetRecommendLessonResp from listWeikeRecommendLessons.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetRecommendLessonResp>>> getRecommendLesson(GetCodeBookWeikeInfoReq param) {
        return mainApi.listWeikeRecommendLessons(JsonUtils.toStringMap(param));
    }

    /**
     * A like returns WeikeLikeResp data, whereas collecting in the next method returns only
     * BlankHttpResponse. Collected items are listed through getWeikeCollectList.
     */
    @Override
    public Flowable<MainHttpResponse<WeikeLikeResp>> weikeLike(WeikeLikeReq param) {
        return mainApi.likeWeike(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> weikeCollection(WeikeCollectionReq param) {
        return mainApi.collectWeike(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> deleteImprove(DeleteImproveReq param) {
        return mainApi.deleteImprove(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> deleteImproveInfo(DeleteImproveInfoReq param) {
        return mainApi.deleteImproveInfo(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<WeikeCollectListResp>>> getWeikeCollectList(GetWeikeCollectListReq param) {
        return mainApi.listWeikeCollects(JsonUtils.toStringMap(param));
    }

    /**
     * Reads the wrong-item count through getWrongItemNum. getCategoryList and getTotal below read
     * collection categories and totals from their own endpoints.
     */
    @Override
    public Flowable<MainHttpResponse<GetErrorNumResp>> getErrorNum(GetErrorNumReq param) {
        return mainApi.getWrongItemNum(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetCategoryListResp>>> getCategoryList(GetCategoryListReq param) {
        return mainApi.listCollectCategories(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<GetTotalResp>> getTotal(GetTotalReq param) {
        return mainApi.getCollectTotal(JsonUtils.toStringMap(param));
    }

    /**
     * The study info is read from getStudyInfo with a BlankReq and written through
     * updateMyStudyInfo. The district, school, period-grade and grade-class lists below each need
     * their own request, and this class does not chain them.
     */
    @Override
    public Flowable<MainHttpResponse<getUserClassInfoResp>> getUserClassInfo(BlankReq param) {
        return mainApi.getStudyInfo(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<getDistrictListResp>>> getDistrictList(getDistrictListReq param) {
        return mainApi.listDistricts(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<getSchoolListResp>>> getSchoolList(getSchoolListReq param) {
        return mainApi.listSchools(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<getPeriodGradeListResp>>> getPeriodGradeList(getPeriodGradeListReq param) {
        return mainApi.listGradesByPeriod(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<getGradeClassListResp>>> getGradeClassList(getGradeClassListReq param) {
        return mainApi.listGradeClasses(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<CreateReportResp>> createReport(CreateReportReq param) {
        return mainApi.createReport(JsonUtils.toStringMap(param));
    }

    /**
     * Report hits are updated through updateReportHits and return no data, so any hit count a
     * caller shows is refreshed only by reading the report again.
     */
    @Override
    public Flowable<BlankHttpResponse> updateHits(UpdateHitsReq param) {
        return mainApi.updateReportHits(JsonUtils.toStringMap(param));
    }

    /**
     * The caller's RequestBody, including its content type, goes to uploadAvatar unchanged, since
     * no JsonUtils step is applied. The response is typed as UploadUserAvatarResp.
     */
    @Override
    public Flowable<MainHttpResponse<UploadUserAvatarResp>> uploadUserAvatar(RequestBody param) {
        return mainApi.uploadAvatar(param);
    }

    /**
     * Third method on GetPeoplesExamListReq; this one reaches listFocusExamList, alongside
     * listDoneFocusExams and listFocusExams above.
     */
    @Override
    public Flowable<MainHttpResponse<List<GetPeoplesExamListResp>>> getPeoplesExamListDetail(GetPeoplesExamListReq param) {
        return mainApi.listFocusExamList(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetReportListResp>>> getReportList(GetReportListReq param) {
        return mainApi.listMyReports(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<GetReportDetailsResp>> getReportDetails(GetReportDetailsReq param) {
        return mainApi.getReportDetails(JsonUtils.toStringMap(param));
    }

    /**
     * The main improvement list comes from listImproves. getKnowledgeList reaches
     * listWrongCategories.
     */
    @Override
    public Flowable<MainHttpResponse<List<ImproveMainListResp>>> getImproveMainList(ImproveMainListReq param) {
        return mainApi.listImproves(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetKnowledgeListResp>>> getKnowledgeList(GetKnowledgeListReq param) {
        return mainApi.listWrongCategories(JsonUtils.toStringMap(param));
    }

    /**
     * Sends a BlankReq to mainApi.logout. No other method in this class reaches that endpoint, so
     * callers that need to log out use this method.
     */
    @Override
    public Flowable<BlankHttpResponse> performBlankAction(BlankReq param) {
        return mainApi.logout(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetSubjectListResp>>> getSubjectList(GetSubjectListReq param) {
        return mainApi.listSubjects(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<List<GetGradeListResp>>> getGradeList(BlankReq param) {
        return mainApi.listGrades(JsonUtils.toStringMap(param));
    }

    /**
     * updateUserInfo and updateUserProfile take the same UpdateUserInfoReq but reach
     * updateUserInfo and updateUserProfile on mainApi, so the same request object can be sent to
     * either endpoint.
     */
    @Override
    public Flowable<BlankHttpResponse> updateUserInfo(UpdateUserInfoReq param) {
        return mainApi.updateUserInfo(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> updateUserProfile(UpdateUserInfoReq param) {
        return mainApi.updateUserProfile(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<MainHttpResponse<GetUserDetailsInfoResp>> getUserDetailsInfo(GetUserDetailsInfoReq param) {
        return mainApi.getUserInfo(JsonUtils.toStringMap(param));
    }

    @Override
    public Flowable<BlankHttpResponse> userRegist(UserRegistReq param) {
        return mainApi.registerAccount(JsonUtils.toStringMap(param));
    }

    /**
     * Password login through loginByPassword, the fourth of the methods returning UserLoginResp.
     */
    @Override
    public Flowable<MainHttpResponse<UserLoginResp>> userLogin(UserLoginReq param) {
        return mainApi.loginByPassword(JsonUtils.toStringMap(param));
    }

    /**
     * Lists a student's own exams through listIndividualExams. It is separate from the three
     * GetPeoplesExamListReq calls above, with its own request and response models.
     */
    @Override
    public Flowable<MainHttpResponse<List<ExamListResp>>> getExamList(ExamListReq param) {
        return mainApi.listIndividualExams(JsonUtils.toStringMap(param));
    }


}
