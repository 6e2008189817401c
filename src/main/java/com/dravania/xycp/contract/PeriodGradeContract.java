/*
 * Declares the View and Presenter contract for school periods and period grades, using the
 * lower-case-named getPeriodGradeList and getSchoolPeriodList request and response types from the
 * classinfo package. Each of the two presenter calls takes one request, and each view callback
 * receives a list of the matching response type.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.user.classinfo.getPeriodGradeListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;

import java.util.List;

/**
 * 学段年级 合约类接口
 *
 */
public interface PeriodGradeContract {
    interface PeriodGradeView extends BaseView {

        void showPeriodGradeList(List<getPeriodGradeListResp> periodGradeListResp);

        void showSchoolPeriodList(List<getSchoolPeriodListResp> schoolPeriodListResp);
    }

    interface PeriodGradePresenter extends BasePresenter<PeriodGradeView> {

        void loadPeriodGradeList(getPeriodGradeListReq req);

        void loadSchoolPeriodList(getSchoolPeriodListReq req);
    }
}
