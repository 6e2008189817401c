/*
 * Asks, through the caller's RxPermissions, for permission to write external storage, and calls
 * the scan view back once it is granted. handleScanResult is the only entry point, and its
 * subscription is registered with addDisposable.
 */
package com.dravania.xycp.presenter.teacher.mine;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.contract.ScanContract;
import com.dravania.xycp.data.DataRepository;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

/**
 * 申请存储写入权限，授权后通知界面
 */

public class StoragePermissionPresenter extends RxPresenter<ScanContract.ScanView> implements ScanContract.ScanPresenter {
    private DataRepository dataService;

    @Inject
    public StoragePermissionPresenter(DataRepository dataService) {
        this.dataService = dataService;
    }

    /**
     * Requests write access to external storage. onScanHandled is called only when the result's granted
     * flag is set, and nothing reaches the view otherwise.
     */
    @Override
    public void handleScanResult(RxPermissions scanResult) {
        // Only WRITE_EXTERNAL_STORAGE is requested, so requestEach emits a single Permission
        // describing that one result.
        addDisposable(scanResult.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer() {
            @Override
            public void accept(Object o)  {
                // The raw Consumer receives Object, so the emission is cast to the library's
                // Permission before its granted flag is read.
                onPermissionResult((Permission) o);
            }

            void onPermissionResult(Permission permission) {
                if (permission.granted) {
                    ((ScanContract.ScanView) view).onScanHandled();
                }
            }
        }));
    }

}
