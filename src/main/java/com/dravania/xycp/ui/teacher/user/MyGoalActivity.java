/*
 * Shows the user's exam score list from GoalExamPresenter in a RecyclerView with pull-to-refresh
 * but no load-more. initData sets the toolbar title, the refresh listener, the adapter over the
 * shared goals list and a StatusLayoutManager, then shows the loading state and requests the list.
 * The presenter answers through showGoalExamList, which switches between error, empty and content
 * states.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.contract.GoalExamListContract;
import com.dravania.xycp.model.resp.teacher.mine.GetGoalExamListResp;
import com.dravania.xycp.presenter.teacher.mine.GoalExamPresenter;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 描述：统考成绩查询
 */
public class MyGoalActivity extends BaseActivity<GoalExamPresenter> implements GoalExamListContract.GoalExamListView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyGoalActivity.class));
    }

    /**
     * Created on first use by inflateEmptyView and reused afterward.
     */
    private LayoutInflater inflater;

    /**
     * Handed to adapter.setItems below and only changed in place afterward.
     */
    public ArrayList<GetGoalExamListResp> goals = new ArrayList<>();

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;

    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;

    /**
     * 数据初始化，由子类去赋值
     */
    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "统考成绩查询");
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.main_refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.loadGoalExamList();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_f2));
        adapter = new MultiTypeAdapter();
        adapter.register(GetGoalExamListResp.class, new MyGoalAdapter());
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(this, 1);
        itemDecoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        adapter.setItems(goals);

        // The error layout's retry button reloads the list and shows the loading state. The empty
        // layout has no click action.
        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultLayoutsBackgroundColor(Color.WHITE)
                .setEmptyLayout(inflateEmptyView(R.layout.layout_empty))
                .setEmptyLayout(R.layout.layout_empty)
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {
                        presenter.loadGoalExamList();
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
        presenter.loadGoalExamList();
    }

    /**
     * Inflates with a null parent, so the layout's root parameters are not applied to the returned
     * view.
     */
    private View inflateEmptyView(@LayoutRes int resId) {
        if (inflater == null) inflater = LayoutInflater.from(this);
        return inflater.inflate(resId, null);
    }


    @Override
    protected void initViews() {
        // Injects this activity's dependencies, including the presenter, through the activity
        // component.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_goal;
    }

    @Override
    public void showGoalExamList(List<GetGoalExamListResp> items) {
        // Null counts as an error: the list is cleared, the error layout is shown and
        // pull-to-refresh is disabled, leaving only the retry button. An empty list shows the
        // empty layout with refresh allowed. Otherwise the whole list is replaced and the refresh
        // indicator closes after a 1000 ms delay.
        if (items == null) {
            goals.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableRefresh(false);
        } else if (items.size() == 0) {
            goals.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showEmptyLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableRefresh(true);
        }  else {
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            goals.clear();
            goals.addAll(items);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(1000);
        }
    }
}
