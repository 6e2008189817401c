/*
 * Declares a paired View and Presenter contract. The presenter, bound to the view through
 * BasePresenter, takes a BindJyySecurityReq, and the view has one callback that carries no data.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.BindJyySecurityReq;

/**
 * 绑定 Jyy 安全码 合约类接口
 *
 */
public interface BindJyySecurityContract {
    interface BindJyySecurityView extends BaseView {

        void onBindJyySecuritySuccess();
    }

    interface BindJyySecurityPresenter extends BasePresenter<BindJyySecurityView> {

        void bindJyySecurity(BindJyySecurityReq req);
    }
}
