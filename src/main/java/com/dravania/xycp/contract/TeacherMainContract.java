/*
 * Declares the view and presenter for a teacher's main page: main info, class info, school
 * periods, period subjects, and updating the main info. loadTeacherMainInfo and loadClassInit take
 * no argument. The other loads take a request model, and the view gets the matching response
 * types. The view also declares onWeikeScreenLoaded and onEmpty, which carries no data.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherViewClassInfoReq;
import com.dravania.xycp.model.req.teacher.mine.UpdateTeachMainInfoReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherViewClassInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;

import java.util.List;

public interface TeacherMainContract {
    interface TeacherMainView extends BaseView {
        void onTeacherMainInfoLoaded(GetTeacherMainInfoResp response);

        void onTeacherClassInfoLoaded(List<TeacherViewClassInfoResp> list);

        void onSchoolPeriodListLoaded(List<getSchoolPeriodListResp> list);

        void onPeriodSubjectListLoaded(List<GetPeriodSubjectListResp> list);

        /**
         * Receives WeikeScreenCommResp items from the weike package, the only response type here
         * from outside the teacher and user packages.
         */
        void onWeikeScreenLoaded(List<WeikeScreenCommResp> list);

        void onEmpty();
    }

    interface TeacherMainPresenter extends BasePresenter<TeacherMainView> {
        void loadTeacherMainInfo();

        void loadTeacherClassInfo(TeacherViewClassInfoReq param);

        void updateTeacherMainInfo(UpdateTeachMainInfoReq param);

        void loadClassInit();

        void loadSchoolPeriodList(getSchoolPeriodListReq param);

        void loadPeriodSubjectList(GetPeriodSubjectListReq param);
    }
}
