/*
 * Pairs a view for report-list data and report previews with a presenter typed as BasePresenter
 * over that view. Presenter methods return void, so list and preview results come back only
 * through the view, and a preview keeps its list position.
 */
package com.dravania.xycp.teacher.report;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.reprot.TeacherGetReportListReq;
import com.dravania.xycp.model.req.teacher.reprot.TeacherViewReportReq;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherGetReportListResp;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherViewReportResp;

/**
 * 获取报告列表接口定义
 */
public interface ReportListContract {
    /**
     * 获取报告列表UI接口定义
     */
    public interface ReportListView extends BaseView {
        /**
         * 显示报告列表数据方法
         *
         * @param data 报告列表信息
         */
        void showReportList(TeacherGetReportListResp data);

        /**
         * Unlike showReportList, this also receives an int current and an examId string alongside
         * the same response type.
         */
        void showReportListResult(TeacherGetReportListResp data,int current,String examId);

        /**
         * 显示报告预览信息方法
         *
         * @param data     报告预览信息
         * @param position 报告所在列表位置
         */
        void showViewReport(TeacherViewReportResp data, int position);
    }

    /**
     * 获取报告列表业务逻辑接口定义
     */
    public interface ReportListPresenter extends BasePresenter<ReportListView> {
        /**
         * 获取报告列表方法
         *
         * @param req 获取报告列表请求域对象
         */
        void requestReportList(TeacherGetReportListReq req);
        /**
         * Takes the same request type as requestReportList; it is a separate entry so a caller can
         * pick the refresh path.
         */
        void requestReportListRefresh(TeacherGetReportListReq req);

        /**
         * 获取报告预览地址方法
         *
         * @param req 获取报告预览地址请求域对象
         */
        void requestViewReport(TeacherViewReportReq req, int position);
    }
}
