/*
 * Declares the View and Presenter contract for class management. It repeats the create-class
 * members of CreateClassContract (init, period subject list and classroom creation) with the same
 * types. It drops the teacher main info call and adds loadClassManage, with TeacherClassManageReq
 * and TeacherClassManageResp.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.CreateClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassManageReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassManageResp;

import java.util.List;

/**
 * 班级 合约类接口
 *
 */
public interface TeacherClassContract {
    interface TeacherClassView extends BaseView {

        void showCreateClassInit(CreateClassInitResp createClassInitResp);

        void showPeriodSubjectList(List<GetPeriodSubjectListResp> periodSubjectList);

        void showClassManage(TeacherClassManageResp teacherClassManageResp);

        void onCreateClassroomSuccess();
    }

    interface TeacherClassPresenter extends BasePresenter<TeacherClassView> {

        void initCreateClass();

        void loadPeriodSubjectList(GetPeriodSubjectListReq req);

        void createClassroom(CreateClassroomReq req);

        /**
         * The only presenter call here without a counterpart in CreateClassContract.
         */
        void loadClassManage(TeacherClassManageReq req);
    }
}
