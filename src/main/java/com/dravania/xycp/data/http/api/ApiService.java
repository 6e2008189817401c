/*
 * Declares the app's server calls as a Retrofit interface: Retrofit builds the implementation, and
 * each method maps to one POST path resolved against the Retrofit instance's base URL. Every
 * method except the avatar upload form-encodes its Map of string fields as the request body. Calls
 * that return data are typed Flowable<MainHttpResponse<T>>, where T is the model or list the
 * response body is converted into. Calls that only report an outcome use
 * Flowable<BlankHttpResponse>. Each Flowable is cold, so no request is sent until it is
 * subscribed, and every new subscription sends the request again.
 */
package com.dravania.xycp.data.http.api;

import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.data.http.response.MainHttpResponse;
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

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Retrofit rejects a null key or a null value in a field map with an IllegalArgumentException, so
 * callers should leave out absent parameters rather than put null. The field names and values each
 * endpoint expects are not declared here, so every caller builds its own map. Several paths are
 * mapped by two methods with the same header and return type: register, updateUserInfo and
 * updateMyTeachInfo. For the same map, each such pair sends identical requests and decodes them
 * the same way. uploadAvatar is the only multipart call. Its part name embeds a filename, so the
 * part is sent as file with filename images.png, whatever image the RequestBody holds.
 */
public interface ApiService {
    /**
     * 题目收藏初始化
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("itemCollectInit")
    Flowable<MainHttpResponse<ItemCollectInitResp>> initItemCollect(@FieldMap Map<String, String> params);

    /**
     * 专题收藏
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("getItemTypeList ")
    Flowable<MainHttpResponse<List<GetItemTypeListResp>>> listItemTypes(@FieldMap Map<String, String> params);

    /**
     * 获取试卷收藏
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("paperCollectInit")
    Flowable<MainHttpResponse<PaperCollectInitResp>> initPaperCollect(@FieldMap Map<String, String> params);

    /**
     * 试卷收藏
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("paper/paperCollectList")
    Flowable<MainHttpResponse<List<TeacherFavouriteExamListResp>>> listPaperCollects(@FieldMap Map<String, String> params);


    /**
     * 修改考试
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("exam/modifyExam")
    Flowable<BlankHttpResponse> modifyExam(@FieldMap Map<String, String> params);
    /**
     * 发起考试
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("exam/launchExam")
    Flowable<BlankHttpResponse> launchExam(@FieldMap Map<String, String> params);

    /**
     * 获取我的二维码
     * @return
     */
    @FormUrlEncoded
    @POST("getMyQRCode")
    Flowable<MainHttpResponse<GetMyQRCodeResp>> getMyQrCode(@FieldMap Map<String, String> params);

    /**
     * 密保问题找回
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("resetPasswdByQuestion")
    Flowable<BlankHttpResponse> resetPasswordByQuestion(@FieldMap Map<String, String> params);

    /**
     * 校验密保问题
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("validateSecurityQuestion")
    Flowable<BlankHttpResponse>  validateSecurityQuestion(@FieldMap Map<String, String> params);

    /**
     * 绑定老师账号
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("binding")
    Flowable<BlankHttpResponse> bindUser(@FieldMap Map<String, String> params);

    /**
     * 绑定平台账号
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("bindingJyyAciton")
    Flowable<BlankHttpResponse> bindJyyAccount(@FieldMap Map<String, String> params);

    /**
     * 转移班级
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("transferClass")
    Flowable<BlankHttpResponse> transferClass(@FieldMap Map<String, String> params);

    /**
     * 变更学校
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("changeSchool")
    Flowable<BlankHttpResponse> changeSchool(@FieldMap Map<String, String> params);

    /**
     * 校验班级名称
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("checkClassName")
    Flowable<BlankHttpResponse> checkClassName(@FieldMap Map<String, String> params);

    /**
     * 保存新建班级
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("saveClassroom")
    Flowable<BlankHttpResponse> saveClassroom(@FieldMap Map<String, String> params);

    /**
     * 创建班级
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("createClassInit")
    Flowable<MainHttpResponse<CreateClassInitResp>> initCreateClass(@FieldMap Map<String, String> params);

    /**
     * 设置密保问题
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("setSecurityQuestion")
    Flowable<BlankHttpResponse> setSecurityQuestion(@FieldMap Map<String, String> params);

    /**
     * 获取系统问题列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("getSystemSecurityQuestionList")
    Flowable<MainHttpResponse<List<SystemQuestionListResp>>> listSystemSecurityQuestions(@FieldMap Map<String, String> params);

    /**
     * 发送邮箱验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("email/sendCode")
    Flowable<MainHttpResponse<SendMailCodeResp>> sendEmailCode(@FieldMap Map<String, String> params);

    /**
     * 设置邮箱保密
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("addMailSecurity")
    Flowable<BlankHttpResponse> addMailSecurity(@FieldMap Map<String, String> params);

    /**
     * 设置手机保密
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("addPhoneSecurity")
    Flowable<BlankHttpResponse> addPhoneSecurity(@FieldMap Map<String, String> params);

    /**
     * 删除保密设置
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("deleteSecurityInfo")
    Flowable<BlankHttpResponse> deleteSecurityInfo(@FieldMap Map<String, String> params);

    /**
     * 查询保密设置状态
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("getUserSecurityInfo")
    Flowable<MainHttpResponse<UserSecurityInfoResp>> getUserSecurityInfo(@FieldMap Map<String, String> params);

    /**
     * 扫一扫组卷答案和题目传值
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("scanQRCode")
    Flowable<MainHttpResponse<GetCodeInfoResp>> scanQrCode(@FieldMap Map<String, String> params);

    /**
     * 扫一扫组卷答案和题目传值（升级）
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mbook/scanQRCode/v1")
    Flowable<MainHttpResponse<GetCodeInfoResp>> scanMbookQrCode(@FieldMap Map<String, String> params);

    /**
     * 修改我的任教信息
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("updateMyTeachInfo")
    Flowable<BlankHttpResponse> updateTeachInfo(@FieldMap Map<String, String> params);
    /**
     * 解绑账号
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("unBind")
    Flowable<BlankHttpResponse> unbindAccount(@FieldMap Map<String, String> params);

    /**
     * 上传图片
     * @param file file必须传的字段
     * @return
     */
    @Multipart
    @POST("uploadAvatar")
    Flowable<MainHttpResponse<UploadUserAvatarResp>>  uploadAvatar(@Part("file\"; filename=\"images.png") RequestBody file);

    /**
     * 获取班级信息
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("viewClassMain")
    Flowable<MainHttpResponse<MyClassDetailsInfoResp>>  viewClassMain(@FieldMap Map<String, String> params);

    /**
     * 获取班级老师列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("classTeacherList")
    Flowable<MainHttpResponse<List<MyClassTeacherListResp>>> listClassTeachers(@FieldMap Map<String, String> params);

    /**
     * 获取班级成员列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("classStudentList")
    Flowable<MainHttpResponse<List<MyClassStudentListResp>>> listClassStudents(@FieldMap Map<String, String> params);

    /**
     *查询我的所有班级列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("myClassList")
    Flowable<MainHttpResponse<List<TeacherViewClassInfoResp>>> listMyClasses(@FieldMap Map<String, String> params);

    /**
     * 查看报告网络详情
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("examReport/getReportInfo")
    Flowable<MainHttpResponse<TeacherViewReportResp>> getExamReportInfo(@FieldMap Map<String, String> params);

    /**
     * 新查看报告列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("examReport/getReportList")
    Flowable<MainHttpResponse<TeacherGetReportListResp>> listTeacherReports(@FieldMap Map<String, String> params);

    /**
     * 老师查看报告列表初始化接口
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("examReport/reportListInit")
    Flowable<MainHttpResponse<TeacherReportListInitResp>> initReportList(@FieldMap Map<String, String> params);

    /**
     * 查看考试报告列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("examReport/getExamReportList")
    Flowable<MainHttpResponse<List<TeacherMainReportListResp>>> listExamReports(@FieldMap Map<String, String> params);

    /**
     * 创建报告
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("examReport/createExamReport")
    Flowable<BlankHttpResponse> createExamReport(@FieldMap Map<String, String> params);

    /**
     * 重新排考
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("examSchedule/resetSchedule")
    Flowable<BlankHttpResponse> resetExamSchedule(@FieldMap Map<String, String> params);


    /**
     * 提交考试年级所有班级
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("examSchedule/submitExamAll")
    Flowable<BlankHttpResponse> submitExamSchedule(@FieldMap Map<String, String> params);

    /**
     *  查看班级下学生考试号列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("examSchedule/studentScheduleList")
    Flowable<MainHttpResponse<StudentScheduleListResp>> listStudentSchedules(@FieldMap Map<String, String> params);

    /**
     * 删除考试
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("exam/deleteExam")
    Flowable<BlankHttpResponse> deleteExam(@FieldMap Map<String, String> params);

    /**
     * 获取试卷类型列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("parameter/getPaperTypeList")
    Flowable<MainHttpResponse<List<ExamPaperTestTypeResp>>> listPaperTypes(@FieldMap Map<String, String> params);

    /**
     * 查询我的考试计划列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("exam/examManageList")
    Flowable<MainHttpResponse<List<TeacherExamManageListResp>>> listExamManage(@FieldMap Map<String, String> params);

    /**
     * 获取考场信息
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("exam/getTeachClassroomList")
    Flowable<MainHttpResponse<List<TeacherGetClassRoomListResp>>> listTeachClassrooms(@FieldMap Map<String, String> params);


    /**
     * 查询考试试卷列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("paper/list")
    Flowable<MainHttpResponse<List<ExamTestListResp>>> listExamPapers(@FieldMap Map<String, String> params);
    /**
     * 查询学校考试类型列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("parameter/getExamTypeList")
    Flowable<MainHttpResponse<List<TeacherGetExamTypeListResp>>> listExamTypes(@FieldMap Map<String, String> params);


    /**
     * 老师获取学校考试年级
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("parameter/getExamGradeList")
    Flowable<MainHttpResponse<List<TeacherGetExamGradeListResp>>> listExamGrades(@FieldMap Map<String, String> params);

    /**
     * 考试参数初始化
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("exam/examParameterInit")
    Flowable<MainHttpResponse<TeacherExamParameterInitResp>> initExamParameters(@FieldMap Map<String, String> params);


    /**
     * 授权登录
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("authorizedLogin")
    Flowable<MainHttpResponse<UserLoginResp>> authorizedLogin(@FieldMap Map<String, String> params);

    /**
     * 普通注册
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("register")
    Flowable<BlankHttpResponse> registerUser(@FieldMap Map<String, String> params);

    /**
     * 发送短信验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("phone/sendCode")
    Flowable<MainHttpResponse<SendSmsCodeResp>> sendPhoneCode(@FieldMap Map<String, String> params);

    /**
     * 校验班级信息加入码
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("viewClassInfo")
    Flowable<MainHttpResponse<SearchClassInfoByCodeResp>> getClassInfoByCode(@FieldMap Map<String, String> params);


    /**
     * 学生注册
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("studentRegist")
    Flowable<BlankHttpResponse> registerStudent(@FieldMap Map<String, String> params);

    /**
     * 校验图片验证码
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("image/checkCode")
    Flowable<BlankHttpResponse> checkImageCode(@FieldMap Map<String, String> params);

    /**
     * 更新学习信息
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("updateMyStudyInfo")
    Flowable<BlankHttpResponse> updateStudyInfo(@FieldMap Map<String, String> params);

    /**
     * 获取提升计划
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("liftingPlan/getImproveInfos")
    Flowable<MainHttpResponse<ImproveInfosResp>> getImproveInfos(@FieldMap Map<String, String> params);

    /**
     * 获取提升计划
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("liftingPlan/getImproveList")
    Flowable<MainHttpResponse<List<ImproveMainListResp>>> listImproves(@FieldMap Map<String, String> params);

    /**
     * 我的提升
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("needImprove")
    Flowable<MainHttpResponse<NeedImproveResp>> getNeedImprove(@FieldMap Map<String, String> params);

    /**
     * 获取考试详情信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("exam/examInfo")
    Flowable<MainHttpResponse<ExamDetailsInfoResp>> getExamInfo(@FieldMap Map<String, String> params);

    /**
     * 学生详情积分
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("myAccumulatePoints")
    Flowable<MainHttpResponse<MyAccumulatePointsResp>> getAccumulatePoints(@FieldMap Map<String, String> params);


    /**
     * 签到
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("signIn")
    Flowable<MainHttpResponse<SignInResp>> signIn(@FieldMap Map<String, String> params);

    /**
     * 加入班级
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("joinClassroom")
    Flowable<BlankHttpResponse> joinClassroom(@FieldMap Map<String, String> params);
    /**
     * 查询排考班级列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("examSchedule/scheduleClassroom")
    Flowable<MainHttpResponse<List<ScheduleClassroomResp>>> listScheduleClassrooms(@FieldMap Map<String, String> params);


    /**
     * 查看考生号初始化
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("examSchedule/viewScheduleInit")
    Flowable<MainHttpResponse<ViewScheduleInitResp>> initViewSchedule(@FieldMap Map<String, String> params);
    /**
     *  老师学生登录接口
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("accountBinding")
    Flowable<MainHttpResponse<UserLoginResp>> bindAccountLogin(@FieldMap Map<String, String> params);

    /**
     * 学生找回密码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("resetPassword")
    Flowable<BlankHttpResponse> resetPassword(@FieldMap Map<String, String> params);

    /**
     * 学段学科列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("parameter/getPeriodSubjectList")
    Flowable<MainHttpResponse<List<GetPeriodSubjectListResp>>> listPeriodSubjects(@FieldMap Map<String, String> params);

    /**
     * 检验手机验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("phone/checkCode")
    Flowable<BlankHttpResponse> checkPhoneCode(@FieldMap Map<String, String> params);

    /**
     * 校验邮箱验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("email/checkCode")
    Flowable<BlankHttpResponse> checkEmailCode(@FieldMap Map<String, String> params);
    /**
     * 修改密码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("modifyPassword")
    Flowable<BlankHttpResponse> modifyPassword(@FieldMap Map<String, String> params);
    /**
     *  教师信息修改
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("updateMyTeachInfo")
    Flowable<BlankHttpResponse> updateOwnTeachInfo(@FieldMap Map<String, String> params);

    /**
     * 获取教师信息
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("getMyTeachInfo")
    Flowable<MainHttpResponse<GetTeacherMainInfoResp>> getTeachInfo(@FieldMap Map<String, String> params);
    /**
     * 班级审核操作
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("classAuditOperation")
    Flowable<BlankHttpResponse> operateClassAudit(@FieldMap Map<String, String> params);
    /**
     * 查询班级审核列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("classAuditList")
    Flowable<MainHttpResponse<List<TeacherClassAuditListResp>>> listClassAudits(@FieldMap Map<String, String> params);
    /**
     * 查询班级通知列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("classNoticeList")
    Flowable<MainHttpResponse<List<TeacherClassNoticeListResp>>> listClassNotices(@FieldMap Map<String, String> params);
    /**
     * 删除班级老师
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("removeTeachers")
    Flowable<BlankHttpResponse> removeTeachers(@FieldMap Map<String, String> params);
    /**
     * 删除班级成员
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("removeStudents")
    Flowable<BlankHttpResponse> removeStudents(@FieldMap Map<String, String> params);
    /**
     * 撤销班级
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("disbandedClass")
    Flowable<BlankHttpResponse> disbandClass(@FieldMap Map<String, String> params);

    /**
     * 退出班级
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("exitClassroom")
    Flowable<BlankHttpResponse> exitClassroom(@FieldMap Map<String, String> params);

    /**
     * 班级管理、查询我的所有班级列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("classManage")
    Flowable<MainHttpResponse<TeacherClassManageResp>> getClassManage(@FieldMap Map<String, String> params);

    /**
     * 获取微课页面次数统计
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("getWeiKeVisitsNum")
    Flowable<MainHttpResponse<GetWeikePlayCountResp>> getWeikeVisitsNum(@FieldMap Map<String, String> params);

    /**
     * 查看微课类型列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/findTypeList")
    Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> listWeikeTypes(@FieldMap Map<String, String> params);

    /**
     * 根据年级查询课程
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("parameter/findCourseListByGrade")
    Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> listCoursesByGrade(@FieldMap Map<String, String> params);

    /**
     * 查询课本版本列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("book/findBookVersionList")
    Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> listBookVersions(@FieldMap Map<String, String> params);

    /**
     * 查询课本下拉列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("book/findBookList")
    Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> listWeikeBooks(@FieldMap Map<String, String> params);

    /**
     * 微课筛选及初始化参数
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/initParamter")
    Flowable<MainHttpResponse<WeikeUserInfoResp>> initWeikeParams(@FieldMap Map<String, String> params);

    /**
     * 通过bookVerion查询章节列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/findChapterListWithLesson")
    Flowable<MainHttpResponse<WeikeListInfoResp>> listChaptersWithLesson(@FieldMap Map<String, String> params);


    /**
     * 通过节ID查询微课列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/findLessonList")
    Flowable<MainHttpResponse<List<WeikeChildResp>>> listWeikeLessons(@FieldMap Map<String, String> params);


    /**
     * 通过微课id查询详细信息
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/getWeiKe")
    Flowable<MainHttpResponse<WeikeResp>> getWeike(@FieldMap Map<String, String> params);

    /**
     * 搜索微课列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/searchWeikeList")
    Flowable<MainHttpResponse<List<SearchWeikeResp>>> searchWeikeList(@FieldMap Map<String, String> params);

    /**
     * 设置微课评分
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("xt/setScore")
    Flowable<MainHttpResponse<ScoreResp>> setScore(@FieldMap Map<String, String> params);

    /**
     * 查询教材目录结构
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("xt/findBookVersionBookList")
    Flowable<MainHttpResponse<List<BookVersionBookListResp>>> listBookVersionBooks(@FieldMap Map<String, String> params);

    /**
     * 初始化试卷出题规则
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("parameter/initExamParameter")
    Flowable<MainHttpResponse<ParameterResp>> initExamParameter(@FieldMap Map<String, String> params);
    /**
     * 老师增加学校
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("createSchoolInit")
    Flowable<MainHttpResponse<CreatSchollInitResp>> initCreateSchool(@FieldMap Map<String, String> params);

    /**
     * 老师增加学校
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("saveSchool")
    Flowable<BlankHttpResponse> saveSchool(@FieldMap Map<String, String> params);

    /**
     * 根据城市班级学校列表
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("getOrganizationByCity")
    Flowable<MainHttpResponse<List<OrganizationByCityResp>>> listOrganizationsByCity(@FieldMap Map<String, String> params);

    /**
     * 查询学校年级列表
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("school/getPeriodAndGrade")
    Flowable<MainHttpResponse<List<GetSchoolPeriodAndGradeResp>>> listSchoolPeriodAndGrades(@FieldMap Map<String, String> params);


    /**
     * 校验学校重复
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("checkSchoolName")
    Flowable<MainHttpResponse<CheckSchoolNameResp>> checkSchoolName(@FieldMap Map<String, String> params);

    /**
     * 获取正在学习的微课
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/weikeInfo")
    Flowable<MainHttpResponse<GetCodeBookWeikeInfoResp>> getWeikeInfo(@FieldMap Map<String, String> params);

    /**
     * 获取推荐微课
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/getRecommendLessonList")
    Flowable<MainHttpResponse<List<GetRecommendLessonAndRelativeLessonResp>>> listRecommendLessons(@FieldMap Map<String, String> params);

    /**
     * 获取延伸微课
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/getRelativeLessonList")
    Flowable<MainHttpResponse<List<GetRecommendLessonAndRelativeLessonResp>>> listRelativeLessons(@FieldMap Map<String, String> params);

    /**
     * 课程学习/相关课程
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/findRecommendLesson")
    Flowable<MainHttpResponse<List<GetRecommendLessonResp>>> listWeikeRecommendLessons(@FieldMap Map<String, String> params);

    /**
     * 微课点赞
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/likes")
    Flowable<MainHttpResponse<WeikeLikeResp>> likeWeike(@FieldMap Map<String, String> params);

    /**
     * 收藏微课
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/collection")
    Flowable<BlankHttpResponse> collectWeike(@FieldMap Map<String, String> params);

    /**
     * 删除提升计划
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("liftingPlan/deleteImprove")
    Flowable<BlankHttpResponse> deleteImprove(@FieldMap Map<String, String> params);

    /**
     * 删除题目推荐
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("liftingPlan/deleteImproveInfo")
    Flowable<BlankHttpResponse> deleteImproveInfo(@FieldMap Map<String, String> params);
    /**
     * 获取微课的收藏
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("weike/weikeCollectList")
    Flowable<MainHttpResponse<List<WeikeCollectListResp>>> listWeikeCollects(@FieldMap Map<String, String> params);



    /**
     * 普通用户校验
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("registValidate")
    Flowable<BlankHttpResponse> validateRegist(@FieldMap Map<String, String> params);


    /**
     * 完善信息
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("updateUserInfo")
    Flowable<BlankHttpResponse> updateUserInfo(@FieldMap Map<String, String> params);

    /**
     * 修改个人信息
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("updateUserInfo")
    Flowable<BlankHttpResponse> updateUserProfile(@FieldMap Map<String, String> params);

    /**
     * 获取个人信息
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("getUserInfo")
    Flowable<MainHttpResponse<GetUserDetailsInfoResp>> getUserInfo(@FieldMap Map<String, String> params);
    /**
     * 普通注册
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("register")
    Flowable<BlankHttpResponse> registerAccount(@FieldMap Map<String, String> params);

    /**
     * 通过密码登录
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("passwordLogin")
    Flowable<MainHttpResponse<UserLoginResp>> loginByPassword(@FieldMap Map<String, String> params);

    /**
     * 第三方登录
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("thirdLogin")
    Flowable<MainHttpResponse<UserLoginResp>> loginByThirdParty(@FieldMap Map<String, String> params);


    /**
     * 查询个人考试列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("individualExamList")
    Flowable<MainHttpResponse<List<ExamListResp>>> listIndividualExams(@FieldMap Map<String, String> params);

    /**
     * 查询科目列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("parameter/getSubjectList")
    Flowable<MainHttpResponse<List<GetSubjectListResp>>> listSubjects(@FieldMap Map<String, String> params);

    /**
     * 获取年级列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("parameter/getGradeList")
    Flowable<MainHttpResponse<List<GetGradeListResp>>> listGrades(@FieldMap Map<String, String> params);

    /**
     * 查询我的已完成关注考试列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("doneFocusExamList")
    Flowable<MainHttpResponse<List<GetPeoplesExamListResp>>> listDoneFocusExams(@FieldMap Map<String, String> params);

    /**
     * 一个班级考试列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("exam/focusExamList")
    Flowable<MainHttpResponse<List<GetPeoplesExamListResp>>> listFocusExams(@FieldMap Map<String, String> params);

    /**
     *
     * 学校考试列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("focusExamList")
    Flowable<MainHttpResponse<List<GetPeoplesExamListResp>>> listFocusExamList(@FieldMap Map<String, String> params);

    /**
     * 获取我的报告列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("examReport/getMyReportList")
    Flowable<MainHttpResponse<List<GetReportListResp>>> listMyReports(@FieldMap Map<String, String> params);

    /**
     * Posts to the same examReport/getReportInfo path as getExamReportInfo, with the same
     * Content-Type header and form encoding. The difference is that it converts the response data
     * into GetReportDetailsResp instead of TeacherViewReportResp. For the same field map the
     * server sees the same request, and only the Java model the result lands in differs. The
     * caller picks this method or the other by which model it needs. A change to the report
     * payload may therefore require both models to be updated together.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("examReport/getReportInfo")
    Flowable<MainHttpResponse<GetReportDetailsResp>> getReportDetails(@FieldMap Map<String, String> params);

    /**
     * 获取分类列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("itemWrong/getCategoryList")
    Flowable<MainHttpResponse<List<GetKnowledgeListResp>>> listWrongCategories(@FieldMap Map<String, String> params);

    /**
     * 登出
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("logout")
    Flowable<BlankHttpResponse> logout(@FieldMap Map<String, String> params);

    /**
     * 开始生成报告
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("examReport/createReport")
    Flowable<MainHttpResponse<CreateReportResp>> createReport(@FieldMap Map<String, String> params);
    /**
     * 只查看详情不生成报告
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("examReport/updateHits")
    Flowable<BlankHttpResponse> updateReportHits(@FieldMap Map<String, String> params);

    /**
     * 获取学校信息
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("getMyStudyInfo")
    Flowable<MainHttpResponse<getUserClassInfoResp>> getStudyInfo(@FieldMap Map<String, String> params);
    /**
     * 获取地区list
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("area/getDistrictList")
    Flowable<MainHttpResponse<List<getDistrictListResp>>> listDistricts(@FieldMap Map<String, String> params);

    /**
     * 获取地区下的学校列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("school/getSchoolList")
    Flowable<MainHttpResponse<List<getSchoolListResp>>> listSchools(@FieldMap Map<String, String> params);

    /**
     * 查询学校学段和年级
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("school/getPeriodAndGrade")
    Flowable<MainHttpResponse<List<getSchoolPeriodListResp>>> listSchoolPeriods(@FieldMap Map<String, String> params);

    /**
     * 查询学校年级列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("school/getGradeListByPeriod")
    Flowable<MainHttpResponse<List<getPeriodGradeListResp>>> listGradesByPeriod(@FieldMap Map<String, String> params);

    /**
     * 自动加入班级列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("getGradeClassList")
    Flowable<MainHttpResponse<List<getGradeClassListResp>>> listGradeClasses(@FieldMap Map<String, String> params);

    /**
     * 微课筛选学段
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("parameter/findPeriodList")
    Flowable<MainHttpResponse<List<WeikeScreenCommResp>>> listPeriods(@FieldMap Map<String, String> params);

    /**
     * 获取轮播图
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("carousel/getListByType")
    Flowable<MainHttpResponse<List<GetBannerListResp>>> listBanners(@FieldMap Map<String, String> params);

    /**
     * 获取归类错题数量
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("itemWrong/getItemWrongNum")
    Flowable<MainHttpResponse<GetErrorNumResp>> getWrongItemNum(@FieldMap Map<String, String> params);

    /**
     * 专题收藏
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("itemCollect/getCategoryList")
    Flowable<MainHttpResponse<List<GetCategoryListResp>>> listCollectCategories(@FieldMap Map<String, String> params);

    /**
     * 专题题目统计
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("itemCollect/getTotal")
    Flowable<MainHttpResponse<GetTotalResp>> getCollectTotal(@FieldMap Map<String, String> params);

    /**
     * 获取目标管理
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("gzExam/findExamAndScore")
    Flowable<MainHttpResponse<List<GetGoalExamListResp>>> listGoalExamScores(@FieldMap Map<String, String> params);

    /**
     * 通过学科和学段查询年级
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("parameter/getGradeBySubjectAndPeriod")
    Flowable<MainHttpResponse<List<GetGradeBySubjectAndPeriodResp>>> listGradesBySubjectAndPeriod(@FieldMap Map<String, String> params);

    /**
     * 应考班级列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("examine/classList")
    Flowable<MainHttpResponse<List<ExamClassListResp>>> listExamClasses(@FieldMap Map<String, String> params);

    /**
     * 查询班级年级列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("getClassList")
    Flowable<MainHttpResponse<List<GetClassListResp>>> listClasses(@FieldMap Map<String, String> params);

    /**
     * 修改班级业务精通信息
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("modifyTeachInfo")
    Flowable<BlankHttpResponse> modifyTeachInfo(@FieldMap Map<String, String> params);

    /**
     * 查询班级业务精通信息
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("getClassTeachInfo")
    Flowable<MainHttpResponse<List<GetClassTeachInfoResp>>> getClassTeachInfo(@FieldMap Map<String, String> params);

    /**
     * 班级设置班主任
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("settingClassAdmin")
    Flowable<BlankHttpResponse> setClassAdmin(@FieldMap Map<String, String> params);

    /**
     * 查询时间段加入班级数量
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("joinClassCount")
    Flowable<MainHttpResponse<JoinClassCountResp>> getJoinClassCount(@FieldMap Map<String, String> params);


    /**
     * 按学段查询年级分组列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("parameter/getGradeGroupByPeriodList")
    Flowable<MainHttpResponse<List<GetGradeGroupByPeriodListResp>>> listGradeGroupsByPeriod(@FieldMap Map<String, String> params);

    /**
     * 查询用户密保问题
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("getSQByUserName")
    Flowable<MainHttpResponse<List<GetSecurityQuestionListResp>>> getSecurityQuestionsByUser(@FieldMap Map<String, String> params);

    /**
     * 查询系统密保问题
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("getSecurityQuestionList")
    Flowable<MainHttpResponse<List<GetSecurityQuestionListResp>>> listSecurityQuestions(@FieldMap Map<String, String> params);

    /**
     * 查看试卷列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("mbook/findTestPaperList")
    Flowable<MainHttpResponse<List<FindTestPaperListResp>>> listTestPapers(@FieldMap Map<String, String> params);

    /**
     * 课本
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("book/findBookList")
    Flowable<MainHttpResponse<List<FindBookListResp>>> listBooks(@FieldMap Map<String, String> params);

    /**
     * 查询课本版本列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("book/findBookVersionByCourse")
    Flowable<MainHttpResponse<List<FindBookVersionListResp>>> listBookVersionsByCourse(@FieldMap Map<String, String> params);

    /**
     * 查找全部课程
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("parameter/findAllCourse")
    Flowable<MainHttpResponse<List<FindCourseListResp>>> listAllCourses(@FieldMap Map<String, String> params);

    /**
     * 查询答案错误人数
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("mbook/findErrorUserList")
    Flowable<MainHttpResponse<List<FindErrorUserListResp>>> listErrorUsers(@FieldMap Map<String, String> params);

    /**
     * 查询题目统计列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("mbook/findItemErrorList")
    Flowable<MainHttpResponse<List<FindItemErrorListResp>>> listItemErrors(@FieldMap Map<String, String> params);

    /**
     * 查询学生答案详情
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("mbook/answerDetails")
    Flowable<MainHttpResponse<StudentAnswerDetailsResp>> getStudentAnswerDetails(@FieldMap Map<String, String> params);

    /**
     * 查看常规考试统计
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("mbook/testStatistics")
    Flowable<MainHttpResponse<TestStatisticsResp>> getTestStatistics(@FieldMap Map<String, String> params);

    /**
     * Sends a form-encoded POST to mbook/testStatisticsInit and converts the returned data into a
     * single TestStatisticsInitResp. It is separate from getTestStatistics, which posts to
     * mbook/testStatistics and yields TestStatisticsResp. Both take the caller's field map as
     * given, so parameters the two requests share must be put into each map. Nothing in this
     * interface carries values from the init response into the statistics request. The request is
     * sent only once the returned Flowable is subscribed.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("mbook/testStatisticsInit")
    Flowable<MainHttpResponse<TestStatisticsInitResp>> initTestStatistics(@FieldMap Map<String, String> params);

    /**
     * 查询生成报告班级列表
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("examSchedule/getReportClassList")
    Flowable<MainHttpResponse<List<GetReportClassListResp>>> listReportClasses(@FieldMap Map<String, String> params);

    /**
     * 取消试卷收藏
     * @param params
     * @return
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("paper/collect/cancle")
    Flowable<BlankHttpResponse> cancelPaperCollect(@FieldMap Map<String, String> params);


    /**
     * 开始考试
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("examine/start")
    Flowable<MainHttpResponse<StudentStartExamResp>> startExamine(@FieldMap Map<String, String> params);
}
