/*
 * Declares the View and Presenter contract for browsing courses, book versions, books and test
 * papers. loadCourseList takes no request, while each of the other three presenter calls takes
 * one. Every view callback receives a list.
 */
package com.dravania.xycp.statistics.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mashu.FindBookListReq;
import com.dravania.xycp.model.req.teacher.mashu.FindBookVersionListReq;
import com.dravania.xycp.model.req.teacher.mashu.FindTestPaperListReq;
import com.dravania.xycp.model.resp.teacher.mashu.FindBookListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindBookVersionListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindCourseListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindTestPaperListResp;

import java.util.List;

/**
 * 课本列表 合约类接口
 */
public interface BookListContract {
    interface BookListView extends BaseView {
        void showCourseList(List<FindCourseListResp> courseListResp);

        void showBookVersionList(List<FindBookVersionListResp> bookVersionListRespList);

        void showBookList(List<FindBookListResp> bookListResp);

        void showTestPaperList(List<FindTestPaperListResp> testPaperListRespList);
    }

    interface BookListPresenter extends BasePresenter<BookListView> {
        /**
         * Each request-taking load in this presenter uses its own request type, and no two share
         * one.
         */
        void loadBookList(FindBookListReq bookListReq);

        void loadBookVersionList(FindBookVersionListReq bookVersionListReq);

        void loadTestPaperList(FindTestPaperListReq testPaperListReq);

        void loadCourseList();
    }
}
