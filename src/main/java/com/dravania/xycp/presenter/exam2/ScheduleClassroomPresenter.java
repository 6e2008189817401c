/*
 * Fetches classroom schedule data for the view. requestScheduleClassroom and
 * requestNextScheduleClassroom send the same repository call and differ only in the view method
 * that receives the list: showScheduleClassrooms versus showNextScheduleClassrooms.
 * requestScheduleInit loads the schedule initial data. Each call applies schedulerTransformer and
 * then mainResponseTransformer, reports failures through an ErrorHandlingObserver on the view, and
 * is registered with addDisposable.
 */
package com.dravania.xycp.presenter.exam2;

import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.exam.contract.ScheduleClassroomContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.teacher.exam.ScheduleClassroomReq;
import com.dravania.xycp.model.req.teacher.exam.ViewScheduleInitReq;
import com.dravania.xycp.model.resp.teacher.exam.ScheduleClassroomResp;
import com.dravania.xycp.model.resp.teacher.exam.ViewScheduleInitResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import java.util.List;

import javax.inject.Inject;

/**
 * 日程教室
 */
public class ScheduleClassroomPresenter extends RxPresenter<ScheduleClassroomContract.ScheduleClassroomView>
        implements ScheduleClassroomContract.ScheduleClassroomPresenter {

    /**
     * Set once by the injected constructor; shared by all three request methods.
     */
    private DataRepository dataRepository;

    @Inject
    public ScheduleClassroomPresenter(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    /**
     * The presenter keeps no paging state; which slice of classrooms is fetched depends entirely
     * on what the caller puts in req.
     */
    @Override
    public void requestScheduleClassroom(ScheduleClassroomReq req) {
        // After mainResponseTransformer the stream emits a List of ScheduleClassroomResp, which is
        // what onNext receives.
        addDisposable(dataRepository.getScheduleClassroom(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<ScheduleClassroomResp>>(view){
                    @Override
                    public void onNext(List<ScheduleClassroomResp> scheduleClassroomResps) {
                        onScheduleClassrooms(scheduleClassroomResps);
                    }
                    public void onScheduleClassrooms(List<ScheduleClassroomResp> list){
                        ScheduleClassroomPresenter.this.view.showScheduleClassrooms(list);
                    }
                }));
    }

    /**
     * Same request path as requestScheduleClassroom; only the callback differs, so any paging
     * offset must already be set in req by the caller.
     */
    @Override
    public void requestNextScheduleClassroom(ScheduleClassroomReq req) {
        addDisposable(dataRepository.getScheduleClassroom(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<List<ScheduleClassroomResp>>(view){
                    @Override
                    public void onNext(List<ScheduleClassroomResp> scheduleClassroomResps) {
                        onNextScheduleClassrooms(scheduleClassroomResps);
                    }
                    public void onNextScheduleClassrooms(List<ScheduleClassroomResp> list){
                        ScheduleClassroomPresenter.this.view.showNextScheduleClassrooms(list);
                    }
                }));
    }

    /**
     * Schedule init data is forwarded unchanged to showScheduleInit.
     */
    @Override
    public void requestScheduleInit(ViewScheduleInitReq req) {
        addDisposable(dataRepository
                .viewScheduleInit(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver<ViewScheduleInitResp>(view){
                    @Override
                    public void onNext(ViewScheduleInitResp viewScheduleInitResp) {
                        onScheduleInit(viewScheduleInitResp);
                    }
                    public void onScheduleInit(ViewScheduleInitResp resp){
                        ScheduleClassroomPresenter.this.view.showScheduleInit(resp);
                    }
                }));
    }


}
