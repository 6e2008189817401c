/*
 * Declares the view and presenter for an improvement-advice detail screen. The presenter loads
 * improvement info and recommended lessons, each as a first page or a next page, and deletes an
 * improvement info entry. The view has a separate callback for each of those five requests. The
 * delete result arrives as a BlankHttpResponse rather than a model response type.
 */
package com.dravania.xycp.improve;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.improve.DeleteImproveInfoReq;
import com.dravania.xycp.model.req.improve.ImproveInfosReq;
import com.dravania.xycp.model.req.report.GetRecommendLessonAndRelativeLessonReq;
import com.dravania.xycp.model.resp.improve.ImproveInfosResp;
import com.dravania.xycp.model.resp.report.GetRecommendLessonAndRelativeLessonResp;

import java.util.List;

/**
 * 类描述：增值建议详情Contract
 */
public interface ImproveInfoContract {
    interface ImproveInfoView extends BaseView {
        void showRecommendLessons(List<GetRecommendLessonAndRelativeLessonResp> list);

        void showNextRecommendLessons(List<GetRecommendLessonAndRelativeLessonResp> list);

        void showImproveInfos(ImproveInfosResp resp);

        void showNextImproveInfos(ImproveInfosResp resp);

        void showDeleteResult(BlankHttpResponse response);
    }

    interface ImproveInfoPresenter extends BasePresenter<ImproveInfoView> {
        void requestImproveInfos(ImproveInfosReq req);

        void requestNextRecommendLessons(GetRecommendLessonAndRelativeLessonReq req);

        void requestRecommendLessons(GetRecommendLessonAndRelativeLessonReq req);

        void requestNextImproveInfos(ImproveInfosReq req);

        void deleteImproveInfo(DeleteImproveInfoReq req);
    }
}
