/*
 * Shows one exam's type "3" report list, paged in steps of 15 through the presenter. initData
 * wires the refresh layout, the adapter and the status layout, then builds the shared request and
 * issues the first load. Refresh, load-more, error retry and reloadWithFilter all reuse that one
 * request object. Results return through showReportListResult, which replaces the rows with a
 * diff, and showReportList, which appends them. A tapped row triggers a view-report request, and
 * showViewReport opens the report and marks that row read.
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
import com.dravania.xycp.diff.TeacherSchoolReportDetailsListDiff;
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

/**
 * <p>描述：老师校级报告列表</p>
 */
public class TeacherReportSchoolFragment extends BaseFragment<TeacherReportPresenter> implements ReportListContract.ReportListView {


    public RecyclerView recyclerView;
    /**
     * The same list instance is handed to adapter.setItems, so it is always cleared and refilled
     * rather than reassigned. Replacing it would disconnect it from the adapter.
     */
    public ArrayList<TeacherGetReportListResp.TeacherGradeReportListData> reports = new ArrayList<>();
    public MultiTypeAdapter adapter;
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
    public String examId;
    /**
     * Created in initData, so reloadWithFilter, refresh and retry throw NullPointerException if
     * they run before initData.
     */
    private TeacherGetReportListReq request;


    /**
     * The exam id is stored in the arguments under "examid" and read back in initData.
     */
    public static TeacherReportSchoolFragment newInstance(String examid) {
        Bundle args = new Bundle();
        args.putString("examid", examid);
        TeacherReportSchoolFragment fragment = new TeacherReportSchoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the three filter fields change. Token, limit, type and exam id keep the values set in
     * initData. The list is emptied and the loading layout shown before the request goes out.
     */
    public void reloadWithFilter(String grade, String schoolid, String classid) {
        request.setObjectName(grade);
        request.setClassroomUuid(classid);
        request.setSchoolUuid(schoolid);
        reports.clear();
        adapter.notifyDataSetChanged();
        statusLayoutManager.showLoadingLayout();
        presenter.requestReportList(request);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recycleview;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViews2() {
        // Fills the presenter field that initData and the listeners below depend on.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Pull-to-refresh resends the same request object, with whatever start and filter
                // values it currently holds.
                presenter.requestReportList(request);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Load-more also sends the shared request, through the presenter's
                // requestReportListRefresh method.
                presenter.requestReportListRefresh(request);
            }
        });
        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        // Builds a view-report request for the tapped row. It carries the position through the
        // presenter so showViewReport can mark that same row read.
        TeacherGradeReportAdapter.OnGradeReportClickListener listener = new TeacherGradeReportAdapter.OnGradeReportClickListener() {
            @Override
            public void onItemClick(TeacherGetReportListResp.TeacherGradeReportListData items, int position) {
                TeacherViewReportReq req = new TeacherViewReportReq();
                req.setExamUuid(examId);
                req.setType("3");
                req.setToken(UserInfoManager.getInstance().getToken());
                req.setObjectUuid(items.getUuid());
                presenter.requestViewReport(req, position);
            }
        };
        // Rows are TeacherGradeReportListData, drawn by TeacherGradeReportAdapter with the click
        // listener above.
        adapter.register(TeacherGetReportListResp.TeacherGradeReportListData.class, new TeacherGradeReportAdapter(listener));
        SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity(), 1);
        decoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and zero duration, the partial rebind from showViewReport
        // redraws the row in place without a crossfade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        adapter.setItems(reports);
        // Wraps the RecyclerView so loading, empty and error layouts can swap in over it. Only the
        // error layout has a clickable retry button.
        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无报告信息")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View v) {

                    }

                    @Override
                    public void onErrorChildClick(View v) {

                        // Retry reloads the token, rewinds start to 0 and requests again. The
                        // loading layout then replaces the error view.
                        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        request.setStart(0);
                        presenter.requestReportList(request);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onCustomerChildClick(View v) {

                    }
                })
                .build();
        // The loading layout is shown before the request is built, so the first result always
        // replaces it.
        statusLayoutManager.showLoadingLayout();
        request = new TeacherGetReportListReq();
        // Page size 15, which matches the size test that decides whether load-more stays enabled.
        request.setLimit(15);
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setStart(0);
        request.setType("3");
        examId = getArguments().getString("examid");
        request.setExamUuid(examId);
        presenter.requestReportList(request);
    }

    @Override
    public void showReportListResult(TeacherGetReportListResp result, int code, String message) {
        // A null result counts as a failure. Existing rows stay visible with load-more off. With
        // no rows, the error layout is shown and both gestures are disabled, leaving retry as the
        // only way forward.
        if (result == null) {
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
            // An empty page keeps any existing rows. With no rows at all, the empty layout is
            // shown but pull-to-refresh stays available.
            if (result.getGradeReports().size() == 0) {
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
            } else {
                // A short page marks the end of the data. For example, 9 rows disable load-more,
                // while exactly 15 leave it on.
                if (result.getGradeReports().size() < 15) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    // The diff is calculated while reports still holds the old rows. The list is
                    // then replaced and the result dispatched, so the adapter gets item-level
                    // changes instead of a full reset.
                    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TeacherSchoolReportDetailsListDiff(reports, result.getGradeReports()), true);
                    reports.clear();
                    reports.addAll(result.getGradeReports());
                    diffResult.dispatchUpdatesTo(adapter);
                    refreshLayout.finishRefresh(1000);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TeacherSchoolReportDetailsListDiff(reports, result.getGradeReports()), true);
                    reports.clear();
                    reports.addAll(result.getGradeReports());
                    diffResult.dispatchUpdatesTo(adapter);
                    refreshLayout.finishRefresh(1000);
                }
            }
        }
    }

    @Override
    public void showReportList(TeacherGetReportListResp result) {

        // Appends a further page. A null or empty result shows the no-more-data toast and ends
        // load-more as failed.
        if (result != null && result.getGradeReports().size() > 0) {
            reports.addAll(result.getGradeReports());
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showViewReport(TeacherViewReportResp result, int position) {
        // Opens the report by its address and uuid. The row is then marked read locally, with no
        // reload.
        ShowReportDetailsActivity.startWithUrlAndReport(getActivity(), result.getAddress(), -1, result.getUuid());
        reports.get(position).setIsRead(1);
        // The non-empty payload asks for a partial rebind of only that row. The position is the
        // one captured when the row was tapped.
        adapter.notifyItemChanged(position, "dd");
    }
}
