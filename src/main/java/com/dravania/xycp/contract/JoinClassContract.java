/*
 * Declares the view and presenter for joining a class: browsing class info by page, searching by
 * code, counting joins, loading init data and sending the join request. The view has several
 * outcomes for a join: success, failure with a message string, and a general onMessage callback.
 * It also has onClassInfoEmpty for an empty result. The page-tagged callbacks take the page and
 * the search inputs beside the results.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherViewClassInfoReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.teacher.mine.CreateClassInitResp;
import com.dravania.xycp.model.resp.teacher.mine.JoinClassCountResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherViewClassInfoResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public interface JoinClassContract {

    interface JoinClassView extends BaseView {
        void onClassInfoLoaded(List<TeacherViewClassInfoResp> list);

        void onClassFoundByCode(SearchClassInfoByCodeResp response, String code, int page);

        void onJoinClassSuccess();

        void onJoinInitLoaded(CreateClassInitResp response);

        /**
         * Beside the list, this callback takes the page, a keyword string and an int language.
         */
        void onClassInfoPageLoaded(List<TeacherViewClassInfoResp> list, int page, String keyword, int language);

        void onJoinClassCountLoaded(JoinClassCountResp response);

        void onJoinFailed(String errorMessage);

        void onClassInfoEmpty();

        void onMessage(String message);
    }

    interface JoinClassPresenter extends BasePresenter<JoinClassView> {
        void loadJoinClassInfo(TeacherViewClassInfoReq param);

        /**
         * retryCode and retryLanguage travel outside the request model. onClassFoundByCode takes a
         * code string and an int page, so its extra arguments are not the same pair as these.
         */
        void searchClassByCode(SearchClassInfoByCodeReq param, String retryCode, int retryLanguage);

        void loadJoinClassCount();

        void joinClassroom(JoinClassroomReq param);

        /**
         * Takes an RxPermissions instance, not a scan value, the same signature as
         * handleScanResult in ScanContract.
         */
        void handleJoinScanResult(RxPermissions result);

        /**
         * Takes the same JoinClassroomReq type as joinClassroom.
         */
        void retryJoinClassroom(JoinClassroomReq param);

        void loadClassInfoPage(TeacherViewClassInfoReq param);

        void loadClassInitData();
    }
}
