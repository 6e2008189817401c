/*
 * Declares the class-exam screen's presenter requests and the view callbacks that answer them.
 * List callbacks come in pairs: a plain list, and a page variant that adds an int status.
 * getExamClassList and startExam take extra arguments (exam uuid, position, class uuid) that
 * reappear in showExamClassList and showStartExam, so the view can match each reply to what the
 * user picked.
 */
package com.dravania.xycp.contract.exam;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.exam.ExamClassListReq;
import com.dravania.xycp.model.req.exam.GetPeoplesExamListReq;
import com.dravania.xycp.model.req.teacher.mashu.StudentStartExamReq;
import com.dravania.xycp.model.resp.exam.ExamClassListResp;
import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;

import java.util.List;

/**
 * Contract of the student's class exams: finished and unfinished lists, first page and more, the
 * classes an exam was given to and starting an exam.
 */
public interface ExamPeopleContract {
    interface ExamPeopleView extends BaseView {
        void showPeoplesExamList(List<GetPeoplesExamListResp> list);

        void showPeoplesExamListPage(List<GetPeoplesExamListResp> list, int status);

        void showUnfinishedExams(List<GetPeoplesExamListResp> list);

        void showUnfinishedExamsPage(List<GetPeoplesExamListResp> list, int status);

        void showFinishedExams(List<GetPeoplesExamListResp> list);

        void showFinishedExamsPage(List<GetPeoplesExamListResp> list, int status);

        void showExamClassList(List<ExamClassListResp> list, String examUuid, int position);

        void showStartExam(StudentStartExamResp resp, int position, String classUuid);
    }

    interface ExamPeoplePresenter extends BasePresenter<ExamPeopleView> {
        void requestFinishedExams(GetPeoplesExamListReq req);

        void requestMarkedExams(GetPeoplesExamListReq req);

        void refreshExams(GetPeoplesExamListReq req);

        void loadMoreExams(GetPeoplesExamListReq req);

        void requestFirstPage(GetPeoplesExamListReq req);

        void requestNextPage(GetPeoplesExamListReq req);

        void getExamClassList(ExamClassListReq req, String examUuid, int position);

        /**
         * position and classUuid are handed back in showStartExam together with the reply.
         */
        void startExam(StudentStartExamReq req, int position, String classUuid);
    }
}
