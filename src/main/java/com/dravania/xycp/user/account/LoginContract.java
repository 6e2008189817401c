/*
 * Pairs a login view with a presenter that offers account login and QR-code authorized login. Both
 * paths report through the view with the same UserLoginResp type, and errors arrive as a plain
 * message string.
 */
package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.common.AuthorizedLoginReq;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.resp.UserLoginResp;

/**
 * 登录接口定义
 */
public interface LoginContract {
    /**
     * 登录UI接口定义
     */
    public interface LoginView extends BaseView {
        /**
         * 显示登录成功信息方法
         *
         * @param loginResp 登录响应信息
         */
        void showLoginResult(UserLoginResp loginResp);

        /**
         * Takes no arguments, unlike the other callbacks, so it can only signal that a login is
         * under way and cannot carry a result.
         */
        void showLoginStarted();

        /**
         * 显示二维码授权登录信息方法
         *
         * @param loginResp 二维码授权登录相应信息
         */
        void showAuthorizedLoginResult(UserLoginResp loginResp);

        /**
         * 显示登录错误信息方法
         *
         * @param message 登录错误信息
         */
        void showLoginError(String message);

    }

    /**
     * 登录业务逻辑接口定义
     */
    public interface LoginPresenter extends BasePresenter<LoginView> {
        /**
         * 登录方法
         *
         * @param userLoginReq 登录请求域信息
         */
        void requestUserLogin(UserLoginReq userLoginReq);

        /**
         * 二维码授权登录方法
         *
         * @param authorizedLoginReq 二维码授权登录请求域对象
         */
        void requestAuthorizedLogin(AuthorizedLoginReq authorizedLoginReq);

    }
}
