/*
 * Loads the current user's security information and passes it to the view. It builds a request
 * that holds only the token from UserInfoManager, sends it through DataRepository, and registers
 * the subscription with the RxPresenter base through addDisposable.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.UserSecurityContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.resp.teacher.mine.UserSecurityInfoResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

public class UserSecurityPresenter extends RxPresenter<UserSecurityContract.UserSecurityView> implements UserSecurityContract.UserSecurityPresenter {

    private DataRepository repository;

    @Inject
    public UserSecurityPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadUserSecurityInfo() {
        // No caller input is needed, because the stored token is the whole request.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getUserSecurityInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<UserSecurityInfoResp>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<UserSecurityInfoResp>(view) {
                    @Override
                    public void onNext(UserSecurityInfoResp resp) {
                        // The response is handed over unchanged after the main response
                        // transformer has processed it; errors go to ErrorHandlingObserver's
                        // handling instead.
                        view.onUserSecurityInfoLoaded(resp);
                    }
                }));
    }
}
