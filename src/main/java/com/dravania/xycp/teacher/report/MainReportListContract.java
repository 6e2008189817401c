/*
 * Pairs a view for showing main report-list rows, parameter data and period grade groups with a
 * presenter typed as BasePresenter over that view. Every presenter method returns void, so results
 * can reach the caller only through the view's show methods.
 */
package com.dravania.xycp.teacher.report;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.reprot.TeacherMainReportListReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherMainReportListResp;

import java.util.List;

/**
 * 获取报告列表接口定义
 */
public interface MainReportListContract {
    /**
     * 获取报告列表UI接口定义
     */
    public interface MainReportListView extends BaseView {
        /**
         * 显示报告列表方法
         *
         * @param datas 报告列表数据
         */
        void showMainReportList(List<TeacherMainReportListResp> datas);
        /**
         * 显示报告列表方法
         *
         * @param datas 报告列表数据
         */
        void showMainReportListResult(List<TeacherMainReportListResp> datas,int current,String id);

        /**
         * 显示考试参数初始化信息方法
         *
         * @param data 考试参数初始化信息
         */
        void showParameters(ParameterResp data);

        /**
         * 显示当前系统中的初高中学段专题列表及学段下的年级列表初始化信息方法
         *
         * @param datas 学段年级信息列表
         */
        void showGradeGroups(List<GetGradeGroupByPeriodListResp> datas);
    }

    /**
     * 获取报告列表业务逻辑接口定义
     */
    public interface MainReportListPresenter extends BasePresenter<MainReportListView> {
        /**
         * 获取报告列表
         */
      void refreshMainReportList();
        /**
         * Unlike refreshMainReportList, which takes nothing, this takes a
         * TeacherMainReportListReq, so here the caller supplies the query.
         */
        void requestMainReportList(TeacherMainReportListReq req);
        /**
         * Accepts the same request type as requestMainReportList; the contract leaves it to the
         * implementation how the period is applied.
         */
        void requestMainReportListByPeriod(TeacherMainReportListReq req);

        /**
         * 获取考试参数初始化信息方法
         */
        void requestParameters();
    }
}
