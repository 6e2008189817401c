/*
 * Declares a single-call View and Presenter contract for a student's answer details.
 * loadStudentAnswerDetails takes a StudentAnswerDetailsReq, and the view receives one
 * StudentAnswerDetailsResp rather than a list.
 */
package com.dravania.xycp.statistics.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mashu.StudentAnswerDetailsReq;
import com.dravania.xycp.model.resp.teacher.mashu.StudentAnswerDetailsResp;

public interface StudentAnswerDetailsContract {
    /**
     * 学生答题详情 View接口
     */
    interface StudentAnswerDetailsView extends BaseView {
        void showStudentAnswerDetails(StudentAnswerDetailsResp studentAnswerDetailsResp);
    }
    /**
     * 学生答题详情  Presenter接口
     */
    interface StudentAnswerDetailsPresenter extends BasePresenter<StudentAnswerDetailsView> {

        void loadStudentAnswerDetails(StudentAnswerDetailsReq studentAnswerDetailsReq);
    }
}
