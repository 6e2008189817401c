/*
 * Backs the teacher's QR code screen. It fetches QR code data with a request holding the current
 * token and shows the result. It also asks for write access to external storage before telling the
 * view the share succeeded. The fetch goes through DataRepository and the response transformers,
 * while the permission request uses the RxPermissions instance the caller supplies. Both
 * subscriptions are registered with addDisposable.
 */
package com.dravania.xycp.presenter.teacher.mine;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.MyQRCodeContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.resp.teacher.mine.GetMyQRCodeResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

public class MyQrCodePresenter extends RxPresenter<MyQRCodeContract.MyQRCodeView> implements MyQRCodeContract.MyQRCodePresenter {
    private DataRepository dataService;

    @Inject
    public MyQrCodePresenter(DataRepository dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadMyQRCode() {
        // The token is read from UserInfoManager each time this method runs.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataService.getMyQRCode(req).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        // A single GetMyQRCodeResp is emitted. onError is not overridden, so
                        // failures take ErrorHandlingObserver's default handling and showMyQRCode
                        // is not called.
                        deliverMyQrCode((GetMyQRCodeResp) o);
                    }

                    void deliverMyQrCode(GetMyQRCodeResp o) {
                        view.showMyQRCode(o);
                    }

                }));
    }

    /**
     * 申请存储写入权限，授权后通知界面
     */
    @Override
    public void shareQRCode(RxPermissions scanResult) {
        // Makes the same storage permission request as StoragePermissionPresenter.
        // showShareSuccess is called only when the granted flag is set, and this method does no sharing
        // work itself.
        addDisposable(scanResult.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                // The Consumer is raw-typed, so each emission arrives as Object and is cast to the
                // library's Permission. requestEach emits one Permission per requested permission,
                // here just the one.
                onPermissionResult((Permission) o);
            }

            void onPermissionResult(Permission permission) {
                if (permission.granted) {
                    view.showShareSuccess();
                }
            }
        }));
    }
}
