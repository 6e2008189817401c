/*
 * Presenter that stores grade and subject reference data locally and refreshes the cached user
 * profile. requestLocalUserInfo fetches the grade list and saves each grade. For each grade it
 * starts a separate subject list request, whose results are saved with that grade's uuid attached.
 * It then emits one value to a subscriber that only logs. requestUserDetailsInfo fetches profile
 * details and copies selected fields into the user info held by UserInfoManager.
 */
package com.dravania.xycp.presenter;

import com.orhanobut.logger.Logger;
import com.dravania.xycp.base.RxPresenter;
import com.dravania.xycp.component.ErrorHandlingObserver;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.common.UserInfoContract;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.common.GetSubjectListReq;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.utils.RxResponseTransformers;

import io.reactivex.subscribers.DisposableSubscriber;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class UserInfoPresenter extends RxPresenter<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenter {
    private DataRepository dataManager;

    @Inject
    public UserInfoPresenter(DataRepository dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestLocalUserInfo() {
        // The grade list request is an empty BlankReq; no token is set on it.
        BlankReq req = new BlankReq();
        addDisposable(dataManager.getGradeList(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .flatMap(new Function<Object, Flowable<Integer>>() {
                    @Override
                    public Flowable<Integer> apply(Object o) throws Exception {
                        return saveGradeList((List<GetGradeListResp>) o);
                    }

                    public Flowable<Integer> saveGradeList(List<GetGradeListResp> data) throws Exception {

                        // Each grade is saved before its subject request starts, and the loop does
                        // not wait for any subject response. The returned Flowable emits as soon
                        // as every request has been started. For example, with three grades, three
                        // subject requests can still be in flight when the value 1 is emitted.
                        for (final GetGradeListResp grade : data) {
                            // The save is keyed by a condition on this grade's uuid.
                            grade.saveOrUpdate("uuid = ?", grade.getUuid());
                            //获取科目列表
                            GetSubjectListReq subjectReq = new GetSubjectListReq();
                            subjectReq.setGradeUuid(grade.getUuid());
                            // Each subject request has its own subscription, separate from the
                            // outer chain. Its onError and onComplete are empty, so a failed
                            // subject fetch is dropped without notice and does not affect the
                            // outer stream.
                            dataManager.getSubjectList(subjectReq).compose(RxResponseTransformers.schedulerTransformer())
                                    .compose(RxResponseTransformers.mainResponseTransformer())
                                    .subscribeWith(new DisposableSubscriber() {
                                        @Override
                                        public void onNext(Object o) {
                                            handleSubjects((List<GetSubjectListResp>) o);
                                        }

                                        public void handleSubjects(List<GetSubjectListResp> data) {
                                            for (GetSubjectListResp resp : data) {
                                                // The grade uuid is set on each subject before
                                                // saving because the save condition matches on both
                                                // gradeuuid and uuid, so each subject row is keyed
                                                // per grade.
                                                resp.setGradeuuid(grade.getUuid());
                                                resp.saveOrUpdate("gradeuuid = ? and uuid=?",
                                                        resp.getGradeuuid(), resp.getUuid());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable t) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }


                        // The value 1 is fixed. It only marks that the loop has finished; it is
                        // not a count of the grades or subjects saved.
                        return Flowable.create(new FlowableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(FlowableEmitter<Integer> e) throws Exception {
                                e.onNext(1);
                                e.onComplete();
                            }
                        }, BackpressureStrategy.BUFFER);
                    }
                })
                .subscribeWith(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleCount((Integer) o);
                    }

                    // Success and failure of the whole chain only write debug log lines; the view
                    // is never notified.
                    public void handleCount(Integer count) {
                        Logger.d("asdfasdf", new Object[0]);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.d("111111", new Object[0]);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void requestUserDetailsInfo(GetUserDetailsInfoReq req) {
        // onError is not overridden here, so failures are handled by ErrorHandlingObserver with
        // the view.
        addDisposable(dataManager.getUserDetailsInfo(req)
                .compose(RxResponseTransformers.schedulerTransformer())
                .compose(RxResponseTransformers.mainResponseTransformer())
                .subscribeWith(new ErrorHandlingObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((GetUserDetailsInfoResp) o);
                    }

                    public void handleResponse(GetUserDetailsInfoResp data) {
                        //更新缓存的用户信息
                        UserLoginResp userInfo = UserInfoManager.getInstance().getUserInfo();
                        // If no user info is cached, the fetched details are thrown away.
                        if (userInfo != null) {
                            // Only these eight fields are copied; every other cached field, such
                            // as the token, keeps its value, and updateUserInfo then stores the
                            // changed object.
                            userInfo.setAvatar(data.getAvatar());
                            userInfo.setIsSign(data.getIsSign());
                            userInfo.setName(data.getName());
                            userInfo.setNickname(data.getNickname());
                            userInfo.setScore(data.getScore());
                            userInfo.setSchoolName(data.getSchoolName());
                            userInfo.setSubjectName(data.getSubjectName());
                            userInfo.setPeriodName(data.getPeriodName());
                            UserInfoManager.getInstance().updateUserInfo(userInfo);
                        }
                    }
                }));
    }
}
