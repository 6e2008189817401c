/*
 * Declares the View and Presenter contract for showing and sharing the teacher's QR code.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.resp.teacher.mine.GetMyQRCodeResp;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 我的二维码 合约类接口
 */
public interface MyQRCodeContract {
    interface MyQRCodeView extends BaseView {

        void showMyQRCode(GetMyQRCodeResp myQRCodeResp);

        void showShareSuccess();
    }

    interface MyQRCodePresenter extends BasePresenter<MyQRCodeView> {

        void loadMyQRCode();

        /**
         * Takes an RxPermissions instance from the caller instead of a request object; the
         * matching showShareSuccess callback carries no data.
         */
        void shareQRCode(RxPermissions result);
    }
}
