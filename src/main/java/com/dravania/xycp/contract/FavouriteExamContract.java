/*
 * Declares the View and Presenter contract for the favourite-question list. First-load and
 * load-more are separate presenter calls that both take a TeacherFavouriteExamListReq, and the
 * collect call carries a list position alongside its request.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.CollectQuestionReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherFavouriteExamListReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherFavouriteExamListResp;

import java.util.List;

/**
 * 收藏试题列表 合约类接口
 */
public interface FavouriteExamContract {
    interface FavouriteExamView extends BaseView {

        void showFavouriteExamList(List<TeacherFavouriteExamListResp> items);

        /**
         * Besides the items, takes an int firstPage and a String pageTitle, so paging data reaches
         * the view with each page.
         */
        void showFavouriteExamPage(List<TeacherFavouriteExamListResp> items,int firstPage,String pageTitle);

        /**
         * Receives only an int position, which has the same type as the extra parameter of
         * collectQuestion.
         */
        void showCollectResult(int position);
    }

    interface FavouriteExamPresenter extends BasePresenter<FavouriteExamView> {

        void loadFavouriteExamList(TeacherFavouriteExamListReq req);

        void loadMoreFavouriteExamList(TeacherFavouriteExamListReq req);

        void collectQuestion(CollectQuestionReq req, int position);
    }
}
