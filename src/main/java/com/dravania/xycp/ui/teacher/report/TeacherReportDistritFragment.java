/*
 * Shows an exam's district reports as a paged list with pull-to-refresh, load-more and status
 * layouts. initData builds a single request object (limit 15, type "4", start 0) that is reused
 * for the first load, refresh, load-more, error retry and reloadWithFilter. A full result comes
 * back through showReportListResult, which replaces the list using a DiffUtil diff, while
 * showReportList appends rows. Tapping a row asks the presenter to view that report, and
 * showViewReport opens the details screen and marks the row as read.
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
import com.dravania.xycp.diff.TeacherDistrictReportDetailsListDiff;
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

public class TeacherReportDistritFragment  extends BaseFragment<TeacherReportPresenter> implements ReportListContract
        .ReportListView{

	public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
	public MultiTypeAdapter adapter;
	/**
	 * The same list instance is handed to the adapter through setItems, so each change to it must
	 * be followed by an adapter notification.
	 */
	public ArrayList<TeacherGetReportListResp.TeacherDistrictReportListData> reports = new ArrayList<>();
	public RecyclerView recyclerView;
	public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
	/**
	 * Created in initData, so reloadWithFilter and both refresh listeners must not run before
	 * initData.
	 */
	private TeacherGetReportListReq request;

	public String examId;

	/**
	 * The exam id is stored under "examid", the key that initData reads back.
	 */
	public static TeacherReportDistritFragment newInstance(String examId) {
		Bundle bundle = new Bundle();
		bundle.putString("examid", examId);
		TeacherReportDistritFragment fragment = new TeacherReportDistritFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Filters are written into the shared request, so later refresh and load-more calls keep them;
	 * the rows are cleared at once and a loading layout is shown until showReportListResult
	 * answers.
	 */
	public void reloadWithFilter(String name, String shengId, String shiId, String quId) {
		request.setProvinceCode(shengId);
		request.setCityCode(shiId);
		request.setDistrictCode(quId);
		request.setObjectName(name);

		reports.clear();
		adapter.notifyDataSetChanged();

		statusLayoutManager.showLoadingLayout();
		presenter.requestReportList(request);
	}

	@Override
	public void showReportListResult(TeacherGetReportListResp resp, int what, String msg) {
		// A null response counts as a failure: existing rows stay visible, and with no rows the
		// error layout is shown and pull-to-refresh is turned off, leaving only the retry button.
		if (resp == null) {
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
			// An empty page over existing rows keeps those rows; with no rows the empty layout is
			// shown but refresh stays available.
			if (resp.getDistrictReports().size() == 0) {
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
				// Fewer rows than the request limit of 15 means this is the last page, so
				// load-more is turned off; for example, 9 rows disable it and exactly 15 leave it
				// on.
				if (resp.getDistrictReports().size() < 15) {
					refreshLayout.setEnableLoadMore(false);
					refreshLayout.setEnableRefresh(true);
					statusLayoutManager.showSuccessLayout();
					// The diff has to be computed against the old rows before the list is cleared,
					// or it would compare the new list with itself.
					final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TeacherDistrictReportDetailsListDiff
							(reports, resp.getDistrictReports()), true);
					reports.clear();
					reports.addAll(resp.getDistrictReports());
					result.dispatchUpdatesTo(adapter);
					refreshLayout.finishRefresh(1000);
				} else {
					refreshLayout.setEnableLoadMore(true);
					refreshLayout.setEnableRefresh(true);
					statusLayoutManager.showSuccessLayout();
					final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TeacherDistrictReportDetailsListDiff
							(reports, resp.getDistrictReports()), true);
					reports.clear();
					reports.addAll(resp.getDistrictReports());
					result.dispatchUpdatesTo(adapter);

					refreshLayout.finishRefresh(1000);
				}
			}
		}

	}

	@Override
	public void showReportList(TeacherGetReportListResp resp) {
		// Appends the next page; a null or empty page ends load-more with a "no more data" toast.
		if (resp != null && resp.getDistrictReports().size() > 0) {
			reports.addAll(resp.getDistrictReports());
			adapter.notifyDataSetChanged();
			refreshLayout.finishLoadMore(1000);
		} else {
			ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
			refreshLayout.finishLoadMore(false);
		}
	}

	@Override
	public void showViewReport(TeacherViewReportResp result, int position) {
		ShowReportDetailsActivity.startWithUrlAndReport(getActivity(), result.getAddress(), -1, result.getUuid());
		// The read flag is set locally, and the "dd" payload asks the binder for a partial rebind
		// of that row.
		reports.get(position).setIsRead(1);
		adapter.notifyItemChanged(position, "dd");
	}

	@Override
	protected void initData() {
		refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);

		refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
			@Override
			public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
				presenter.requestReportList(request);
			}
		});
		refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
			@Override
			public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
				// Load-more sends the same shared request that holds the current filters.
				presenter.requestReportListRefresh(request);
			}
		});

		recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
		adapter = new MultiTypeAdapter();
		TeacherDistrictReportBinder.OnDistrictReportClickListener clickListener =
				new TeacherDistrictReportBinder.OnDistrictReportClickListener() {
					@Override
					public void onItemClick(TeacherGetReportListResp.TeacherDistrictReportListData data, int position) {
						TeacherViewReportReq req = new TeacherViewReportReq();
						req.setExamUuid(examId);
						// Type "4" matches the type used for the list request.
						req.setType("4");
						req.setToken(UserInfoManager.getInstance().getToken());
						req.setObjectUuid(data.getUuid());
						presenter.requestViewReport(req, position);
					}
				};
		adapter.register(TeacherGetReportListResp.TeacherDistrictReportListData.class, new TeacherDistrictReportBinder(clickListener));
		SpacesItemDecoration linedecoration = new SpacesItemDecoration(getActivity(),
				1);
		linedecoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
		recyclerView.addItemDecoration(linedecoration);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		recyclerView.getItemAnimator().setChangeDuration(0);
		recyclerView.setAdapter(adapter);
		adapter.setItems(reports);

		statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView).setDefaultEmptyText
				("暂无报告信息").setDefaultEmptyClickViewVisible(false).setLoadingLayout(R.layout.view_loading).setDefaultErrorText("数据加载失败，请检查网络设置").setDefaultErrorClickViewText("重试").setDefaultErrorClickViewVisible(true)
				.setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
					@Override
					public void onErrorChildClick(View view) {
						// A retry refreshes the token and returns to the first page before it
						// requests the list again.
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
		// The loading layout stays up until the first response arrives.
		statusLayoutManager.showLoadingLayout();

		request = new TeacherGetReportListReq();
		request.setLimit(15);
		request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
		request.setStart(0);
		request.setType("4");
		// The exam id also goes into every view-report request made from a row tap.
		examId = getArguments().getString("examid");
		request.setExamUuid(examId);
		presenter.requestReportList(request);
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initViews2() {
		buildFragmentComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_recycleview;
	}
}
