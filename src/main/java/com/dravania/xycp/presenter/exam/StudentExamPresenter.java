/*
 * Starts exams, lists the classes of an exam and pages through three sources of per-person exam
 * rows: getPeoplesExamList, getPeoplesExamSummary and getPeoplesExamListDetail. Each first-page
 * method resets its counter and sends a page call carrying a status code. Each next-page method
 * increments its counter, asks for rows from counter * 15, adds the rows through a list call and,
 * on failure, decrements the counter and shows a toast. Because the list and detail sources share
 * one counter, calls that switch between them move each other's offsets.
 */
package com.dravania.xycp.presenter.exam;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.contract.exam.ExamPeopleContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.model.req.exam.ExamClassListReq;
import com.dravania.xycp.model.req.exam.GetPeoplesExamListReq;
import com.dravania.xycp.model.req.teacher.mashu.StudentStartExamReq;
import com.dravania.xycp.model.resp.exam.ExamClassListResp;
import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Presenter for the exam-people screen. One page counter serves the finished and detail list
 * sources, and the summary list has its own. Each reset method sets its counter to 0, and each
 * "more" method advances it by one page of 15 rows.
 */
public class StudentExamPresenter extends RxPresenter<ExamPeopleContract.ExamPeopleView> implements ExamPeopleContract.ExamPeoplePresenter {

    /**
     * Set once by the injected constructor; every request here goes through it.
     */
    private DataRepository repository;
    /**
     * Index of the last page loaded, shared by the finished and detail list requests in this
     * class. The start offset is page * 15, so page 2 asks for rows from 30.
     */
    int page = 0;
    /** Index of the last summary page loaded, used the same way as page. */
    private int summaryPage = 0;

    @Inject
    public StudentExamPresenter(DataRepository dataRepository) {
        this.repository = dataRepository;
    }

    /**
     * Only forwards to the base class. No bus subscription is made here.
     */
    @Override
    public void attachView(ExamPeopleContract.ExamPeopleView view) {
        super.attachView(view);
    }

    /**
     * Sends the start request. On success the response goes to showStartExam with the caller's
     * position and pageTitle, unchanged. Errors go to ErrorHandlingObserver.
     */
    @Override
    public void startExam(StudentStartExamReq req,int position,String pageTitle) {
        addDisposable(repository.startStudentExam(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver<Object>(view){
            @Override
            public void onNext(Object value) {
                handleStartExam((StudentStartExamResp) value);
            }

            public void handleStartExam(StudentStartExamResp listResp){
                view.showStartExam(listResp,position,pageTitle);
            }
        }));
    }



    /**
     * Only req is sent to the repository. grade and position are returned unchanged to
     * showExamClassList with the class list, so the view can match the list to its caller.
     */
    @Override
    public void getExamClassList(ExamClassListReq req,String grade,int position) {
        addDisposable(repository.getExamClassList(req)
        .compose(RxResponseTransformers.schedulerTransformer())
        .compose(RxResponseTransformers.mainResponseTransformer())
        .subscribeWith(new ErrorHandlingObserver<Object>(view){
            @Override
            public void onNext(Object value) {
                handleExamClassList((List<ExamClassListResp>) value);
            }

            public void handleExamClassList(List<ExamClassListResp> listResp){
                view.showExamClassList(listResp,grade,position);
            }
        }));
    }


    /**
     * Loads the first page of getPeoplesExamList. On success the rows go to
     * showUnfinishedExamsPage with status 0.
     */
    @Override
    public void requestFinishedExams(GetPeoplesExamListReq req) {
        // After this reset, the next "more" call asks from offset 15, whichever of the finished
        // and detail sources it reads.
        page=0;
        req.setStart(0);
        addDisposable(repository.getPeoplesExamList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handlePageResult((List<GetPeoplesExamListResp>) value);
                    }

                    public void handlePageResult(List<GetPeoplesExamListResp> listResp) {
                        view.showUnfinishedExamsPage(listResp, 0);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // An ApiException reaches the list view. Any other error gets the
                        // fixed network-error toast.
                        if (e instanceof ApiException) {
                            // The ApiException status replaces the 0 that a successful load
                            // passes.
                            view.showUnfinishedExamsPage(null, ((ApiException)e).getStatus());
                        } else {
                            view.showToast("网络异常");
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Loads the next page of getPeoplesExamList using the shared page counter and adds the rows
     * through showUnfinishedExams. After requestFinishedExams, two calls ask from offsets 15 and
     * then 30.
     */
    @Override
    public void requestMarkedExams(GetPeoplesExamListReq req) {
        page++;
        req.setStart(page * 15);
        addDisposable(repository.getPeoplesExamList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleListResult((List<GetPeoplesExamListResp>) value);
                    }

                    public void handleListResult(List<GetPeoplesExamListResp> listResp) {
                        view.showUnfinishedExams(listResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showUnfinishedExams(null);
                        // Moves the shared counter back so a retry asks for the same offset,
                        // whichever source reads next.
                        page--;
                        if(e instanceof ApiException){
                            ApiException exception= (ApiException) e;
                            if (!TextUtils.isEmpty(exception.getMsg())) {
                                view.showToast(exception.getMsg());
                            }
                        }else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Loads the first summary page. On success the rows go to showUnfinishedExamsPage with status
     * 0, the same view call requestFinishedExams uses.
     */
    @Override
    public void refreshExams(GetPeoplesExamListReq req) {
        summaryPage=0;
        req.setStart(0);
        // Same paging as requestFinishedExams, but it reads getPeoplesExamSummary with its own
        // counter, summaryPage.
        addDisposable(repository.getPeoplesExamSummary(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handlePageResult((List<GetPeoplesExamListResp>) value);
                    }

                    public void handlePageResult(List<GetPeoplesExamListResp> listResp) {
                        view.showUnfinishedExamsPage(listResp, 0);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Only an ApiException reaches the view. Any other error leads to no view
                        // call, so the view gets neither a page nor a toast.
                        if (e instanceof ApiException) {
                            view.showUnfinishedExamsPage(null, ((ApiException)e).getStatus());
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void loadMoreExams(GetPeoplesExamListReq req) {
        // Continues from the summary counter, which only refreshExams resets.
        summaryPage++;
        // With summaryPage at 1 after a refresh, the request starts at row 15.
        req.setStart(summaryPage * 15);
        addDisposable(repository.getPeoplesExamSummary(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleListResult((List<GetPeoplesExamListResp>) value);
                    }

                    public void handleListResult(List<GetPeoplesExamListResp> listResp) {
                        view.showUnfinishedExams(listResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showUnfinishedExams(null);
                        // Moves the summary counter back so a retry asks for the same summary
                        // offset.
                        summaryPage--;
                        if(e instanceof ApiException){
                            ApiException exception= (ApiException) e;
                            if (!TextUtils.isEmpty(exception.getMsg())) {
                                view.showToast(exception.getMsg());
                            }
                        }else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Loads the first detail page from getPeoplesExamListDetail and resets the page counter that
     * requestMarkedExams also uses. On success the rows go to showFinishedExamsPage with status 0.
     */
    @Override
    public void requestFirstPage(GetPeoplesExamListReq req) {
        page = 0;
        req.setStart(0);
        addDisposable(repository.getPeoplesExamListDetail(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handlePageResult((List<GetPeoplesExamListResp>) value);
                    }

                    public void handlePageResult(List<GetPeoplesExamListResp> listResp) {
                        view.showFinishedExamsPage(listResp, 0);
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            // Only an ApiException reaches the view, with its status. Other errors
                            // cause no view call.
                            view.showFinishedExamsPage(null, ((ApiException)e).getStatus());
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void requestNextPage(GetPeoplesExamListReq req) {
        // The offset follows the shared counter. It matches the detail list only after
        // requestFirstPage reset it.
        page++;
        // After requestFirstPage, the first call here sets start to 15. An earlier
        // requestMarkedExams call would have raised it further.
        req.setStart(page * 15);
        addDisposable(repository.getPeoplesExamListDetail(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        handleListResult((List<GetPeoplesExamListResp>) value);
                    }

                    public void handleListResult(List<GetPeoplesExamListResp> listResp) {
                        view.showFinishedExams(listResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showFinishedExams(null);
                        // Moves the shared counter back so a retry asks for the same detail
                        // offset.
                        page--;
                        if(e instanceof ApiException){
                            ApiException exception= (ApiException) e;
                            if (!TextUtils.isEmpty(exception.getMsg())) {
                                view.showToast(exception.getMsg());
                            }
                        }else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
