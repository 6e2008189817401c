/*
 * Declares the report-details screen's view and presenter in a model-view-presenter split, with
 * the presenter bound to a ReportDetailsView through BasePresenter's type parameter. The presenter
 * takes request objects and the view receives response objects to display. Recommended lessons
 * come in a first-page form and a next-page form, each with its own view callback. The details
 * callback also receives a message string alongside the response.
 */
package com.dravania.xycp.contract.report;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.exam.UpdateHitsReq;
import com.dravania.xycp.model.req.report.GetRecommendLessonAndRelativeLessonReq;
import com.dravania.xycp.model.req.report.GetReportDetailsReq;
import com.dravania.xycp.model.resp.report.GetRecommendLessonAndRelativeLessonResp;
import com.dravania.xycp.model.resp.report.GetReportDetailsResp;

import java.util.List;

/**
 * 类描述：学情报告详情Contract
 */
public interface ReportDetailsContract {
    interface ReportDetailsView extends BaseView {
        void showRecommendLessons(List<GetRecommendLessonAndRelativeLessonResp> list);

        void showNextRecommendLessons(List<GetRecommendLessonAndRelativeLessonResp> list);

        /**
         * Unlike the lesson callbacks, this one takes a message string next to the response
         * object.
         */
        void showReportDetails(GetReportDetailsResp resp, String message);
    }

    interface ReportDetailsPresenter extends BasePresenter<ReportDetailsView> {
        void requestRecommendLessons(GetRecommendLessonAndRelativeLessonReq req);

        void requestNextRecommendLessons(GetRecommendLessonAndRelativeLessonReq req);

        void requestReportDetails(GetReportDetailsReq req);

        void updateHits(UpdateHitsReq req);
    }
}
