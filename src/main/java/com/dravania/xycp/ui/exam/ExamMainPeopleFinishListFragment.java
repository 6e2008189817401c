/*
 * Shows a paged list of group exam entries and keeps the screen state in step with each server
 * reply. initData wires pull-to-refresh and load-more to presenter calls that all send one shared
 * request object, binds a MultiTypeAdapter to examList, wraps the list in a status layout, then
 * asks for the first page. Replies come back through showPeoplesExamListPage, which replaces
 * examList and chooses the status view and whether more pages can load, and through
 * showPeoplesExamList, which appends a further page. reloadExams resets the request with new
 * subject and grade filters and asks for the first page again.
 */
package com.dravania.xycp.ui.exam;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.exam.PeoplesExamListContract;
import com.dravania.xycp.model.req.exam.GetPeoplesExamListReq;
import com.dravania.xycp.model.resp.exam.GetPeoplesExamListResp;
import com.dravania.xycp.presenter.exam.PeopleExamListPresenter;
import com.dravania.xycp.ui.teacher.user.MyClassInfoActivity;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 考试列表
 */
public class ExamMainPeopleFinishListFragment extends BaseFragment<PeopleExamListPresenter> implements PeoplesExamListContract.PeoplesExamListView {

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Refresh, load-more, retry and reloadExams all send this same object, so filters set by
     * reloadExams stay in effect for later refreshes. Start is set to 0 in initData and
     * reloadExams, and this file never changes it for load-more.
     */
    private GetPeoplesExamListReq request = new GetPeoplesExamListReq();
    public MultiTypeAdapter adapter;
    public ArrayList<GetPeoplesExamListResp> examList = new ArrayList<>();

    StatusLayoutManager statusLayout;

    /**
     * Both ids go into the arguments bundle. initData applies them only when subjectId is
     * non-empty, so newInstance("","") leaves the request without subject or grade filters.
     */
    public static ExamMainPeopleFinishListFragment newInstance(String subjectId, String gradeId) {
        Bundle args = new Bundle();
        args.putString("gradeId", gradeId);
        args.putString("subjectId", subjectId);
        ExamMainPeopleFinishListFragment fragment = new ExamMainPeopleFinishListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam_main_people_list;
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
        // The limit of 15 matches the size check in showPeoplesExamListPage: a reply of 15 or more
        // items turns load-more on, and anything shorter turns it off.
        request.setLimit(15);
        //初始化刷新控件
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh resends the current request, filters included, and the reply
                // replaces the list.
                presenter.requestPeoplesExamList(request);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more sends the same request object, and its reply is appended in
                // showPeoplesExamList.
                presenter.requestPeoplesExamListMore(request);
            }
        });

        //初始化recyclerView
        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        recyclerView.setBackgroundColor(Color.parseColor("#f2f2f2"));

        adapter = new MultiTypeAdapter();
        ExamListPeopleItemBinder.PeopleClickListener peopleClickListener = new ExamListPeopleItemBinder.PeopleClickListener() {
            @Override
            public void onExamClick(String examId, int type) {
            }
        };
        adapter.register(GetPeoplesExamListResp.class, new ExamListPeopleItemBinder(peopleClickListener));

        final SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity(), 1);
        decoration.setDrawable(R.drawable.tweet_recycleview_separate_line);

        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(adapter);

        // The adapter holds the examList reference, so later clear or addAll calls followed by
        // notifyDataSetChanged update the screen without another setItems.
        adapter.setItems(examList);

        // The status layout wraps the recycler and switches between loading, empty, error and
        // content views. Only the error view shows a clickable retry control.
        statusLayout = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("\u6682\u65e0\u7fa4\u4f53\u6d4b\u6570\u636e")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading).setDefaultErrorText("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e").setDefaultErrorClickViewText("\u91cd\u8bd5")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry asks for the first page again and shows the loading view until
                        // showPeoplesExamListPage picks the next state.
                        presenter.requestPeoplesExamList(request);
                        statusLayout.showLoadingLayout();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();
        statusLayout.showLoadingLayout();
        // The token is read from the current user info before each first-page request, and start 0
        // selects the first page.
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setStart(0);
        // gradeId is copied whenever subjectId is present, even if gradeId is empty.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("subjectId"))) {
            request.setSubject(getArguments().getString("subjectId"));
            request.setGrade(getArguments().getString("gradeId"));
        }

        presenter.requestPeoplesExamList(request);
    }

    @Override
    public void showPeoplesExamListPage(List<GetPeoplesExamListResp> list, int code) {
        // adapter is only set in initData, so a reply that arrives before the views are built is
        // ignored.
        if (adapter != null) {
            // Code 401 is checked before list, so it empties the list and shows the dialog
            // whatever list holds. Only this branch passes false to refreshLayout.setEnableRefresh.
            if (code == 401) {
                examList.clear();
                adapter.notifyDataSetChanged();
                statusLayout.showSuccessLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                //发现由于该用户不是班主任 或者尚未是任何班级成员时
                new MaterialDialog.Builder(getActivity())
                        .title((CharSequence) "\u63d0\u793a").content("\u5bf9\u4e0d\u8d77\uff0c\u4f60\u6ca1\u6709\u52a0\u5165\u4efb\u4f55\u73ed\u7ea7\uff0c\u6240\u4ee5\u770b\u4e0d\u5230\u7fa4\u4f53\u8bca\u65ad\u5594~ \n\u5feb\u5230\u3010\u6211\u7684-\u6211\u7684\u73ed\u7ea7\u3011\u4e2d\u53bb\u5b8c\u5584\u73ed\u7ea7\u4fe1\u606f\u5427")
                        .positiveText("\u53bb\u8bbe\u7f6e").negativeText("\u8df3\u8fc7").cancelable(false).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        MyClassInfoActivity.start(getActivity());
                    }
                }).show();
            } else if (list == null) {
                examList.clear();
                adapter.notifyDataSetChanged();
                statusLayout.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);

            } else if (list.size() == 0) {
                examList.clear();
                adapter.notifyDataSetChanged();
                statusLayout.showEmptyLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            } else if (list.size() < 15) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayout.showSuccessLayout();
                examList.clear();
                examList.addAll(list);
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(1000);
            } else {
                // A full page of 15 may have more behind it, so load-more is enabled.
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayout.showSuccessLayout();
                examList.clear();
                examList.addAll(list);
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(1000);
            }

        }
    }

    /**
     * 点击刷新
     *
     * @param subjectId
     * @param gradeId
     */
    public void reloadExams(String subjectId, String gradeId) {
        // Every request field is reset here, so passing empty ids sends the request with empty
        // subject and grade values, and start returns to the first page.
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setLimit(15);
        request.setSubject(subjectId);
        request.setGrade(gradeId);
        request.setStart(0);
        //判空
        if (presenter != null) {
            presenter.requestPeoplesExamList(request);
        } else {
            ToastHelper.showShortToast("\u7a7a");
        }

    }

    @Override
    public void showPeoplesExamList(List<GetPeoplesExamListResp> list) {
        // A non-empty page is appended after the rows already shown. A null or empty page shows
        // the no-more-data toast and ends load-more as failed, but load-more is not disabled, so
        // the user can pull again.
        if (null != list && list.size() > 0) {
            examList.addAll(list);//把添加的内容加入
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);

        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }
}
