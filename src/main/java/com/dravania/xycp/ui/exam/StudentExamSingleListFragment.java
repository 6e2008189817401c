/*
 * Shows a paged, refreshable list of exams a student can take, filtered by grade and subject, and
 * starts an exam when a row is tapped. initViews resolves the default grade from saved preferences
 * or the user profile. It also builds the shared ExamListReq with a page size of 15 and wires up
 * the refresh layout, the adapter and the status layout, and initData then asks the presenter for
 * the first page. Results arrive through the view callbacks, which rewrite the exams list the
 * adapter shows and switch the refresh, load-more and status states. A row tap goes through
 * startExam to the presenter, whose answer comes back in showStartExam and opens the exam page.
 */
package com.dravania.xycp.ui.exam;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.exam.ExamListContract;
import com.dravania.xycp.diff.ExamListDiff;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.req.exam.ExamListReq;
import com.dravania.xycp.model.req.teacher.mashu.StudentStartExamReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.exam.ExamListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;
import com.dravania.xycp.presenter.exam.ExamListPresenter;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 功能：测试列表
 */
public class StudentExamSingleListFragment extends BaseFragment<ExamListPresenter> implements ExamListContract.ExamListView {


    public MultiTypeAdapter adapter;
    /**
     * Backs the adapter. initViews hands this list to it, and every callback below changes this
     * list before notifying the adapter.
     */
    public ArrayList<ExamListResp> exams = new ArrayList<>();
    public GetGradeListResp grade;
    public GetSubjectListResp subject;
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
    PreferencesHelper prefs;
    String gradeUuid = "";
    /**
     * Shared by refresh, load-more, retry and filter changes. It is created in initViews or lazily
     * in changeGradeSubject, so the presenter calls in initData and showExamCount need one of
     * those to have run first.
     */
    private ExamListReq examRequest;

    /**
     * 创建新实例
     *
     * @param subjectUuid 默认科目编号
     * @param gradeUuid   默认年级编号
     */
    public static StudentExamSingleListFragment newInstance(String subjectUuid,
                                                            String gradeUuid) {

        // The ids are stored under gradeId and subjectId. initViews copies them into the request
        // only when subjectId is non-empty.
        Bundle bundle = new Bundle();
        bundle.putString("gradeId", gradeUuid);
        bundle.putString("subjectId", subjectUuid);
        StudentExamSingleListFragment main = new StudentExamSingleListFragment();
        main.setArguments(bundle);
        return main;
    }

    @Override
    public void showExamList(List<ExamListResp> exams) {

        // A null list is treated as a failed load, and items already shown stay on screen. Only an
        // empty screen switches to the error layout, and there refresh is disabled so the retry
        // button is the only way back.
        if (exams == null) {
            if (this.exams.size() > 0) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh(1000);
            } else {
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            }
        } else if (exams.size() == 0) {
            if (this.exams.size() > 0) {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh(1000);
            } else {
                statusLayoutManager.showEmptyLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            }
        } else if (exams.size() < 15) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();

            this.exams.clear();
            this.exams.addAll(exams);
            adapter.notifyDataSetChanged();

            refreshLayout.finishRefresh(1000);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();

            // The diff must be computed before the list is cleared, because ExamListDiff gets this
            // same list as its old side. Computed afterwards, it would compare the new data
            // against itself.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ExamListDiff(this.exams, exams), true);

            this.exams.clear();
            this.exams.addAll(exams);

            result.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showMoreExamList(List<ExamListResp> exams) {

        // Appended pages are not diffed. A null or empty page is reported as no more data, and
        // load-more finishes as failed.
        if (exams != null && exams.size() > 0) {
            this.exams.addAll(exams);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showExamCount(int count) {

        // The count itself is ignored; receiving it only triggers a reload with the current grade
        // and subject filters.
        presenter.requestExamListWithFilters(examRequest, grade, subject);
    }

    @Override
    public void onExamEvent(EventDataBundle bundle) {
        // This mirrors showExamList, except that a null or empty list clears the items already
        // shown. A missing bundle is handled like a failed load.
        if (bundle != null) {
            List<ExamListResp> exams = bundle.getExamList();

            if (exams == null) {
                this.exams.clear();
                adapter.notifyDataSetChanged();
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            } else if (exams.size() == 0) {
                this.exams.clear();
                adapter.notifyDataSetChanged();
                statusLayoutManager.showEmptyLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            } else if (exams.size() < 15) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();

                this.exams.clear();
                this.exams.addAll(exams);
                adapter.notifyDataSetChanged();

                refreshLayout.finishRefresh(1000);
            } else {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();

                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ExamListDiff(this.exams, exams), true);

                this.exams.clear();
                this.exams.addAll(exams);

                result.dispatchUpdatesTo(adapter);
                refreshLayout.finishRefresh(1000);
            }
        } else {
            this.exams.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }

    }


    @Override
    protected void initViews2() {

        // Injects this fragment through its Dagger component. The presenter is dereferenced by
        // every request below.
        buildFragmentComponent().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam_main_people_list;
    }

    @Override
    protected void initData() {

        // Loads the first page with the grade and subject resolved in initViews.
        presenter.requestExamListWithFilters(examRequest, grade, subject);
    }


    @Override
    protected void initViews() {

        prefs = PreferencesHelper.getInstance(getActivity(), "grade_subject");

        grade = new GetGradeListResp();

        // A non-empty saved gradeUuid selects the saved grade, and each value falls back to the
        // profile if its own key is missing. Otherwise the profile grade is used directly.
        if (!prefs.getString("gradeUuid", "").equals("")) {

            grade.setName(prefs.getString("gradeName", UserInfoManager.getInstance().getUserInfo().getGradeName()));
            grade.setUuid(prefs.getString("gradeUuid", UserInfoManager.getInstance().getUserInfo().getGrade()));
        } else {

            grade.setName(UserInfoManager.getInstance().getUserInfo().getGradeName());
            grade.setUuid(UserInfoManager.getInstance().getUserInfo().getGrade());
        }
        gradeUuid = grade.getUuid();
        // The subject starts as a fixed default, tied to the resolved grade and marked as
        // selected.
        subject = new GetSubjectListResp();
        subject.setUuid("01");
        subject.setName("语文");
        subject.setGradeuuid(grade.getUuid());
        subject.setSelected(1);

        examRequest = new ExamListReq();
        // Matches the threshold of 15 that the callbacks use to decide whether more pages may
        // exist.
        examRequest.setLimit(15);

        refreshLayout = rootView.findViewById(R.id.main_refreshLayout);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {

                // Pull-to-refresh sends the plain request without the grade and subject objects,
                // unlike initData and the retry button.
                presenter.requestExamList(examRequest);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {

                presenter.requestExamListMore(examRequest);
            }
        });

        recyclerView = rootView.findViewById(R.id.main_recyclerview);

        adapter = new MultiTypeAdapter();

        ExamListItemBinder.ExamItemClickListener itemClickListener = new ExamListItemBinder.ExamItemClickListener() {
            @Override
            public void onExamClick(String examUuid, int position) {

                startExam(examUuid, position);
            }
        };

        // Row taps from the binder go to startExam with the exam uuid and the row position.
        adapter.register(ExamListResp.class, new ExamListItemBinder(itemClickListener));

        SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity(), 1);
        decoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The adapter gets this fragment's own list, so the screen updates when exams is edited
        // and a notify call follows.
        adapter.setItems(exams);

        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无自我诊断数据")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {

                        // Retry repeats the filtered request and shows the loading layout until a
                        // callback replaces it.
                        presenter.requestExamListWithFilters(examRequest, grade, subject);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View v) {
                    }

                    @Override
                    public void onCustomerChildClick(View v) {

                    }
                }).build();
        statusLayoutManager.showLoadingLayout();


        examRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        examRequest.setStart(0);
        // The arguments apply only when subjectId is non-empty. The grade argument is then copied
        // as is, even when empty.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("subjectId"))) {
            examRequest.setSubject(getArguments().getString("subjectId"));
            examRequest.setGrade(getArguments().getString("gradeId"));
        }
    }

    /**
     * Shows a loading dialog and asks the presenter to start the exam. The row position is passed
     * through so showStartExam can hand it on to the exam page.
     */
    public void startExam(String examUuid, int position) {

        showLoadingDialog("操作中");

        StudentStartExamReq request = new StudentStartExamReq();
        request.setToken(UserInfoManager.getInstance().getToken());
        request.setExamUuid(examUuid);
        request.setClient(2);

        presenter.requestStartExam(request, position);
    }

    @Override
    public void showStartExam(StudentStartExamResp resp, int position) {

        // Opens the started exam using the uuid from the response, not the tapped exam uuid,
        // together with the original row position.
        H5WebViewActivity.startWithTypePosition(getActivity(), resp.getUuid(), 1, position);
    }

    /**
     * 更改年级学科条件
     *
     * @param subjectUuid
     * @param gradeUuid
     */
    public void changeGradeSubject(String subjectUuid, String gradeUuid) {

        // Does nothing until presenter is set, so a call made before injection is dropped. Grade,
        // subject and request are created if missing and their names are cleared. start is reset
        // to 0 so the reload begins at the first page.
        if (presenter != null) {

            if (grade == null) {
                grade = new GetGradeListResp();
            }
            grade.setUuid(gradeUuid);
            grade.setName("");

            if (subject == null) {
                subject = new GetSubjectListResp();
            }
            subject.setUuid(subjectUuid);
            subject.setName("");

            if (examRequest == null) {
                examRequest = new ExamListReq();
            }
            examRequest.setSubject(subjectUuid);
            examRequest.setGrade(gradeUuid);
            examRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
            examRequest.setStart(0);
            presenter.requestExamListWithFilters(examRequest, grade, subject);
        }
    }

    @Override
    public void showParameters(ParameterResp data) {
    }

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> groups) {

    }
}
