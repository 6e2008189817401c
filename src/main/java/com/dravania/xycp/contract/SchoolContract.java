/*
 * Declares the view and presenter for creating a school: loading init data, three district
 * lookups, organizations by city, a school name check and saving. All three district loads take
 * the same getDistrictListReq. The view has three callbacks that each take a list of
 * getDistrictListResp, so which lookup a result belongs to is carried by the method, not by the
 * data.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.CheckSchoolNameReq;
import com.dravania.xycp.model.req.teacher.mine.OrganizationByCityReq;
import com.dravania.xycp.model.req.teacher.mine.SaveSchoolReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.resp.teacher.mine.CheckSchoolNameResp;
import com.dravania.xycp.model.resp.teacher.mine.CreatSchollInitResp;
import com.dravania.xycp.model.resp.teacher.mine.OrganizationByCityResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;

import java.util.List;

public interface SchoolContract {

    interface SchoolView extends BaseView {
        void onSchoolInitLoaded(CreatSchollInitResp response);

        void onDistrictsLoaded(List<getDistrictListResp> list);

        void onCityDistrictsLoaded(List<getDistrictListResp> list);

        void onProvinceDistrictsLoaded(List<getDistrictListResp> list);

        void onOrganizationsLoaded(List<OrganizationByCityResp> list);

        void onSchoolNameChecked(CheckSchoolNameResp response);

        /**
         * Receives a BlankHttpResponse from the data.http.response package, where the other
         * callbacks here take model response types.
         */
        void onBlankResponse(BlankHttpResponse response);
    }

    interface SchoolPresenter extends BasePresenter<SchoolView> {
        void loadSchoolInit();

        void loadDistrictList(getDistrictListReq param);

        void loadCityDistricts(getDistrictListReq param);

        void loadProvinceDistricts(getDistrictListReq param);

        void loadOrganizationByCity(OrganizationByCityReq param);

        void checkSchoolName(CheckSchoolNameReq param);

        void saveSchool(SaveSchoolReq param);
    }
}
