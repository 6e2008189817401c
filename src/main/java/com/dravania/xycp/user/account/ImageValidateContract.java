package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.user.regist.CheckImageValidateCodeReq;

/**
 * 图形验证码核对接口定义
 */
public interface ImageValidateContract {
    /**
     * 图形验证码核对UI接口定义
     */
    public interface ImageValidateView extends BaseView {
        /**
         * 显示图形验证码核对结果
         */
        void showImageValidateResult();
    }

    /**
     * 图形验证码核对业务逻辑接口定义
     */
    public interface ImageValidatePresenter extends BasePresenter<ImageValidateView> {
        /**
         * 请求图形验证码核对方法
         *
         * @param checkImageValidateCodeReq 图形验证码核对信息请求域对象
         */
        void requestImageValidateCheck(CheckImageValidateCodeReq checkImageValidateCodeReq);
    }
}
