/*
 * Declares a single-call View and Presenter contract: loadUserDetailsInfo takes a
 * GetUserDetailsInfoReq, and the view receives one GetUserDetailsInfoResp, the same pair
 * MineHomeContract uses.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;

/**
 * 教师信息（详情） 合约类接口
 */
public interface UserDetailsContract {
    interface UserDetailsView extends BaseView {

        void showUserDetailsInfo(GetUserDetailsInfoResp userDetailsInfoResp);
    }

    interface UserDetailsPresenter extends BasePresenter<UserDetailsView> {

        void loadUserDetailsInfo(GetUserDetailsInfoReq req);
    }
}
