/*
 * submitInput carries the text in and showInputMessage carries one string back; the contract fixes
 * no format for either.
 */
package com.dravania.xycp.contract.common;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;

/**
 * Contract of one text input handed to the presenter and one text message shown back.
 */
public interface SimpleInputContract {
    interface SimpleInputView extends BaseView {
        void showInputMessage(String message);
    }

    interface SimpleInputPresenter extends BasePresenter<SimpleInputView> {
        void submitInput(String input);
    }
}
