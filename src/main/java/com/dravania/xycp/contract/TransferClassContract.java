/*
 * Declares the View and Presenter contract for handing a class over to another teacher. It reuses
 * MyClassTeacherListReq and MyClassTeacherListResp from MyClassTeacherListContract for a paged
 * teacher list. Instead of setting a class admin, transferClass takes a TransferClassReq, and its
 * view callback carries no data.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.MyClassTeacherListReq;
import com.dravania.xycp.model.req.teacher.mine.TransferClassReq;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;

import java.util.List;

/**
 * 班级转让 合约类接口
 */
public interface TransferClassContract {
    interface TransferClassView extends BaseView {

        void showMyClassTeacherList(List<MyClassTeacherListResp> items);

        void showMyClassTeacherPage(List<MyClassTeacherListResp> items,int firstPage,String pageTitle);

        void onTransferSuccess();
    }

    interface TransferClassPresenter extends BasePresenter<TransferClassView> {

        void loadMyClassTeacherList(MyClassTeacherListReq req);

        void loadMoreMyClassTeacherList(MyClassTeacherListReq req);

        void transferClass(TransferClassReq req);
    }
}
