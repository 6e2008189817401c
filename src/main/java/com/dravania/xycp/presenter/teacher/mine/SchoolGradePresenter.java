/*
 * Presenter for picking a school and its periods and grades: it fetches the school list and the
 * period-and-grade list from DataRepository and hands each list to the SchoolPeriodView. Both
 * loads share one pattern, shared transformers followed by an ErrorHandlingObserver bound to the
 * view, with the subscription kept through addDisposable.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.SchoolPeriodContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.teacher.mine.GetSchoolPeriodAndGradeReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.resp.teacher.mine.GetSchoolPeriodAndGradeResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class SchoolGradePresenter extends RxPresenter<SchoolPeriodContract.SchoolPeriodView> implements SchoolPeriodContract.SchoolPeriodPresenter {
    /**
     * Set by the injected constructor; this is the only dependency.
     */
    private DataRepository repository;

    @Inject
    public SchoolGradePresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadSchoolList(getSchoolListReq req) {
        // The caller's request goes out unchanged; no token is added here.
        addDisposable(repository.getSchoolList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getSchoolListResp>>(view) {
                    @Override
                    public void onNext(List<getSchoolListResp> resp) {
                        // The whole list is handed over in one call rather than item by item.
                        view.showSchoolList(resp);
                    }
                }));
    }

    @Override
    public void loadSchoolPeriodAndGrade(GetSchoolPeriodAndGradeReq req) {
        // The presenter keeps no state between the two loads, so any link between them is up to
        // the caller.
        addDisposable(repository.getSchoolPeriodAndGrade(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetSchoolPeriodAndGradeResp>>(view) {
                    @Override
                    public void onNext(List<GetSchoolPeriodAndGradeResp> resp) {
                        view.showSchoolPeriodAndGrade(resp);
                    }
                }));
    }
}
