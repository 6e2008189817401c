/*
 * requestAction takes no arguments and showActionResult passes nothing back, so presenter and view
 * share no data beyond the call itself.
 */
package com.dravania.xycp.contract.common;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;

/**
 * Contract of a token-only request whose outcome the view only needs to know has ended.
 */
public interface SimpleActionContract {
    interface SimpleActionView extends BaseView {
        void showActionResult();
    }

    interface SimpleActionPresenter extends BasePresenter<SimpleActionView> {
        void requestAction();
    }
}
