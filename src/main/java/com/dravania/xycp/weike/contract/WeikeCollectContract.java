/*
 * View/presenter pair for a paged weike collect list and a collect request. First-page and
 * later-page results arrive through separate view methods.
 */
package com.dravania.xycp.weike.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.weike.GetWeikeCollectListReq;
import com.dravania.xycp.model.req.weike.WeikeCollectionReq;
import com.dravania.xycp.model.resp.weike.WeikeCollectListResp;

import java.util.List;

public interface WeikeCollectContract {
    interface View2 extends BaseView {
        void showCollectList(List<WeikeCollectListResp> weikeCollectListResp);

        void showMoreCollectList(List<WeikeCollectListResp> weikeCollectListResp);
        /**
         * Takes an int position like collectWeike does, which lets a presenter pass the list index
         * through to the result.
         */
        void showCollectionResult(BlankHttpResponse httpResponse,int position);
    }

    interface Presenter extends BasePresenter<View2> {
        void loadCollectList(GetWeikeCollectListReq req);
        void loadMoreCollectList(GetWeikeCollectListReq req);
        void collectWeike(WeikeCollectionReq req,int position);
    }
}
