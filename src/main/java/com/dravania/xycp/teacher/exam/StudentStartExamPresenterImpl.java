/*
 * Starts a student's exam. startExam forwards the caller's request to startStudentExam on the
 * repository, applies the scheduler and main-response transformers, and passes the resulting
 * StudentStartExamResp to showStartExam.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.statistics.contract.StudentStartExamContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.teacher.mashu.StudentStartExamReq;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

public class StudentStartExamPresenterImpl extends RxPresenter<StudentStartExamContract.StudentStartExamView> implements StudentStartExamContract.StudentStartExamPresenter {

  private DataRepository dataSource;

  @Inject
  public StudentStartExamPresenterImpl(DataRepository dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public void startExam(StudentStartExamReq req) {
    // Each call sends its own request, so two calls give two subscriptions and possibly two
    // showStartExam calls.
    addDisposable(dataSource.startStudentExam(req).compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
      @Override
      public void onNext(Object o) {
        deliverStartExam((StudentStartExamResp) o);
      }

      public void deliverStartExam(StudentStartExamResp resp) {
        // Reads the presenter's view at delivery time, not the view passed to the observer.
        StudentStartExamPresenterImpl.this.view.showStartExam(resp);
      }
    })
    );
  }
}
