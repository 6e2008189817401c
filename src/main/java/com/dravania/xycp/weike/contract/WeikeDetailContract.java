/*
 * View/presenter pair for a single weike screen. It has four presenter methods (load chapters,
 * load the weike, collect, like) and four view callbacks that take the response types.
 */
package com.dravania.xycp.weike.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.weike.GetChapterReq;
import com.dravania.xycp.model.req.weike.GetWeikeReq;
import com.dravania.xycp.model.req.weike.WeikeCollectionReq;
import com.dravania.xycp.model.req.weike.WeikeLikeReq;
import com.dravania.xycp.model.resp.weike.WeikeLikeResp;
import com.dravania.xycp.model.resp.weike.WeikeListInfoResp;
import com.dravania.xycp.model.resp.weike.WeikeResp;

public interface WeikeDetailContract {
    interface View2 extends BaseView {
        /**
         * Receives the same WeikeListInfoResp type that WeikeListContract's view uses for its
         * chapter list.
         */
        void showChapterList(WeikeListInfoResp resp);

        void showWeikeDetail(WeikeResp weikeResp);

        void showCollectionResult(BlankHttpResponse httpResponse);

        void showLikeResult(WeikeLikeResp likeResp);
    }

    /**
     * Unlike WeikeCollectContract, collectWeike here takes no list position.
     */
    interface Presenter extends BasePresenter<View2> {
        void loadChapter(GetChapterReq req);
        void loadWeike(GetWeikeReq req);
        void collectWeike(WeikeCollectionReq req);
        void likeWeike(WeikeLikeReq req);
    }
}
