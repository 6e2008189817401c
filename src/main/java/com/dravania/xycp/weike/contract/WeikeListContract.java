/*
 * Minimal view/presenter pair: one chapter-list request and one callback that receives a
 * WeikeListInfoResp.
 */
package com.dravania.xycp.weike.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.weike.GetChapterReq;
import com.dravania.xycp.model.resp.weike.WeikeListInfoResp;

public interface WeikeListContract {
    interface View2 extends BaseView {
        void showChapterList(WeikeListInfoResp resp);
    }

    interface Presenter extends BasePresenter<View2> {
        /**
         * Its GetChapterReq request type is shared with WeikeDetailContract.loadChapter.
         */
        void loadChapterList(GetChapterReq req);
    }
}
