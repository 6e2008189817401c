/*
 * Declares the View and Presenter contract for a class's teacher list. The first-load and
 * load-more calls share MyClassTeacherListReq, and a separate call sets a class admin.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.MyClassTeacherListReq;
import com.dravania.xycp.model.req.teacher.mine.SettingClassAdminReq;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;

import java.util.List;

/**
 * 教学班老师列表 合约类接口
 */
public interface MyClassTeacherListContract {
    interface MyClassTeacherListView extends BaseView {

        void showMyClassTeacherList(List<MyClassTeacherListResp> items);

        /**
         * Also receives firstPage and pageTitle, the same shape as the paged callbacks in
         * FavouriteExamContract and TransferClassContract.
         */
        void showMyClassTeacherPage(List<MyClassTeacherListResp> items,int firstPage,String pageTitle);

        /**
         * Gets only a boolean, so the view learns whether the admin was set but receives no
         * response data.
         */
        void showSetClassAdminResult(boolean isSetSuccess);
    }

    interface MyClassTeacherListPresenter extends BasePresenter<MyClassTeacherListView> {

        void loadMyClassTeacherList(MyClassTeacherListReq req);

        void loadMoreMyClassTeacherList(MyClassTeacherListReq req);

        void setClassAdmin(SettingClassAdminReq req);
    }
}
