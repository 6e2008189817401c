/*
 * Minimum view contract a presenter can call: show a short message and hide a loading indicator.
 */
package com.dravania.xycp.base;

public interface BaseView {
    /**
     * 显示提示信息
     */
    void showToast(String msg);

    /**
     * 隐藏加载框
     */
    void hideLoading();
}
