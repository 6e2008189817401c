/*
 * Declares the view and presenter for launching an exam to classrooms. The presenter loads the
 * classroom list and has two launch methods that both take a TeacherLaunchExamReq. The view has
 * separate success and complete callbacks, and neither carries any data.
 */
package com.dravania.xycp.exam.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherLaunchExamReq;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;

import java.util.List;

public interface ClassroomLaunchContract {
    interface ClassroomLaunchView extends BaseView {
        void showClassroomList(List<TeacherGetClassRoomListResp> list);

        void showLaunchSuccess();

        void showLaunchComplete();
    }

    interface ClassroomLaunchPresenter extends BasePresenter<ClassroomLaunchView> {
        void requestClassroomList(TeachClassroomListReq req);

        void launchExam(TeacherLaunchExamReq req);

        void launchExamForClassroom(TeacherLaunchExamReq req);
    }
}
