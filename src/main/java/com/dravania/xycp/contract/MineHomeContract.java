/*
 * Declares the View and Presenter contract for the teacher's own home screen, covering the QR
 * code, user details, accumulated points and sign-in. Only loadUserDetailsInfo takes a request;
 * the other three presenter calls take none. Sign-in has two view callbacks: showSignInResult
 * receives a SignInResp and onSignInSuccess receives nothing.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.resp.teacher.mine.GetMyQRCodeResp;
import com.dravania.xycp.model.resp.teacher.mine.MyAccumulatePointsResp;
import com.dravania.xycp.model.resp.teacher.mine.SignInResp;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;

public interface MineHomeContract {
    interface MineHomeView extends BaseView {

        void showMyQRCode(GetMyQRCodeResp myQRCodeResp);

        void showUserDetailsInfo(GetUserDetailsInfoResp userDetailsInfoResp);

        void showAccumulatePoints(MyAccumulatePointsResp myAccumulatePointsResp);

        void showSignInResult(SignInResp signInResp);

        void onSignInSuccess();
    }

    interface MineHomePresenter extends BasePresenter<MineHomeView> {

        void loadMyQRCode();

        void loadUserDetailsInfo(GetUserDetailsInfoReq userDetailsInfoReq);

        void loadAccumulatePoints();

        void signIn();
    }
}
