/*
 * Declares the View and Presenter contract for paper collection, reusing the request and response
 * types that ExamPaperTestTypeContract uses for test types, subjects and grades. It differs in its
 * no-argument init call, initPaperCollect, whose view callback receives a PaperCollectInitResp
 * instead of a TeacherExamParameterInitResp. Each of the three list loads takes a request object,
 * and the view receives their results as lists.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.ExamPaperTestTypeReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamPaperTestTypeResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.mine.PaperCollectInitResp;

import java.util.List;

public interface PaperCollectContract {
    interface PaperCollectView extends BaseView {

        void showExamPaperTestTypes(List<ExamPaperTestTypeResp> paperTestTypeRespList);

        void showPaperCollectInit(PaperCollectInitResp paperCollectInitResp);

        void showSubjectList(List<GetSubjectListResp> subjectListRespList);

        void showExamGradeList(List<TeacherGetExamGradeListResp> examGradeListRespList);
    }

    interface PaperCollectPresenter extends BasePresenter<PaperCollectView> {

        void loadExamPaperTestType(ExamPaperTestTypeReq paperTestTypeReq);

        void loadSubjectList(GetSubjectListReq subjectListReq);

        void loadExamGradeList(TeacherGetExamGradeListReq examGradeListReq);

        void initPaperCollect();
    }
}
