/*
 * Backs a school selection and teacher transfer flow: it loads province, city and district lists,
 * then schools, school periods and period subjects, and finally submits the transfer. Each load
 * method sends one repository request and passes the list to one view method, so the view decides
 * what to request next from each result. The three region loaders use the same getDistrictList
 * call, so the request the caller builds decides which level comes back. All subscriptions are
 * added to the base presenter's disposables.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.TeacherTransferContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherTransferReq;
import com.dravania.xycp.model.req.user.classinfo.getDistrictListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.user.classinfo.getDistrictListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.RxSchedulerTransformers;

import java.util.List;

import javax.inject.Inject;

public class SchoolSelectPresenter extends RxPresenter<TeacherTransferContract.TeacherTransferView>
    implements TeacherTransferContract.TeacherTransferPresenter {

  @Inject
  public SchoolSelectPresenter(DataRepository repository) {
    this.repository = repository;
  }

  /**
   * 获取区县列表
   */
  @Override
  public void loadDistrictList(getDistrictListReq req) {
    // This is the same endpoint as loadCityList and loadProvinceList; only the view method that
    // receives the result differs, so the request contents alone decide which level the list
    // holds.
    addDisposable(repository.getDistrictList(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          @Override
          public void onNext(Object o) {
            // Unchecked cast: Java checks only that the item is a List, not its element types, so
            // a mismatch would surface only when an element is read as getDistrictListResp.
            List<getDistrictListResp> list = (List<getDistrictListResp>) o;
            handleList(list);
          }

          public void handleList(List<getDistrictListResp> list) {
            view.showDistrictList(list);
          }
        }));
  }

  @Override
  public void loadCityList(getDistrictListReq req) {
    // The result goes to showCityList, and errors are left to ErrorHandlingObserver with no extra
    // view call.
    addDisposable(repository.getDistrictList(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          @Override
          public void onNext(Object o) {
            List<getDistrictListResp> list = (List<getDistrictListResp>) o;
            handleList(list);
          }

          public void handleList(List<getDistrictListResp> list) {
            view.showCityList(list);
          }
        }));
  }

  @Override
  public void loadProvinceList(getDistrictListReq req) {
    // The province list uses the same request type and pipeline, and its result goes to
    // showProvinceList.
    addDisposable(repository.getDistrictList(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          @Override
          public void onNext(Object o) {
            List<getDistrictListResp> list = (List<getDistrictListResp>) o;
            handleList(list);
          }

          public void handleList(List<getDistrictListResp> list) {
            view.showProvinceList(list);
          }
        }));
  }

  /**
   * 获取学校列表
   */
  @Override
  public void loadSchoolList(getSchoolListReq req) {
    // The school list goes only to showSchoolList, and there is no onError override, so on failure
    // the view receives no null list.
    addDisposable(repository.getSchoolList(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          @Override
          public void onNext(Object o) {
            List<getSchoolListResp> list = (List<getSchoolListResp>) o;
            handleList(list);
          }

          public void handleList(List<getSchoolListResp> list) {
            view.showSchoolList(list);
          }
        }));
  }

  /**
   * 获取学校学段列表
   */
  @Override
  public void loadSchoolPeriodList(getSchoolPeriodListReq req) {
    // Periods for a school come from a separate repository call, and the list is passed unchanged
    // to showSchoolPeriodList.
    addDisposable(repository.getSchoolPeriodList(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          @Override
          public void onNext(Object o) {
            List<getSchoolPeriodListResp> list = (List<getSchoolPeriodListResp>) o;
            handleList(list);
          }

          public void handleList(List<getSchoolPeriodListResp> list) {
            view.showSchoolPeriodList(list);
          }
        }));
  }

  /**
   * 获取学段学科列表
   */
  @Override
  public void loadPeriodSubjectList(GetPeriodSubjectListReq req) {
    // Subjects for a period follow the same pipeline and cast rules as the other list loaders.
    addDisposable(repository.getPeriodSubjectList(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          @Override
          public void onNext(Object o) {
            List<GetPeriodSubjectListResp> list = (List<GetPeriodSubjectListResp>) o;
            handleList(list);
          }

          public void handleList(List<GetPeriodSubjectListResp> list) {
            view.showPeriodSubjectList(list);
          }
        }));
  }

  /**
   * 提交转校申请
   *
   * @param teacherTransferReq 请求参数
   */
  @Override
  public void transferTeacher(TeacherTransferReq teacherTransferReq) {
    // The transfer reply is blank, so the RxSchedulerTransformers blank-response pipeline is used
    // and onTransferSuccess is called for any item; failures are handled only by the base
    // observer.
    addDisposable(repository.transferTeacher(teacherTransferReq)
        .compose(RxSchedulerTransformers.schedulerTransformer())
        .compose(RxSchedulerTransformers.blankResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver(view) {
          @Override
          public void onNext(Object o) {
            BlankHttpResponse response = (BlankHttpResponse) o;
            handleResponse(response);
          }

          public void handleResponse(BlankHttpResponse response) {
            view.onTransferSuccess();
          }
        }));
  }

  private DataRepository repository;
}
