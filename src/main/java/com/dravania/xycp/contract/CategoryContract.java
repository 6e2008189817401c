/*
 * Pairs a view with a presenter, bound through BasePresenter<CategoryView>, for a total and a
 * paged category list. Each presenter call takes a request model, and the view callback takes the
 * matching response type: GetTotalReq with GetTotalResp, and GetCategoryListReq with lists of
 * GetCategoryListResp.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.GetCategoryListReq;
import com.dravania.xycp.model.req.teacher.mine.GetTotalReq;
import com.dravania.xycp.model.resp.teacher.mine.GetCategoryListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTotalResp;

import java.util.List;

public interface CategoryContract {

    interface CategoryView extends BaseView {
        void onTotalLoaded(GetTotalResp response);

        void onCategoryListLoaded(List<GetCategoryListResp> list);

        void onCategoryListMoreLoaded(List<GetCategoryListResp> list);
    }

    interface CategoryPresenter extends BasePresenter<CategoryView> {
        void loadTotal(GetTotalReq param);

        void loadCategoryList(GetCategoryListReq param);

        /**
         * Shares its request type with loadCategoryList, so only the method called tells a first
         * load from a further one.
         */
        void loadCategoryListMore(GetCategoryListReq param);
    }
}
