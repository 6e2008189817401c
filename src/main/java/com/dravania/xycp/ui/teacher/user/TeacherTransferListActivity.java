/*
 * Lists the teachers of one class so the current teacher can hand the class over to one of them.
 * initData wires up pull-to-refresh, load-more and a status layout, then requests the first page
 * of up to 15 teachers for the class uuid taken from the intent. Results come back through
 * showMyClassTeacherPage, which replaces the list, and through showMyClassTeacherList, which
 * appends to it. Picking a row opens a confirmation dialog whose confirm sends a transfer request;
 * on success the screen posts class events and reloads from the start.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.TransferClassContract;
import com.dravania.xycp.diff.MyClassTeacherMemberListDiff;
import com.dravania.xycp.event.ClassListChangedEvent;
import com.dravania.xycp.event.ClassTransferredEvent;
import com.dravania.xycp.model.req.teacher.mine.MyClassTeacherListReq;
import com.dravania.xycp.model.req.teacher.mine.TransferClassReq;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;
import com.dravania.xycp.presenter.teacher.mine.MyClassTeacherPresenter;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 教师转让班级列表
 */
public class TeacherTransferListActivity extends BaseActivity<MyClassTeacherPresenter> implements TransferClassContract.TransferClassView {
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;

    /**
     * Backing list for the adapter, attached only once with setItems. It is changed in place and
     * the adapter is notified after each change, so it must not be swapped for a new list.
     */
    public ArrayList<MyClassTeacherListResp> teacherList = new ArrayList<>();
    private com.afollestad.materialdialogs.MaterialDialog dialog;
    String classUuid;
    /**
     * One request object is reused by refresh, load-more, retry and the reload after a transfer;
     * retry and the post-transfer reload reset start to 0 first.
     */
    private MyClassTeacherListReq listRequest;

    /**
     * The class uuid travels as the "classUuid" extra, which initData reads back under the same
     * key.
     */
    public static void start(Context context, String classUuid) {
        Intent starter = new Intent(context, TeacherTransferListActivity.class);
        starter.putExtra("classUuid", classUuid);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myclass_member_list;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "转让班级");
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.main_refreshLayout);
        // listRequest is only assigned near the end of this method; the refresh and load-more
        // listeners read it when they fire, not when they are registered.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.loadMyClassTeacherList(listRequest);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.loadMoreMyClassTeacherList(listRequest);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        // Row clicks come back as the whole teacher item rather than a position, so the dialog
        // gets the name and uuid directly.
        TeacherTransferListViewBinder.OnTransferClickListener listener = new TeacherTransferListViewBinder.OnTransferClickListener() {

            @Override
            public void onTransferClick(MyClassTeacherListResp org) {
                showTransferDialog(org);
            }
        };
        adapter.register(MyClassTeacherListResp.class, new TeacherTransferListViewBinder(listener));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);//防止列表刷新闪动
        recyclerView.setAdapter(adapter);
        adapter.setItems(teacherList);
        // The status layout wraps the recycler view and switches between loading, empty, error and
        // content states; only the error state shows a button, and that button retries.
        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无教师可接管此班级，您可以通过解散班级操作解除班级关系")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View v) {

                    }

                    @Override
                    public void onErrorChildClick(View v) {
                        // Retry refreshes the token and rewinds to the first page, then shows the
                        // loading state while the request runs.
                        listRequest.setToken(UserInfoManager.getInstance().getToken());
                        listRequest.setStart(0);
                        presenter.loadMyClassTeacherList(listRequest);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onCustomerChildClick(View v) {

                    }
                })
                .build();
        statusLayoutManager.showLoadingLayout();
        classUuid = getIntent().getStringExtra("classUuid");
        listRequest = new MyClassTeacherListReq();
        // The limit of 15 is also the page size that showMyClassTeacherPage compares against to
        // decide whether more pages may exist.
        listRequest.setLimit(15);
        listRequest.setToken(UserInfoManager.getInstance().getToken());
        listRequest.setStart(0);
        listRequest.setClassUuid(classUuid);
        presenter.loadMyClassTeacherList(listRequest);
    }

    /**
     * Confirming shows a loading dialog and builds a transfer request from the chosen teacher's
     * uuid, this class and the current token; the outcome arrives later through onTransferSuccess.
     */
    public void showTransferDialog(final MyClassTeacherListResp org) {
        dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .title("提示")
                .content("你确定要把此班级转让给" + org.getName() + "?")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                        showLoadingDialog("转让中");
                        TransferClassReq req = new TransferClassReq();
                        req.setTeacherUuid(org.getUuid());
                        req.setClassUuid(classUuid);
                        req.setToken(UserInfoManager.getInstance().getToken());
                        presenter.transferClass(req);
                    }
                })
                .show();
    }

    @Override
    public void onTransferSuccess() {
        ClassListChangedEvent classListChangedEvent = new ClassListChangedEvent();
        RxBus.getInstance().post(classListChangedEvent);
        ClassTransferredEvent classTransferredEvent = new ClassTransferredEvent();
        RxBus.getInstance().post(classTransferredEvent);
        showTipDialog("转让班级成功");
        listRequest.setLimit(15);
        listRequest.setToken(UserInfoManager.getInstance().getToken());
        listRequest.setStart(0);
        listRequest.setClassUuid(classUuid);
        presenter.loadMyClassTeacherList(listRequest);
    }

    @Override
    public void showMyClassTeacherPage(List<MyClassTeacherListResp> t, int error, String msg) {
        // A null page means the load failed. If rows are already shown, they stay and load-more is
        // turned off. If there are none, refresh and load-more are both disabled, so the error
        // layout's retry button is the only way to reload.
        if (t == null) {
            //加载失败
            if (teacherList.size() > 0) {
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
            // An empty page keeps existing rows with load-more enabled; with no rows it shows the
            // empty layout and leaves refresh enabled.
            if (t.size() == 0) {
                if (teacherList.size() > 0) {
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
                // Fewer than 15 rows marks the last page, so load-more is disabled, while a page
                // of 15 or more keeps it enabled; for example, 8 rows disable it and 15 enable it.
                if (t.size() < 15) {
                    if (t.size() > 0) {
                        //刷新成功
                        if (t.size() == 1) {
                            //只有一条时视为无可接管的教师
                            teacherList.clear();
                            // A one-row page clears the list even if rows were shown before, then
                            // shows the empty layout.
                            adapter.notifyDataSetChanged();
                            statusLayoutManager.showEmptyLayout();
                            refreshLayout.finishRefresh(false);
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.setEnableRefresh(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                            refreshLayout.setEnableRefresh(true);
                            statusLayoutManager.showSuccessLayout();
                            for (int i = 0; i < t.size(); i++) {
                                // Rows whose role is "1" are removed from t as the loop reaches
                                // them; t is then both the diff target and the new list content.
                                if (t.get(i).getRole().equals("1")) {
                                    t.remove(i);
                                }
                            }
                            // The diff is computed while teacherList still holds the old rows.
                            // Only then is the list cleared and refilled, and the recorded updates
                            // are dispatched to the adapter.
                            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyClassTeacherMemberListDiff(teacherList, t), true);
                            teacherList.clear();
                            teacherList.addAll(t);
                            diffResult.dispatchUpdatesTo(adapter);
                            refreshLayout.finishRefresh(1000);
                        }
                    }
                } else {
                    // The same role "1" removal runs on full pages before they are diffed.
                    for (int i = 0; i < t.size(); i++) {
                        if (t.get(i).getRole().equals("1")) {
                            t.remove(i);
                        }
                    }
                    //刷新成功
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyClassTeacherMemberListDiff(teacherList, t), true);
                    teacherList.clear();
                    teacherList.addAll(t);
                    diffResult.dispatchUpdatesTo(adapter);
                    refreshLayout.finishRefresh(1000);
                }
            }
        }
    }

    @Override
    public void showMyClassTeacherList(List<MyClassTeacherListResp> showMyClassMemberResp) {
        // Load-more results are appended as given, without the role filter or diff used for first
        // pages. An empty or null result shows the no-more-data toast and ends load-more as
        // failed.
        if (showMyClassMemberResp == null || showMyClassMemberResp.size() <= 0) {
            //没有更多数据
            ToastHelper.show(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        } else {
            teacherList.addAll(showMyClassMemberResp);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        }
    }
}
