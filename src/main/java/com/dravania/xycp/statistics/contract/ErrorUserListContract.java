/*
 * Declares a single-call View and Presenter contract: loadErrorUserList takes a
 * FindErrorUserListReq, and the view receives a list of FindErrorUserListResp.
 */
package com.dravania.xycp.statistics.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mashu.FindErrorUserListReq;
import com.dravania.xycp.model.resp.teacher.mashu.FindErrorUserListResp;

import java.util.List;

/**
 * 错误学生 合约类接口
 */
public interface ErrorUserListContract {
    interface ErrorUserListView extends BaseView {
        void showErrorUserList(List<FindErrorUserListResp> errorUserListRespList);
    }
    interface ErrorUserListPresenter extends BasePresenter<ErrorUserListView> {
        void loadErrorUserList(FindErrorUserListReq errorUserListReq);
    }
}
