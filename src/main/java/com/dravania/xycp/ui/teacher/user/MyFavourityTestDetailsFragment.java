/*
 * Lists the user's favourite test items grouped by category for one grade and course, with a label
 * showing the count of all favourites. initData wires the click handlers, refresh and load-more
 * listeners, the MultiTypeAdapter over the shared categories list and a StatusLayoutManager. It
 * then sets the request to a limit of 15, course "01", the user's grade and start 0, and fires the
 * first list and total loads. The presenter answers through onCategoryListLoaded,
 * onCategoryListMoreLoaded and onTotalLoaded. applyFilter and onResume reload both with the
 * current request.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Intent;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.CategoryContract;
import com.dravania.xycp.diff.TestCategoryListDiff;
import com.dravania.xycp.model.req.teacher.mine.GetCategoryListReq;
import com.dravania.xycp.model.req.teacher.mine.GetTotalReq;
import com.dravania.xycp.model.resp.teacher.mine.GetCategoryListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTotalResp;
import com.dravania.xycp.presenter.teacher.mine.CategoryListPresenter;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.utils.ToastHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 描述：收藏
 */
public class MyFavourityTestDetailsFragment extends BaseFragment<CategoryListPresenter> implements CategoryContract.CategoryView {


    @Bind(R.id.main_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.main_refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.ll_test_details)
    LinearLayout llTestDetails;

    public MultiTypeAdapter adapter;
    /**
     * Handed to adapter.setItems below. After that it is only changed in place with clear and addAll,
     * never reassigned.
     */
    public ArrayList<GetCategoryListResp> categories = new ArrayList<>();

    me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;

    /**
     * One request object is shared by refresh, load-more, retry, the category and total clicks,
     * onResume and applyFilter. It is created in initData, so onResume's null check skips
     * reloading before initData has run.
     */
    GetCategoryListReq request;
    /**
     * Looked up from rootView by hand rather than bound through ButterKnife.
     */
    TextView allFavouriteView;
    /**
     * Favourite count from the last non-null total response. It stays 0 until one arrives, and it
     * gates the all-favourites click.
     */
    int total = 0;

    /**
     * Set in initData with the token, grade and subject, and rebuilt from scratch by
     * buildUrlFromFilter.
     */
    private StringBuffer urlBuilder = new StringBuffer();

    /**
     * 数据初始化，由子类去赋值
     */
    @Override
    protected void initData() {
        // Subject "01" matches the course code given to the request further down.
        urlBuilder.append(String.format("%sstudent/error/index.php?type=sc&token=%s&grade=%s&subject=%s", "https://web.example/project/app/", UserInfoManager.getInstance().getToken(), UserInfoManager.getInstance().getUserInfo().getGrade(), "01"));
        allFavouriteView = (TextView) rootView.findViewById(R.id.tv_category_all);
        // When the count is above zero, opens the collection page with an empty uuid, the
        // all-favourites title and the request's current grade and course. Otherwise it shows a
        // toast. request is read only at click time, after it has been assigned.
        allFavouriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (total > 0) {
                    H5WebViewActivity.startCollect(getActivity(), "", "全部收藏", request.getGrade(), request.getCourse());
                } else {
                    ToastHelper.showShortToast("暂无收藏的试题");
                }
            }
        });
        request = new GetCategoryListReq();
        // Pull-to-refresh reloads the list with the same request, and load-more passes the same
        // object to loadCategoryListMore.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.loadCategoryList(request);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.loadCategoryListMore(request);
            }
        });
        adapter = new MultiTypeAdapter();
        // A category tap opens the collection page for that category's uuid and name, using the
        // grade and course the request holds at that moment.
        CategoryListAdapter.CategoryClickListener categoryClickListener = new CategoryListAdapter.CategoryClickListener() {

            @Override
            public void onCategoryClick(String uuid, String subjectName) {
                H5WebViewActivity.startCollect(getActivity(), uuid, subjectName, request.getGrade(), request.getCourse());
            }
        };
        adapter.register(GetCategoryListResp.class, new CategoryListAdapter(categoryClickListener));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setItems(categories);

        // The error layout's retry button reloads the list and shows the loading state. The empty
        // layout has no click action.
        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无数据").setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {
                        presenter.loadCategoryList(request);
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
        // A limit of 15 matches the page-size threshold in onCategoryListLoaded that decides
        // whether load-more is enabled.
        request.setLimit(15);
        request.setCourse("01");
        request.setGrade(UserInfoManager.getInstance().getUserInfo().getGrade());
        request.setStart(0);
        presenter.loadCategoryList(request);
        requestTotal("01", UserInfoManager.getInstance().getUserInfo().getGrade());
    }

    /**
     * Builds a new total request on each call, and the answer arrives in onTotalLoaded.
     */
    private void requestTotal(String course, String grade) {
        GetTotalReq getTotalReq = new GetTotalReq();
        getTotalReq.setCourse(course);
        getTotalReq.setGrade(grade);
        presenter.loadTotal(getTotalReq);
    }

    /**
     * Reloads the total and the list whenever the fragment resumes, once initData has set up the
     * request and the presenter exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && request != null) {
            requestTotal(request.getCourse(), request.getGrade());
            presenter.loadCategoryList(request);
        }
    }

    @Override
    protected void initViews2() {
        // Injects this fragment's dependencies through the fragment component.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_favourity_test_details;
    }

    /**
     * Four cases. Null is treated as an error: the list is cleared and both refresh and load-more
     * are disabled, leaving only the retry button. An empty list shows the empty layout with
     * refresh on. With 1 to 14 items, or fewer than the limit, load-more is off. With 15 or more
     * it is on.
     */
    @Override
    public void onCategoryListLoaded(List<GetCategoryListResp> items) {
        if (items == null) {
            categories.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else if (items.size() == 0) {
            categories.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showEmptyLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
        } else if (items.size() < 15) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            // The diff compares the old contents with the new items, so it must run before
            // categories is cleared. The updates are dispatched only after the list holds the new
            // items, so the adapter reads the new contents.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TestCategoryListDiff(categories, items), true);
            categories.clear();
            categories.addAll(items);
            diffResult.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TestCategoryListDiff(categories, items), true);
            categories.clear();
            categories.addAll(items);
            diffResult.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);
        }
        // The details container is hidden whenever no categories remain, and the same check runs
        // after load-more.
        if (categories.size() == 0) {
            llTestDetails.setVisibility(View.GONE);
        } else {
            llTestDetails.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCategoryListMoreLoaded(List<GetCategoryListResp> items) {
        // New items are appended and the whole adapter is refreshed. A null or empty page shows
        // the no-more-data toast and ends load-more as failed, but load-more stays enabled.
        if (items != null && items.size() > 0) {
            categories.addAll(items);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
        if (categories.size() == 0) {
            llTestDetails.setVisibility(View.GONE);
        } else {
            llTestDetails.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTotalLoaded(GetTotalResp item) {
        if (item != null) {
            // getCount must be a decimal integer string, or parseInt throws NumberFormatException.
            // A null response keeps the previous count and label.
            total = Integer.parseInt(item.getCount());
            allFavouriteView.setText(String.format("全部收藏（%s）", item.getCount()));
        }
    }

    /**
     * Maps filter extras to query parameters in the same order as the detail activity, skipping
     * null or empty ones. The grade and subject set in initData are dropped unless the extras
     * supply them again. data must be non-null.
     */
    public void buildUrlFromFilter(Intent data) {
        urlBuilder.setLength(0);
        urlBuilder.append(String.format("%sstudent/error/index.php?type=sc&token=%s", "https://web.example/project/app/", UserInfoManager.getInstance().getToken()));
        if (!TextUtils.isEmpty(data.getStringExtra("xueduanUuid"))) {
            urlBuilder.append("&period=");
            urlBuilder.append(data.getStringExtra("xueduanUuid"));
        }
        if (!TextUtils.isEmpty(data.getStringExtra("tixingUuid"))) {
            urlBuilder.append("&itemType=");
            urlBuilder.append(data.getStringExtra("tixingUuid"));
        }
        if (!TextUtils.isEmpty(data.getStringExtra("subjectUuid"))) {
            urlBuilder.append("&subject=");
            urlBuilder.append(data.getStringExtra("subjectUuid"));
        }
        if (!TextUtils.isEmpty(data.getStringExtra("sourceUuid"))) {
            urlBuilder.append("&itemSource=");
            urlBuilder.append(data.getStringExtra("sourceUuid"));
        }
        if (!TextUtils.isEmpty(data.getStringExtra("tileiUuid"))) {
            urlBuilder.append("&itemKind=");
            urlBuilder.append(data.getStringExtra("tileiUuid"));
        }
        if (!TextUtils.isEmpty(data.getStringExtra("gradeUuid"))) {
            urlBuilder.append("&grade=");
            urlBuilder.append(data.getStringExtra("gradeUuid"));
        }
        if (!TextUtils.isEmpty(data.getStringExtra("difficultUuid"))) {
            urlBuilder.append("&difficulty=");
            urlBuilder.append(data.getStringExtra("difficultUuid"));
        }
    }

    /**
     * Changes the request's grade and course in place, so later refreshes, resumes and clicks use
     * the new values. Start and limit are left as they were.
     */
    public void applyFilter(String gradeId, String courseId) {
        statusLayoutManager.showLoadingLayout();
        request.setGrade(gradeId);
        request.setCourse(courseId);
        presenter.loadCategoryList(request);
        requestTotal(courseId, gradeId);
    }
}
