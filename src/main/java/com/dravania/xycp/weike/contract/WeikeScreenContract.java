/*
 * View/presenter pair for period, grade, course, weike-type, book and book-version option lists.
 * The presenter has eight loaders, seven of which take a request object. The view has eight
 * callbacks, one of them for a WeikeUserInfoResp rather than a list.
 */
package com.dravania.xycp.weike.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.weike.GetBookReq;
import com.dravania.xycp.model.req.weike.GetBookVersionReq;
import com.dravania.xycp.model.req.weike.GetGradeListReq;
import com.dravania.xycp.model.req.weike.getCourseReq;
import com.dravania.xycp.model.req.weike.getPeriodListReq;
import com.dravania.xycp.model.req.weike.getWeikeTypeReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.weike.BookVersionBookListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.model.resp.weike.WeikeUserInfoResp;

import java.util.List;

public interface WeikeScreenContract {
    interface View2 extends BaseView {
        //学段列表
        void showPeriodList(List<WeikeScreenCommResp> resp);
        //课本列表
        void showBookList(List<WeikeScreenCommResp> resp);
        //科目列表
        void showSubjectList(List<WeikeScreenCommResp> resp);
        //类型列表
        void showTypeList(List<WeikeScreenCommResp> resp);

        /**
         * The only callback in this view that receives a single object instead of a List.
         */
        void showUserInfo(WeikeUserInfoResp resp);

        void showBookVersionBookList(List<BookVersionBookListResp> resp);

        /**
         * showSubjectList and this method both take a WeikeScreenCommResp list, so the two are
         * told apart only by which one a presenter calls.
         */
        void showCourseList(List<WeikeScreenCommResp> resp);

        void showGradeGroupList(List<GetGradeGroupByPeriodListResp> resp);
    }

    /**
     * loadScreenConditions is the only loader here with no request object.
     */
    interface Presenter extends BasePresenter<View2> {
        //学段列表
        void loadPeriods(getPeriodListReq req);
        //年级列表
        void loadGrades(GetGradeListReq req);
        //科目列表
        void loadCourses(getCourseReq req);
        //类型列表
        void loadWeikeTypes(getWeikeTypeReq req);
        //年级科目类型公用列表
        void loadScreenConditions();
        //课本列表
        void loadBooks(GetBookReq req);
        //课本版本列表
        void loadBookVersions(GetBookVersionReq req);
        //根据版本查询对应的课本列表
        void loadBookVersionBooks(GetBookVersionReq req);

    }
}
