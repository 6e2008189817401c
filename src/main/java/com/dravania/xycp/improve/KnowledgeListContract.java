/*
 * Declares the knowledge-list view and presenter. The presenter loads an error count, parameter
 * data, grade groups, and the knowledge list as a first page, as a next page, or with grade and
 * subject response objects passed alongside the request. It has the same list shape as
 * ReportListContract and ImproveListContract, including a view handleEvent that takes an
 * EventDataBundle.
 */
package com.dravania.xycp.improve;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.req.improve.GetErrorNumReq;
import com.dravania.xycp.model.req.improve.GetKnowledgeListReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.improve.GetErrorNumResp;
import com.dravania.xycp.model.resp.improve.GetKnowledgeListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;

import java.util.List;

/**
 * 类描述：本张考题板块Contract
 */
public interface KnowledgeListContract {
    interface KnowledgeListView extends BaseView {
        /**
         * The error-count result arrives on its own callback, apart from the knowledge-list
         * callbacks.
         */
        void showErrorNum(GetErrorNumResp resp);

        void showNextKnowledgeList(List<GetKnowledgeListResp> list);

        void showKnowledgeList(List<GetKnowledgeListResp> list);

        void handleEvent(EventDataBundle eventDataBundle);

        void showParameter(ParameterResp parameterResp);

        void showGradeGroupList(List<GetGradeGroupByPeriodListResp> list);
    }

    interface KnowledgeListPresenter extends BasePresenter<KnowledgeListView> {
        void requestErrorNum(GetErrorNumReq req);

        void requestNextKnowledgeList(GetKnowledgeListReq req);

        void requestKnowledgeList(GetKnowledgeListReq req);

        /**
         * Needs grade and subject responses that the caller already holds, as the WithMeta methods
         * in the report and improve list contracts do.
         */
        void requestKnowledgeListWithMeta(GetKnowledgeListReq req, GetGradeListResp gradeListResp, GetSubjectListResp subjectListResp);

        void requestParameterInfo();

        void requestGradeGroupList();
    }
}
