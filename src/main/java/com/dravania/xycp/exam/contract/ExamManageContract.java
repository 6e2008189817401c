/*
 * Declares the exam-management screen's view and presenter, with the presenter tied to
 * ExamManageView by BasePresenter's type parameter. The presenter loads teacher exam parameters,
 * grade groups, an exam summary, parameter init data, classrooms and exam details. It also lists
 * exams as a first page or a next page and deletes an exam. The view has two exam-list callbacks,
 * one taking only the list and one also taking a status and a student-selection string.
 */
package com.dravania.xycp.exam.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.exam.ExamDetailsInfoReq;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherExamManageListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherdeleteExamReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamDetailsInfoResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamManageListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.mine.NeedImproveResp;

import java.util.List;

/**
 * 类描述：场景测评首页Contract
 */
public interface ExamManageContract {
    interface ExamManageView extends BaseView {
        void showNeedImprove(NeedImproveResp resp);

        /**
         * Takes no arguments, while the presenter's list requests need a TeacherExamManageListReq,
         * so a refresh has to build that request on the view side.
         */
        void refreshExamList();

        void showGradeGroupList(List<GetGradeGroupByPeriodListResp> gradeGroupByPeriodList);

        void showExamDetailsInfo(ExamDetailsInfoResp resp);

        /**
         * Carries a status and a studentSelect string with the list, unlike showExamManageList,
         * although the list request methods take only a TeacherExamManageListReq.
         */
        void showExamManageListResult(List<TeacherExamManageListResp> list, int status, String studentSelect);


        void showExamManageList(List<TeacherExamManageListResp> list);

        void showParameter(ParameterResp parameterResp);

        void showParameterInit(TeacherExamParameterInitResp resp);


        void showClassroomList(List<TeacherGetClassRoomListResp> classRoomList);

        void showDeleteResult(int status);
    }

    interface ExamManagePresenter extends BasePresenter<ExamManageView> {
        void requestTeacherExamParameters();

        void requestGradeGroupList();

        void requestExamSummary();

        void requestNextExamManageList(TeacherExamManageListReq req);

        void requestParameterInit();

        /**
         * Takes a class id beside the request, and the matching showDeleteResult receives only an
         * int status.
         */
        void deleteExam(TeacherdeleteExamReq req, int classId);

        void requestExamManageList(TeacherExamManageListReq req);

        void requestExamDetailsInfo(ExamDetailsInfoReq req);

        void requestClassroomList(TeachClassroomListReq classroomListReq);
    }
}
