/*
 * Fetches one student's answer details and shows them. loadStudentAnswerDetails sends the caller's
 * request through the repository, the scheduler transformer and the main-response transformer,
 * then hands the cast result to showStudentAnswerDetails. Only onNext is overridden, so failures
 * take whatever path ErrorHandlingObserver defines.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.statistics.contract.StudentAnswerDetailsContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.teacher.mashu.StudentAnswerDetailsReq;
import com.dravania.xycp.model.resp.teacher.mashu.StudentAnswerDetailsResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

public class AnswerDetailsPresenterImpl extends RxPresenter<StudentAnswerDetailsContract.StudentAnswerDetailsView> implements StudentAnswerDetailsContract.StudentAnswerDetailsPresenter {

  private DataRepository dataSource;

  @Inject
  public AnswerDetailsPresenterImpl(DataRepository dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public void loadStudentAnswerDetails(StudentAnswerDetailsReq req) {
    // view is read here when the request starts, while deliverAnswerDetails reads the presenter's
    // view field again when the reply arrives.
    addDisposable(dataSource.getStudentAnswerDetails(req).compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
              @Override
              public void onNext(Object o) {
                // Throws ClassCastException if the transformed stream emits anything but a
                // StudentAnswerDetailsResp.
                deliverAnswerDetails((StudentAnswerDetailsResp) o);
              }

              public void deliverAnswerDetails(StudentAnswerDetailsResp resp) {
                AnswerDetailsPresenterImpl.this.view.showStudentAnswerDetails(resp);
              }
            }));
  }
}
