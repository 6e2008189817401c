/*
 * Pairs a view that shows and hides a loading indicator with a presenter whose only own method
 * asks for a reload.
 */
package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;

/**
 * Declares no members of its own; it only groups the nested view and presenter.
 */
public interface LoadingContract {
    /**
     * 启动加载UI接口定义
     */
    public interface LoadingView2 extends BaseView{
        /**
         * 显示加载框方法
         */
        void showLoading();
        /**
         * 隐藏加载框方法
         */
        void hideLoading3();
    }

    /**
     * 启动加载业务逻辑接口定义
     */
    public interface LoadingPresenter extends BasePresenter<LoadingView2>{
        /**
         * 重新加载方法
         */
        void reloadData();
    }
}
