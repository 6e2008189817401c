/*
 * Shows SearchWeikeResp search results in a pull-to-refresh layout that sits inside a status
 * layout with loading, empty and error states. A pull, the error retry and startRefresh() all
 * reach the refresh listener. After a short delay it marks page 1 on the recycler and calls
 * requestSearch. requestSearch builds the request from static filter fields on
 * ShowWeikeInfoActivity plus the current user's token and passes it to the presenter. The reply
 * arrives in showSearchResultPage, which refills searchResults, switches the status layout and
 * ends the refresh indicator.
 */
package com.dravania.xycp.ui.weike;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.weike.contract.WeikeSearchContract;
import com.dravania.xycp.model.req.weike.GetSearchWeikeReq;
import com.dravania.xycp.model.resp.weike.SearchWeikeResp;
import com.dravania.xycp.weike.SearchWeikePresenter;
import com.dravania.xycp.ui.weike.adapter.SearchResultAdapter;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

public class WeikeInfoFragment extends BaseFragment<SearchWeikePresenter> implements WeikeSearchContract.View2 {
    TwinklingRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    StatusLayoutManager statusManager;
    public ArrayList<SearchWeikeResp> searchResults = new ArrayList<>();

    public static WeikeInfoFragment newInstance(String type) {
        WeikeInfoFragment fragment = new WeikeInfoFragment();
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        final SinaRefreshView headerView;

        refreshLayout = rootView.findViewById(R.id.weikeInfo_tr);
        recyclerView = rootView.findViewById(R.id.weikeinfo_recyclerview);

        headerView = new SinaRefreshView(getContext());
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setVisibility(View.GONE);

        LoadingView loadingView = new LoadingView(getContext());
        refreshLayout.setBottomView(loadingView);
        //设置可以加载更多为false
        refreshLayout.setEnableLoadmore(false);

        // The status layout wraps the recycler. Of the child-click callbacks only onErrorChildClick
        // does anything: it restarts the refresh, so a retry goes through the same page-1 reload
        // as a pull.
        statusManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无数据")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {
                        if (refreshLayout != null)
                            refreshLayout.startRefresh();
                    }

                    @Override
                    public void onEmptyChildClick(View v) {
                    }

                    @Override
                    public void onCustomerChildClick(View v) {
                    }
                })
                .build();

        // Every refresh ends up here, whatever started it. The 600 ms post runs on the thread that
        // created the Handler, which is the main thread this callback runs on, so the page reset
        // and the request both happen there.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 is recorded on the recycler before each request, so a refresh
                        // always starts again from the first page.
                        setPageIndex(recyclerView, 1);
                        requestSearch();
                    }
                }, 600);
            }
        });

        adapter = new MultiTypeAdapter();
        adapter.register(SearchWeikeResp.class, new SearchResultAdapter());
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(getActivity(), 1);
        spacesItemDecoration.setDrawable(R.drawable.tweet_recycleview_separate_line_8dp);
        recyclerView.addItemDecoration(spacesItemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The adapter gets searchResults itself, so showSearchResultPage refills that same list in
        // place and then notifies the adapter.
        adapter.setItems(searchResults);
    }

    /**
     * Stores the page number as a tag on the given view under R.id.page_index, replacing any
     * earlier value.
     */
    protected void setPageIndex(View refreshView, int pageIndex) {
        refreshView.setTag(R.id.page_index, pageIndex);
    }

    /**
     * Lets code outside the fragment start a refresh through the same listener as a pull. It does
     * nothing while refreshLayout is still null, that is, before initViews has run.
     */
    public void startRefresh() {
        if (refreshLayout != null)
            refreshLayout.startRefresh();
    }

    /**
     * 结束刷新或加载
     */
    void finishRefreshOrLoad(int refreshView, TwinklingRefreshLayout refreshLayout) {
        // A value of 1 ends the pull-down refresh and any other value ends a load-more. Every call
        // in this class passes 1.
        if (refreshView == 1) {
            refreshLayout.finishRefreshing();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weike_info;
    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    private void requestSearch() {
        // The loading layout covers the list until showSearchResultPage swaps in the success or
        // empty layout. A total of 998 changes no layout, so loading stays on screen in that case.
        statusManager.showLoadingLayout();
        GetSearchWeikeReq getSearchWeikeReq = new GetSearchWeikeReq();
        // The filters are read from static fields of ShowWeikeInfoActivity when the request is
        // built, so each refresh uses whatever that activity last stored there.
        getSearchWeikeReq.setCourse(ShowWeikeInfoActivity.subjectValue);
        getSearchWeikeReq.setGrade(ShowWeikeInfoActivity.gradeId);
        // Logs the keyword at error level under a fixed tag.
        Log.e("------->>>>>>>>>", "weikeInfo: "+ShowWeikeInfoActivity.keyword );
        getSearchWeikeReq.setKeys(ShowWeikeInfoActivity.keyword);
        // The token is read fresh for each request, not cached in the fragment.
        getSearchWeikeReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        presenter.searchWeike(getSearchWeikeReq);
    }

    @Override
    public void showSearchCount(int searchCount) {

    }

    @Override
    public void showSearchResult(List<SearchWeikeResp> searchWeikeInfos) {

    }

    @Override
    public void showSearchResultPage(List<SearchWeikeResp> searchWeikeInfos, int total) {
        // A total of 998 is handled as a signal, not a count. The results are left as they are,
        // the refresh indicator is not finished, and a local broadcast with action
        // "com.dravania.token.localbroad" and a "msg" extra is sent instead.
        if (total != 998) {
            // A null list and a zero-size list both take the empty branch. A non-empty page
            // replaces all old items instead of adding to them: 3 old results followed by a page
            // of 5 leave exactly those 5.
            if (searchWeikeInfos != null && searchWeikeInfos.size() > 0) {
                // The list is cleared and refilled rather than reassigned because it is the list
                // the adapter was given in initViews.
                searchResults.clear();
                searchResults.addAll(searchWeikeInfos);
                adapter.notifyDataSetChanged();
                statusManager.showSuccessLayout();
                // Ends the pull indicator only after the list and the layout have been updated.
                finishRefreshOrLoad(1, refreshLayout);
            } else {
                // On an empty or failed page the earlier items stay in searchResults but are
                // hidden behind the empty layout.
                statusManager.showEmptyLayout();
                finishRefreshOrLoad(1, refreshLayout);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("msg", "该帐号已经在其他设备登录，若非本人操作请尽快修改密码。");
            intent.setAction("com.dravania.token.localbroad");
            LocalBroadcastManager.getInstance(MyAppApplication.getInstance()).sendBroadcast(intent);
        }
    }
}
