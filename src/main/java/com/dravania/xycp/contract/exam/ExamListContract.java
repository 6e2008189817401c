/*
 * Pairs the student exam list presenter with its view: plain, paged and filtered list requests,
 * exam parameters and grade groups for the filters, and starting one exam. The position given to
 * requestStartExam comes back with showStartExam, so the view can tie the reply to the row the
 * user picked.
 */
package com.dravania.xycp.contract.exam;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.req.exam.ExamListReq;
import com.dravania.xycp.model.req.teacher.mashu.StudentStartExamReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.exam.ExamListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;

import java.util.List;

/**
 * Contract of the student's exam lists: paged lists with or without grade and subject filters,
 * the filter choices, the unread count and starting an exam.
 */
public interface ExamListContract {
    interface ExamListView extends BaseView {
        void showExamList(List<ExamListResp> list);

        void showMoreExamList(List<ExamListResp> list);

        void showExamCount(int count);

        void onExamEvent(EventDataBundle bundle);

        void showStartExam(StudentStartExamResp resp, int position);

        void showGradeGroups(List<GetGradeGroupByPeriodListResp> gradeGroups);

        void showParameters(ParameterResp parameters);
    }

    interface ExamListPresenter extends BasePresenter<ExamListView> {
        void requestExamList(ExamListReq req);

        void requestExamListMore(ExamListReq req);

        /**
         * Grade and subject travel beside the request rather than inside it.
         */
        void requestExamListWithFilters(ExamListReq req, GetGradeListResp grade, GetSubjectListResp subject);

        void requestStartExam(StudentStartExamReq req, int position);

        void requestExamParameters();

        void requestGradeGroups();
    }
}
