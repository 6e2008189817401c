/*
 * Declares the view and presenter for the schedule classroom list. The presenter fetches schedule
 * classrooms as a first page or a next page and loads schedule init data. First and next pages
 * reach separate view callbacks, and both take a list of ScheduleClassroomResp.
 */
package com.dravania.xycp.exam.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.exam.ScheduleClassroomReq;
import com.dravania.xycp.model.req.teacher.exam.ViewScheduleInitReq;
import com.dravania.xycp.model.resp.teacher.exam.ScheduleClassroomResp;
import com.dravania.xycp.model.resp.teacher.exam.ViewScheduleInitResp;

import java.util.List;

public interface ScheduleClassroomContract {
    interface ScheduleClassroomPresenter extends BasePresenter<ScheduleClassroomView> {
        void requestNextScheduleClassroom(ScheduleClassroomReq req);

        void requestScheduleClassroom(ScheduleClassroomReq req);

        void requestScheduleInit(ViewScheduleInitReq req);
    }

    interface ScheduleClassroomView extends BaseView {
        void showNextScheduleClassrooms(List<ScheduleClassroomResp> list);

        void showScheduleClassrooms(List<ScheduleClassroomResp> list);

        void showScheduleInit(ViewScheduleInitResp resp);
    }
}
