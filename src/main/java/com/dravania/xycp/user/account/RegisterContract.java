package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.req.user.regist.TeacherRegistReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;

/**
 * 注册页面接口定义
 */
public interface RegisterContract {
    /**
     * 注册页面UI接口定义
     */
    public interface RegisterView extends BaseView {
        /**
         * 显示老师注册信息
         *
         * @param registResp 老师注册信息响应域对象
         */
        void showTeacherRegistResult(UserLoginResp registResp, int from_status);

        /**
         * 显示发送短信验证码信息方法
         *
         * @param sendSmsCodeResp 发送短信验证码响应域对象
         */
        void showSmsCodeResult(SendSmsCodeResp sendSmsCodeResp);
    }

    /**
     * 注册页面业务逻辑接口定义
     */
    public interface RegisterPresenter extends BasePresenter<RegisterView> {
        /**
         * 老师注册方法
         *
         * @param registReq 老师注册请求域对象
         */
        void requestTeacherRegist(TeacherRegistReq registReq);

        /**
         * 发送短信验证码方法
         *
         * @param sendSmsCodeReq 短信验证码请求域对象
         */
        void requestSmsCode(SendSmsCodeReq sendSmsCodeReq);
    }
}
