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

import d.c.d_2;
import d.c.e;
import d.c.k;
import d.c.l;
import d.c.o;
import d.c.q_2;

import io.a.k_2;

import java.util.List;
import java.util.Map;

import okhttp3.ad;

public interface ApiService {
    /**
     * 题目收藏初始化
     * @param params
     * @return
     */
    @e
    @o(a = "itemCollectInit")
    k_2<MainHttpResponse<ItemCollectInitResp>> initItemCollect(@d_2 Map<String, String> params);

    /**
     * 专题收藏
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "getItemTypeList ")
    k_2<MainHttpResponse<List<GetItemTypeListResp>>> listItemTypes(@d_2 Map<String, String> params);

    /**
     * 获取试卷收藏
     * @param params
     * @return
     */
    @e
    @o(a = "paperCollectInit")
    k_2<MainHttpResponse<PaperCollectInitResp>> initPaperCollect(@d_2 Map<String, String> params);

    /**
     * 试卷收藏
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "paper/paperCollectList")
    k_2<MainHttpResponse<List<TeacherFavouriteExamListResp>>> listPaperCollects(@d_2 Map<String, String> params);


    /**
     * 修改考试
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "exam/modifyExam")
    k_2<BlankHttpResponse> modifyExam(@d_2 Map<String, String> params);
    /**
     * 发起考试
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "exam/launchExam")
    k_2<BlankHttpResponse> launchExam(@d_2 Map<String, String> params);

    /**
     * 获取我的二维码
     * @return
     */
    @e
    @o(a = "getMyQRCode")
    k_2<MainHttpResponse<GetMyQRCodeResp>> getMyQrCode(@d_2 Map<String, String> params);

    /**
     * 密保问题找回
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "resetPasswdByQuestion")
    k_2<BlankHttpResponse> resetPasswordByQuestion(@d_2 Map<String, String> params);

    /**
     * 校验密保问题
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "validateSecurityQuestion")
    k_2<BlankHttpResponse>  validateSecurityQuestion(@d_2 Map<String, String> params);

    /**
     * 绑定老师账号
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "binding")
    k_2<BlankHttpResponse> bindUser(@d_2 Map<String, String> params);

    /**
     * 绑定平台账号
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "bindingJyyAciton")
    k_2<BlankHttpResponse> bindJyyAccount(@d_2 Map<String, String> params);

    /**
     * 转移班级
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "transferClass")
    k_2<BlankHttpResponse> transferClass(@d_2 Map<String, String> params);

    /**
     * 变更学校
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "changeSchool")
    k_2<BlankHttpResponse> changeSchool(@d_2 Map<String, String> params);

    /**
     * 校验班级名称
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "checkClassName")
    k_2<BlankHttpResponse> checkClassName(@d_2 Map<String, String> params);

    /**
     * 保存新建班级
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "saveClassroom")
    k_2<BlankHttpResponse> saveClassroom(@d_2 Map<String, String> params);

    /**
     * 创建班级
     * @param params
     * @return
     */
    @e
    @o(a = "createClassInit")
    k_2<MainHttpResponse<CreateClassInitResp>> initCreateClass(@d_2 Map<String, String> params);

    /**
     * 设置密保问题
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "setSecurityQuestion")
    k_2<BlankHttpResponse> setSecurityQuestion(@d_2 Map<String, String> params);

    /**
     * 获取系统问题列表
     * @param params
     * @return
     */
    @e
    @o(a = "getSystemSecurityQuestionList")
    k_2<MainHttpResponse<List<SystemQuestionListResp>>> listSystemSecurityQuestions(@d_2 Map<String, String> params);

    /**
     * 发送邮箱验证码
     * @param params
     * @return
     */
    @e
    @o(a = "email/sendCode")
    k_2<MainHttpResponse<SendMailCodeResp>> sendEmailCode(@d_2 Map<String, String> params);

    /**
     * 设置邮箱保密
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "addMailSecurity")
    k_2<BlankHttpResponse> addMailSecurity(@d_2 Map<String, String> params);

    /**
     * 设置手机保密
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "addPhoneSecurity")
    k_2<BlankHttpResponse> addPhoneSecurity(@d_2 Map<String, String> params);

    /**
     * 删除保密设置
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "deleteSecurityInfo")
    k_2<BlankHttpResponse> deleteSecurityInfo(@d_2 Map<String, String> params);

    /**
     * 查询保密设置状态
     * @param params
     * @return
     */
    @e
    @o(a = "getUserSecurityInfo")
    k_2<MainHttpResponse<UserSecurityInfoResp>> getUserSecurityInfo(@d_2 Map<String, String> params);

    /**
     * 扫一扫组卷答案和题目传值
     * @param params
     * @return
     */
    @e
    @o(a = "scanQRCode")
    k_2<MainHttpResponse<GetCodeInfoResp>> scanQrCode(@d_2 Map<String, String> params);

    /**
     * 扫一扫组卷答案和题目传值（升级）
     * @param params
     * @return
     */
    @e
    @o(a = "mbook/scanQRCode/v1")
    k_2<MainHttpResponse<GetCodeInfoResp>> scanMbookQrCode(@d_2 Map<String, String> params);

    /**
     * 修改我的任教信息
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "updateMyTeachInfo")
    k_2<BlankHttpResponse> updateTeachInfo(@d_2 Map<String, String> params);
    /**
     * 解绑账号
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "unBind")
    k_2<BlankHttpResponse> unbindAccount(@d_2 Map<String, String> params);

    /**
     * 上传图片
     * @param file file必须传的字段
     * @return
     */
    @l
    @o(a = "uploadAvatar")
    k_2<MainHttpResponse<UploadUserAvatarResp>>  uploadAvatar(@q_2 (a = "file\"; filename=\"images.png") ad file);

    /**
     * 获取班级信息
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "viewClassMain")
    k_2<MainHttpResponse<MyClassDetailsInfoResp>>  viewClassMain(@d_2 Map<String, String> params);

    /**
     * 获取班级老师列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "classTeacherList")
    k_2<MainHttpResponse<List<MyClassTeacherListResp>>> listClassTeachers(@d_2 Map<String, String> params);

    /**
     * 获取班级成员列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "classStudentList")
    k_2<MainHttpResponse<List<MyClassStudentListResp>>> listClassStudents(@d_2 Map<String, String> params);

    /**
     *查询我的所有班级列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "myClassList")
    k_2<MainHttpResponse<List<TeacherViewClassInfoResp>>> listMyClasses(@d_2 Map<String, String> params);

    /**
     * 查看报告网络详情
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "examReport/getReportInfo")
    k_2<MainHttpResponse<TeacherViewReportResp>> getExamReportInfo(@d_2 Map<String, String> params);

    /**
     * 新查看报告列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "examReport/getReportList")
    k_2<MainHttpResponse<TeacherGetReportListResp>> listTeacherReports(@d_2 Map<String, String> params);

    /**
     * 老师查看报告列表初始化接口
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "examReport/reportListInit")
    k_2<MainHttpResponse<TeacherReportListInitResp>> initReportList(@d_2 Map<String, String> params);

    /**
     * 查看考试报告列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "examReport/getExamReportList")
    k_2<MainHttpResponse<List<TeacherMainReportListResp>>> listExamReports(@d_2 Map<String, String> params);

    /**
     * 创建报告
     * @param params
     * @return
     */
    @e
    @o(a = "examReport/createExamReport")
    k_2<BlankHttpResponse> createExamReport(@d_2 Map<String, String> params);

    /**
     * 重新排考
     * @param params
     * @return
     */
    @e
    @o(a = "examSchedule/resetSchedule")
    k_2<BlankHttpResponse> resetExamSchedule(@d_2 Map<String, String> params);


    /**
     * 提交考试年级所有班级
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "examSchedule/submitExamAll")
    k_2<BlankHttpResponse> submitExamSchedule(@d_2 Map<String, String> params);

    /**
     *  查看班级下学生考试号列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "examSchedule/studentScheduleList")
    k_2<MainHttpResponse<StudentScheduleListResp>> listStudentSchedules(@d_2 Map<String, String> params);

    /**
     * 删除考试
     * @param params
     * @return
     */
    @e
    @o(a = "exam/deleteExam")
    k_2<BlankHttpResponse> deleteExam(@d_2 Map<String, String> params);

    /**
     * 获取试卷类型列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "parameter/getPaperTypeList")
    k_2<MainHttpResponse<List<ExamPaperTestTypeResp>>> listPaperTypes(@d_2 Map<String, String> params);

    /**
     * 查询我的考试计划列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "exam/examManageList")
    k_2<MainHttpResponse<List<TeacherExamManageListResp>>> listExamManage(@d_2 Map<String, String> params);

    /**
     * 获取考场信息
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "exam/getTeachClassroomList")
    k_2<MainHttpResponse<List<TeacherGetClassRoomListResp>>> listTeachClassrooms(@d_2 Map<String, String> params);


    /**
     * 查询考试试卷列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "paper/list")
    k_2<MainHttpResponse<List<ExamTestListResp>>> listExamPapers(@d_2 Map<String, String> params);
    /**
     * 查询学校考试类型列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "parameter/getExamTypeList")
    k_2<MainHttpResponse<List<TeacherGetExamTypeListResp>>> listExamTypes(@d_2 Map<String, String> params);


    /**
     * 老师获取学校考试年级
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "parameter/getExamGradeList")
    k_2<MainHttpResponse<List<TeacherGetExamGradeListResp>>> listExamGrades(@d_2 Map<String, String> params);

    /**
     * 考试参数初始化
     * @param params
     * @return
     */
    @e
    @o(a = "exam/examParameterInit")
    k_2<MainHttpResponse<TeacherExamParameterInitResp>> initExamParameters(@d_2 Map<String, String> params);


    /**
     * 授权登录
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "authorizedLogin")
    k_2<MainHttpResponse<UserLoginResp>> authorizedLogin(@d_2 Map<String, String> params);

    /**
     * 普通注册
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "register")
    k_2<BlankHttpResponse> registerUser(@d_2 Map<String, String> params);

    /**
     * 发送短信验证码
     * @param params
     * @return
     */
    @e
    @o(a = "phone/sendCode")
    k_2<MainHttpResponse<SendSmsCodeResp>> sendPhoneCode(@d_2 Map<String, String> params);

    /**
     * 校验班级信息加入码
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "viewClassInfo")
    k_2<MainHttpResponse<SearchClassInfoByCodeResp>> getClassInfoByCode(@d_2 Map<String, String> params);


    /**
     * 学生注册
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "studentRegist")
    k_2<BlankHttpResponse> registerStudent(@d_2 Map<String, String> params);

    /**
     * 校验图片验证码
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "image/checkCode")
    k_2<BlankHttpResponse> checkImageCode(@d_2 Map<String, String> params);

    /**
     * 更新学习信息
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "updateMyStudyInfo")
    k_2<BlankHttpResponse> updateStudyInfo(@d_2 Map<String, String> params);

    /**
     * 获取提升计划
     * @param params
     * @return
     */
    @e
    @o(a = "liftingPlan/getImproveInfos")
    k_2<MainHttpResponse<ImproveInfosResp>> getImproveInfos(@d_2 Map<String, String> params);

    /**
     * 获取提升计划
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "liftingPlan/getImproveList")
    k_2<MainHttpResponse<List<ImproveMainListResp>>> listImproves(@d_2 Map<String, String> params);

    /**
     * 我的提升
     * @param params
     * @return
     */
    @e
    @o(a = "needImprove")
    k_2<MainHttpResponse<NeedImproveResp>> getNeedImprove(@d_2 Map<String, String> params);

    /**
     * 获取考试详情信息
     * @param params
     * @return
     */
    @e
    @o(a = "exam/examInfo")
    k_2<MainHttpResponse<ExamDetailsInfoResp>> getExamInfo(@d_2 Map<String, String> params);

    /**
     * 学生详情积分
     * @param params
     * @return
     */
    @e
    @o(a = "myAccumulatePoints")
    k_2<MainHttpResponse<MyAccumulatePointsResp>> getAccumulatePoints(@d_2 Map<String, String> params);


    /**
     * 签到
     * @param params
     * @return
     */
    @e
    @o(a = "signIn")
    k_2<MainHttpResponse<SignInResp>> signIn(@d_2 Map<String, String> params);

    /**
     * 加入班级
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "joinClassroom")
    k_2<BlankHttpResponse> joinClassroom(@d_2 Map<String, String> params);
    /**
     * 查询排考班级列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "examSchedule/scheduleClassroom")
    k_2<MainHttpResponse<List<ScheduleClassroomResp>>> listScheduleClassrooms(@d_2 Map<String, String> params);


    /**
     * 查看考生号初始化
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "examSchedule/viewScheduleInit")
    k_2<MainHttpResponse<ViewScheduleInitResp>> initViewSchedule(@d_2 Map<String, String> params);
    /**
     *  老师学生登录接口
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "accountBinding")
    k_2<MainHttpResponse<UserLoginResp>> bindAccountLogin(@d_2 Map<String, String> params);

    /**
     * 学生找回密码
     * @param params
     * @return
     */
    @e
    @o(a = "resetPassword")
    k_2<BlankHttpResponse> resetPassword(@d_2 Map<String, String> params);

    /**
     * 学段学科列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "parameter/getPeriodSubjectList")
    k_2<MainHttpResponse<List<GetPeriodSubjectListResp>>> listPeriodSubjects(@d_2 Map<String, String> params);

    /**
     * 检验手机验证码
     * @param params
     * @return
     */
    @e
    @o(a = "phone/checkCode")
    k_2<BlankHttpResponse> checkPhoneCode(@d_2 Map<String, String> params);

    /**
     * 校验邮箱验证码
     * @param params
     * @return
     */
    @e
    @o(a = "email/checkCode")
    k_2<BlankHttpResponse> checkEmailCode(@d_2 Map<String, String> params);
    /**
     * 修改密码
     * @param params
     * @return
     */
    @e
    @o(a = "modifyPassword")
    k_2<BlankHttpResponse> modifyPassword(@d_2 Map<String, String> params);
    /**
     *  教师信息修改
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "updateMyTeachInfo")
    k_2<BlankHttpResponse> updateOwnTeachInfo(@d_2 Map<String, String> params);

    /**
     * 获取教师信息
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "getMyTeachInfo")
    k_2<MainHttpResponse<GetTeacherMainInfoResp>> getTeachInfo(@d_2 Map<String, String> params);
    /**
     * 班级审核操作
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "classAuditOperation")
    k_2<BlankHttpResponse> operateClassAudit(@d_2 Map<String, String> params);
    /**
     * 查询班级审核列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "classAuditList")
    k_2<MainHttpResponse<List<TeacherClassAuditListResp>>> listClassAudits(@d_2 Map<String, String> params);
    /**
     * 查询班级通知列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "classNoticeList")
    k_2<MainHttpResponse<List<TeacherClassNoticeListResp>>> listClassNotices(@d_2 Map<String, String> params);
    /**
     * 删除班级老师
     * @param params
     * @return
     */
    @e
    @o(a = "removeTeachers")
    k_2<BlankHttpResponse> removeTeachers(@d_2 Map<String, String> params);
    /**
     * 删除班级成员
     * @param params
     * @return
     */
    @e
    @o(a = "removeStudents")
    k_2<BlankHttpResponse> removeStudents(@d_2 Map<String, String> params);
    /**
     * 撤销班级
     * @param params
     * @return
     */
    @e
    @o(a = "disbandedClass")
    k_2<BlankHttpResponse> disbandClass(@d_2 Map<String, String> params);

    /**
     * 退出班级
     * @param params
     * @return
     */
    @e
    @o(a = "exitClassroom")
    k_2<BlankHttpResponse> exitClassroom(@d_2 Map<String, String> params);

    /**
     * 班级管理、查询我的所有班级列表
     * @param params
     * @return
     */
    @e
    @o(a = "classManage")
    k_2<MainHttpResponse<TeacherClassManageResp>> getClassManage(@d_2 Map<String, String> params);

    /**
     * 获取微课页面次数统计
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "getWeiKeVisitsNum")
    k_2<MainHttpResponse<GetWeikePlayCountResp>> getWeikeVisitsNum(@d_2 Map<String, String> params);

    /**
     * 查看微课类型列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/findTypeList")
    k_2<MainHttpResponse<List<WeikeScreenCommResp>>> listWeikeTypes(@d_2 Map<String, String> params);

    /**
     * 根据年级查询课程
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "parameter/findCourseListByGrade")
    k_2<MainHttpResponse<List<WeikeScreenCommResp>>> listCoursesByGrade(@d_2 Map<String, String> params);

    /**
     * 查询课本版本列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "book/findBookVersionList")
    k_2<MainHttpResponse<List<WeikeScreenCommResp>>> listBookVersions(@d_2 Map<String, String> params);

    /**
     * 查询课本下拉列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "book/findBookList")
    k_2<MainHttpResponse<List<WeikeScreenCommResp>>> listWeikeBooks(@d_2 Map<String, String> params);

    /**
     * 微课筛选及初始化参数
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/initParamter")
    k_2<MainHttpResponse<WeikeUserInfoResp>> initWeikeParams(@d_2 Map<String, String> params);

    /**
     * 通过bookVerion查询章节列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/findChapterListWithLesson")
    k_2<MainHttpResponse<WeikeListInfoResp>> listChaptersWithLesson(@d_2 Map<String, String> params);


    /**
     * 通过节ID查询微课列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/findLessonList")
    k_2<MainHttpResponse<List<WeikeChildResp>>> listWeikeLessons(@d_2 Map<String, String> params);


    /**
     * 通过微课id查询详细信息
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/getWeiKe")
    k_2<MainHttpResponse<WeikeResp>> getWeike(@d_2 Map<String, String> params);

    /**
     * 搜索微课列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/searchWeikeList")
    k_2<MainHttpResponse<List<SearchWeikeResp>>> searchWeikeList(@d_2 Map<String, String> params);

    /**
     * 设置微课评分
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "xt/setScore")
    k_2<MainHttpResponse<ScoreResp>> setScore(@d_2 Map<String, String> params);

    /**
     * 查询教材目录结构
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "xt/findBookVersionBookList")
    k_2<MainHttpResponse<List<BookVersionBookListResp>>> listBookVersionBooks(@d_2 Map<String, String> params);

    /**
     * 初始化试卷出题规则
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "parameter/initExamParameter")
    k_2<MainHttpResponse<ParameterResp>> initExamParameter(@d_2 Map<String, String> params);
    /**
     * 老师增加学校
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "createSchoolInit")
    k_2<MainHttpResponse<CreatSchollInitResp>> initCreateSchool(@d_2 Map<String, String> params);

    /**
     * 老师增加学校
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "saveSchool")
    k_2<BlankHttpResponse> saveSchool(@d_2 Map<String, String> params);

    /**
     * 根据城市班级学校列表
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "getOrganizationByCity")
    k_2<MainHttpResponse<List<OrganizationByCityResp>>> listOrganizationsByCity(@d_2 Map<String, String> params);

    /**
     * 查询学校年级列表
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "school/getPeriodAndGrade")
    k_2<MainHttpResponse<List<GetSchoolPeriodAndGradeResp>>> listSchoolPeriodAndGrades(@d_2 Map<String, String> params);


    /**
     * 校验学校重复
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "checkSchoolName")
    k_2<MainHttpResponse<CheckSchoolNameResp>> checkSchoolName(@d_2 Map<String, String> params);

    /**
     * 获取正在学习的微课
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/weikeInfo")
    k_2<MainHttpResponse<GetCodeBookWeikeInfoResp>> getWeikeInfo(@d_2 Map<String, String> params);

    /**
     * 获取推荐微课
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/getRecommendLessonList")
    k_2<MainHttpResponse<List<GetRecommendLessonAndRelativeLessonResp>>> listRecommendLessons(@d_2 Map<String, String> params);

    /**
     * 获取延伸微课
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/getRelativeLessonList")
    k_2<MainHttpResponse<List<GetRecommendLessonAndRelativeLessonResp>>> listRelativeLessons(@d_2 Map<String, String> params);

    /**
     * 课程学习/相关课程
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/findRecommendLesson")
    k_2<MainHttpResponse<List<GetRecommendLessonResp>>> listWeikeRecommendLessons(@d_2 Map<String, String> params);

    /**
     * 微课点赞
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/likes")
    k_2<MainHttpResponse<WeikeLikeResp>> likeWeike(@d_2 Map<String, String> params);

    /**
     * 收藏微课
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/collection")
    k_2<BlankHttpResponse> collectWeike(@d_2 Map<String, String> params);

    /**
     * 删除提升计划
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "liftingPlan/deleteImprove")
    k_2<BlankHttpResponse> deleteImprove(@d_2 Map<String, String> params);

    /**
     * 删除题目推荐
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "liftingPlan/deleteImproveInfo")
    k_2<BlankHttpResponse> deleteImproveInfo(@d_2 Map<String, String> params);
    /**
     * 获取微课的收藏
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "weike/weikeCollectList")
    k_2<MainHttpResponse<List<WeikeCollectListResp>>> listWeikeCollects(@d_2 Map<String, String> params);



    /**
     * 普通用户校验
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "registValidate")
    k_2<BlankHttpResponse> validateRegist(@d_2 Map<String, String> params);


    /**
     * 完善信息
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "updateUserInfo")
    k_2<BlankHttpResponse> updateUserInfo(@d_2 Map<String, String> params);

    /**
     * 修改个人信息
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "updateUserInfo")
    k_2<BlankHttpResponse> updateUserProfile(@d_2 Map<String, String> params);

    /**
     * 获取个人信息
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "getUserInfo")
    k_2<MainHttpResponse<GetUserDetailsInfoResp>> getUserInfo(@d_2 Map<String, String> params);
    /**
     * 普通注册
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "register")
    k_2<BlankHttpResponse> registerAccount(@d_2 Map<String, String> params);

    /**
     * 通过密码登录
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "passwordLogin")
    k_2<MainHttpResponse<UserLoginResp>> loginByPassword(@d_2 Map<String, String> params);

    /**
     * 第三方登录
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "thirdLogin")
    k_2<MainHttpResponse<UserLoginResp>> loginByThirdParty(@d_2 Map<String, String> params);


    /**
     * 查询个人考试列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "individualExamList")
    k_2<MainHttpResponse<List<ExamListResp>>> listIndividualExams(@d_2 Map<String, String> params);

    /**
     * 查询科目列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "parameter/getSubjectList")
    k_2<MainHttpResponse<List<GetSubjectListResp>>> listSubjects(@d_2 Map<String, String> params);

    /**
     * 获取年级列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "parameter/getGradeList")
    k_2<MainHttpResponse<List<GetGradeListResp>>> listGrades(@d_2 Map<String, String> params);

    /**
     * 查询我的已完成关注考试列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "doneFocusExamList")
    k_2<MainHttpResponse<List<GetPeoplesExamListResp>>> listDoneFocusExams(@d_2 Map<String, String> params);

    /**
     * 一个班级考试列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "exam/focusExamList")
    k_2<MainHttpResponse<List<GetPeoplesExamListResp>>> listFocusExams(@d_2 Map<String, String> params);

    /**
     *
     * 学校考试列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "focusExamList")
    k_2<MainHttpResponse<List<GetPeoplesExamListResp>>> listFocusExamList(@d_2 Map<String, String> params);

    /**
     * 获取我的报告列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "examReport/getMyReportList")
    k_2<MainHttpResponse<List<GetReportListResp>>> listMyReports(@d_2 Map<String, String> params);

    /**
     * This is bound to the same examReport/getReportInfo path as getExamReportInfo. That method
     * reads the reply as TeacherViewReportResp, while this one reads it as GetReportDetailsResp.
     * The server reply is therefore parsed into whichever class the caller picked, and any change
     * to that reply, or to the path string, must be kept in step with both methods and both
     * response classes. The parameters go in the same String-to-String map as elsewhere, so a
     * report id or a class id has to be passed as text. A caller that switches from one method to
     * the other keeps the same path and parameters but gets a different payload type. Nothing in
     * this interface ties either method to one kind of user, so that choice rests with the caller.
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "examReport/getReportInfo")
    k_2<MainHttpResponse<GetReportDetailsResp>> getReportDetails(@d_2 Map<String, String> params);

    /**
     * 获取分类列表
     * @param params
     * @return
     */
    @e
    @o(a = "itemWrong/getCategoryList")
    k_2<MainHttpResponse<List<GetKnowledgeListResp>>> listWrongCategories(@d_2 Map<String, String> params);

    /**
     * 登出
     * @param params
     * @return
     */
    @e
    @o(a = "logout")
    k_2<BlankHttpResponse> logout(@d_2 Map<String, String> params);

    /**
     * 开始生成报告
     * @param params
     * @return
     */
    @e
    @o(a = "examReport/createReport")
    k_2<MainHttpResponse<CreateReportResp>> createReport(@d_2 Map<String, String> params);
    /**
     * 只查看详情不生成报告
     * @param params
     * @return
     */
    @e
    @o(a = "examReport/updateHits")
    k_2<BlankHttpResponse> updateReportHits(@d_2 Map<String, String> params);

    /**
     * 获取学校信息
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "getMyStudyInfo")
    k_2<MainHttpResponse<getUserClassInfoResp>> getStudyInfo(@d_2 Map<String, String> params);
    /**
     * 获取地区list
     * @param params
     * @return
     */
    @e
    @o(a = "area/getDistrictList")
    k_2<MainHttpResponse<List<getDistrictListResp>>> listDistricts(@d_2 Map<String, String> params);

    /**
     * 获取地区下的学校列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "school/getSchoolList")
    k_2<MainHttpResponse<List<getSchoolListResp>>> listSchools(@d_2 Map<String, String> params);

    /**
     * 查询学校学段和年级
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "school/getPeriodAndGrade")
    k_2<MainHttpResponse<List<getSchoolPeriodListResp>>> listSchoolPeriods(@d_2 Map<String, String> params);

    /**
     * 查询学校年级列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "school/getGradeListByPeriod")
    k_2<MainHttpResponse<List<getPeriodGradeListResp>>> listGradesByPeriod(@d_2 Map<String, String> params);

    /**
     * 自动加入班级列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "getGradeClassList")
    k_2<MainHttpResponse<List<getGradeClassListResp>>> listGradeClasses(@d_2 Map<String, String> params);

    /**
     * 微课筛选学段
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "parameter/findPeriodList")
    k_2<MainHttpResponse<List<WeikeScreenCommResp>>> listPeriods(@d_2 Map<String, String> params);

    /**
     * 获取轮播图
     * @param params
     * @return
     */
    @e
    @o(a = "carousel/getListByType")
    k_2<MainHttpResponse<List<GetBannerListResp>>> listBanners(@d_2 Map<String, String> params);

    /**
     * 获取归类错题数量
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "itemWrong/getItemWrongNum")
    k_2<MainHttpResponse<GetErrorNumResp>> getWrongItemNum(@d_2 Map<String, String> params);

    /**
     * 专题收藏
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "itemCollect/getCategoryList")
    k_2<MainHttpResponse<List<GetCategoryListResp>>> listCollectCategories(@d_2 Map<String, String> params);

    /**
     * 专题题目统计
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "itemCollect/getTotal")
    k_2<MainHttpResponse<GetTotalResp>> getCollectTotal(@d_2 Map<String, String> params);

    /**
     * 获取目标管理
     * @param params
     * @return
     */
    @e
    @o(a = "gzExam/findExamAndScore")
    k_2<MainHttpResponse<List<GetGoalExamListResp>>> listGoalExamScores(@d_2 Map<String, String> params);

    /**
     * 通过学科和学段查询年级
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "parameter/getGradeBySubjectAndPeriod")
    k_2<MainHttpResponse<List<GetGradeBySubjectAndPeriodResp>>> listGradesBySubjectAndPeriod(@d_2 Map<String, String> params);

    /**
     * 应考班级列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "examine/classList")
    k_2<MainHttpResponse<List<ExamClassListResp>>> listExamClasses(@d_2 Map<String, String> params);

    /**
     * 查询班级年级列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "getClassList")
    k_2<MainHttpResponse<List<GetClassListResp>>> listClasses(@d_2 Map<String, String> params);

    /**
     * 修改班级业务精通信息
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "modifyTeachInfo")
    k_2<BlankHttpResponse> modifyTeachInfo(@d_2 Map<String, String> params);

    /**
     * 查询班级业务精通信息
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "getClassTeachInfo")
    k_2<MainHttpResponse<List<GetClassTeachInfoResp>>> getClassTeachInfo(@d_2 Map<String, String> params);

    /**
     * 班级设置班主任
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "settingClassAdmin")
    k_2<BlankHttpResponse> setClassAdmin(@d_2 Map<String, String> params);

    /**
     * 查询时间段加入班级数量
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "joinClassCount")
    k_2<MainHttpResponse<JoinClassCountResp>> getJoinClassCount(@d_2 Map<String, String> params);


    /**
     * 按学段查询年级分组列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "parameter/getGradeGroupByPeriodList")
    k_2<MainHttpResponse<List<GetGradeGroupByPeriodListResp>>> listGradeGroupsByPeriod(@d_2 Map<String, String> params);

    /**
     * 查询用户密保问题
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "getSQByUserName")
    k_2<MainHttpResponse<List<GetSecurityQuestionListResp>>> getSecurityQuestionsByUser(@d_2 Map<String, String> params);

    /**
     * 查询系统密保问题
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "getSecurityQuestionList")
    k_2<MainHttpResponse<List<GetSecurityQuestionListResp>>> listSecurityQuestions(@d_2 Map<String, String> params);

    /**
     * 查看试卷列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "mbook/findTestPaperList")
    k_2<MainHttpResponse<List<FindTestPaperListResp>>> listTestPapers(@d_2 Map<String, String> params);

    /**
     * 课本
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "book/findBookList")
    k_2<MainHttpResponse<List<FindBookListResp>>> listBooks(@d_2 Map<String, String> params);

    /**
     * 查询课本版本列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "book/findBookVersionByCourse")
    k_2<MainHttpResponse<List<FindBookVersionListResp>>> listBookVersionsByCourse(@d_2 Map<String, String> params);

    /**
     * 查找全部课程
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "parameter/findAllCourse")
    k_2<MainHttpResponse<List<FindCourseListResp>>> listAllCourses(@d_2 Map<String, String> params);

    /**
     * 查询答案错误人数
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "mbook/findErrorUserList")
    k_2<MainHttpResponse<List<FindErrorUserListResp>>> listErrorUsers(@d_2 Map<String, String> params);

    /**
     * 查询题目统计列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "mbook/findItemErrorList")
    k_2<MainHttpResponse<List<FindItemErrorListResp>>> listItemErrors(@d_2 Map<String, String> params);

    /**
     * 查询学生答案详情
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "mbook/answerDetails")
    k_2<MainHttpResponse<StudentAnswerDetailsResp>> getStudentAnswerDetails(@d_2 Map<String, String> params);

    /**
     * 查看常规考试统计
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "mbook/testStatistics")
    k_2<MainHttpResponse<TestStatisticsResp>> getTestStatistics(@d_2 Map<String, String> params);

    /**
     * This pairs with getTestStatistics by name and prefix: both sit under mbook/, with
     * testStatistics and testStatisticsInit as separate paths. The response types also differ,
     * TestStatisticsInitResp here against TestStatisticsResp there. The two paths are distinct
     * strings, so renaming one on the server does not rename the other, and each method needs its
     * own update. Like every map-based call here, the inputs must be converted to strings before
     * they are put in the map, and each field name can appear only once.
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "mbook/testStatisticsInit")
    k_2<MainHttpResponse<TestStatisticsInitResp>> initTestStatistics(@d_2 Map<String, String> params);

    /**
     * 查询生成报告班级列表
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "examSchedule/getReportClassList")
    k_2<MainHttpResponse<List<GetReportClassListResp>>> listReportClasses(@d_2 Map<String, String> params);

    /**
     * 取消试卷收藏
     * @param params
     * @return
     */
    @k(a = "Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @e
    @o(a = "paper/collect/cancle")
    k_2<BlankHttpResponse> cancelPaperCollect(@d_2 Map<String, String> params);


    /**
     * 开始考试
     * @param params
     * @return
     */
    @e
    @o(a = "examine/start")
    k_2<MainHttpResponse<StudentStartExamResp>> startExamine(@d_2 Map<String, String> params);
}
