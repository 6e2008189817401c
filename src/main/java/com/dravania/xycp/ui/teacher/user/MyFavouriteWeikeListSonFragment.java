/*
 * One page of the favourites pager: a paged list of favourited micro-lessons for the grade and
 * subject held in MyFavouriteWeikeListFragment's static fields, with an un-favourite action per
 * row. initViews sets up the refresh layout, the RecyclerView and the status layout but sends no
 * request; loading starts when the parent calls refresh, the user pulls down or taps retry. The
 * presenter answers through showCollectList for a first page, showMoreCollectList for appended
 * pages and showCollectionResult after an un-favourite.
 */
package com.dravania.xycp.ui.teacher.user;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.weike.contract.WeikeCollectContract;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.diff.WeikeFavourityDiff;
import com.dravania.xycp.model.req.weike.GetWeikeCollectListReq;
import com.dravania.xycp.model.req.weike.WeikeCollectionReq;
import com.dravania.xycp.model.resp.weike.WeikeCollectListResp;
import com.dravania.xycp.weike.WeikeCollectPresenter;
import com.dravania.xycp.ui.weike.adapter.FavouriteItemBinder;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MyFavouriteWeikeListSonFragment extends BaseFragment<WeikeCollectPresenter> implements WeikeCollectContract.View2 {
    public StatusLayoutManager statusLayoutManager;
    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    /**
     * The adapter's items; each change below is followed by an adapter notification.
     */
    public ArrayList<WeikeCollectListResp> collectList = new ArrayList<>();
    /**
     * Null until the first requestCollectList; load-more reuses whatever the latest refresh built.
     */
    private GetWeikeCollectListReq collectListReq;

    /**
     * Sets no arguments; grade and subject are read from the parent's static fields each time a
     * request is built.
     */
    public static MyFavouriteWeikeListSonFragment newInstance(String subject) {
        MyFavouriteWeikeListSonFragment fragment = new MyFavouriteWeikeListSonFragment();
        return fragment;
    }


    @Override
    protected void initViews() {
        // 分页
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {            //设置下拉刷新事件
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down builds a new request from the current grade and subject.
                requestCollectList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {            //设置加载更多事件
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more passes the request from the latest refresh.
                presenter.loadMoreCollectList(collectListReq);
            }
        });
        // recylerView
        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        FavouriteItemBinder.FavouriteClickListener listener = new FavouriteItemBinder.FavouriteClickListener() {
            @Override
            public void onItemClick(int position) {
                cancelFavourite(position);
            }
        };
        adapter.register(WeikeCollectListResp.class, new FavouriteItemBinder(listener));
        SpacesItemDecoration itemDecortion = new SpacesItemDecoration(getActivity(), 1);
        itemDecortion.setDrawable(R.drawable.recycleview_one_line);
        recyclerView.addItemDecoration(itemDecortion);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations switched off on the line above, a zero change duration keeps rows
        // from cross-fading on DiffUtil change events.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        adapter.setItems(collectList);

        // statusLayoutManager
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无收藏信息").setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading).setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试").setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry rebuilds the request, so it picks up any grade or subject chosen
                        // since the failure.
                        requestCollectList();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                }).build();

    }

    // 获取收藏列表
    private void requestCollectList() {

        // Shows the loading layout, then builds a fresh request: 15 per page, the current token,
        // the parent's selectedGrade and selectedSubject read at this moment, and empty keys.
        statusLayoutManager.showLoadingLayout();
        collectListReq = new GetWeikeCollectListReq();
        collectListReq.setLimit(15);
        collectListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        collectListReq.setGrade(MyFavouriteWeikeListFragment.selectedGrade);
        collectListReq.setSubject(MyFavouriteWeikeListFragment.selectedSubject);
        collectListReq.setKeys("");
        presenter.loadCollectList(collectListReq);
    }

    // 刷新
    public void refresh() {
        // Called by the parent after it sets selectedSubject or selectedGrade.
        requestCollectList();
    }

    /**
     * 取消收藏被点击后该条目消失
     */
    protected void cancelFavourite(int position) {
        // Type "0" cancels the favourite for the row's uuid; the position travels through the
        // presenter to showCollectionResult.
        this.showLoadingDialog("取消中");
        WeikeCollectListResp favourite = collectList.get(position);
        WeikeCollectionReq req = new WeikeCollectionReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        req.setUuid(favourite.getUuid());
        req.setType("0");//0：取消收藏
        presenter.collectWeike(req, position);
    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_favourite_weike_list_son;
    }

    /**
     * Four cases: null is a failed request (list emptied, error layout, refresh and load-more
     * disabled until retry); an empty list shows the empty layout with refresh on; otherwise the
     * rows are replaced through DiffUtil, with load-more on only for a full page. Example: 7 items
     * turn load-more off, 15 items turn it on.
     */
    @Override
    public void showCollectList(List<WeikeCollectListResp> data) {
        if (data == null) {// 请求出错
            collectList.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else if (data.size() == 0) {// 空数据
            collectList.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showEmptyLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
        } else if (data.size() < 15) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            // The diff is taken against the old rows before collectList is cleared, and dispatched
            // after it holds the new ones so the adapter's counts match.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new WeikeFavourityDiff(collectList, data), true);
            collectList.clear();
            collectList.addAll(data);
            result.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new WeikeFavourityDiff(collectList, data), true);
            collectList.clear();
            collectList.addAll(data);
            result.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * Appends a page and rebinds every row; a null or empty page shows the "no more data" toast
     * and ends load-more as failed, leaving load-more enabled.
     */
    @Override
    public void showMoreCollectList(List<WeikeCollectListResp> data) {
        if (data != null && data.size() > 0) {
            collectList.addAll(data);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }


    /**
     * Removes the row at the position passed through from cancelFavourite and rebinds the whole
     * list.
     */
    @Override
    public void showCollectionResult(BlankHttpResponse result, int position) {
        ToastHelper.showShortToast("已取消收藏");
        collectList.remove(position);
        adapter.notifyDataSetChanged();
    }

}
