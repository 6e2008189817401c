/*
 * Declares the View and Presenter contract for setting up an exam: exam parameters, grades by
 * subject and period, subjects, exam types and classrooms. Every presenter call except
 * initExamParameters takes a request object. Every view callback except showExamParameters
 * receives a list.
 */
package com.dravania.xycp.exam.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.GetGradeBySubjectAndPeriodReq;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.GetGradeBySubjectAndPeriodResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamTypeListResp;

import java.util.List;

/**
 * 考试 合约类接口
 */
public interface TeacherExamContract {
    interface ExamView extends BaseView {
        void showExamParameters(TeacherExamParameterInitResp examParameterInitResp);

        void showGradeBySubjectAndPeriod(List<GetGradeBySubjectAndPeriodResp> gradeBySubjectAndPeriodRespList);

        void showSubjectList(List<GetSubjectListResp> subjectList);

        void showExamTypeList(List<TeacherGetExamTypeListResp> examTypeList);

        void showClassroomList(List<TeacherGetClassRoomListResp> classroomList);

        void showSubjectOptions(List<GetSubjectListResp> subjectList);
    }

    interface ExamPresenter extends BasePresenter<ExamView> {

        void loadGradeBySubjectAndPeriod(GetGradeBySubjectAndPeriodReq req);

        void loadSubjectList(GetSubjectListReq req);

        void loadClassroomList(TeachClassroomListReq req);

        void loadExamTypeList(TeacherGetExamTypeListReq req);

        void initExamParameters();

        /**
         * Has the same signature as loadSubjectList. The view has two separate callbacks,
         * showSubjectList and showSubjectOptions, and both receive List<GetSubjectListResp>.
         */
        void loadSubjectOptions(GetSubjectListReq req);
    }
}
