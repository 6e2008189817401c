/*
 * Shows one class's notices as a paged list, with pull-to-refresh reloading the first page and
 * load-more appending further pages. initData wires the refresh layout, the RecyclerView and the
 * status layout, builds one request from the user token and the "classId" argument, and asks the
 * presenter for the first page. Results arrive through onClassNoticeListLoaded and
 * onClassNoticeListMoreLoaded. Both change the notices list that the adapter holds. The page size
 * of 15 set on the request is also the threshold that decides whether load-more stays enabled.
 */
package com.dravania.xycp.ui.teacher.user;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.ClassNoticeContract;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassNoticeListReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassNoticeListResp;
import com.dravania.xycp.presenter.teacher.mine.NoticePresenter;
import com.dravania.xycp.utils.ToastHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MyClassMsgAllFragment extends BaseFragment<NoticePresenter> implements  ClassNoticeContract.ClassNoticeView{

    /**
     * The class UUID is stored under "classId", and initData reads it back with the same key, so
     * the two strings must match.
     */
    public static MyClassMsgAllFragment newInstance(String classUuid) {
        Bundle args = new Bundle();
        args.putString("classId", classUuid);
        MyClassMsgAllFragment fragment = new MyClassMsgAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public  StatusLayoutManager statusLayoutManager;
    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    private TeacherClassNoticeListReq noticeListReq;
    /**
     * Handed to the adapter once through setItems. The callbacks clear, refill or append this same
     * list instead of replacing it, so the adapter sees each change after a notify call.
     */
    public ArrayList<TeacherClassNoticeListResp> notices=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.view_recycleview;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        //初始化下拉刷新
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh sends the same request object as the first load. The fragment sets start
                // to 0 only once and never changes it afterwards.
                presenter.loadClassNoticeList(noticeListReq);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more also reuses that request object. Nothing in this fragment advances
                // start or computes the next page's offset.
                presenter.loadClassNoticeListMore(noticeListReq);
            }
        });
        //加载recycleview
        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        adapter.register(TeacherClassNoticeListResp.class,new TeacherClassNoticeAdapter());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        // The adapter gets the notices list itself, so it sees later changes to that list.
        adapter.setItems(notices);


        // Wraps the RecyclerView so it can switch between loading, empty, error and content views.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无消息")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry from the error view reloads the first page and shows loading until
                        // the next onClassNoticeListLoaded picks a state.
                        presenter.loadClassNoticeList( noticeListReq);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();

        // Loading is shown before the request goes out, so the first callback always replaces it.
        statusLayoutManager.showLoadingLayout();
        noticeListReq = new TeacherClassNoticeListReq();
        noticeListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        noticeListReq.setClassUuid(getArguments().getString("classId"));
        // A limit of 15 matches the full-page check in onClassNoticeListLoaded.
        noticeListReq.setLimit(15);
        noticeListReq.setStart(0);
        presenter.loadClassNoticeList(noticeListReq);
    }

    @Override
    public void onClassNoticeListLoaded(List<TeacherClassNoticeListResp> notices) {
        // A null list is handled as a failed load. If rows are already shown, they stay visible,
        // load-more is turned off and the refresh finishes after 1000 ms. With no rows, the error
        // view appears and both gestures are turned off, leaving the retry button as the only way
        // to reload.
        if(notices==null){
            if(this.notices.size()>0){

                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                 refreshLayout.finishRefresh(1000);
            }else{
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            }

        }else if (notices.size()==0) {
            // An empty page keeps any rows already shown instead of clearing them. With no rows,
            // the empty view appears and only refresh stays enabled.
            if(this.notices.size()>0){
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh(1000);
            }else{
                statusLayoutManager.showEmptyLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            }
        }else if(notices.size()<15){
            // A short page means there are no further pages. For example, 7 items against a limit
            // of 15 replace the shown rows and turn load-more off.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            this.notices.clear();
            this.notices.addAll(notices);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(1000);
        }
        else{
            // A page of 15 or more replaces the rows and leaves load-more on, because another page
            // may exist.
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            this.notices.clear();
            this.notices.addAll(notices);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void onClassNoticeListMoreLoaded(List<TeacherClassNoticeListResp> notices) {
        // A non-empty page is appended. A null or empty page shows the no-more-data toast and
        // finishes load-more as failed, but load-more stays enabled.
        if (notices != null&&notices.size()>0 ) {
            this.notices.addAll(notices);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }


}
