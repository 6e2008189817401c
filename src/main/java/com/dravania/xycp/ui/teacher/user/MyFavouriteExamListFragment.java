/*
 * Shows a teacher's favourited exam papers as a paged, pull-to-refresh list and lets each row be
 * un-favourited. initData wires the refresh layout, a RecyclerView whose MultiTypeAdapter renders
 * examList, and a status layout, then builds one request (15 per page, start 0, the user's token
 * and grade, subject "01") and asks the presenter for the first page. The presenter answers
 * through showFavouriteExamPage for a first page, showFavouriteExamList for an appended page and
 * showCollectResult after an un-favourite. Refresh, load-more, retry and both filter methods all
 * pass the same request object, so filter values set once stay in effect for later loads.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Intent;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.FavouriteExamContract;
import com.dravania.xycp.diff.MyTeacherFavouriteExamListDiff;
import com.dravania.xycp.model.req.teacher.mine.CollectQuestionReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherFavouriteExamListReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherFavouriteExamListResp;
import com.dravania.xycp.presenter.teacher.mine.FavouriteExamPresenter;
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

public class MyFavouriteExamListFragment extends BaseFragment<FavouriteExamPresenter> implements FavouriteExamContract.FavouriteExamView {
    public StatusLayoutManager statusLayoutManager;
    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    /**
     * Set as the adapter's items in initData; the methods below change this list and then notify
     * the adapter instead of calling setItems again, so each change must be followed by a
     * notification.
     */
    public ArrayList<TeacherFavouriteExamListResp> examList = new ArrayList<>();
    /**
     * Created near the end of initData and reused by every later load; the filter methods write
     * into it rather than replacing it.
     */
    private TeacherFavouriteExamListReq favouriteExamReq;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // 分页
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {            //设置下拉刷新事件
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Passes the shared request unchanged; only the retry handler resets start to 0
                // before reloading.
                presenter.loadFavouriteExamList(favouriteExamReq);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {            //设置加载更多事件
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMoreFavouriteExamList(favouriteExamReq);
            }
        });
        // recylerView
        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        // Routes a row's un-favourite action, by adapter position, to cancelFavourite.
        FavouriteExamViewBinder.ExamActionListener listener = new FavouriteExamViewBinder.ExamActionListener() {
            @Override
            public void onCancelFavourite(int position) {
                cancelFavourite(position);
            }
        };
        adapter.register(TeacherFavouriteExamListResp.class, new FavouriteExamViewBinder(listener));
        SpacesItemDecoration itemDecortion = new SpacesItemDecoration(getActivity(), 1);
        itemDecortion.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(itemDecortion);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations switched off on the line above, a zero change duration keeps rows
        // from cross-fading when DiffUtil dispatches change events.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        // The adapter renders examList itself, so clearing or filling it changes what the list
        // shows once the adapter is notified.
        adapter.setItems(examList);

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
                        // Retry takes a fresh token from UserInfoManager and restarts at offset 0,
                        // then shows the loading layout so the error view is replaced while the
                        // request runs.
                        favouriteExamReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        favouriteExamReq.setStart(0);
                        presenter.loadFavouriteExamList(favouriteExamReq);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                }).build();
        // The loading layout stays up until showFavouriteExamPage swaps it for success, empty or
        // error.
        statusLayoutManager.showLoadingLayout();
        favouriteExamReq = new TeacherFavouriteExamListReq();
        // The page size 15 matches the threshold in showFavouriteExamPage, where a shorter page
        // turns load-more off.
        favouriteExamReq.setLimit(15);
        favouriteExamReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        favouriteExamReq.setStart(0);
        favouriteExamReq.setGrade(UserInfoManager.getInstance().getUserInfo().getGrade());
        // Subject starts as "01"; applyFilter and applyGradeSubject overwrite it.
        favouriteExamReq.setSubject("01");
        presenter.loadFavouriteExamList(favouriteExamReq);
    }

    /**
     * 取消收藏
     *
     * @param position
     */
    protected void cancelFavourite(int position) {
        // Builds an un-favourite request for the row's paper (type 1, operation type 1, the row's
        // uuid as paper uuid); the position goes through the presenter and comes back in
        // showCollectResult so the same row is removed.
        this.showLoadingDialog("取消中");
        TeacherFavouriteExamListResp item = examList.get(position);
        CollectQuestionReq req = new CollectQuestionReq();
        req.setType(1);
        req.setOperationType(1);
        req.setToken(UserInfoManager.getInstance().getToken());
        req.setPaperUuid(item.getUuid());
        presenter.collectQuestion(req, position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_favourite_exam_list;
    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    /**
     * Handles a first page in four cases: null means the request failed, so the list is emptied,
     * the error layout shown and both refresh and load-more disabled, leaving retry as the way
     * back; an empty list shows the empty layout with refresh still on; otherwise the list is
     * replaced through DiffUtil, and load-more is on only for a full page. Example: 9 items turns
     * load-more off, 15 items turns it on.
     */
    @Override
    public void showFavouriteExamPage(List<TeacherFavouriteExamListResp> data, int totalPage, String msg) {
        if (data == null) {// 请求出错
            examList.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
            // finishRefresh(false) ends the pull-to-refresh as failed.
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else if (data.size() == 0) {
            examList.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showEmptyLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
        } else if (data.size() < 15) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            // The diff is computed while examList still holds the old rows, and dispatched only
            // after examList holds the new ones, so the adapter's counts match the updates it
            // receives.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new MyTeacherFavouriteExamListDiff(examList, data), true);
            examList.clear();
            examList.addAll(data);
            result.dispatchUpdatesTo(adapter);
            // Ends the refresh indicator after a 1000 ms delay.
            refreshLayout.finishRefresh(1000);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new MyTeacherFavouriteExamListDiff(examList, data), true);
            examList.clear();
            examList.addAll(data);
            result.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);
        }
    }

    /**
     * Appends a further page and rebinds every row. A null or empty page shows the "no more data"
     * toast and ends load-more as failed; load-more is not disabled here, so the user can pull
     * again.
     */
    @Override
    public void showFavouriteExamList(List<TeacherFavouriteExamListResp> data) {
        if (data != null && data.size() > 0) {
            examList.addAll(data);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Runs after the presenter reports the un-favourite, with the position given to
     * cancelFavourite; only that row is removed and announced, so the other rows keep their views.
     */
    @Override
    public void showCollectResult(int position) {
        ToastHelper.showShortToast("已取消收藏");
        examList.remove(position);
        adapter.notifyItemRemoved(position);
    }

    /**
     * 应用过滤条件
     *
     * @param data
     */
    public void applyFilter(Intent data) {
        // getStringExtra returns null for a missing extra, so any of these six fields can become
        // null in the request.
        favouriteExamReq.setPeriod(data.getStringExtra("xueduanUuid"));
        favouriteExamReq.setGrade(data.getStringExtra("gradeUuid"));
        favouriteExamReq.setExamType(data.getStringExtra("examTypeUuid"));
        favouriteExamReq.setZujuanType(data.getStringExtra("zujuanTypeUuid"));
        favouriteExamReq.setSubject(data.getStringExtra("subjectUuid"));
        favouriteExamReq.setDifficultType(data.getStringExtra("difficultUuid"));
        // Clearing and notifying first blanks the list while the reload runs;
        // showFavouriteExamPage then diffs against the empty list.
        examList.clear();
        adapter.notifyDataSetChanged();
        presenter.loadFavouriteExamList(favouriteExamReq);
    }

    // 应用年级和科目
    public void applyGradeSubject(String gradeUuid, String subjectUuid) {
        // Only grade and subject change; other filter fields set earlier by applyFilter stay in
        // the request.
        favouriteExamReq.setGrade(gradeUuid);
        favouriteExamReq.setSubject(subjectUuid);
        examList.clear();
        adapter.notifyDataSetChanged();
        presenter.loadFavouriteExamList(favouriteExamReq);
    }
}
