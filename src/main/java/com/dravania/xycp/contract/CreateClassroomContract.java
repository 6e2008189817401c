/*
 * Declares the view and presenter for creating a classroom. loadCreateClassInit and
 * loadTeacherMainInfo take no argument and pair with callbacks for CreateClassInitResp and
 * GetTeacherMainInfoResp. loadSchoolPeriodAndGrade takes a request and pairs with a list callback.
 * createClassroom takes a CreateClassroomReq, and the view also declares onFormReset, which
 * carries no data.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.CreateClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.GetSchoolPeriodAndGradeReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.GetSchoolPeriodAndGradeResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;

import java.util.List;

public interface CreateClassroomContract {

    interface CreateClassroomView extends BaseView {
        void onCreateClassInitLoaded(CreateClassInitResp response);

        void onSchoolPeriodAndGradeLoaded(List<GetSchoolPeriodAndGradeResp> list);

        void onTeacherMainInfoLoaded(GetTeacherMainInfoResp response);

        void onFormReset();
    }

    interface CreateClassroomPresenter extends BasePresenter<CreateClassroomView> {
        void loadCreateClassInit();

        void loadSchoolPeriodAndGrade(GetSchoolPeriodAndGradeReq param);

        void loadTeacherMainInfo();

        void createClassroom(CreateClassroomReq param);
    }
}
