/*
 * Declares the View and Presenter contract for moving a teacher to another school. The district,
 * province and city loads all take getDistrictListReq, and each has its own view callback
 * receiving a list of getDistrictListResp. Loads for schools, school periods and period subjects
 * each take their own request type. transferTeacher submits a TeacherTransferReq, and its success
 * callback carries no data.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherTransferReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;

import java.util.List;

/**
 * 教师转学校 合约类接口
 *
 */
public interface TeacherTransferContract {
    interface TeacherTransferView extends BaseView {

        void showDistrictList(List<getDistrictListResp> districtListResp);

        void showProvinceList(List<getDistrictListResp> provinceListResp);

        void showCityList(List<getDistrictListResp> cityListResp);

        void showSchoolList(List<getSchoolListResp> schoolListResp);

        void showSchoolPeriodList(List<getSchoolPeriodListResp> schoolPeriodListResp);

        void showPeriodSubjectList(List<GetPeriodSubjectListResp> periodSubjectList);

        void onTransferSuccess();
    }

    interface TeacherTransferPresenter extends BasePresenter<TeacherTransferView> {

        void loadDistrictList(getDistrictListReq req);

        /**
         * Shares its request type with loadDistrictList and loadCityList, so any change to
         * getDistrictListReq affects all three calls.
         */
        void loadProvinceList(getDistrictListReq req);

        void loadCityList(getDistrictListReq req);

        void loadSchoolList(getSchoolListReq req);

        void loadSchoolPeriodList(getSchoolPeriodListReq req);

        void loadPeriodSubjectList(GetPeriodSubjectListReq req);

        void transferTeacher(TeacherTransferReq req);
    }
}
