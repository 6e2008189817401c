/*
 * Declares the classroom home screen's view and presenter, with the presenter tied to
 * ClassroomHomeView by BasePresenter's type parameter. The presenter covers joining and retrying a
 * join, code-info lookups, searching class info by code, points, improvement data, sign-in,
 * banners, parameter init and the classroom list. The view shares most of its members with
 * JoinClassroomContract's view and adds sign-in, banner and code-detail callbacks. Join failures
 * come back only as a reason string.
 */
package com.dravania.xycp.exam.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.mashu.GetCodeInfoReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.common.GetBannerListResp;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.mashu.GetCodeInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.MyAccumulatePointsResp;
import com.dravania.xycp.model.resp.teacher.mine.NeedImproveResp;
import com.dravania.xycp.model.resp.teacher.mine.SignInResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;

import java.util.List;

public interface ClassroomHomeContract {
    interface ClassroomHomeView extends BaseView {
        void showCodeInfo(GetCodeInfoResp resp);

        void showAccumulatePoints(MyAccumulatePointsResp resp);

        void showNeedImprove(NeedImproveResp resp);

        void showSignIn(SignInResp resp);

        /**
         * Receives the same code string and page number that searchClassInfoByCode takes, next to
         * the response, so the result can be matched to its search and page.
         */
        void showSearchClassInfoResult(SearchClassInfoByCodeResp resp, String code, int page);

        void showClassroomList(List<TeacherGetClassRoomListResp> list);

        /**
         * Sign-in has two view callbacks: showSignIn takes a SignInResp, while this one takes only
         * a message string.
         */
        void showSignInMessage(String message);

        void showCodeInfoDetail(GetCodeInfoResp codeInfoResp);

        void showGradeGroupList(List<GetGradeGroupByPeriodListResp> list);

        void showJoinError(String reason);

        void showBannerList(List<GetBannerListResp> list);

        /**
         * Takes no argument, so the empty state reaches the view without any list.
         */
        void showNoData();
    }

    interface ClassroomHomePresenter extends BasePresenter<ClassroomHomeView> {
        void requestJoinClassroom(JoinClassroomReq req);

        void requestParameterInit();

        /**
         * Takes the same JoinClassroomReq type as requestJoinClassroom, so a caller can pass again
         * the request it built for the first attempt.
         */
        void retryJoinClassroom(JoinClassroomReq req);

        void requestCodeInfo(GetCodeInfoReq req);

        void searchClassInfoByCode(SearchClassInfoByCodeReq req, String code, int page);

        void requestMyAccumulatePoints();

        void requestNeedImprove();

        void requestClassroomList(TeachClassroomListReq req);

        void requestSignIn();

        void requestBannerList();

        /**
         * Uses the same GetCodeInfoReq as requestCodeInfo, and the view keeps separate callbacks,
         * showCodeInfo and showCodeInfoDetail, for the two lookups.
         */
        void requestCodeInfoDetail(GetCodeInfoReq req);
    }
}
