/*
 * Declares the view and presenter for a paged list of class audit entries and an operation on one
 * entry. The presenter is typed to ClassAuditView through BasePresenter. Both list calls take
 * TeacherClassAuditListReq.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassAuditListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassAuditOperationReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassAuditListResp;

import java.util.List;

public interface ClassAuditContract {
    interface ClassAuditView extends BaseView {
        void onClassAuditPageLoaded(List<TeacherClassAuditListResp> list);

        void onClassAuditOperated(int position);

        void onClassAuditMoreLoaded(List<TeacherClassAuditListResp> list);
    }

    interface ClassAuditPresenter extends BasePresenter<ClassAuditView> {
        void loadClassAuditList(TeacherClassAuditListReq param);

        /**
         * position is a separate int beside the request, and onClassAuditOperated takes an int
         * position, so a row index can travel with the operation without being part of the request
         * model.
         */
        void operateClassAudit(TeacherClassAuditOperationReq param, int position);

        void loadClassAuditListMore(TeacherClassAuditListReq param);
    }
}
