/*
 * Backs the school-creation screen. It loads initial form data, organizations by city and district
 * lists, checks a proposed school name, and saves the school. Every method sends one request
 * through DataRepository, registers the subscription with addDisposable, and passes the result to
 * one view callback. The three district loads call the same getDistrictList endpoint and differ
 * only in which callback receives the list.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.SchoolContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.mine.CheckSchoolNameReq;
import com.dravania.xycp.model.req.teacher.mine.OrganizationByCityReq;
import com.dravania.xycp.model.req.teacher.mine.SaveSchoolReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.resp.teacher.mine.CheckSchoolNameResp;
import com.dravania.xycp.model.resp.teacher.mine.CreatSchollInitResp;
import com.dravania.xycp.model.resp.teacher.mine.OrganizationByCityResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

public class SchoolPresenter extends RxPresenter<SchoolContract.SchoolView> implements SchoolContract.SchoolPresenter {

    private DataRepository repository;

    @Inject
    public SchoolPresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadSchoolInit() {
        // Only the init load adds the token itself. Every other method here sends the caller's
        // request as given.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.createSchoolInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<CreatSchollInitResp>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<CreatSchollInitResp>(view) {
                    @Override
                    public void onNext(CreatSchollInitResp resp) {
                        view.onSchoolInitLoaded(resp);
                    }
                }));
    }

    @Override
    public void saveSchool(SaveSchoolReq req) {
        // Saving uses the blank-response transformers, and the whole BlankHttpResponse is handed
        // to the view rather than just a success signal.
        addDisposable(repository.saveSchool(req)
                .compose(RxSchedulerTransformers.<BlankHttpResponse>schedulerTransformer())
                .compose(RxSchedulerTransformers.<BlankHttpResponse>blankResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<BlankHttpResponse>(view) {
                    @Override
                    public void onNext(BlankHttpResponse response) {
                        view.onBlankResponse(response);
                    }
                }));
    }

    @Override
    public void loadOrganizationByCity(OrganizationByCityReq req) {
        addDisposable(repository.getOrganizationByCity(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<OrganizationByCityResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<OrganizationByCityResp>>(view) {
                    @Override
                    public void onNext(List<OrganizationByCityResp> resp) {
                        view.onOrganizationsLoaded(resp);
                    }
                }));
    }

    @Override
    public void loadDistrictList(getDistrictListReq req) {
        // Same endpoint as loadCityDistricts and loadProvinceDistricts. Each has its own view
        // callback, so the view can tell which level a list belongs to even if several requests
        // are in flight at once.
        addDisposable(repository.getDistrictList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<getDistrictListResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getDistrictListResp>>(view) {
                    @Override
                    public void onNext(List<getDistrictListResp> resp) {
                        view.onDistrictsLoaded(resp);
                    }
                }));
    }

    @Override
    public void loadCityDistricts(getDistrictListReq req) {
        // Requests made through this method report only to onCityDistrictsLoaded.
        addDisposable(repository.getDistrictList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<getDistrictListResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getDistrictListResp>>(view) {
                    @Override
                    public void onNext(List<getDistrictListResp> resp) {
                        view.onCityDistrictsLoaded(resp);
                    }
                }));
    }

    @Override
    public void loadProvinceDistricts(getDistrictListReq req) {
        // Requests made through this method report only to onProvinceDistrictsLoaded.
        addDisposable(repository.getDistrictList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<List<getDistrictListResp>>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<getDistrictListResp>>(view) {
                    @Override
                    public void onNext(List<getDistrictListResp> resp) {
                        view.onProvinceDistrictsLoaded(resp);
                    }
                }));
    }

    @Override
    public void checkSchoolName(CheckSchoolNameReq req) {
        // The name-check result is passed to the view unchanged; what counts as a taken name is
        // decided by the response content, not here.
        addDisposable(repository.checkSchoolName(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.<CheckSchoolNameResp>mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<CheckSchoolNameResp>(view) {
                    @Override
                    public void onNext(CheckSchoolNameResp resp) {
                        view.onSchoolNameChecked(resp);
                    }
                }));
    }
}
