/*
 * Declares a single-call View and Presenter contract: startExam takes a StudentStartExamReq, and
 * the view's showStartExam receives one StudentStartExamResp.
 */
package com.dravania.xycp.statistics.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mashu.StudentStartExamReq;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;

public interface StudentStartExamContract {
    interface StudentStartExamView extends BaseView {
        void showStartExam(StudentStartExamResp userTestPaperJoinResp);
    }

    interface StudentStartExamPresenter extends BasePresenter<StudentStartExamView> {

        void startExam(StudentStartExamReq req);

    }
}
