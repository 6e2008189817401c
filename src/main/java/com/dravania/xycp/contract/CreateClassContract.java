/*
 * Pairs a View and a Presenter for creating a class, with the presenter bound through
 * BasePresenter to CreateClassView. Two presenter calls take no argument and two take request
 * objects. The view's callbacks receive the matching response types, except
 * onCreateClassroomSuccess, which receives no data.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.CreateClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;

import java.util.List;

/**
 * 创建班级 合约类接口
 *
 */
public interface CreateClassContract {
    interface CreateClassView extends BaseView {

        void showCreateClassInit(CreateClassInitResp createClassInitResp);

        void showTeacherMainInfo(GetTeacherMainInfoResp teacherMainInfoResp);

        /**
         * Receives a list, while the other two show callbacks here receive a single object.
         */
        void showPeriodSubjectList(List<GetPeriodSubjectListResp> periodSubjectList);

        void onCreateClassroomSuccess();
    }

    interface CreateClassPresenter extends BasePresenter<CreateClassView> {

        void initCreateClass();

        void loadTeacherMainInfo();

        void loadPeriodSubjectList(GetPeriodSubjectListReq req);

        void createClassroom(CreateClassroomReq req);
    }
}
