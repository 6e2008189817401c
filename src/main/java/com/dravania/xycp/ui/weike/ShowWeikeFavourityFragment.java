/*
 * One tab page of the favourites screen: a pull-to-refresh list of collected micro-lessons,
 * filtered by the static grade, subject and keys of ShowWeikeFavourityActivity. refresh, pull-down
 * and the error view's retry button all call loadCollectList. That method builds a new 15-item
 * request and hands it to the presenter, and pulling up reuses that same request for
 * loadMoreCollectList. The presenter answers in showCollectList for a first page and in
 * showMoreCollectList for appended pages. Removing a favourite goes through confirmCancel, and the
 * server reply arrives in showCollectionResult with the row position.
 */
package com.dravania.xycp.ui.weike;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

public class ShowWeikeFavourityFragment extends BaseFragment<WeikeCollectPresenter> implements WeikeCollectContract.View2 {
    public RefreshLayout refreshLayout;
    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    public StatusLayoutManager statusLayoutManager;
    public ArrayList<WeikeCollectListResp> collectList = new ArrayList<>();
    /**
     * Set only in loadCollectList. Load more sends this same object, so its filters are the ones
     * in effect at the last refresh.
     */
    private GetWeikeCollectListReq listRequest;

    public static ShowWeikeFavourityFragment newInstance(String title) {

        return new ShowWeikeFavourityFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_weike_favourity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // The refresh and load-more listeners go to two different presenter calls: refresh builds
        // a new request, while load more reuses listRequest.
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCollectList();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreCollectList(listRequest);
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        // A row click does not open the lesson; it asks to remove it from favourites.
        FavouriteItemBinder.FavouriteClickListener favouriteClickListener = new FavouriteItemBinder.FavouriteClickListener() {
            @Override
            public void onItemClick(int position) {
                confirmCancel(position);
            }
        };
        adapter.register(WeikeCollectListResp.class, new FavouriteItemBinder(favouriteClickListener));
        SpacesItemDecoration decoration =
                new SpacesItemDecoration(getActivity(), 1);
        decoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        // Bound to the collectList instance, which every callback below edits in place.
        adapter.setItems(collectList);

        // In the error state the retry button is shown, and tapping it reloads the list.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无收藏信息")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        loadCollectList();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
    }

    /**
     * Shows the loading view and builds a new request that reads the activity's static filter
     * fields at call time. A tab switch or search therefore takes effect only after refresh.
     */
    private void loadCollectList() {
        statusLayoutManager.showLoadingLayout();
        listRequest = new GetWeikeCollectListReq();
        // This limit pairs with the size check in showCollectList: a first page with fewer than 15
        // items turns load more off.
        listRequest.setLimit(15);
        listRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        listRequest.setGrade(ShowWeikeFavourityActivity.currentGrade);
        listRequest.setSubject(ShowWeikeFavourityActivity.currentSubject);
        listRequest.setKeys(ShowWeikeFavourityActivity.currentKeys);
        presenter.loadCollectList(listRequest);
    }
    public void refresh(){
        loadCollectList();
    }
    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    /**
     * Captures position when the dialog is built. On confirm it sends that row's uuid with type
     * "0", and passes the position to the presenter so showCollectionResult can remove the same
     * row.
     */
    protected void confirmCancel(final int position) {
        new MaterialDialog.Builder(context)
                .title((CharSequence) "提示")
                .content("取消收藏此微课？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showLoadingDialog("取消中");
                        WeikeCollectListResp bean = collectList.get(position);
                        //提交取消收藏
                        WeikeCollectionReq collectionReq = new WeikeCollectionReq();
                        collectionReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        collectionReq.setUuid(bean.getUuid());
                        collectionReq.setType("0");
                        presenter.collectWeike(collectionReq, position);
                    }
                }).show();

    }

    @Override
    public void showCollectList(List<WeikeCollectListResp> bean) {
        if (bean == null) {
            //load fail
            collectList.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else if (bean.size() == 0) {
            //no data
            collectList.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showEmptyLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
        } else if (bean.size() < 15) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            // The diff runs against collectList before it is cleared, because the callback
            // receives that same list as the old contents. The true flag also detects moved rows.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new WeikeFavourityDiff(collectList, bean), true);
            collectList.clear();
            collectList.addAll(bean);
            diffResult.dispatchUpdatesTo(adapter);
            // Ends the refresh animation after a 1000 ms delay.
            refreshLayout.finishRefresh(1000);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new WeikeFavourityDiff(collectList, bean), true);
            collectList.clear();
            collectList.addAll(bean);
            diffResult.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);
        }

    }

    @Override
    public void showMoreCollectList(List<WeikeCollectListResp> list) {
        if (list != null && list.size() > 0) {
            collectList.addAll(list);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showCollectionResult(BlankHttpResponse result, int position) {
        showTipDialog("取消成功");
        collectList.remove(position);
        adapter.notifyDataSetChanged();
    }
}
