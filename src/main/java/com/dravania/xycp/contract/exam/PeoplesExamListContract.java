/*
 * Two requests share one GetPeoplesExamListReq type and two view callbacks; only the page callback
 * takes an int status alongside the list.
 */
package com.dravania.xycp.contract.exam;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.exam.GetPeoplesExamListReq;
import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;

import java.util.List;

/**
 * Contract of the student's paged class exam list: the first page with a status and the pages
 * after it.
 */
public interface PeoplesExamListContract {
    interface PeoplesExamListView extends BaseView {
        void showPeoplesExamListPage(List<GetPeoplesExamListResp> list, int status);

        void showPeoplesExamList(List<GetPeoplesExamListResp> list);
    }

    interface PeoplesExamListPresenter extends BasePresenter<PeoplesExamListView> {
        void requestPeoplesExamList(GetPeoplesExamListReq req);

        void requestPeoplesExamListMore(GetPeoplesExamListReq req);
    }
}
