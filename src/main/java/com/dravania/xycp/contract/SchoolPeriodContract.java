/*
 * Declares the View and Presenter contract for schools and their periods and grades. It mixes
 * getSchoolListReq from the classinfo package with GetSchoolPeriodAndGradeReq from the teacher
 * mine package. Both presenter calls take a request object, and both view callbacks receive lists.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.GetSchoolPeriodAndGradeReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.resp.teacher.mine.GetSchoolPeriodAndGradeResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;

import java.util.List;

/**
 * 学校 合约类接口
 *
 */
public interface SchoolPeriodContract {
    interface SchoolPeriodView extends BaseView {

        void showSchoolList(List<getSchoolListResp> schoolListResp);

        void showSchoolPeriodAndGrade(List<GetSchoolPeriodAndGradeResp> schoolPeriodGradeResp);
    }

    interface SchoolPeriodPresenter extends BasePresenter<SchoolPeriodView> {

        void loadSchoolList(getSchoolListReq req);

        void loadSchoolPeriodAndGrade(GetSchoolPeriodAndGradeReq req);
    }
}
