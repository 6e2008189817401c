package com.dravania.xycp.contract;

import com.d.b.b_2;
import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;

public interface ScanContract {
    interface ScanView extends BaseView {
        void onScanHandled();
    }

    /**
     * Takes one b_2 argument. onScanHandled carries no data.
     */
    interface ScanPresenter extends BasePresenter<ScanView> {
        void handleScanResult(b_2 param);
    }
}
