/*
 * Shows one exam's class reports as a list paged in blocks of 15. initData builds the list, the
 * status layout and a single request object from the exam id argument. Results arrive through
 * showReportListResult, which replaces the list, showReportList, which appends to it, and
 * showViewReport, which opens one report. reloadWithFilter, pull-to-refresh, load-more and the
 * error retry all resend that one request object with the filters last set on it. reports is the
 * adapter's backing list, and each change to it is followed by a notify call.
 */
package com.dravania.xycp.ui.teacher.report;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.teacher.report.ReportListContract;
import com.dravania.xycp.diff.TeacherClassReportDetailsListDiff;
import com.dravania.xycp.model.req.teacher.reprot.TeacherGetReportListReq;
import com.dravania.xycp.model.req.teacher.reprot.TeacherViewReportReq;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherGetReportListResp;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherViewReportResp;
import com.dravania.xycp.presenter.report.TeacherReportPresenter;
import com.dravania.xycp.ui.common.ShowReportDetailsActivity;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class TeacherReportClassFragment extends BaseFragment<TeacherReportPresenter> implements ReportListContract.ReportListView{


    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
    /**
     * Handed to the adapter with setItems in initData, so this is the list the RecyclerView shows.
     * It is always changed in place and never reassigned.
     */
    public ArrayList<TeacherGetReportListResp.TeacherClassReportListData> reports = new ArrayList<>();
    public String examId;
    /**
     * Built in initData, so reloadWithFilter needs initData to have run first. The adapter and
     * statusLayoutManager are set there too.
     */
    private TeacherGetReportListReq request;

    public static TeacherReportClassFragment newInstance(String examId) {
        Bundle bundle = new Bundle();
        bundle.putString("examid", examId);
        TeacherReportClassFragment teacherTestListFragment = new TeacherReportClassFragment();
        teacherTestListFragment.setArguments(bundle);
        return teacherTestListFragment;
    }

    /**
     * Sets all three filters on the shared request, where empty strings clear them. It then
     * empties the visible list at once and shows loading. The answer replaces the list in
     * showReportListResult.
     */
    public void reloadWithFilter(String name, String schoolUuid, String classUuid) {
        request.setObjectName(name);
        request.setClassroomUuid(classUuid);
        request.setSchoolUuid(schoolUuid);
        reports.clear();
        adapter.notifyDataSetChanged();
        statusLayoutManager.showLoadingLayout();
        presenter.requestReportList(request);
    }

    @Override
    public void showReportListResult(TeacherGetReportListResp data, int index, String msg) {
        //判断请求结果有无数据，并据此设置刷新控件与状态布局
        if (data == null) {
            if (reports.size() > 0) {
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
        } else {
            if (data.getClassReports().size() == 0) {
                if (reports.size() > 0) {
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
            } else if (data.getClassReports().size() < 15) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                // The diff is computed against the old contents before they are cleared, with move
                // detection on. It is dispatched only after reports holds the new items, because
                // the adapter reads reports when it rebinds.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TeacherClassReportDetailsListDiff(reports, data.getClassReports()), true);
                reports.clear();
                reports.addAll(data.getClassReports());
                // 调用notify
                diffResult.dispatchUpdatesTo(adapter);


                refreshLayout.finishRefresh(1000);
            } else {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TeacherClassReportDetailsListDiff(reports, data.getClassReports()), true);
                reports.clear();
                reports.addAll(data.getClassReports());
                // 调用notify
                diffResult.dispatchUpdatesTo(adapter);
                refreshLayout.finishRefresh(1000);
            }
        }
    }

    @Override
    public void showReportList(TeacherGetReportListResp data) {
        // Appends a further page. A null or empty page counts as no more data and is shown with a
        // toast and a failed load-more finish.
        if (data != null && data.getClassReports().size() > 0) {
            // 追加数据
            reports.addAll(data.getClassReports());
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            // 没有更多数据了
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }

    }

    @Override
    public void showViewReport(TeacherViewReportResp data, int position) {
        // Opens the report from the response's address and uuid. It then marks the clicked row
        // read and updates only that row, passing a payload.
        ShowReportDetailsActivity.startWithUrlAndReport(getActivity(), data.getAddress(), -1, data.getUuid());
        reports.get(position).setIsRead(1);
        adapter.notifyItemChanged(position,"dd");
    }

    @Override
    protected void initData() {
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        // Pull-to-refresh resends the shared request with its current filters.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
                            @Override
                            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                                presenter.requestReportList(request);
                            }
                        }
        );
        // Load-more sends the same shared request through requestReportListRefresh.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.requestReportListRefresh(request);
            }
        });


        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        //设置adapter
        adapter = new MultiTypeAdapter();
        TeacherClassReportBinder.OnClassReportClickListener onClassReportClickListener = new TeacherClassReportBinder.OnClassReportClickListener() {
            @Override
            public void onItemClick(TeacherGetReportListResp.TeacherClassReportListData data, int position) {
                // This local request is separate from the list request field. Both use type "2".
                TeacherViewReportReq request = new TeacherViewReportReq();
                request.setExamUuid(examId);
                request.setType("2");
                request.setToken(UserInfoManager.getInstance().getToken());
                request.setObjectUuid(data.getUuid());
                presenter.requestViewReport(request, position);
            }
        };
        adapter.register(TeacherGetReportListResp.TeacherClassReportListData.class, new TeacherClassReportBinder(onClassReportClickListener));
        SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity(), 1);
        decoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(decoration);

        //configue the recycleview
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0L);//disable Change Animation
        recyclerView.setAdapter(adapter);
        // Shares the reports list with the adapter, so later changes show up once a notify call is
        // made.
        adapter.setItems(reports);
        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无报告信息")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        request.setStart(0);
                        presenter.requestReportList(request);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();
        // Loading shows first. The request is built afterwards, which works because the listeners
        // above only read it when they fire.
        statusLayoutManager.showLoadingLayout();
        request = new TeacherGetReportListReq();
        request.setLimit(15);
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setStart(0);
        request.setType("2");
        // The exam id comes from the "examid" argument that newInstance stores.
        examId  = getArguments().getString("examid");
        request.setExamUuid(examId);

        presenter.requestReportList(request);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recycleview;
    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }
}
