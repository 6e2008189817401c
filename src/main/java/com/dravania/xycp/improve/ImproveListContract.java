/*
 * Declares the improve-list view and presenter. The presenter loads the list as a first page, as a
 * next page, or with grade and subject response objects passed alongside the request. The view has
 * first-page and next-page callbacks plus an event handler taking an EventDataBundle.
 */
package com.dravania.xycp.improve;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.req.improve.GetImproveListReq;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.improve.GetImproveListResp;

import java.util.List;

public interface ImproveListContract {
    interface ImproveListView extends BaseView {
        void showNextImproveList(List<GetImproveListResp> list);

        void handleEvent(EventDataBundle eventDataBundle);

        void showImproveList(List<GetImproveListResp> list);
    }

    interface ImproveListPresenter extends BasePresenter<ImproveListView> {
        void requestImproveList(GetImproveListReq req);

        void requestNextImproveList(GetImproveListReq req);

        /**
         * The caller must already hold the grade and subject responses passed here, as with the
         * WithMeta method in ReportListContract.
         */
        void requestImproveListWithMeta(GetImproveListReq req, GetGradeListResp gradeListResp, GetSubjectListResp subjectListResp);
    }
}
