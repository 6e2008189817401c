/*
 * An empty presenter for the photo viewer. It adds nothing to RxPresenter, and its no-argument
 * @Inject constructor lets the injector create it without any dependencies.
 */
package com.dravania.xycp.presenter.common;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.contract.common.PhotoContract;

import javax.inject.Inject;

/**
 * The photo viewer's presenter: the screen shows the photos it is handed and asks nothing more.
 */
public class PhotoPresenter extends RxPresenter<PhotoContract.PhotoListView> {

    @Inject
    public PhotoPresenter() {
    }
}
