/*
 * Declares the view and presenter for one classroom: loading its details and its audit list,
 * leaving it, and disbanding it. The two loads hand response models to the view. Exit and disband
 * are confirmed by view callbacks that carry no data. The audit list uses the same
 * TeacherClassAuditListReq and TeacherClassAuditListResp types as ClassAuditContract.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.ExitClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.MyClassDetailsInfoReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassAuditListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherDisbandedClassReq;
import com.dravania.xycp.model.resp.teacher.mine.MyClassDetailsInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassAuditListResp;

import java.util.List;

public interface ClassroomContract {
    interface ClassroomView extends BaseView {
        void onClassExited();

        void onClassDetailsLoaded(MyClassDetailsInfoResp response);

        void onClassAuditListLoaded(List<TeacherClassAuditListResp> list);

        void onClassDisbanded();
    }

    interface ClassroomPresenter extends BasePresenter<ClassroomView> {
        void exitClassroom(ExitClassroomReq param);

        void loadClassDetails(MyClassDetailsInfoReq param);

        void loadClassAuditList(TeacherClassAuditListReq param);

        void disbandClass(TeacherDisbandedClassReq param);
    }
}
