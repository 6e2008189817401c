package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.user.regist.RegistValueValidateReq;

/**
 * 注册信息核对接口定义
 */
public interface RegistValueValidateContract {
    /**
     * 注册信息核对UI接口定义
     */
    public interface RegistValueValidateView extends BaseView {
        /**
         * 显示注册信息核对结果方法
         */
        void showRegistValueValidateResult();
    }

    /**
     * 注册信息核对业务逻辑接口定义
     */
    public interface RegistValueValidatePresenter extends BasePresenter<RegistValueValidateView> {
        /**
         * 请求注册信息核对方法
         *
         * @param registValueValidateReq 注册信息核对请求域信息
         */
        void requestRegistValueValidate(RegistValueValidateReq registValueValidateReq);
    }
}
