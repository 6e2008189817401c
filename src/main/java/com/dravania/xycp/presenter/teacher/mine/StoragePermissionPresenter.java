package com.dravania.xycp.presenter.teacher.mine;

import android.Manifest;

import com.d.b.a_2;
import com.d.b.b_2;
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
     * Requests write access to external storage. onScanHandled is called only when the result's b
     * flag is set, and nothing reaches the view otherwise.
     */
    @Override
    public void handleScanResult(b_2 scanResult) {
        // Registered with addDisposable so this request is held with the presenter's other
        // subscriptions.
        addDisposable(scanResult.d(Manifest.permission.WRITE_EXTERNAL_STORAGE).j(new Consumer() {
            @Override
            public void accept(Object o)  {
                onPermissionResult((a_2) o);
            }

            void onPermissionResult(a_2 permission) {
                if (permission.b) {
                    ((ScanContract.ScanView) view).onScanHandled();
                }
            }
        }));
    }

}
