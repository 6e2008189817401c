/*
 * Splits grade selection into two round trips. requestGradeGroups is answered by showGradeGroups,
 * and requestUpdateStudyInfo sends the request with the period and grade names passed beside it.
 * showSelectedStudyInfo receives both the codes and the names of the choice.
 */
package com.dravania.xycp.contract.common;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.user.UpdateMyStudyInfoReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;

import java.util.List;

/**
 * Contract of the student's grade selection: the grade groups to choose from and saving the chosen
 * period and grade.
 */
public interface UpdateStudyInfoContract {
    interface UpdateStudyInfoView extends BaseView {
        void showGradeGroups(List<GetGradeGroupByPeriodListResp> gradeGroups);

        void showSelectedStudyInfo(String periodCode, String periodName, String gradeCode, String gradeName);
    }

    interface UpdateStudyInfoPresenter extends BasePresenter<UpdateStudyInfoView> {
        void requestGradeGroups();

        /**
         * The names travel beside the request rather than inside it, so they are on hand for
         * showSelectedStudyInfo together with the codes.
         */
        void requestUpdateStudyInfo(UpdateMyStudyInfoReq req, String periodName, String gradeName);
    }
}
