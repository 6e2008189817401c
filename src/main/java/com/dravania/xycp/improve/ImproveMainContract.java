/*
 * Declares the view and presenter for the main improve list. The presenter loads the list as a
 * first page or a next page and deletes an entry, and the delete result reaches the view as a
 * BlankHttpResponse.
 */
package com.dravania.xycp.improve;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.improve.DeleteImproveReq;
import com.dravania.xycp.model.req.improve.ImproveMainListReq;
import com.dravania.xycp.model.resp.improve.ImproveMainListResp;

import java.util.List;

/**
 * 类描述：我的增值板块Contract
 */
public interface ImproveMainContract {
    interface ImproveMainView extends BaseView {
        /**
         * Takes no data and is separate from both list callbacks, so ending a refresh does not
         * depend on a list arriving.
         */
        void finishRefreshing();

        void showNextImproveMainList(List<ImproveMainListResp> list);

        void showImproveMainList(List<ImproveMainListResp> list);

        void showDeleteImproveResult(BlankHttpResponse responses);
    }

    interface ImproveMainPresenter extends BasePresenter<ImproveMainView> {
        void requestImproveMainList(ImproveMainListReq req);

        void requestNextImproveMainList(ImproveMainListReq req);

        void deleteImprove(DeleteImproveReq req);
    }
}
