/*
 * Saves a teacher's teaching information and loads a class's teaching information list.
 * modifyTeachInfo uses RxSchedulerTransformers' blank-response pipeline and only signals success
 * through onTeachInfoSaved. loadClassTeachInfo uses RxResponseTransformers' main-response pipeline
 * and passes the list to onClassTeachInfoLoaded. The two methods share no state in this class.
 * Each subscription is registered through addDisposable, and errors are left to
 * ErrorHandlingObserver.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.TeachInfoContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.GetClassTeachInfoReq;
import com.dravania.xycp.model.req.teacher.mine.ModifyTeachInfoReq;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

public class TeachInfoPresenter extends RxPresenter<TeachInfoContract.TeachInfoView> implements TeachInfoContract.TeachInfoPresenter {

    private DataRepository repository;

    @Inject
    public TeachInfoPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void modifyTeachInfo(ModifyTeachInfoReq req) {
        // The save sends the caller's request unchanged; the response body is ignored, and the
        // view is notified only when onNext is reached.
        addDisposable(repository.modifyTeachInfo(req)
                .compose(RxSchedulerTransformers.schedulerTransformer())
                .compose(RxSchedulerTransformers.blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BlankHttpResponse) o);
                    }

                    public void handleResult(BlankHttpResponse response) {
                        view.onTeachInfoSaved();
                    }
                }));
    }

    @Override
    public void loadClassTeachInfo(GetClassTeachInfoReq req) {
        // The load sends the caller's request unchanged and passes whatever list the main-response
        // transformer emits.
        addDisposable(repository.getClassTeachInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        // The raw List cast does not check element types, so a mismatch would only
                        // appear when the view reads the items.
                        handleResult((List) o);
                    }

                    public void handleResult(List<GetClassTeachInfoResp> list) {
                        view.onClassTeachInfoLoaded(list);
                    }
                }));
    }
}
