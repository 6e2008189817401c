/*
 * Lists a class's teachers so the current user can grant or revoke class admin rights. initData
 * builds the refresh layout, a MultiTypeAdapter backed by the shared teachers list and a status
 * layout, then asks ClassTeacherListPresenter for a first page of 15 for the classUuid passed to
 * start. The presenter answers through showMyClassTeacherPage for a first page or refresh, and
 * through showMyClassTeacherList for later pages; role "1" entries are dropped before they are
 * shown. A row's action tap opens a confirm dialog whose positive button calls setClassAdmin, and
 * showSetClassAdminResult then reloads from the first page.
 */
package com.dravania.xycp.ui.teacher.user.myclass;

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
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.MyClassTeacherListContract;
import com.dravania.xycp.diff.MyClassTeacherMemberListDiff;
import com.dravania.xycp.model.req.teacher.mine.MyClassTeacherListReq;
import com.dravania.xycp.model.req.teacher.mine.SettingClassAdminReq;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;
import com.dravania.xycp.presenter.teacher.mine.ClassTeacherListPresenter;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MySettingManagerActivity extends BaseActivity<ClassTeacherListPresenter> implements MyClassTeacherListContract.MyClassTeacherListView{


    /**
     * Given teachers as its items, so changes to that list appear only after a notify call or a
     * diff dispatch.
     */
    public MultiTypeAdapter adapter;

    String classUuid;

    public RecyclerView recyclerView;

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;


    /**
     * Built near the end of initData and reused by refresh, load-more, retry and reload, so all
     * paging goes through this one object.
     */
    private MyClassTeacherListReq request;

    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayout;

    /**
     * Rows the adapter shows; showMyClassTeacherPage diffs against it before refilling it in
     * place, and later pages are appended to it.
     */
    public ArrayList<MyClassTeacherListResp> teachers = new ArrayList<>();

    @Override
    protected void initViews() {
        // Fills presenter through the activity component; initData calls presenter, so this
        // injection has to be done first.
        buildActivityComponent().inject(this);
    }

    /**
     * The class id is stored under the key "classUuid", read back in initData and sent with every
     * list and admin request.
     */
    public static void start(Context context,String classUuid) {
        Intent intent = new Intent(context, MySettingManagerActivity.class);
        intent.putExtra("classUuid",classUuid);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "设置管理员");

        refreshLayout = findViewById(R.id.main_refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Refresh and load-more both pass the shared request; how start moves between
                // pages is left to the presenter.
                presenter.loadMyClassTeacherList(request);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.loadMoreMyClassTeacherList(request);
            }
        });

        recyclerView = findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        MySettingManagerAdapter.OnManagerToggleListener listener = new MySettingManagerAdapter.OnManagerToggleListener(){

            @Override
            public void onActionClick(MyClassTeacherListResp planInfoResp) {
                showManagerDialog(planInfoResp);
            }
        };
        adapter.register(MyClassTeacherListResp.class, new MySettingManagerAdapter(listener));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The cast relies on the recycler view's item animator being a SimpleItemAnimator; turning
        // off change animations and zeroing their duration keeps diff-dispatched changes from
        // animating each row.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        // The adapter holds this same list reference, which is why later code changes teachers in
        // place instead of assigning a new list.
        adapter.setItems(teachers);

        // Wraps the recycler view so loading, empty and error layouts can replace it; only the
        // error layout's retry view is shown as clickable.
        statusLayout = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无教师")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry renews the token and resets the offset to 0 before reloading, then
                        // shows the loading layout until the presenter answers.
                        request.setToken(UserInfoManager.getInstance().getToken());
                        request.setStart(0);
                        presenter.loadMyClassTeacherList(request);
                        statusLayout.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        // Loading shows before the first request; showMyClassTeacherPage replaces it with the
        // success, empty or error layout.
        statusLayout.showLoadingLayout();

        // Read before the request is built, since the request and later admin calls carry it.
        classUuid = getIntent().getStringExtra("classUuid");

        request = new MyClassTeacherListReq();
        // Page size 15; showMyClassTeacherPage treats fewer than 15 rows as the last page.
        request.setLimit(15);
        request.setToken(UserInfoManager.getInstance().getToken());
        request.setStart(0);
        request.setClassUuid(classUuid);
        presenter.loadMyClassTeacherList(request);


    }

    /**
     * Builds the confirm text from the role: "3" asks to make the teacher an admin, "2" asks to
     * remove admin rights, and any other role leaves the message empty while the dialog still
     * opens.
     */
    public void showManagerDialog(final MyClassTeacherListResp resp){

        String message = "";
        if(resp.getRole().equals("3")){
            message = "确定要把"+resp.getName()+"设为管理员吗?";
        }else if(resp.getRole().equals("2")){
            message = "确定要取消"+resp.getName()+"的管理员权限吗?";
        }
        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .title("提示")
                .content(message)
                .positiveText("确定")
                .negativeText("取消").onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                showLoadingDialog("操作中");
                final SettingClassAdminReq settingClassAdminReq = new SettingClassAdminReq();
                settingClassAdminReq.setRoleUuid(resp.getRoleUuid());

                // Type 0 is sent for role "2" and 1 for role "3", matching the dialog text; for
                // any other role the type is left unset.
                if(resp.getRole().equals("2")){
                    settingClassAdminReq.setType(0);
                }else if(resp.getRole().equals("3")){
                    settingClassAdminReq.setType(1);
                }

                settingClassAdminReq.setClassUuid(classUuid);
                settingClassAdminReq.setToken(UserInfoManager.getInstance().getToken());
                presenter.setClassAdmin(settingClassAdminReq);
            }
        }).show();
    }

    @Override
    public void showSetClassAdminResult(boolean value) {
        showTipDialog("设置管理员成功！");
        request.setLimit(15);
        request.setToken(UserInfoManager.getInstance().getToken());
        request.setStart(0);
        request.setClassUuid(classUuid);
        presenter.loadMyClassTeacherList(request);
    }

    @Override
    public void showMyClassTeacherPage(List<MyClassTeacherListResp> list, int total, String message) {
        if(list == null){
            if(teachers.size()>0){
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayout.showSuccessLayout();
                refreshLayout.finishRefresh(1000);
            }else{
                statusLayout.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            }

        }else if(list.size() == 0){
            if(teachers.size()>0){
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayout.showSuccessLayout();
                refreshLayout.finishRefresh(1000);
            }else{
                statusLayout.showEmptyLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            }
        }else {

            if(list.size()<15){
                if(list.size()>0){
                    // A single row is treated as nothing to show: teachers is cleared and the
                    // empty layout shown, and dropRoleOne is not run on this path.
                    if(list.size() == 1){
                        teachers.clear();
                        adapter.notifyDataSetChanged();
                        statusLayout.showEmptyLayout();
                        refreshLayout.finishRefresh(false);
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(true);
                    }else{
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setEnableRefresh(true);
                        statusLayout.showSuccessLayout();
                        // Role "1" rows are removed before diffing, so the diff and teachers both
                        // see the filtered list; e.g. 5 rows with one role "1" leaves 4 shown.
                        dropRoleOne(list);
                        // The diff is computed against the old teachers before they are cleared;
                        // teachers is then refilled in place and the computed inserts, removals
                        // and moves are sent to the adapter.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyClassTeacherMemberListDiff(teachers, list), true);
                        teachers.clear();
                        teachers.addAll(list);
                        diffResult.dispatchUpdatesTo(adapter);
                        refreshLayout.finishRefresh(1000);
                    }
                }
            }else {
                dropRoleOne(list);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayout.showSuccessLayout();
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyClassTeacherMemberListDiff(teachers, list), true);
                teachers.clear();
                teachers.addAll(list);
                diffResult.dispatchUpdatesTo(adapter);
                refreshLayout.finishRefresh(1000);
            }

        }
    }

    /**
     * Removes in place every entry whose role is "1"; after each removal i steps back so the
     * element that shifted into slot i is checked too, e.g. roles [1, 1, 3] become [3]. A null
     * role throws NullPointerException.
     */
    private static void dropRoleOne(List<MyClassTeacherListResp> list) {
        for(int i = 0;i<list.size();i++){
            if(list.get(i).getRole().equals("1")){
                list.remove(i);
                i--;
            }
        }
    }

    @Override
    public void showMyClassTeacherList(List<MyClassTeacherListResp> myClassStudentList) {
        // Later pages get the same role "1" filter and are appended with no diff.
        if (myClassStudentList != null && myClassStudentList.size() > 0) {
            dropRoleOne(myClassStudentList);
            teachers.addAll(myClassStudentList);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            // A null or empty later page ends load-more as failed and shows the no-more-data
            // toast.
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myclass_member_list;
    }
}
