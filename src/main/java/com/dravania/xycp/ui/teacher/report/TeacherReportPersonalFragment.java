/*
 * Shows one exam's student reports as a paged list and lets a teacher open any report in it.
 * initData wires the pull-to-refresh layout, the list adapter and a status layout, then builds a
 * request for 15 items from start 0 and asks the presenter for the first page. The presenter
 * answers through three callbacks: showReportListResult replaces the rows, showReportList appends
 * a page, and showViewReport opens a report and marks its row read. Every later refresh,
 * load-more, retry and filter reload reuses the single request object created in initData.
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
import com.dravania.xycp.diff.TeacherPersonalReportDetailsListDiff;
import com.dravania.xycp.model.req.teacher.reprot.TeacherGetReportListReq;
import com.dravania.xycp.model.req.teacher.reprot.TeacherViewReportReq;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherGetReportListResp;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherViewReportResp;
import com.dravania.xycp.presenter.report.TeacherReportPresenter;
import com.dravania.xycp.ui.common.ShowReportDetailsActivity;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

public class TeacherReportPersonalFragment extends BaseFragment<TeacherReportPresenter> implements ReportListContract.ReportListView {

    /**
     * Read from the fragment arguments in initData and copied into both the list request and every
     * view-report request.
     */
    public String examUuid;
    public MultiTypeAdapter adapter;
    /**
     * The list given to the adapter; each change made to it here is followed by a notify call or a
     * dispatched diff.
     */
    public ArrayList<TeacherGetReportListResp.TeacherStudenReportListData> reports = new ArrayList<>();
    public StatusLayoutManager statusLayoutManager;
    public RecyclerView recyclerView;
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    /**
     * Built once in initData and reused, so filter values set by reloadWithFilter stay in force
     * for later refreshes and load-more calls.
     */
    private TeacherGetReportListReq request;

    public static TeacherReportPersonalFragment newInstance(String examId) {

        Bundle args = new Bundle();
        // Stored under "examid", the same key initData reads back.
        args.putString("examid", examId);
        TeacherReportPersonalFragment fragment = new TeacherReportPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts the filter on the shared request, empties the list, shows the loading view and asks for
     * the list again. It must not run before initData, because request, adapter and
     * statusLayoutManager are still null until then.
     */
    public void reloadWithFilter(String objectName, String schoolUuid, String classroomUuid) {
        request.setObjectName(objectName);
        request.setClassroomUuid(classroomUuid);
        request.setSchoolUuid(schoolUuid);
        reports.clear();
        adapter.notifyDataSetChanged();
        statusLayoutManager.showLoadingLayout();
        presenter.requestReportList(request);
    }

    /**
     * Replaces the rows with a fresh page and sets the refresh and load-more gestures from the
     * page size. A null response or an empty page keeps any rows already shown; only with no rows
     * does it show the error or empty layout. A full page of 15, the request limit, may have more
     * after it, so load-more is enabled; a page of 12 is short, so load-more is disabled.
     */
    @Override
    public void showReportListResult(TeacherGetReportListResp resp, int total,
                                     String msg) {
        // A null response with no rows shows the error layout and turns off both gestures, leaving
        // its retry button as the only way to reload.
        if (resp == null) {
            if (reports.size() > 0) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh(1000);
            } else {
                //未返回数据
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            }
        } else if (resp.getStudenReports().size() == 0) {
            if (reports.size() > 0) {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh(1000);
            } else {
                //未返回数据
                statusLayoutManager.showEmptyLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);

            }
        } else if (resp.getStudenReports().size() < 15) {
            //成功返回数据，但是没有更多了
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            // The diff compares the current rows with the new page before reports is cleared,
            // because the diff callback reads this same list; dispatching after addAll lets the
            // adapter update only the rows that changed.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(
                    new TeacherPersonalReportDetailsListDiff(reports, resp.getStudenReports()), true);
            reports.clear();
            reports.addAll(resp.getStudenReports());
            result.dispatchUpdatesTo(adapter);
            // Passes 1000 as the delay before the refresh indicator closes.
            refreshLayout.finishRefresh(1000);
        } else {
            //成功返回数据
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(
                    new TeacherPersonalReportDetailsListDiff(reports, resp.getStudenReports()), true);
            reports.clear();
            reports.addAll(resp.getStudenReports());
            result.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * Appends a load-more page and closes the load-more indicator. A null or empty page instead
     * shows the no-more-data toast and closes the indicator as failed; load-more stays enabled.
     */
    @Override
    public void showReportList(TeacherGetReportListResp resp) {
        if (resp != null && resp.getStudenReports().size() > 0) {//成功返回数据
            reports.addAll(resp.getStudenReports());
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {//未返回数据
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Opens the report at the returned address, then sets the row at position to read. Position is
     * the row index captured by the click listener and passed through the presenter. The "dd"
     * payload lets the adapter rebind that row partially instead of fully.
     */
    @Override
    public void showViewReport(TeacherViewReportResp resp, int position) {

        ShowReportDetailsActivity.startWithUrlAndReport(getActivity(), resp.getAddress(), -1, resp.getUuid());
        reports.get(position).setIsRead(1);
        adapter.notifyItemChanged(position, "dd");

    }

    @Override
    protected void initViews2() {
        // Injects this fragment's dependencies through its component.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold main_refreshLayout and main_recyclerview, which initData looks up
        // by id.
        return R.layout.view_recycleview;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        // Pull-to-refresh reruns requestReportList with the shared request; load-more calls
        // requestReportListRefresh with the same request.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.requestReportList(request);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.requestReportListRefresh(request);
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();

        TeacherStudentReportAdapter.OnStudentReportClickListener clickListener = new TeacherStudentReportAdapter.OnStudentReportClickListener() {
            @Override
            public void onItemClick(TeacherGetReportListResp.TeacherStudenReportListData item, int position) {

                // Each tap builds a view-report request of type "1" for the tapped student, with
                // the current token and exam id, and forwards the row position for showViewReport.
                TeacherViewReportReq req = new TeacherViewReportReq();
                req.setExamUuid(examUuid);
                req.setType("1");
                req.setToken(UserInfoManager.getInstance().getToken());
                req.setObjectUuid(item.getStudentUuid());
                presenter.requestViewReport(req, position);

            }

        };

        // Only this item class has a binder; the adapter is given only items of this type.
        adapter.register(TeacherGetReportListResp.TeacherStudenReportListData.class,
                new TeacherStudentReportAdapter(clickListener));//注册

        SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity(), 1);
        decoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and zero duration, marking a row read redraws it in place
        // without a cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);

        recyclerView.setAdapter(adapter);
        adapter.setItems(reports);

        // The status manager wraps the list and swaps in loading, empty or error views. The empty
        // view has no click target, while the error view shows a retry button.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无报告信息")//无数据提示
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {

                    @Override
                    public void onEmptyChildClick(View v) {

                    }

                    // Retry fetches the token again, resets start to 0, asks for the first page
                    // and shows the loading view until the answer arrives.
                    @Override
                    public void onErrorChildClick(View v) {
                        //重试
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


        // The loading view is shown before the first request, and showReportListResult replaces it
        // with the outcome.
        statusLayoutManager.showLoadingLayout();

        //创建请求
        request = new TeacherGetReportListReq();
        // Must match the 15 that showReportListResult uses to decide whether another page may
        // exist.
        request.setLimit(15);
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setStart(0);
        request.setType("1");
        // Reads the id stored by newInstance.
        examUuid = getArguments().getString("examid");
        request.setExamUuid(examUuid);
        presenter.requestReportList(request);
    }
}
