/*
 * Presenter contract bound to a BaseView subtype, which the base activity and fragment attach and
 * detach.
 */
package com.dravania.xycp.base;

public interface BasePresenter<T extends BaseView> {
    /**
     * 绑定View
     *
     * @param view
     */
    void attachView(T view);

    /**
     * 解绑View
     */
    void detachView();
}
