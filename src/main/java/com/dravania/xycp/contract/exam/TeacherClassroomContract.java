/*
 * Declares the largest presenter and view pair of the home tab. It covers single-shot requests for
 * sign-in status, sign-in, points, need-improve data and the play count, and list requests for
 * classrooms. Code-driven requests search for a class, join one and look up a scanned code.
 * Requests with an Again variant pair with their own view callbacks, such as requestCodeInfoAgain
 * with showCodeInfoAgain. Errors and short messages reach the view as plain strings through
 * showError and showToast2.
 */
package com.dravania.xycp.contract.exam;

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
import com.dravania.xycp.model.resp.weike.GetWeikePlayCountResp;

import java.util.List;

/**
 * Contract of the student's home tab: sign-in, points, banners, classes, joining a class by code
 * and scanned codes.
 */
public interface TeacherClassroomContract {
    interface TeacherClassroomView extends BaseView {
        void onSignInSuccess();

        void onJoinSuccess();

        void showSignIn(SignInResp resp);

        void showAccumulatePoints(MyAccumulatePointsResp resp);

        void showNeedImprove(NeedImproveResp resp);

        void showWeikePlayCount(GetWeikePlayCountResp resp);

        void showGradeGroups(List<GetGradeGroupByPeriodListResp> list);

        void showBanners(List<GetBannerListResp> list);

        void showClassroomList(List<TeacherGetClassRoomListResp> list);

        void showSearchClassResult(SearchClassInfoByCodeResp resp, String code, int type);

        void showCodeInfo(GetCodeInfoResp resp);

        void showCodeInfoAgain(GetCodeInfoResp resp);

        void showError(String error);

        void showToast2(String msg);
    }

    interface TeacherClassroomPresenter extends BasePresenter<TeacherClassroomView> {
        void requestSignInStatus();

        void requestSignIn();

        void requestAccumulatePoints();

        void requestNeedImprove();

        void requestWeikePlayCount();

        /**
         * Takes no request, unlike requestTeachClassroomList.
         */
        void requestClassroomRefresh();

        void requestTeachClassroomList(TeachClassroomListReq req);

        /**
         * keyword and dialogIndex travel beside the request; showSearchClassResult takes a code
         * and a type in the same positions.
         */
        void requestSearchClassByCode(SearchClassInfoByCodeReq req, String keyword, int dialogIndex);

        void requestJoinClassroom(JoinClassroomReq req);

        void requestJoinClassroomAgain(JoinClassroomReq req);

        void requestCodeInfo(GetCodeInfoReq req);

        void requestCodeInfoAgain(GetCodeInfoReq req);
    }
}
