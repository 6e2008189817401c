/*
 * Loads knowledge-point lists page by page, plus grade groups, parameter data and error counts for
 * the same screen. Each call goes to the repository, passes through the shared scheduler and
 * response transformers, and is added to the presenter's disposables. requestKnowledgeListWithMeta
 * first settles a grade and subject, falling back to the user's default grade and the first stored
 * subject in the local LitePal store. It then fetches the first page and gives the view one bundle
 * holding grade, subject and list. requestKnowledgeList reloads page one and
 * requestNextKnowledgeList loads the next page of 15; the two share pageIndex.
 */
package com.dravania.xycp.improve.presenter;

import android.text.TextUtils;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.improve.KnowledgeListContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.exception.ApiException;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.improve.GetErrorNumReq;
import com.dravania.xycp.model.req.improve.GetKnowledgeListReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.improve.GetErrorNumResp;
import com.dravania.xycp.model.resp.improve.GetKnowledgeListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

public class KnowledgePresenter extends RxPresenter<KnowledgeListContract.KnowledgeListView>
        implements KnowledgeListContract.KnowledgeListPresenter {
    private DataRepository repository;

    /**
     * Zero-based number of the last page loaded; the request's start offset is always pageIndex
     * times 15.
     */
    int pageIndex = 0;

    @Inject
    public KnowledgePresenter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void requestKnowledgeListWithMeta(GetKnowledgeListReq req, GetGradeListResp getGradeListResp, GetSubjectListResp getSubjectListResp) {
        // A new filter always restarts paging at offset 0.
        pageIndex = 0;
        req.setStart(0);
        final EventDataBundle bundle = new EventDataBundle();

        //如果外面没有传入学段和学科
        if (TextUtils.isEmpty(getGradeListResp.getUuid())
                && TextUtils.isEmpty(getSubjectListResp.getUuid())) {
            //判断当前用户有没有默认年级
            GetGradeListResp gradeListResp;
            // Reached only when both the grade and the subject uuids are blank; if just one of
            // them is blank, the else branch below uses both exactly as given.
            if (TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getGrade())) {
                gradeListResp = DataSupport.findFirst(GetGradeListResp.class);
            } else {
                // A stored default grade with no matching local row falls back to the first grade
                // in the table, the same as having no default.
                List<GetGradeListResp> gradeList = DataSupport.where("uuid=?", UserInfoManager.getInstance().getUserInfo().getGrade()).find(GetGradeListResp.class);
                if (gradeList.size() > 0) {
                    gradeListResp = gradeList.get(0);
                } else {
                    gradeListResp = DataSupport.findFirst(GetGradeListResp.class);
                }
            }

            // handleEvent(null) tells the view no grade could be resolved; the method returns
            // before any network call, so the bundle is never sent.
            if (gradeListResp == null || TextUtils.isEmpty(gradeListResp.getUuid())) {
                view.handleEvent(null);
                return;
            }
            // The first subject whose gradeuuid matches the chosen grade becomes the default
            // course.
            List<GetSubjectListResp> subjectList = DataSupport.where("gradeuuid=?", gradeListResp.getUuid()).find(GetSubjectListResp.class);
            if (subjectList.size() == 0) {
                view.handleEvent(null);
                return;
            }
            GetSubjectListResp subjectListResp = subjectList.get(0);
            bundle.setSubject(subjectListResp);
            bundle.setGrade(gradeListResp);
            req.setGrade(gradeListResp.getUuid());
            req.setCourse(subjectListResp.getUuid());

        } else {
            bundle.setSubject(getSubjectListResp);
            bundle.setGrade(getGradeListResp);
            //外面已经有，我们就不做处理，而是直接进行查询获取
            req.setGrade(getGradeListResp.getUuid());
            req.setCourse(getSubjectListResp.getUuid());
        }
        // Unlike the improve list, the bundle reaches the view only after the list arrives, so
        // grade, subject and list come together in one handleEvent call.
        addDisposable(repository.getKnowledgeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber<List<GetKnowledgeListResp>>() {
                    @Override
                    public void onNext(List<GetKnowledgeListResp> getKnowledgeListResps) {
                        // bundle is final so this anonymous subscriber can fill it in when the
                        // response comes back.
                        bundle.setKnowledgeList(getKnowledgeListResps);
                        view.handleEvent(bundle);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the view first gets handleEvent(null), then a toast: the
                        // server's message for an ApiException when that message is not empty,
                        // otherwise a fixed network-error text.
                        view.handleEvent(null);
                        if (t instanceof ApiException) {
                            ApiException apiException = (ApiException) t;
                            if (!TextUtils.isEmpty(apiException.getMsg()))
                                view.showToast(apiException.getMsg());
                        } else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void requestKnowledgeList(GetKnowledgeListReq req) {
        // Reloads page one using the grade and course already set on the request; resetting the
        // counter means the next requestNextKnowledgeList asks for offset 15.
        pageIndex = 0;
        req.setStart(0);
        addDisposable(repository.getKnowledgeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber<List<GetKnowledgeListResp>>() {
                    @Override
                    public void onNext(List<GetKnowledgeListResp> getKnowledgeListResps) {
                        view.showKnowledgeList(getKnowledgeListResps);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure here shows no toast; only handleEvent(null) is sent.
                        view.handleEvent(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestNextKnowledgeList(GetKnowledgeListReq req) {
        // The counter goes up before the request so the offset points at the next page. For
        // example, after pages 0 and 1 have loaded, pageIndex becomes 2 and start becomes 30.
        pageIndex++;
        req.setStart(pageIndex * 15);
        addDisposable(repository.getKnowledgeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new DisposableSubscriber<List<GetKnowledgeListResp>>() {
                    @Override
                    public void onNext(List<GetKnowledgeListResp> getKnowledgeListResps) {
                        view.showNextKnowledgeList(getKnowledgeListResps);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // showNextKnowledgeList(null) lets the view end its load-more state when
                        // the request fails.
                        view.showNextKnowledgeList(null);
                        // Rolling the counter back makes the next attempt ask for the same offset
                        // again, so no page is skipped.
                        pageIndex--;
                        if (t instanceof ApiException) {
                            ApiException apiException = (ApiException) t;
                            if (!TextUtils.isEmpty(apiException.getMsg()))
                                view.showToast(apiException.getMsg());
                        } else {
                            view.showToast("网络异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestParameterInfo() {
        // Sends only the user's token; the reply is the list of grade groups by period, which is
        // passed to showGradeGroupList.
        BlankReq blankReq = new BlankReq();
        blankReq.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getGradeGroupByPeriodList(blankReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<GetGradeGroupByPeriodListResp>>(view){
                    @Override
                    public void onNext(List<GetGradeGroupByPeriodListResp> getGradeGroupByPeriodListRespList) {
                        view.showGradeGroupList(getGradeGroupByPeriodListRespList);
                    }
                }));
    }

    @Override
    public void requestGradeGroupList() {
        // Sends only the token; this call fetches the parameter data and passes it to
        // showParameter.
        BlankReq blankReq = new BlankReq();
        blankReq.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(repository.getParameter(blankReq)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<ParameterResp>(view) {
                    @Override
                    public void onNext(ParameterResp parameterResp) {
                        view.showParameter(parameterResp);
                    }
                }));
    }

    @Override
    public void requestErrorNum(GetErrorNumReq req) {
        // The error-count request is sent as the caller built it; failures go to
        // ErrorHandlingObserver, which is given the view.
        addDisposable(repository.getErrorNum(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<GetErrorNumResp>(view) {
                    @Override
                    public void onNext(GetErrorNumResp getErrorNumResp) {
                        view.showErrorNum(getErrorNumResp);
                    }
                }));
    }
}
