/*
 * Declares the schedule screen's view and presenter, a superset of ScheduleClassroomContract: it
 * has the same classroom paging and init calls and the same three view callbacks. It adds exam
 * report creation, first-page and next-page student schedule lists, report class lists, resetting
 * one student's schedule and submitting all students' exams. The view also receives a schedule
 * status and a select-class event, and has calls to show and dismiss a progress dialog.
 */
package com.dravania.xycp.exam.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.event.TeacherLauncherExamSelectClassEvent;
import com.dravania.xycp.model.req.report.GetReportClassListReq;
import com.dravania.xycp.model.req.teacher.exam.ResetStudentScheduleReq;
import com.dravania.xycp.model.req.teacher.exam.ScheduleClassroomReq;
import com.dravania.xycp.model.req.teacher.exam.StudentScheduleListReq;
import com.dravania.xycp.model.req.teacher.exam.SubmitStudentExamAllReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherCreateExamReportReq;
import com.dravania.xycp.model.req.teacher.exam.ViewScheduleInitReq;
import com.dravania.xycp.model.resp.teacher.exam.ScheduleClassroomResp;
import com.dravania.xycp.model.resp.teacher.exam.StudentScheduleListResp;
import com.dravania.xycp.model.resp.teacher.exam.ViewScheduleInitResp;

import java.util.List;

public interface ScheduleContract {
    interface ScheduleView extends BaseView {

        void showScheduleStatus(int status);

        void showSelectClassEvent(TeacherLauncherExamSelectClassEvent eventDataBundle);

        void showNextScheduleClassrooms(List<ScheduleClassroomResp> list);

        void showScheduleClassrooms(List<ScheduleClassroomResp> list);

        void showScheduleInit(ViewScheduleInitResp resp);

        void showExamReportResult(String classId, String report);

        void showStudentScheduleList(StudentScheduleListResp resp);

        /**
         * Carries a list position and a flag string with the response; resetStudentSchedule also
         * takes a position alongside its request.
         */
        void showStudentScheduleDetail(StudentScheduleListResp resp, int position, String flag);

        void showProgressDialog();

        void dismissProgressDialog();
    }

    interface SchedulePresenter extends BasePresenter<ScheduleView> {
        void requestNextScheduleClassroom(ScheduleClassroomReq req);

        void requestScheduleClassroom(ScheduleClassroomReq req);

        void requestScheduleInit(ViewScheduleInitReq req);

        /**
         * Takes a reports string beside the request, and the view's showExamReportResult receives
         * a class id string and a report string.
         */
        void createExamReport(TeacherCreateExamReportReq req, String reports);

        void requestStudentScheduleList(StudentScheduleListReq req);

        void requestReportClassList(GetReportClassListReq req);

        void resetStudentSchedule(ResetStudentScheduleReq req, int position);

        void submitStudentExamAll(SubmitStudentExamAllReq req);

        void requestNextStudentScheduleList(StudentScheduleListReq req);
    }
}
