/*
 * Links four presenter requests to four view callbacks. The lesson request and its refresh variant
 * take the same GetCodeBookWeikeInfoReq. Liking answers with a WeikeLikeResp, and
 * showBlankResponse takes only the bare status reply, the one callback without a payload.
 */
package com.dravania.xycp.contract.common;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.common.GetCodeBookWeikeInfoReq;
import com.dravania.xycp.model.req.weike.WeikeCollectionReq;
import com.dravania.xycp.model.req.weike.WeikeLikeReq;
import com.dravania.xycp.model.resp.common.GetCodeBookWeikeInfoResp;
import com.dravania.xycp.model.resp.common.GetRecommendLessonResp;
import com.dravania.xycp.model.resp.weike.WeikeLikeResp;

import java.util.List;

/**
 * Contract of the code book micro-lesson screen: the lesson, its recommended lessons, liking and
 * collecting it.
 */
public interface WeikeContract {
    interface WeikeView extends BaseView {
        void showCodeBookWeikeInfo(GetCodeBookWeikeInfoResp resp);

        /**
         * Recommended lessons arrive apart from the lesson itself, as a list.
         */
        void showRecommendLessons(List<GetRecommendLessonResp> lessons);

        void showWeikeLike(WeikeLikeResp resp);

        void showBlankResponse(BlankHttpResponse resp);
    }

    interface WeikePresenter extends BasePresenter<WeikeView> {
        void requestCodeBookWeikeInfo(GetCodeBookWeikeInfoReq req);

        void requestCodeBookWeikeInfoRefresh(GetCodeBookWeikeInfoReq req);

        void requestWeikeLike(WeikeLikeReq req);

        void requestWeikeCollection(WeikeCollectionReq req);
    }
}
