/*
 * Declares the View and Presenter contract for choosing an exam paper test type, with the
 * presenter bound to ExamPaperTestTypeView through BasePresenter. Three presenter calls take
 * request objects and initExamParameters takes none. The view receives subject, grade and
 * test-type results as lists, and the exam parameters as a single TeacherExamParameterInitResp.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.ExamPaperTestTypeReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamPaperTestTypeResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;

import java.util.List;

/**
 * 试卷类型 合约类接口
 */
public interface ExamPaperTestTypeContract {
    interface ExamPaperTestTypeView extends BaseView {
        /**
         * The only callback here that receives a single object; the other three receive lists.
         */
        void showExamParameters(TeacherExamParameterInitResp teacherExamParameterInitResp);

        void showExamGradeList(List<TeacherGetExamGradeListResp> examGradeListRespList);

        void showSubjectList(List<GetSubjectListResp> subjectListRespList);

        void showExamPaperTestTypes(List<ExamPaperTestTypeResp> examTypeListRespList);
    }

    interface ExamPaperTestTypePresenter extends BasePresenter<ExamPaperTestTypeView> {

        void loadSubjectList(GetSubjectListReq subjectListReq);

        void loadExamPaperTestType(ExamPaperTestTypeReq examPaperTestTypeReq);

        void loadExamGradeList(TeacherGetExamGradeListReq req);

        void initExamParameters();
    }
}
