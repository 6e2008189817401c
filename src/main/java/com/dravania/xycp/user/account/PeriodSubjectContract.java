/*
 * Pairs a view for period-subject lists, main teaching subject updates and exam parameters with a
 * presenter bound to it through BasePresenter. An update result hands back periodId, subjectId,
 * subjectName and targetTable as plain strings, and the request also takes level and targetTable.
 */
package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.updateMainTeachSubjectReq;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;

import java.util.List;

/**
 * 主导学段和主教科目接口定义
 */
public interface PeriodSubjectContract {
    /**
     * 主导学段和主教科目UI接口定义
     */
    public interface PeriodSubjectView extends BaseView {
        /**
         * 显示学段科目列表方法
         *
         * @param datas 学段科目列表
         */
        void showPeriodSubjectList(List<GetPeriodSubjectListResp> datas);

        /**
         * 显示主导学段和主教科目更新结果方法
         */
        void showUpdateMainTeachSubjectResult(String periodId, String subjectId, String subjectName, String targetTable);

        /**
         * 显示考试参数初始化信息方法
         *
         * @param data 考试参数初始化信息
         */
        void showExamParameters(TeacherExamParameterInitResp data);
    }

    /**
     * 主导学段和主教科目业务逻辑接口定义
     */
    public interface PeriodSubjectPresenter extends BasePresenter<PeriodSubjectView> {
        /**
         * 获取学段科目列表方法
         */
        void requestPeriodSubjectList(GetPeriodSubjectListReq req);

        /**
         * Takes no request, unlike requestPeriodSubjectList, so any parameters for a reload must
         * come from state the implementation already holds.
         */
        void reloadPeriodSubjectList();

        /**
         * 主导学段和主教科目更新方法
         *
         * @param req   主导学段和主教科目更新请求域对象
         * @param level 更新等级
         */
        void requestUpdateMainTeachSubject(updateMainTeachSubjectReq req, String level, String targetTable);
    }
}
