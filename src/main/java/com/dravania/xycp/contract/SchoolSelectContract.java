/*
 * Declares the view and presenter for choosing a school: user details, district lists, schools,
 * period grades and school periods. District lists come three ways, a first load, a further load
 * and an all load. All three share getDistrictListReq and getDistrictListResp, and each has its
 * own view callback. loadUserDetails takes no argument and pairs with GetUserDetailsInfoResp from
 * the user package. The other request and response types come from the user classinfo packages.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getPeriodGradeListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;

import java.util.List;

public interface SchoolSelectContract {

    interface SchoolSelectView extends BaseView {
        void onUserDetailsLoaded(GetUserDetailsInfoResp response);

        void onDistrictListLoaded(List<getDistrictListResp> list);

        void onDistrictListMoreLoaded(List<getDistrictListResp> list);

        void onDistrictListAllLoaded(List<getDistrictListResp> list);

        void onSchoolListLoaded(List<getSchoolListResp> list);

        void onPeriodGradeListLoaded(List<getPeriodGradeListResp> list);

        void onSchoolPeriodListLoaded(List<getSchoolPeriodListResp> list);
    }

    interface SchoolSelectPresenter extends BasePresenter<SchoolSelectView> {
        void loadUserDetails();

        void loadDistrictList(getDistrictListReq param);

        void loadDistrictListMore(getDistrictListReq param);

        /**
         * Uses the same request and response types as loadDistrictList and loadDistrictListMore.
         * Nothing in the types marks a result as the full list, so only the callback tells them
         * apart.
         */
        void loadDistrictListAll(getDistrictListReq param);

        void loadSchoolList(getSchoolListReq param);

        void loadPeriodGradeList(getPeriodGradeListReq param);

        void loadSchoolPeriodList(getSchoolPeriodListReq param);
    }
}
