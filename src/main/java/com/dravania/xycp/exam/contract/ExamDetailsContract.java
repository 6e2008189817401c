/*
 * Pairs a single exam-details request with one view callback that receives the
 * ExamDetailsInfoResp, with the presenter bound to ExamDetailsView through BasePresenter's type
 * parameter.
 */
package com.dravania.xycp.exam.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.exam.ExamDetailsInfoReq;
import com.dravania.xycp.model.resp.teacher.exam.ExamDetailsInfoResp;

public interface ExamDetailsContract {
    interface ExamDetailsView extends BaseView {
        void showExamDetailsInfo(ExamDetailsInfoResp resp);
    }

    interface  ExamDetailsPresenter extends  BasePresenter<ExamDetailsView> {
        void requestExamDetailsInfo(ExamDetailsInfoReq req);
    }
}
