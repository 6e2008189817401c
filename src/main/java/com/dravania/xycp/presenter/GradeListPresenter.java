/*
 * Presenter for a screen-options view; when options are requested, it builds a grade list request
 * that carries the current user's token.
 */
package com.dravania.xycp.presenter;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.common.WeikeScreenContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.weike.GetGradeListReq;

import javax.inject.Inject;

public class GradeListPresenter extends RxPresenter<WeikeScreenContract.WeikeScreenView> implements WeikeScreenContract.WeikeScreenPresenter{
    private DataRepository dataManager;

    @Inject
    public GradeListPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestScreenOptions() {
        //只设置了token，请求并未发出
        GetGradeListReq req = new GetGradeListReq();
        // The token is read through getUserInfo().getToken(), so a NullPointerException is thrown
        // if no user info is cached.
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
    }
}
