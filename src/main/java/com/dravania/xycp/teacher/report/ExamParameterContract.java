package com.dravania.xycp.teacher.report;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;

import java.util.List;

/**
 * 获取考试参数初始化信息接口定义
 */
public interface ExamParameterContract {
    /**
     * 获取考试参数初始化信息UI接口定义
     */
    public interface ExamParameterView extends BaseView {
        /**
         * 显示考试参数初始化信息方法
         *
         * @param data 考试参数初始化信息
         */
        void showExamParameters(TeacherExamParameterInitResp data);

        /**
         * 显示学科列表初始化信息方法
         *
         * @param datas 学科列表初始化信息
         */
        void showSubjectList(List<GetSubjectListResp> datas);

        /**
         * 显示考试年级初始化信息方法
         *
         * @param datas 考试年级列表
         */
        void showExamGradeList(List<TeacherGetExamGradeListResp> datas);

        /**
         * 显示考试类型初始化信息方法
         *
         * @param datas 考试类型列表
         */
        void showExamTypeList(List<TeacherGetExamTypeListResp> datas);
    }

    /**
     * 获取考试参数初始化信息业务逻辑接口定义
     */
    public interface ExamParameterPresenter extends BasePresenter<ExamParameterView> {
        /**
         * 获取考试参数初始化信息方法
         */
        void requestExamParameters();

        /**
         * 获取学科列表方法
         *
         * @param req 获取学科列表请求域对象
         */
        void requestSubjectList(GetSubjectListReq req);

        /**
         * 获取考试年级初始化信息方法
         *
         * @param req 考试年级列表请求域对象
         */
        void requestExamGradeList(TeacherGetExamGradeListReq req);

        /**
         * 获取考试类型初始化信息方法
         *
         * @param req 考试类型列表请求域对象
         */
        void requestExamTypeList(TeacherGetExamTypeListReq req);
    }
}
