/*
 * View/presenter pair for weike search: a first search and a load-more call. Results arrive as
 * SearchWeikeResp lists, with a separate int count.
 */
package com.dravania.xycp.weike.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.weike.GetSearchWeikeReq;
import com.dravania.xycp.model.resp.weike.SearchWeikeResp;

import java.util.List;

public interface WeikeSearchContract {
    interface View2 extends BaseView {
        void showSearchResult(List<SearchWeikeResp> respList);
        /**
         * Carries a page number with the results, unlike showSearchResult.
         */
        void showSearchResultPage(List<SearchWeikeResp> respList,int page);
        void showSearchCount(int count);
    }

    interface Presenter extends BasePresenter<View2> {
        void searchWeike(GetSearchWeikeReq req);
        void loadMoreSearchWeike(GetSearchWeikeReq req);
    }
}
