/*
 * Declares the one callback through which the photo viewer receives its list of photos.
 */
package com.dravania.xycp.contract.common;

import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.resp.common.PhotoListResp;

import java.util.List;

/**
 * Contract of the photo viewer.
 */
public interface PhotoContract {
    interface PhotoListView extends BaseView {
        void onPhotosLoaded(List<PhotoListResp> photos);
    }
}
