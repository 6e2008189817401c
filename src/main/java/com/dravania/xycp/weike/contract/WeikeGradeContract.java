/*
 * View/presenter pair for grade, grade-group and course lists.
 */
package com.dravania.xycp.weike.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.weike.GetGradeListReq;
import com.dravania.xycp.model.req.weike.getCourseReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;

import java.util.List;

public interface WeikeGradeContract {
    interface View2 extends BaseView {
        //年级列表
        void showGradeList(List<WeikeScreenCommResp> resp);
        /**
         * Grouped grades arrive as GetGradeGroupByPeriodListResp items, unlike the flat
         * WeikeScreenCommResp list given to showGradeList.
         */
        void showGradeGroupList(List<GetGradeGroupByPeriodListResp> resp);
        //科目列表
        void showCourseList(List<WeikeScreenCommResp> resp);
    }

    /**
     * Typed to View2, so attachView accepts only this contract's view.
     */
    interface Presenter extends BasePresenter<View2> {
        //年级列表
        void loadGrades(GetGradeListReq req);
        /**
         * Takes no request object, unlike loadGrades and loadCourses.
         */
        void loadGradeSubjects();
        //科目列表
        void loadCourses(getCourseReq req);
    }
}
