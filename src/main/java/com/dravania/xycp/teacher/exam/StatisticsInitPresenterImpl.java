/*
 * Loads test statistics init data for a caller-built TestStatisticsInitReq and hands it to
 * showStatisticsInit after the scheduler and main-response transformers have been applied.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.statistics.contract.StatisticsInitContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsInitReq;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsInitResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import javax.inject.Inject;

public class StatisticsInitPresenterImpl extends RxPresenter<StatisticsInitContract.StatisticsInitView> implements StatisticsInitContract.StatisticsInitPresenter {

  private DataRepository dataSource;

  @Inject
  public StatisticsInitPresenterImpl(DataRepository dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public void loadStatisticsInit(TestStatisticsInitReq req) {
    // Each call starts an independent request. Calling twice keeps two subscriptions in
    // addDisposable, and the view may receive two replies in either order.
    addDisposable(dataSource.testStatisticsInit(req).compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
              @Override
              public void onNext(Object o) {
                // Casts to TestStatisticsInitResp, so the transformed stream must emit that type
                // or onNext throws.
                deliverTestStatisticsInit((TestStatisticsInitResp) o);
              }

              public void deliverTestStatisticsInit(TestStatisticsInitResp resp) {
                StatisticsInitPresenterImpl.this.view.showStatisticsInit(resp);
              }
            }));
  }
}
