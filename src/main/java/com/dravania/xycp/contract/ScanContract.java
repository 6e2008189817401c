/*
 * Declares a minimal view and presenter pair for handling a scan. JoinClassContract has the same
 * signature as handleJoinScanResult.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface ScanContract {
    interface ScanView extends BaseView {
        void onScanHandled();
    }

    /**
     * Takes one RxPermissions argument. onScanHandled carries no data.
     */
    interface ScanPresenter extends BasePresenter<ScanView> {
        void handleScanResult(RxPermissions param);
    }
}
