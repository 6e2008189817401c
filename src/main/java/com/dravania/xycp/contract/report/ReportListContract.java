/*
 * Declares the report-list screen's view and presenter, with the presenter bound through
 * BasePresenter's type parameter. The list loads as a first page, as a next page, or through a
 * WithMeta variant that also takes grade and subject response objects. Report details and report
 * creation each take an int type, and the details callback has a matching int type parameter.
 * Parameter and grade-group lookups fill in the rest.
 */
package com.dravania.xycp.contract.report;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.req.report.CreateReportReq;
import com.dravania.xycp.model.req.report.GetReportDetailsReq;
import com.dravania.xycp.model.req.report.GetReportListReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.report.CreateReportResp;
import com.dravania.xycp.model.resp.report.GetReportDetailsResp;
import com.dravania.xycp.model.resp.report.GetReportListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;

import java.util.List;

/**
 * 类描述：学情报告首页Contract
 */
public interface ReportListContract {
    interface ReportListView extends BaseView {
        void showReportStatus(int status);

        void showNextReportList(List<GetReportListResp> list);

        void showCreateReportResult(CreateReportResp resp, String exmName, int id);

        /**
         * Unlike the other view methods, this takes an EventDataBundle rather than a response
         * object, and no presenter method takes that type.
         */
        void handleEvent(EventDataBundle eventDataBundle);

        void showReportList(List<GetReportListResp> list);

        void showParameter(ParameterResp parameterResp);

        /**
         * Has an int type parameter like requestReportDetails, so one callback can serve details
         * requests of several kinds.
         */
        void showReportDetails(GetReportDetailsResp resp, String message, int type);

        void showGradeGroupList(List<GetGradeGroupByPeriodListResp> list);
    }

    interface ReportListPresenter extends BasePresenter<ReportListView> {
        void requestNextReportList(GetReportListReq req);

        void requestReportList(GetReportListReq req);

        /**
         * Takes grade and subject response objects alongside the request, so a caller must already
         * hold both before calling it.
         */
        void requestReportListWithMeta(GetReportListReq req, GetGradeListResp gradeListResp, GetSubjectListResp subjectListResp);

        void requestParameterInfo();

        void requestReportDetails(GetReportDetailsReq req, int type);

        void createReport(CreateReportReq req, int type);

        void requestGradeGroupList();
    }
}
