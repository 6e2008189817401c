/*
 * Drives a statistics view with three independent loads: loadItemErrorList sends its list to
 * showItemErrorList, loadStatisticsInit sends init data to showStatisticsInit, and loadStatistics
 * sends the statistics to showStatistics. Each follows the same chain of repository call,
 * scheduler transformer, main-response transformer and an ErrorHandlingObserver that casts and
 * delivers in onNext, with the subscription kept via addDisposable. Only loadStatistics alters
 * data on the way, setting each entry's pinyi from its user name before the view sees it.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.statistics.contract.StatisticsContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.MainHttpResponse;
import com.dravania.xycp.model.req.teacher.mashu.FindItemErrorListReq;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsInitReq;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsReq;
import com.dravania.xycp.model.resp.teacher.mashu.FindItemErrorListResp;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsInitResp;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.SchoolUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class TestStatisticsPresenterImpl extends RxPresenter<StatisticsContract.StatisticsView> implements StatisticsContract.StatisticsPresenter {

  private DataRepository dataSource;

  @Inject
  public TestStatisticsPresenterImpl(DataRepository dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public void loadItemErrorList(FindItemErrorListReq req) {
    addDisposable(dataSource.findItemErrorList(req).compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
              @Override
              public void onNext(Object o) {
                // Unchecked cast: the run-time check covers only List, so wrong element types
                // surface later, when the view reads an entry as FindItemErrorListResp.
                deliverItemErrorList((List<FindItemErrorListResp>)o);
              }

              public void deliverItemErrorList(List<FindItemErrorListResp> list) {
                TestStatisticsPresenterImpl.this.view.showItemErrorList(list);
              }
            }));
  }

  @Override
  public void loadStatisticsInit(TestStatisticsInitReq req) {
    addDisposable(dataSource.testStatisticsInit(req).compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
              @Override
              public void onNext(Object o) {
                // Expects the transformed stream to carry a TestStatisticsInitResp; anything else
                // throws here.
                deliverTestStatisticsInit((TestStatisticsInitResp) o);
              }

              public void deliverTestStatisticsInit(TestStatisticsInitResp resp) {
                TestStatisticsPresenterImpl.this.view.showStatisticsInit(resp);
              }
            }));
  }

  @Override
  public void loadStatistics(TestStatisticsReq req) {
    // Placed before the transformers so the step sees the MainHttpResponse wrapper and its status;
    // onNext below gets only the unwrapped TestStatisticsResp.
    addDisposable(dataSource.testStatistics(req)
      .doOnNext(new Consumer<MainHttpResponse<TestStatisticsResp>>(){
        @Override public void accept(MainHttpResponse<TestStatisticsResp> response) throws Exception {
          // Fill in each entry's pinyin from its user name before delivery
          if ((response.getStatus() == 0) && (response.getData() != null) && (response.getData().getList() != null)){
            // Entries are changed in place. For a two-entry list, setPinyi runs twice, starting
            // with index 0, and an empty list makes no calls.
            for (TestStatisticsResp.StatisticsDataList itm : response.getData().getList()){
              itm.setPinyi(SchoolUtils.getIndexLetter(itm.getUserName()));
            }
          }
        }
      })
      .compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
              @Override
              public void onNext(Object o) {
                deliverTestStatistics((TestStatisticsResp) o);
              }

              public void deliverTestStatistics(TestStatisticsResp resp) {
                // Reads view from the outer presenter when the reply arrives.
                TestStatisticsPresenterImpl.this.view.showStatistics(resp);
              }
            }));
  }
}
