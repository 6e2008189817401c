/*
 * Declares the view and presenter for choosing an exam paper, with the presenter tied to
 * ExamPaperView through BasePresenter's type parameter. The presenter loads parameter init data,
 * exam grades, subjects and paper test types. Each request has a view callback that takes the
 * matching response type, which is a list for every call except the init call.
 */
package com.dravania.xycp.exam.contract;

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

public interface ExamPaperContract {
    interface ExamPaperView extends BaseView{
        void showSubjectList(List<GetSubjectListResp> list);

        void showParameterInit(TeacherExamParameterInitResp resp);

        void showExamGradeList(List<TeacherGetExamGradeListResp> list);

        void showExamPaperTestTypes(List<ExamPaperTestTypeResp> list);
    }

    interface ExamPaperPresenter extends BasePresenter<ExamPaperView>{
        void requestParameterInit();

        void requestExamPaperTestType(ExamPaperTestTypeReq req);

        void requestExamGradeList(TeacherGetExamGradeListReq req);

        void requestSubjectList(GetSubjectListReq req);
    }
}
