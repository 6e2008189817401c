/*
 * Declares the view and presenter for setting exam parameters through five presenter requests:
 * parameter init data, schedule init data, exam grades, subjects and exam types. Each request has
 * a view callback that takes the matching response type. Only requestParameterInit takes no
 * request object. The presenter is tied to ExamParameterView through BasePresenter's type
 * parameter.
 */
package com.dravania.xycp.exam.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.req.teacher.exam.ViewScheduleInitReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;
import com.dravania.xycp.model.resp.teacher.exam.ViewScheduleInitResp;

import java.util.List;

public interface ExamParameterContract {
    interface ExamParameterView extends  BaseView{
        void showParameterInit(TeacherExamParameterInitResp resp);
        void showScheduleInit(ViewScheduleInitResp resp);
        void showExamGradeList(List<TeacherGetExamGradeListResp> list);
        void showSubjectList(List<GetSubjectListResp> list);
        void showExamTypeList(List<TeacherGetExamTypeListResp> list);
    }

    interface ExamParameterPresenter extends BasePresenter<ExamParameterView>{
        void requestParameterInit();
        /**
         * Uses the same ViewScheduleInitReq and ViewScheduleInitResp pair as the two schedule
         * contracts.
         */
        void requestScheduleInit(ViewScheduleInitReq req);
        void requestExamGradeList(TeacherGetExamGradeListReq req);
        /**
         * Subjects here come from a plain GetSubjectListReq, with no by-grade variant like the one
         * in ExamSettingsContract.
         */
        void requestSubjectList(GetSubjectListReq req);
        void requestExamTypeList(TeacherGetExamTypeListReq req);
    }
}
