/*
 * Shows the chapter tree of the selected book in an expandable list. The tree is drawn either as a
 * plain two-level list or, when the response sets the GZ flag, through a grid adapter whose
 * lessons sit one level deeper. A pull to refresh runs loadChapters, which reads book, course and
 * grade from static fields of NewWeikeFragment and asks the injected presenter for chapters. The
 * result arrives in showChapterList, which builds the adapter for the mode, ends the refresh and
 * switches the status view. groupList and childList are shared by these steps and by the click
 * handlers, which index them by group position. Tapping a lesson opens WeikeContentActivity with
 * its value, name and the book.
 */
package com.dravania.xycp.ui.weike;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.weike.contract.WeikeListContract;
import com.dravania.xycp.model.req.weike.GetChapterReq;
import com.dravania.xycp.model.resp.weike.WeikeChildResp;
import com.dravania.xycp.model.resp.weike.WeikeGroupResp;
import com.dravania.xycp.model.resp.weike.WeikeListInfoResp;
import com.dravania.xycp.weike.ChapterPresenter;
import com.dravania.xycp.ui.common.NewWeikeFragment;
import com.dravania.xycp.ui.weike.adapter.WeikeExpandableAdapter;
import com.dravania.xycp.ui.weike.adapter.WeikeGroupAdapter;
import com.dravania.xycp.utils.ToastHelper;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WeikeSonFragment extends BaseFragment<ChapterPresenter> implements WeikeListContract.View2 {

    TwinklingRefreshLayout refreshLayout;
    ExpandableListView listView;
    /**
     * One child list per group position; showChapterList adds empty slots, and a group tap in
     * plain mode fills the slot.
     */
    List<List<WeikeChildResp>> childList;//二级指标的集合的集合
    /**
     * Groups of the last response; after a non-empty response this field is the response's own
     * list.
     */
    List<WeikeGroupResp> groupList;//一级指标datas
    /**
     * Plain-mode adapter; null until the first non-empty plain response.
     */
    WeikeExpandableAdapter expandAdapter;
    /**
     * GZ-mode adapter; null until the first non-empty GZ response.
     */
    WeikeGroupAdapter gridAdapter;

    /**
     * Switches the list between the loading, empty, error and content views.
     */
    StatusLayoutManager statusLayout;

    /**
     * Book value of the last chapter request. loadChapters skips a new request while the selection
     * still equals it, unless the selection is empty or no chapters are shown.
     */
    String currentBook = "";
    /**
     * True only when the response's isGZ string is exactly "true"; it picks the adapter and turns
     * off the child click handler.
     */
    boolean isGz = false;

    public static WeikeSonFragment newInstance(String book) {
        WeikeSonFragment fragment = new WeikeSonFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weike_son;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Both lists are created here, so the handlers and loadChapters can use them without a
        // null check on the list.
        refreshLayout = (TwinklingRefreshLayout) rootView.findViewById(R.id.weike_son_tr);
        listView = (ExpandableListView) rootView.findViewById(R.id.exListView_weike_son);
        childList = new ArrayList<>();
        groupList = new ArrayList<>();
        // Returning false lets ExpandableListView still expand or collapse the group itself after
        // this handler runs.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // For a group with no children, the arrow is set to not expanded in whichever mode
                // is active, and a toast says no lessons were found.
                if (groupList.get(groupPosition).getList() == null
                        || groupList.get(groupPosition).getList().size() == 0) {
                    //二级列表数量为0
                    if (isGz){
                        if (gridAdapter != null){
                            gridAdapter.updateIndicator(groupPosition,false);
                        }
                    }else {
                        if (expandAdapter != null){
                            expandAdapter.updateGroupIndicator(groupPosition, false);
                        }
                    }

                    ToastHelper.showShortToast("对不起，没有查询到符合条件的微课");
                } else {
                    // In plain mode, isExpanded is read before the list toggles the group, so the
                    // indicator gets the state from before the tap.
                    if (!isGz){
                        //二级列表数量大于0,并且不是GZ模式
                        boolean isExpanded = parent.isGroupExpanded(groupPosition);
                        //首先改变指示器的方向
                        expandAdapter.updateGroupIndicator(groupPosition, isExpanded);
                        //然后把二级数据填充进数组
                        childList.get(groupPosition).clear(); //把二级数据先清除
                        // The slot is refilled with fresh copies of name, type and value on every
                        // tap, so it follows the group's current list. This relies on
                        // showChapterList having added a slot for this position.
                        List<WeikeChildResp> childs = childList.get(groupPosition); //二级数据
                        //最后把二级数据拷贝进数组
                        if (groupList.get(groupPosition).getList() != null) {
                            for (int i = 0; i < groupList.get(groupPosition).getList().size(); i++) {
                                WeikeChildResp bean = new WeikeChildResp();
                                bean.setName(groupList.get(groupPosition).getList().get(i).getName());
                                bean.setType(groupList.get(groupPosition).getList().get(i).getType());
                                bean.setValue(groupList.get(groupPosition).getList().get(i).getValue());
                                childs.add(bean);
                            }
                        }
                    }
                }
                // Both adapters are notified, since either one may be attached.
                if (gridAdapter != null){
                    gridAdapter.notifyDataSetChanged();
                }
                if (expandAdapter != null) {
                    expandAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        //子选项点击事件
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // In GZ mode lessons open through the grid adapter's listener instead; returning
                // true marks the click as handled in both modes.
                if (!isGz){
                    //GZ模式下选择不触发点击
                    Intent intent = new Intent(getActivity(), WeikeContentActivity.class);
                    // Reads the copies built by the group handler, so a child is only reachable
                    // after its group was tapped.
                    intent.putExtra("lesson", childList.get(groupPosition).get(childPosition).getValue());
                    intent.putExtra("name", childList.get(groupPosition).get(childPosition).getName());
                    // The book is read from NewWeikeFragment's static selection at click time.
                    intent.putExtra("book",NewWeikeFragment.selectedBookValue);
                    startActivity(intent);
                }
                return true;
            }
        });

        SinaRefreshView headerView = new SinaRefreshView(getContext());
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getContext());
        refreshLayout.setBottomView(loadingView);

        // Only pull-down refresh is enabled, so this class always passes page 1 to
        // finishRefreshOrLoad.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The reload runs 600 ms after the pull, on the looper of the thread that created
                // this Handler. The page tag is reset to 1 first, matching the page 1 passed to
                // finishRefreshOrLoad. A page removed meanwhile does nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        setPageIndex(listView, 1);
                        loadChapters();
                    }
                }, 600);
            }

        });
        // The retry button on the error view starts a refresh, which goes through the same delayed
        // load as a pull.
        statusLayout = new StatusLayoutManager.Builder(listView)
                .setDefaultEmptyText("暂无数据")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)//设置加载页面
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        //刷新
                        if (refreshLayout != null) {
                            refreshLayout.startRefresh();
                        }
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }

                })
                .build();

    }

    @Override
    protected void initViews2() {
        // Fills presenter through the fragment component; loadChapters needs it to send a request.
        buildFragmentComponent().inject(this);
    }

    /**
     * 展示微课目录列表 结果
     *
     * @param resp
     */
    @Override
    public void showChapterList(WeikeListInfoResp resp) {
        // Clears the old list object before the field is pointed at the response's list;
        // resp.getList() must be non-null.
        groupList.clear();
        // An empty response shows the empty view, and the groups stay cleared.
        if (resp.getList().size()>0){
            groupList = resp.getList();
            //根据返回的一级指标数组的大小来决定二级指标的种类数 先填充一下
            for (int i = 0; i < groupList.size(); i++) {
                ArrayList<WeikeChildResp> childs = new ArrayList<>();
                childList.add(childs);
            }

            // getIsGZ must be non-null; any value other than "true" selects the plain list.
            isGz = resp.getIsGZ().equals("true");

            if (isGz){
                gridAdapter = new WeikeGroupAdapter(getActivity(),resp.getList(), isGz,1);
                listView.setAdapter(gridAdapter);
                gridAdapter.notifyDataSetChanged();
                // The listener walks group, then child, then lesson lists in groupList, the same
                // list object the grid adapter was given.
                gridAdapter.setOnChildListener(new WeikeGroupAdapter.ChildSelectListener() {
                    @Override
                    public void onChildSelected(int group, int child, int position) {
                        //点击微课查看内容
                        Intent intent = new Intent(context, WeikeContentActivity.class);
                        intent.putExtra("lesson", groupList.get(group).getList().get(child).getList().get(position).getValue());
                        intent.putExtra("name", groupList.get(group).getList().get(child).getList().get(position).getName());
                        intent.putExtra("book",NewWeikeFragment.selectedBookValue);
                        context.startActivity(intent);
                    }
                });
                if (gridAdapter != null){
                    gridAdapter.notifyDataSetChanged();
                }
            }else {
                // This adapter shares childList and groupList with the group handler, so slots
                // refilled there show up after the notify.
                expandAdapter = new WeikeExpandableAdapter(childList, groupList, getActivity());
                listView.setAdapter(expandAdapter);
                expandAdapter.notifyDataSetChanged();
            }
            // Ends the refresh spinner started by a pull, by refresh() or by retry.
            finishRefreshOrLoad(1, refreshLayout);
            //如果返回的列表有内容，则显示列表
            statusLayout.showSuccessLayout();
        }else {
            //否则显示无数据
            statusLayout.showEmptyLayout();
            finishRefreshOrLoad(1, refreshLayout);
        }

    }

    /***
     * 加载微课数据
     */
    private void loadChapters() {
        // A new request is sent only when the book changed since the last one, when the
        // selection is empty, or when no chapters are shown. Old groups and children are cleared and both adapters notified
        // first, so stale chapters are not shown during the load.
        if (!NewWeikeFragment.selectedBookValue.equals(currentBook) || (NewWeikeFragment.selectedBookValue.equals(""))
                || groupList.isEmpty()) {
            if (childList != null) {
                childList.clear();
            }
            if (groupList != null) {
                groupList.clear();
            }
            if (gridAdapter != null){
                gridAdapter.notifyDataSetChanged();
            }
            if (expandAdapter != null){
                expandAdapter.notifyDataSetChanged();
            }
            // Recorded before the request is sent, so a later call with the same book is skipped
            // once chapters are shown.
            currentBook = NewWeikeFragment.selectedBookValue;
            // Token comes from the current user's info, which must be present.
            GetChapterReq weiKeListReq = new GetChapterReq();
            weiKeListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
            Log.e("NewWeikeFragment.book==", "---------->>>>" + NewWeikeFragment.selectedBookValue);
            weiKeListReq.setBook(NewWeikeFragment.selectedBookValue);
            // Course and grade come from static fields too, but only the book is compared with
            // currentBook, so a change of course or grade alone does not reload while chapters are
            // shown.
            weiKeListReq.setCourse(NewWeikeFragment.currentCourseValue);
            weiKeListReq.setGrade(NewWeikeFragment.selectedGradeCode);
            //展示loading页面
            statusLayout.showLoadingLayout();
            // showChapterList takes the status view off loading when the result arrives.
            presenter.loadChapterList(weiKeListReq);
        } else {
            //不加载了
            if (refreshLayout != null){
                // A skipped load still ends the spinner, so the pull does not stay open.
                finishRefreshOrLoad(1, refreshLayout);
            }
        }
    }

    /**
     * 触发刷新
     */
    public void refresh(){
        // Does nothing before initViews has set refreshLayout; otherwise the load runs through the
        // refresh listener and its 600 ms delay, and loadChapters may still skip it.
        if (refreshLayout!= null){
            refreshLayout.startRefresh();
        }
    }

    /**
     * 设置列表的页码
     *
     * @param view
     * @param pageNum
     */
    protected void setPageIndex(View view, int pageNum) {
        // Stores the page number as a tag on the view under page_index; this class only ever
        // writes 1.
        view.setTag(R.id.page_index, pageNum);
    }

    /**
     * 结束刷新或加载更多
     *
     * @param pageIndex
     * @param refreshLayout
     */
    void finishRefreshOrLoad(int pageIndex, TwinklingRefreshLayout refreshLayout) {
        //刷新列表
        if (pageIndex == 1) {
            // Page 1 ends a pull-down refresh, and any other page ends a load-more; refreshLayout
            // must be non-null.
            refreshLayout.finishRefreshing();
        }
        //加载更多
        else {
            refreshLayout.finishLoadmore();
        }
    }
}
