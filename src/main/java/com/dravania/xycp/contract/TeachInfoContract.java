/*
 * Declares the view and presenter for class teaching info. Loading takes a GetClassTeachInfoReq,
 * which ClassListContract also uses for its filtered lookup. Saving changes takes a
 * ModifyTeachInfoReq, and onTeachInfoSaved carries no data.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.GetClassTeachInfoReq;
import com.dravania.xycp.model.req.teacher.mine.ModifyTeachInfoReq;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;

import java.util.List;

public interface TeachInfoContract {
    interface TeachInfoView extends BaseView {
        void onClassTeachInfoLoaded(List<GetClassTeachInfoResp> list);

        void onTeachInfoSaved();
    }

    interface TeachInfoPresenter extends BasePresenter<TeachInfoView> {
        void loadClassTeachInfo(GetClassTeachInfoReq param);

        void modifyTeachInfo(ModifyTeachInfoReq param);
    }
}
