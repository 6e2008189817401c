/*
 * Loads test statistics for the view in two requests: loadStatisticsInit delivers init data to
 * showStatisticsInit, and loadStatistics delivers the statistics themselves to showStatistics.
 * Before the statistics reach the view, a doOnNext step sets the pinyi field of each list entry
 * from its user name. The two loads are independent and may be called in any order.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.statistics.contract.BasicStatisticsContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.response.MainHttpResponse;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsInitReq;
import com.dravania.xycp.model.req.teacher.mashu.TestStatisticsReq;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsInitResp;
import com.dravania.xycp.model.resp.teacher.mashu.TestStatisticsResp;
import com.dravania.xycp.utils.RxResponseTransformers;
import com.dravania.xycp.utils.SchoolUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class StatisticsPresenterImpl extends RxPresenter<BasicStatisticsContract.BasicStatisticsView> implements BasicStatisticsContract.BasicStatisticsPresenter {

  private DataRepository dataSource;

  @Inject
  public StatisticsPresenterImpl(DataRepository dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public void loadStatisticsInit(TestStatisticsInitReq req) {
    // The cast in onNext requires the transformed stream to emit a TestStatisticsInitResp.
    addDisposable(dataSource.testStatisticsInit(req).compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
              @Override
              public void onNext(Object o) {
                deliverTestStatisticsInit((TestStatisticsInitResp) o);
              }

              public void deliverTestStatisticsInit(TestStatisticsInitResp resp) {
                StatisticsPresenterImpl.this.view.showStatisticsInit(resp);
              }
            }));
  }

  @Override
  public void loadStatistics(TestStatisticsReq req) {
    // doOnNext sits ahead of both transformers so it sees the full MainHttpResponse with its
    // status, whereas onNext later receives only the TestStatisticsResp data. Moving it after
    // mainResponseTransformer would change the type it gets.
    addDisposable(dataSource.testStatistics(req)
            .doOnNext(new Consumer<MainHttpResponse<TestStatisticsResp>>(){
              @Override public void accept(MainHttpResponse<TestStatisticsResp> response) throws Exception {
                // Fill in each entry's pinyin from its user name before delivery
                if ((response.getStatus() == 0) && (response.getData() != null) && (response.getData().getList() != null)){
                  // Runs only when status equals 0 and both data and its list are non-null;
                  // otherwise the response passes on unchanged. With a list of three entries,
                  // setPinyi is called three times in list order.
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
                StatisticsPresenterImpl.this.view.showStatistics(resp);
              }
            }));
  }
}
