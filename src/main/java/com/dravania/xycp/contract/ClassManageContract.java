/*
 * Declares one round trip: manageClass takes a TeacherClassManageReq, and the view's
 * onClassManaged receives a TeacherClassManageResp.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassManageReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassManageResp;

public interface ClassManageContract {
    interface ClassManageView extends BaseView {
        void onClassManaged(TeacherClassManageResp response);
    }

    interface ClassManagePresenter extends BasePresenter<ClassManageView> {
        void manageClass(TeacherClassManageReq param);
    }
}
