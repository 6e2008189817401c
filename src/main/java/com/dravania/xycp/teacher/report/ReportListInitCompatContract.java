package com.dravania.xycp.teacher.report;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.reprot.TeacherReportListInitReq;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherReportListInitResp;

/**
 * 获取报告列表初始化信息接口定义
 */
public interface ReportListInitCompatContract {
    /**
     * 获取报告列表初始化信息UI接口定义
     */
    public interface ReportListInitCompatView extends BaseView {
        /**
         * 显示报告列表初始化信息
         *
         * @param data 报告列表初始化信息
         */
        void showReportListInit(TeacherReportListInitResp data);
    }

    /**
     * 获取报告列表初始化信息业务逻辑接口定义
     */
    public interface ReportListInitCompatPresenter extends BasePresenter<ReportListInitCompatView> {
        /**
         * 获取报告列表初始化信息
         */
        void requestReportListInit(TeacherReportListInitReq req);
    }
}
