/*
 * Sends one class management request built by the caller and passes the single
 * TeacherClassManageResp it yields to the view. onError is not overridden, so a failure takes
 * ErrorHandlingObserver's default path and onClassManaged is skipped.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.ClassManageContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassManageReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassManageResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

public class TeacherClassManagePresenter extends RxPresenter<ClassManageContract.ClassManageView> implements ClassManageContract.ClassManagePresenter {
    private DataRepository dataService;

    @Inject
    public TeacherClassManagePresenter(DataRepository dataRepository) {
        this.dataService = dataRepository;
    }

    @Override
    public void manageClass(TeacherClassManageReq req) {
        // The request is sent as the caller built it; this presenter adds no token or paging.
        addDisposable(dataService.getTeacherClassManage(req).compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        // The transformer is expected to emit a TeacherClassManageResp; a
                        // different type fails this cast.
                        deliverClassManage((TeacherClassManageResp) o);
                    }

                    void deliverClassManage(TeacherClassManageResp o) {
                        ((ClassManageContract.ClassManageView) view).onClassManaged(o);
                    }

                }));
    }
}
