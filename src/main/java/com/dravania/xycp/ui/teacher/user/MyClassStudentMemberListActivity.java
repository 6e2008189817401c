/*
 * Shows one class's students in a paged, pull-to-refresh list, and each row can be removed after a
 * confirmation dialog. initData builds one request object from the launch intent's class id, with
 * a page size of 15 and a start of 0, and hands it to the shared member presenter. The presenter
 * answers through onStudentListPageLoaded for a first page or a new search, and through
 * onStudentListLoaded for appended pages. Each callback edits the students list held by the
 * adapter and then notifies it, while the status layout switches among loading, empty, error and
 * the list itself. A toolbar search view re-runs the first-page load with a name filter.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.ClassMemberContract;
import com.dravania.xycp.model.req.teacher.mine.MyClassStudentListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherRemoveStudentsReq;
import com.dravania.xycp.model.resp.teacher.mine.MyClassStudentListResp;
import com.dravania.xycp.model.resp.teacher.mine.MyClassTeacherListResp;
import com.dravania.xycp.presenter.teacher.mine.MemberManagePresenter;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.ToastHelper;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MyClassStudentMemberListActivity extends BaseActivity<MemberManagePresenter>  implements ClassMemberContract.ClassMemberView{

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;//刷新

    public RecyclerView recyclerView;

    public MultiTypeAdapter adapter;

    public StatusLayoutManager statusLayoutManager;
    /**
     * One query object shared by refresh, load-more, retry and search. It is only built at the end
     * of initData, and the listeners registered earlier read this field when they fire, not when
     * they are created.
     */
    private MyClassStudentListReq request;
    /**
     * Rows shown by the adapter; the positions passed to showRemoveConfirm and onStudentRemoved
     * are indexes into this list.
     */
    public ArrayList<MyClassStudentListResp> students= new ArrayList<MyClassStudentListResp>();

    /**
     * Class id read from the "clsssid" extra and sent with every list request and every remove
     * request.
     */
    String classUuid;
    TextView titleView;

    /**
     * Launches the screen; the type extra is passed to the row binder, which gets 0 when the extra
     * is absent.
     */
    public static void start(Context context, String clsssid,int type) {
        Intent intent = new Intent(context, MyClassStudentMemberListActivity.class);
        intent.putExtra("clsssid", clsssid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Runs the activity component's injection on this instance.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myclass_member_list;
    }

    @Override
    protected void initData() {
		Toolbar toolbar = (Toolbar)findViewById(R.id.tool_bar);
		setupToolbarNavCallback(toolbar,"学生列表");
        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        classUuid=getIntent().getStringExtra("clsssid");
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.main_refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {//刷新
                // Reuses the same request, so a name set by a search stays in effect when the user
                // pulls to refresh.
                presenter.loadStudentList(request);
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {//加载更多
                // Takes the presenter's load-more path, whose result arrives in
                // onStudentListLoaded and is appended instead of replacing the rows.
                presenter.loadStudentListMore(request);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        /**
         * 初始化Adapeter
         */


        adapter=new MultiTypeAdapter();
        // A row tap reports its adapter position, which is used directly as the index into
        // students.
        MyClassStudentListBinder.StudentTransferListener  studentTransferListener=new MyClassStudentListBinder.StudentTransferListener() {
            @Override
            public void onTransferClick(int position) {
                showRemoveConfirm(position);
            }
        };

        adapter.register(MyClassStudentListResp.class, new MyClassStudentListBinder(studentTransferListener,getIntent().getIntExtra("type",0)));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    	recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        // The adapter is given this same list, so later code changes students and then calls a
        // notify method instead of calling setItems again.
        adapter.setItems(students);
		
		// Wraps the recycler view so it can be swapped for loading, empty or error views; only the
		// error view shows a retry button.
		statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
				.setDefaultEmptyText("快邀请您的学生加入班级吧~")
				.setDefaultEmptyClickViewVisible(false)
				.setLoadingLayout(R.layout.view_loading)
				.setDefaultErrorText("数据加载失败，请检查网络设置")
				.setDefaultErrorClickViewText("重试")
				.setDefaultErrorClickViewVisible(true)
				.setOnStatusChildClickListener(new OnStatusChildClickListener() {
					@Override
					public void onErrorChildClick(View v) {
						// Retry re-reads the token and goes back to the first page before
						// reloading, then shows the loading view until onStudentListPageLoaded
						// picks the next view.
						request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
						request.setStart(0);
						presenter.loadStudentList(request);
						statusLayoutManager.showLoadingLayout();
					}

					@Override
					public void onEmptyChildClick(View v) {

					}

					@Override
					public void onCustomerChildClick(View v) {

					}
				})
				.build();
		// The loading view is shown first, and the first-page callback replaces it.
		statusLayoutManager.showLoadingLayout();
        //加载初次操作请求
        request= new MyClassStudentListReq();
        // Page size 15 matches the threshold in onStudentListPageLoaded, which treats any first
        // page shorter than 15 as the only page.
        request.setLimit(15);
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setStart(0);
        request.setClassUuid(classUuid);
        presenter.loadStudentList(request);
    }
    @Override
    protected void onNavigationBack() {
        super.onNavigationBack();
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    /**
     * 显示移除学生的确认dialog
     */
    public void showRemoveConfirm(int index){

        // Kept final so the positive-button callback can read the student's uuid for the remove
        // request.
        final MyClassStudentListResp applyInfo = students.get(index);
        new MaterialDialog.Builder(activity)
                .title((CharSequence) "提示")
                .content("你确定要移除" + applyInfo.getName() + "？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showLoadingDialog("移除中");
                        TeacherRemoveStudentsReq teacherRemoveStudentsReq =new TeacherRemoveStudentsReq();
                        teacherRemoveStudentsReq.setClassUuid(classUuid);
                        teacherRemoveStudentsReq.setToken(UserInfoManager.getInstance().getToken());
                        teacherRemoveStudentsReq.setUserUuid(applyInfo.getUuid());
                        // The index travels with the request and comes back in onStudentRemoved,
                        // which removes that position from students.
                        presenter.removeStudents(teacherRemoveStudentsReq, index);

                    }
                }).show();


    }


    @Override
    public void onStudentListLoaded(List<MyClassStudentListResp> list)
    {
        // A non-empty page is appended after the current rows; a null or empty page means nothing
        // more, so a toast is shown and load-more finishes as failed.
        if (list != null && list.size() > 0) {
            students.addAll(list);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else{
            ToastHelper.showToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }

    }

    @Override
    public void onStudentListPageLoaded(List<MyClassStudentListResp> result, int pageIndex, String message) {
        // Null means the first-page load failed, so the error view replaces the list and both
        // gestures are disabled, leaving the retry button as the way back.
        if (result == null) {
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else {
            // An empty result clears the old rows and shows the empty view; refresh stays on so
            // the user can pull again.
            if (result.size() == 0) {
                students.clear();
                statusLayoutManager.showEmptyLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            } else {
                // Fewer than 15 rows ends paging. For example, 9 rows turns load-more off, while
                // exactly 15 rows turns it on even if nothing follows, and that case ends in the
                // toast of onStudentListLoaded.
                if (result.size() < 15) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    students.clear();
                    students.addAll(result);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(1000);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    students.clear();
                    students.addAll(result);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(1000);
                }
            }
        }
    }

    /**
     * The teacher callbacks of the shared view contract have no work on this screen.
     */
    @Override
    public void onTeacherListPageLoaded(List<MyClassTeacherListResp> result, int pageIndex, String message) {

    }

    @Override
    public void onTeacherListLoaded(List<MyClassTeacherListResp> list) {

    }

    @Override
    public void onStudentRemoved(int studentIndex) {

        // Drops the row at the index the presenter echoes back and animates only that removal.
        showTipDialog("移除成功");
        students.remove(studentIndex);
        adapter.notifyItemRemoved(studentIndex);
    }

    @Override
    public void onTeacherRemoved(int teacherIndex) {

    }
    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.menu_myclass_memeber_search, paramMenu);
        MenuItem localMenuItem = paramMenu.findItem(R.id.action_exam_myclass_member_list_search);
        SearchView localSearchView = null;
        if (localMenuItem != null)
            localSearchView = (SearchView)localMenuItem.getActionView();
        localSearchView.setQueryHint("请输入学生姓名");
        localSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {

            // Typing hides the toolbar title; returning false leaves the search view's default
            // handling in place.
            public boolean onQueryTextChange(String paramAnonymousString) {
                titleView.setVisibility(View.INVISIBLE);
                return false;
            }

            public boolean onQueryTextSubmit(String paramAnonymousString) {
                // Empty submissions are ignored; otherwise the search restarts from the first page
                // with the name filter, and the result comes back through onStudentListPageLoaded.
                if (!TextUtils.isEmpty(paramAnonymousString))
                {
                    request.setStart(0);
                    request.setName(paramAnonymousString);
                    presenter.loadStudentList(request);
                }
                return true;
            }
        });
        localSearchView.setOnSearchClickListener(new View.OnClickListener()
        {
            public void onClick(View paramAnonymousView)
            {
                titleView.setVisibility(View.INVISIBLE);
            }
        });
        localSearchView.setOnCloseListener(new SearchView.OnCloseListener()
        {
            // Closing clears the filter by setting an empty name, reloads the first page and shows
            // the title again; returning false lets the search view collapse normally.
            public boolean onClose() {
                request.setStart(0);
                request.setName("");
                presenter.loadStudentList(request);
                titleView.setVisibility(View.VISIBLE);

                return false;
            }
        });
        return super.onCreateOptionsMenu(paramMenu);
    }

@Override
public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
    // Returns true for every item after the base handling, so each menu selection is reported as
    // consumed.
    super.onOptionsItemSelected(paramMenuItem);

    return true;
}
}
