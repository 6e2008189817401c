/*
 * Declares the view and presenter for joining a classroom, with the presenter tied to
 * JoinClassroomView by BasePresenter's type parameter. The presenter sends and retries join
 * requests, looks up code info, searches class info by code, and loads points, improvement data,
 * parameter init and the classroom list. The view has separate callbacks for a join result and a
 * join error, each taking only a string. It also has a no-argument empty-state callback.
 */
package com.dravania.xycp.exam.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.mashu.GetCodeInfoReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.mashu.GetCodeInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.MyAccumulatePointsResp;
import com.dravania.xycp.model.resp.teacher.mine.NeedImproveResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;

import java.util.List;

public interface JoinClassroomContract {
    interface JoinClassroomView extends BaseView {
        void showCodeInfo(GetCodeInfoResp resp);

        void showAccumulatePoints(MyAccumulatePointsResp resp);

        void showNeedImprove(NeedImproveResp resp);

        /**
         * Receives the same code string and page number that searchClassInfoByCode takes,
         * alongside the response.
         */
        void showSearchClassInfoResult(SearchClassInfoByCodeResp resp, String code, int page);

        void showClassroomList(List<TeacherGetClassRoomListResp> list);

        void showJoinError(String reason);

        void showGradeGroupList(List<GetGradeGroupByPeriodListResp> list);

        void showJoinResult(String reason);

        void showNoData();
    }

    interface JoinClassroomPresenter extends BasePresenter<JoinClassroomView> {
        void requestJoinClassroom(JoinClassroomReq req);

        void requestParameterInit();

        /**
         * Takes the same JoinClassroomReq type as requestJoinClassroom, so the request built for
         * the first attempt can be passed again.
         */
        void retryJoinClassroom(JoinClassroomReq req);

        void requestCodeInfo(GetCodeInfoReq req);

        void searchClassInfoByCode(SearchClassInfoByCodeReq req, String code, int page);

        void requestMyAccumulatePoints();

        void requestNeedImprove();

        void requestClassroomList(TeachClassroomListReq req);
    }
}
