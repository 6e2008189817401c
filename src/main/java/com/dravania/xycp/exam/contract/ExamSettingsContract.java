/*
 * Declares the exam-settings screen's view and presenter. The presenter loads parameter init data,
 * classrooms, exam grades, exam types and subjects, with subjects available in two forms.
 * requestSubjectList and requestSubjectListByGrade both take a GetSubjectListReq. Each has its own
 * view callback taking a list of GetSubjectListResp, so the view can tell the two results apart by
 * which callback receives them.
 */
package com.dravania.xycp.exam.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;

import java.util.List;

public interface ExamSettingsContract {
    interface ExamSettingsView extends BaseView {
        void showParameterInit(TeacherExamParameterInitResp resp);

        void showClassroomList(List<TeacherGetClassRoomListResp> list);

        void showSubjectListByGrade(List<GetSubjectListResp> list);

        void showExamTypeList(List<TeacherGetExamTypeListResp> list);

        void showExamGradeList(List<TeacherGetExamGradeListResp> list);

        void showSubjectList(List<GetSubjectListResp> list);
    }

    interface ExamSettingsPresenter extends BasePresenter<ExamSettingsView> {
        /**
         * Takes the same request type as requestSubjectList; only the method chosen, not the
         * argument type, separates a by-grade lookup from a plain one.
         */
        void requestSubjectListByGrade(GetSubjectListReq req);

        void requestParameterInit();

        void requestClassroomList(TeachClassroomListReq req);

        void requestExamGradeList(TeacherGetExamGradeListReq req);

        void requestSubjectList(GetSubjectListReq req);

        void requestExamTypeList(TeacherGetExamTypeListReq req);
    }
}
