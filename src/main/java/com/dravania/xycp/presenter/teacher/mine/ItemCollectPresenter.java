/*
 * Fetches the lookup data for the exercise collection screen: exam grades, subjects, item types
 * and an initial bundle. The four loads are independent. Each sends one DataRepository request
 * through the same scheduler and response transformers, registers it with addDisposable, and
 * forwards the result to its own ItemCollectView callback. None of them override onError, so a
 * failure takes ErrorHandlingObserver's default path and the matching view callback is skipped.
 * The presenter keeps no state between calls, so the loads can be issued in any order.
 */
package com.dravania.xycp.presenter.teacher.mine;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.ItemCollectContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherGetExamGradeListReq;
import com.dravania.xycp.model.req.teacher.mine.GetItemTypeListReq;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetExamGradeListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetItemTypeListResp;
import com.dravania.xycp.model.resp.teacher.mine.ItemCollectInitResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * 习题收藏
 */
public class ItemCollectPresenter extends RxPresenter<ItemCollectContract.ItemCollectView> implements ItemCollectContract.ItemCollectPresenter {
    /**
     * The only data source, assigned once by the injected constructor.
     */
    private DataRepository dataService;

    @Inject
    public ItemCollectPresenter(DataRepository dataRepository) {
        this.dataService = dataRepository;
    }

    @Override
    public void loadExamGradeList(TeacherGetExamGradeListReq req) {
        // The caller's request is sent as supplied; unlike loadItemCollectInit, no token is added
        // here.
        addDisposable(dataService.getTeacherExamGradeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        // The transformer is expected to emit a list of
                        // TeacherGetExamGradeListResp; any other type fails this cast.
                        deliverExamGradeList((List<TeacherGetExamGradeListResp>) o);
                    }

                    void deliverExamGradeList(List<TeacherGetExamGradeListResp> o) {
                        ((ItemCollectContract.ItemCollectView) view).onExamGradeListLoaded(o);
                    }

                }));
    }

    @Override
    public void loadSubjectList(GetSubjectListReq req) {
        // Subjects are fetched separately from grades. Each list reaches the view through its own
        // callback whenever its request finishes, so the order of arrival is not fixed.
        addDisposable(dataService.getSubjectList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        deliverSubjectList((List<GetSubjectListResp>) o);
                    }

                    void deliverSubjectList( List<GetSubjectListResp> o) {
                        ((ItemCollectContract.ItemCollectView) view).onSubjectListLoaded(o);
                    }

                }));
    }

    @Override
    public void loadItemTypeList(GetItemTypeListReq req) {
        // Item types follow the same pattern, with the request built entirely by the caller.
        addDisposable(dataService.getItemTypeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        deliverItemTypeList((List<GetItemTypeListResp>) o);
                    }

                    void deliverItemTypeList( List<GetItemTypeListResp> o) {
                        ((ItemCollectContract.ItemCollectView) view).onItemTypeListLoaded(o);
                    }

                }));
    }

    @Override
    public void loadItemCollectInit() {
        // This load builds its own request holding only the current token, so the caller passes
        // nothing.
        BlankReq req = new BlankReq();
        req.setToken(UserInfoManager.getInstance().getToken());
        addDisposable(dataService.getItemCollectInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        // A single ItemCollectInitResp object is emitted here, not a list.
                        deliverItemCollectInit((ItemCollectInitResp) o);
                    }

                    void deliverItemCollectInit(ItemCollectInitResp o) {
                        ((ItemCollectContract.ItemCollectView) view).onItemCollectInitLoaded(o);
                    }
                }));
    }
}
