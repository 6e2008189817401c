/*
 * Lists pending requests to join one class and lets the teacher accept or reject each one through
 * a confirm dialog. initData wires the refresh and load-more gestures, the RecyclerView with a
 * binder whose AuditListener opens the dialogs, and the status layout, then asks for the first
 * page. Confirming a dialog calls submitAudit, which sends status 1 or 2 for that row's uuid
 * together with its position. onClassAuditOperated then removes that row or reloads the list. A
 * reloaded page is merged into the shared audits list through DiffUtil, while load-more pages are
 * appended to it.
 */
package com.dravania.xycp.ui.teacher.user;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.ClassAuditContract;
import com.dravania.xycp.diff.MyClassMsgManagerDiff;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassAuditListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherClassAuditOperationReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherClassAuditListResp;
import com.dravania.xycp.presenter.teacher.mine.TeacherClassAuditPresenter;
import com.dravania.xycp.utils.ToastHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MyClassMsgManagerFragment extends BaseFragment<TeacherClassAuditPresenter> implements  ClassAuditContract.ClassAuditView {
    /**
     * The class UUID is stored under "classId", the same key that initData reads.
     */
    public static MyClassMsgManagerFragment newInstance(String classUuid) {
        Bundle args = new Bundle();
        args.putString("classId", classUuid);
        MyClassMsgManagerFragment fragment = new MyClassMsgManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public StatusLayoutManager statusLayoutManager;
    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    private TeacherClassAuditListReq auditListReq;
    /**
     * Shared with the adapter through setItems. Positions reported by the binder's listener index
     * into this list, and onClassAuditOperated removes rows from it by index.
     */
    public ArrayList<TeacherClassAuditListResp> audits = new ArrayList<>();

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
                presenter.loadClassAuditList(auditListReq);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadClassAuditListMore(auditListReq);
            }
        });
        //加载recycleview
        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        TeacherClassAuditBinder.AuditListener auditListener = new TeacherClassAuditBinder.AuditListener() {
            @Override
            public void onAuditDecision(final int position, boolean isAgree) {
                // The row and its position are captured when the button is tapped and passed
                // unchanged to submitAudit only if the positive button is pressed. Cancelling
                // sends nothing.
                final TeacherClassAuditListResp audit = audits.get(position);
                //处理审核
                if (isAgree) {
                    new MaterialDialog.Builder(getActivity())
                            .title((CharSequence) "处理申请")
                            .content("是否同意" + audit.getUserName() + "加入班级？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {

                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Status 1 means the request is accepted.
                                    submitAudit(1, audit, position);
                                }
                            })
                            .show();

                } else {
                    new MaterialDialog.Builder(getActivity())
                            .title((CharSequence) "处理申请")
                            .content("是否拒绝" + audit.getUserName() + "加入班级？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {

                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Status 2 means the request is rejected.
                                    submitAudit(2, audit, position);
                                }
                            })
                            .show();
                }
            }
        };
        // The binder gets the listener so that each row's buttons report their position and choice
        // back here.
        adapter.register(TeacherClassAuditListResp.class, new TeacherClassAuditBinder(auditListener));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        adapter.setItems(audits);


        // Same status setup as the notice list, except that the empty text describes pending
        // requests.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无待处理消息")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry from the error view reloads the first page and shows loading until
                        // onClassAuditPageLoaded picks a state.
                        presenter.loadClassAuditList(auditListReq);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();

        statusLayoutManager.showLoadingLayout();
        auditListReq = new TeacherClassAuditListReq();
        auditListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        auditListReq.setClassUuid(getArguments().getString("classId"));
        // Unlike the notice request, no start is set here. Only the token, the class UUID and a
        // limit of 15 are filled in.
        auditListReq.setLimit(15);
        presenter.loadClassAuditList(auditListReq);

    }

    // result：1 同意，2 拒绝
    public void submitAudit(int result, TeacherClassAuditListResp audit, int index) {
        // A progress dialog is shown before the operation is sent.
        showLoadingDialog("处理申请中");
        TeacherClassAuditOperationReq op = new TeacherClassAuditOperationReq();
        op.setToken(UserInfoManager.getInstance().getToken());
        op.setStatus(result);
        op.setUuid(audit.getUuid());
        // The row index travels with the request so that onClassAuditOperated can remove exactly
        // that row.
        presenter.operateClassAudit(op, index);
    }

    @Override
    public void onClassAuditOperated(int index) {
        // Any index other than -1 is removed from the list. For example, accepting position 2 of 5
        // rows removes it, notifyItemRemoved animates the removal, and the rows after it shift up
        // to positions 2 to 3. An index of -1 reloads the whole first page instead.
        if (index != -1) {
            showTipDialog("处理申请成功");
            audits.remove(index);
            adapter.notifyItemRemoved(index);
        } else {//重新加载列表
            presenter.loadClassAuditList(auditListReq);
        }
    }

    @Override
    public void onClassAuditMoreLoaded(List<TeacherClassAuditListResp> audits) {
        // Appends a non-empty page. A null or empty page shows the no-more-data toast and finishes
        // load-more as failed, while load-more stays enabled.
        if (audits != null && audits.size() > 0) {
            this.audits.addAll(audits);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onClassAuditPageLoaded(List<TeacherClassAuditListResp> audits) {
        //刷新页面
        if (audits == null) {
            // Unlike the notice list, null and empty both clear any rows already shown before
            // switching state. The two cases differ in the state set and in the argument passed to
            // setEnableRefresh.
            this.audits.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            // Both gestures are off after a failure, so the error view's retry button is the only
            // way to reload.
            refreshLayout.setEnableRefresh(false);
        } else if (audits.size() == 0) {
            this.audits.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showEmptyLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            // Refresh stays enabled on an empty result, so new requests can still be pulled in.
            refreshLayout.setEnableRefresh(true);
        } else if (audits.size() < 15) {
            // A page shorter than the limit of 15 means there is nothing more to load, so
            // load-more is turned off.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            // calculateDiff runs right away and reads this.audits as the old rows, so it must be
            // called before the list is cleared. Clearing first would diff against an empty list.
            // The true argument turns on move detection.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyClassMsgManagerDiff(this.audits, audits), true);
            this.audits.clear();
            this.audits.addAll(audits);
            // Updates are dispatched only after the list holds the new rows, so the adapter binds
            // the new contents while it applies the inserts, removals and moves.
            diffResult.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);
        } else {
            // A full page of 15 or more keeps load-more on, because another page may exist.
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyClassMsgManagerDiff(this.audits, audits), true);
            this.audits.clear();
            this.audits.addAll(audits);
            diffResult.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);
        }
    }


}
