/*
 * Loads four lists (courses, book versions, books and test papers) and passes each to its own view
 * method. The presenter holds no state between calls, so any value from one reply that a later
 * request needs must be placed in that request by the caller. Every load follows the same chain: a
 * repository call, the scheduler transformer, the main-response transformer, then an
 * ErrorHandlingObserver whose onNext casts and delivers the data, with the subscription kept
 * through addDisposable.
 */
package com.dravania.xycp.teacher.exam;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.statistics.contract.BookListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.teacher.mashu.FindBookListReq;
import com.dravania.xycp.model.req.teacher.mashu.FindBookVersionListReq;
import com.dravania.xycp.model.req.teacher.mashu.FindTestPaperListReq;
import com.dravania.xycp.model.resp.teacher.mashu.FindBookListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindBookVersionListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindCourseListResp;
import com.dravania.xycp.model.resp.teacher.mashu.FindTestPaperListResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

public class BookListPresenterImpl extends RxPresenter<BookListContract.BookListView> implements BookListContract.BookListPresenter {

  private DataRepository dataSource;

  @Inject
  public BookListPresenterImpl(DataRepository dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public void loadCourseList() {
    // Unlike the other loads, this one builds its own request, taking the token from the
    // UserInfoManager singleton at call time, so a token changed afterwards does not affect a
    // request already sent.
    BlankReq req = new BlankReq();
    req.setToken(UserInfoManager.getInstance().getToken());
    addDisposable(dataSource.findCourseList(req).compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
              @Override
              public void onNext(Object o) {
                // The cast to a generic List is unchecked. Only the List type is verified at run
                // time, so a wrong element type fails later, when the view uses an element as
                // FindCourseListResp.
                deliverCourseList((List<FindCourseListResp>)o);
              }

              public void deliverCourseList(List<FindCourseListResp> list) {
                BookListPresenterImpl.this.view.showCourseList(list);
              }
            }));
  }

  @Override
  public void loadBookVersionList(FindBookVersionListReq req) {
    addDisposable(dataSource.findBookVersionList(req).compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
              @Override
              public void onNext(Object o) {
                // Same unchecked cast as the course list: elements are taken as
                // FindBookVersionListResp without checking.
                deliverBookVersionList((List<FindBookVersionListResp>)o);
              }

              public void deliverBookVersionList(List<FindBookVersionListResp> list) {
                BookListPresenterImpl.this.view.showBookVersionList(list);
              }
            }));
  }

  @Override
  public void loadBookList(FindBookListReq req) {
    addDisposable(dataSource.findBookList(req).compose(RxResponseTransformers.schedulerTransformer())
            .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
              @Override
              public void onNext(Object o) {
                deliverBookList((List<FindBookListResp>)o);
              }

              public void deliverBookList(List<FindBookListResp> list) {
                BookListPresenterImpl.this.view.showBookList(list);
              }
            }));
  }

  @Override public void loadTestPaperList(FindTestPaperListReq req) {
    addDisposable(dataSource.findTestPaperList(req).compose(RxResponseTransformers.schedulerTransformer())
      .compose(RxResponseTransformers.mainResponseTransformer()).subscribeWith(new ErrorHandlingObserver(view) {
        @Override
        public void onNext(Object o) {
          deliverTestPaperList((List<FindTestPaperListResp>)o);
        }

        public void deliverTestPaperList(List<FindTestPaperListResp> list) {
          // Reads view at delivery time through the outer instance, not the view captured when the
          // observer was built.
          BookListPresenterImpl.this.view.showTestPaperList(list);
        }
      }));
  }
}
