/*
 * Fetches the school-period list and the period-grade list from DataRepository and passes each
 * list to the PeriodGradeView. Both requests are taken from the caller unchanged, sent through the
 * shared transformers, and observed with an ErrorHandlingObserver bound to the view; addDisposable
 * keeps each subscription.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.PeriodGradeContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.user.classinfo.getPeriodGradeListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class SchoolPeriodGradePresenter extends RxPresenter<PeriodGradeContract.PeriodGradeView> implements PeriodGradeContract.PeriodGradePresenter {
    /**
     * Injected through the constructor; no other state is kept, so the two loads may be called in
     * any order.
     */
    private DataRepository repository;

    @Inject
    public SchoolPeriodGradePresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadSchoolPeriodList(getSchoolPeriodListReq req) {
        // Nothing is added to req here, so the caller must include the token if the server needs
        // one.
        addDisposable(repository.getSchoolPeriodList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getSchoolPeriodListResp>>(view) {
                    @Override
                    public void onNext(List<getSchoolPeriodListResp> resp) {
                        view.showSchoolPeriodList(resp);
                    }
                }));
    }

    @Override
    public void loadPeriodGradeList(getPeriodGradeListReq req) {
        addDisposable(repository.getPeriodGradeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getPeriodGradeListResp>>(view) {
                    @Override
                    public void onNext(List<getPeriodGradeListResp> resp) {
                        // The view receives the list exactly as the response transformer emits it.
                        view.showPeriodGradeList(resp);
                    }
                }));
    }
}
