/*
 * Fetches the lists a school-selection view works with (districts, schools, school periods and
 * period grades), plus the signed-in user's details, and hands each result to a view callback.
 * Each method follows the same path. It calls one repository method and composes
 * RxResponseTransformers' scheduler and main-response transformers. It then subscribes an
 * ErrorHandlingObserver built with the inherited view and registers the subscription through
 * addDisposable. The three district methods make the same repository call and differ only in which
 * callback receives the list. No method keeps paging state or overrides onError, so every failure
 * is left to ErrorHandlingObserver.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.SchoolSelectContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getPeriodGradeListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getPeriodGradeListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class ClassInfoPresenter extends RxPresenter<SchoolSelectContract.SchoolSelectView> implements SchoolSelectContract.SchoolSelectPresenter {

    private DataRepository repository;

    @Inject
    public ClassInfoPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadDistrictList(getDistrictListReq req) {
        // The caller's request is passed through unchanged, so any filter or paging fields must
        // already be set on it.
        addDisposable(repository.getDistrictList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        // The cast to a raw List is unchecked: element types are not verified
                        // here, so a wrong element type would only show up when the view reads an
                        // item.
                        handleResult((List) o);
                    }

                    public void handleResult(List<getDistrictListResp> list) {
                        view.onDistrictListLoaded(list);
                    }
                }));
    }

    @Override
    public void loadUserDetails() {
        // Unlike the other methods, this one builds its own request. The only field set is the
        // token, read from the UserInfoManager singleton when the method is called.
        GetUserDetailsInfoReq req = new GetUserDetailsInfoReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getUserDetailsInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        // If the main-response transformer emits anything other than a
                        // GetUserDetailsInfoResp, this cast throws ClassCastException.
                        handleResult((GetUserDetailsInfoResp) o);
                    }

                    public void handleResult(GetUserDetailsInfoResp resp) {
                        view.onUserDetailsLoaded(resp);
                    }
                }));
    }

    @Override
    public void loadDistrictListMore(getDistrictListReq req) {
        // This is the same repository call and pipeline as loadDistrictList with a different
        // callback, so nothing here advances a page; any offset must already be set on the request
        // by the caller.
        addDisposable(repository.getDistrictList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((List) o);
                    }

                    public void handleResult(List<getDistrictListResp> list) {
                        view.onDistrictListMoreLoaded(list);
                    }
                }));
    }

    @Override
    public void loadDistrictListAll(getDistrictListReq req) {
        // This is the same district call a third time; the only difference is that the list goes
        // to onDistrictListAllLoaded.
        addDisposable(repository.getDistrictList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((List) o);
                    }

                    public void handleResult(List<getDistrictListResp> list) {
                        view.onDistrictListAllLoaded(list);
                    }
                }));
    }

    @Override
    public void loadSchoolList(getSchoolListReq req) {
        // The school, school-period and period-grade loads each use their own repository method
        // and pass the list unchanged to a single callback.
        addDisposable(repository.getSchoolList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((List) o);
                    }

                    public void handleResult(List<getSchoolListResp> list) {
                        view.onSchoolListLoaded(list);
                    }
                }));
    }

    @Override
    public void loadSchoolPeriodList(getSchoolPeriodListReq req) {
        // This sends the caller's school-period request unchanged, and the raw list goes straight
        // to onSchoolPeriodListLoaded.
        addDisposable(repository.getSchoolPeriodList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((List) o);
                    }

                    public void handleResult(List<getSchoolPeriodListResp> list) {
                        view.onSchoolPeriodListLoaded(list);
                    }
                }));
    }

    @Override
    public void loadPeriodGradeList(getPeriodGradeListReq req) {
        // This sends the caller's period-grade request unchanged, and the raw list goes straight
        // to onPeriodGradeListLoaded.
        addDisposable(repository.getPeriodGradeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((List) o);
                    }

                    public void handleResult(List<getPeriodGradeListResp> list) {
                        view.onPeriodGradeListLoaded(list);
                    }
                }));
    }
}
