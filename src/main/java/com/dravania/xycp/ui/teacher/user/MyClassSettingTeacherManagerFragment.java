/*
 * Shows one class's teachers as a paged, pull-to-refresh list and lets the user remove a teacher
 * after a confirmation dialog. initData reads the class id and a boolean flag from the arguments,
 * builds the list with a status overlay, and sends a 15-row first-page request through the
 * injected presenter. Results come back through the ClassMemberView callbacks, and only the
 * teacher ones act here. onTeacherListPageLoaded replaces the teachers list through a DiffUtil
 * diff, onTeacherListLoaded appends a load-more page, and onTeacherRemoved drops one row without
 * reloading. The flag is handed to the row binder.
 */
package com.dravania.xycp.ui.teacher.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.dravania.xycp.contract.ClassMemberContract;
import com.dravania.xycp.diff.MyClassSettingTeacherManagerDiff;
import com.dravania.xycp.model.req.teacher.mine.MyClassTeacherListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherRemoveTeachersReq;
import com.dravania.xycp.model.resp.teacher.mine.MyClassStudentListResp;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;
import com.dravania.xycp.presenter.teacher.mine.MemberManagePresenter;
import com.dravania.xycp.utils.ToastHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyClassSettingTeacherManagerFragment extends BaseFragment<MemberManagePresenter> implements ClassMemberContract.ClassMemberView {


    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    public StatusLayoutManager statusLayoutManager;
    public String classId;
    /**
     * One request object is shared by refresh, load-more and retry. It is assigned late in
     * initData, after the listeners that read it.
     */
    private MyClassTeacherListReq listRequest;
    /**
     * Read from the mangerAuth argument in initData, false when absent, and passed to the row
     * binder. Nothing else in this class reads it.
     */
    private boolean managerAuth;

    /**
     * Stores the class id under classId and the flag under mangerAuth. initData must read the same
     * keys, including that spelling.
     */
    public static MyClassSettingTeacherManagerFragment newInstance(String classId, boolean mangerAuth) {
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putBoolean("mangerAuth", mangerAuth);
        MyClassSettingTeacherManagerFragment fragment = new MyClassSettingTeacherManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Rows in display order. Removal code indexes into it by adapter position, so it must match
     * what the adapter shows.
     */
    public ArrayList<MyClassTeacherListResp> teachers = new ArrayList<>();

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViews2() {
        // Fills the injected fields, including presenter. This must happen before initData, which
        // calls the presenter.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myclass_manager_member;
    }

    /**
     * Handles a load-more reply. A non-empty page is appended and the list redrawn. A null or
     * empty page shows a no-more-data toast and ends the load as unsuccessful.
     */
    @Override
    public void onTeacherListLoaded(List<MyClassTeacherListResp> data) {
        if (data != null && data.size() > 0) {
            teachers.addAll(data);
            this.adapter.notifyDataSetChanged();
            // Closes the load-more footer after a 1000 ms delay.
            refreshLayout.finishLoadMore(1_000);
        } else {//没有更多数据
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Handles a first-page or refresh reply: null as an error, empty, fewer than 15 rows, or 15 or
     * more. For example, 20 rows replace the list and keep load-more on, while 4 rows replace it
     * and turn it off.
     */
    @Override
    public void onTeacherListPageLoaded(List<MyClassTeacherListResp> data, int status, String msg) {
        if (data == null) {// 数据错误
            // A failed reload keeps existing rows. With no rows, the error layout appears and both
            // gestures are disabled, leaving its retry button as the only way to reload.
            if (teachers.size() > 0) {//加载错误，数据还是有的，不需要清除页面
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();//显示原数据视图
                refreshLayout.finishRefresh(1_000);
            } else { // 显示网络加载错误提示
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            }
        } else if (data.size() == 0) { //获取数据为零
            // An empty reply never clears rows already shown.
            if (teachers.size() > 0) {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();//显示原数据视图
                refreshLayout.finishRefresh(1_000);
            } else {
                // 无任何数据
                statusLayoutManager.showEmptyLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                // Refresh stays on over the empty layout so the user can pull again.
                refreshLayout.setEnableRefresh(true);
            }
        } else if (data.size() < 15) {
            // Fewer than 15 rows means the last page, so load-more is turned off.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();//显示原数据视图
            // The diff must be computed while teachers still holds the old rows. Clearing first
            // would compare the new data with itself.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyClassSettingTeacherManagerDiff(teachers, data), true);
            teachers.clear();
            teachers.addAll(data);
            // Dispatch after teachers holds the new rows so rebinding reads current data.
            diffResult.dispatchUpdatesTo(this.adapter);
            refreshLayout.finishRefresh(1_000);
        } else {//加载成功
            // A full page of 15 may have more after it, so load-more is enabled.
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();//显示原数据视图
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyClassSettingTeacherManagerDiff(teachers, data), true);
            teachers.clear();
            teachers.addAll(data);
            diffResult.dispatchUpdatesTo(this.adapter);
            refreshLayout.finishRefresh(1_000);
        }
    }

    /**
     * The student callbacks of the shared contract do nothing here, because only teacher data is
     * requested.
     */
    @Override
    public void onStudentListPageLoaded(List<MyClassStudentListResp> data, int status, String msg) {

    }

    /**
     * The list is not reloaded after a removal. Only the row at position is dropped and animated
     * out, so later rows shift down by one; for example, removing position 2 of 5 moves the old
     * rows 3 and 4 to positions 2 and 3.
     */
    @Override
    public void onTeacherRemoved(int position) {
        showTipDialog("移除成功");
        teachers.remove(position);
        adapter.notifyItemRemoved(position);
    }

    /**
     * Builds the list UI, then issues the first request. The listeners read the listRequest field
     * when they fire, so it can be assigned below.
     */
    @Override
    protected void initData() {
        // Must be read before the binder is registered below, since the binder receives its value
        // at construction.
        managerAuth = getArguments().getBoolean("mangerAuth", false);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.main_refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadTeacherList(listRequest);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadTeacherListMore(listRequest);
            }
        });
        recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recyclerview);
        this.adapter = new MultiTypeAdapter();
        // A row's action reports its adapter position, which opens the removal dialog for that
        // teacher.
        MyClassTeacherManagerBinder.TeacherActionListener teacherActionListener = new MyClassTeacherManagerBinder.TeacherActionListener() {
            @Override
            public void onMemberAction(int position) {
                showRemoveDialog(position);
            }
        };
        this.adapter.register(MyClassTeacherListResp.class, new MyClassTeacherManagerBinder(teacherActionListener, managerAuth));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        // teachers is given to the adapter once. Later code mutates it and notifies the adapter
        // instead of calling setItems again.
        this.adapter.setItems(teachers);
        // 状态布局
        statusLayoutManager = new StatusLayoutManager.Builder(
                recyclerView)
                .setDefaultEmptyText("暂无教师信息")// 空数据界面
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")// 无网或者网络请求失败界面
                .setDefaultErrorClickViewText("重试")// 无网或者网络请求失败界面重试按钮
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                    }

                    // Retry from the error screen. It takes the token from the stored user info,
                    // restarts at row 0, and shows loading until onTeacherListPageLoaded replaces
                    // it.
                    @Override
                    public void onErrorChildClick(View view) {
                        listRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        listRequest.setStart(0);
                        presenter.loadTeacherList(listRequest);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
        // Loading shows until the first reply picks the success, empty or error layout.
        statusLayoutManager.showLoadingLayout();
        listRequest = new MyClassTeacherListReq();
        // Must equal the 15 that onTeacherListPageLoaded compares against to decide whether more
        // pages exist.
        listRequest.setLimit(15);
        listRequest.setToken(UserInfoManager.getInstance().getToken());
        listRequest.setStart(0);
        this.classId = getArguments().getString("classId");
        listRequest.setClassUuid(classId);
        presenter.loadTeacherList(listRequest);
    }

    /**
     * The teacher is looked up now and captured by the callback, so the request carries that
     * teacher's uuid. The position is forwarded so onTeacherRemoved removes that index.
     */
    public void showRemoveDialog(final int position) {
        MyClassTeacherListResp teacher = teachers.get(position);
        new MaterialDialog.Builder(this.context)
                .title((CharSequence) "提示")
                .content("你确定要移除" + teacher.getName() + "？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        MyClassSettingTeacherManagerFragment.this.showLoadingDialog("移除中");
                        TeacherRemoveTeachersReq deleteReq = new TeacherRemoveTeachersReq();
                        deleteReq.setClassUuid(classId);
                        deleteReq.setToken(UserInfoManager.getInstance().getToken());
                        deleteReq.setUserUuid(teacher.getUuid());
                        presenter.removeTeachers(deleteReq, position);
                    }
                }).show();
    }

    @Override
    public void onStudentListLoaded(List<MyClassStudentListResp> data) {

    }

    @Override
    public void onStudentRemoved(int position) {

    }
}
