/*
 * Shows the teachers of one class in a paged, pull-to-refresh list, and each row can be removed
 * after a confirmation dialog. It mirrors the student screen but uses the presenter's teacher
 * methods, so one reused request object drives the first load, refresh, load-more, retry and name
 * search. onTeacherListPageLoaded replaces the rows and chooses the error, empty or list view, and
 * onTeacherListLoaded appends further pages. The teachers list is the one held by the adapter, so
 * every change to it is followed by a notify call.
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
import com.dravania.xycp.model.req.teacher.mine.MyClassTeacherListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherRemoveTeachersReq;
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

public class MyClassTeacherMemberListActivity extends BaseActivity<MemberManagePresenter>  implements ClassMemberContract.ClassMemberView{

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;//刷新

    public RecyclerView recyclerView;

    public MultiTypeAdapter adapter;

    public StatusLayoutManager statusLayoutManager;
    /**
     * Built only at the end of initData; the refresh, load-more, retry and search listeners read
     * this field when they run, not when they are registered.
     */
    private MyClassTeacherListReq request;
    /**
     * Rows shown by the adapter; row positions from the binder and the index echoed to
     * onTeacherRemoved refer to this list.
     */
    public ArrayList<MyClassTeacherListResp> teachers =new ArrayList<MyClassTeacherListResp>();

    /**
     * Class id taken from the "clsssid" extra and attached to each list and remove request.
     */
    String classUuid;
    TextView titleView;

    /**
     * The type extra set here reaches MyClassTeacherListBinder, and 0 is used when it is missing.
     */
    public static void start(Context context, String clsssid,int type) {
        Intent intent = new Intent(context, MyClassTeacherMemberListActivity.class);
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
		setupToolbarNavCallback(toolbar,"教师列表");
        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        classUuid=getIntent().getStringExtra("clsssid");
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.main_refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {//刷新
                // Refresh sends the same request object, so any name filter from a search still
                // applies.
                presenter.loadTeacherList(request);
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {//加载更多
                // The load-more result comes back in onTeacherListLoaded, which appends to
                // teachers.
                presenter.loadTeacherListMore(request);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        /**
         * 初始化Adapeter
         */
        adapter=new MultiTypeAdapter();
        // The tapped row's position is passed straight to showRemoveConfirm as an index into
        // teachers.
        MyClassTeacherListBinder.TeacherTransferListener  teacherTransferListener=new MyClassTeacherListBinder.TeacherTransferListener() {
            @Override
            public void onTransferClick(int position) {
                showRemoveConfirm(position);
            }
        };

        adapter.register(MyClassTeacherListResp.class, new MyClassTeacherListBinder(teacherTransferListener,getIntent().getIntExtra("type",0)));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    	recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        // Hands the adapter this list itself, so code below mutates teachers and notifies instead
        // of calling setItems again.
        adapter.setItems(teachers);
		
		// The recycler view can be swapped here for loading, empty or error views, and only the
		// error view offers a retry button.
		statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
				.setDefaultEmptyText("您可以邀请其他教师加入班级管理学生哦~")
				.setDefaultEmptyClickViewVisible(false)
				.setLoadingLayout(R.layout.view_loading)
				.setDefaultErrorText("数据加载失败，请检查网络设置")
				.setDefaultErrorClickViewText("重试")
				.setDefaultErrorClickViewVisible(true)
				.setOnStatusChildClickListener(new OnStatusChildClickListener() {
					@Override
					public void onErrorChildClick(View v) {
						// Retry refreshes the token and resets start to 0 before reloading, and
						// keeps the loading view up until onTeacherListPageLoaded decides what
						// follows.
						request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
						request.setStart(0);
						presenter.loadTeacherList(request);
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
		statusLayoutManager.showLoadingLayout();
        //加载初次操作请求
        request= new MyClassTeacherListReq();
        // The 15 here pairs with the size check in onTeacherListPageLoaded, where a shorter first
        // page turns load-more off.
        request.setLimit(15);
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setStart(0);
        request.setClassUuid(classUuid);
        presenter.loadTeacherList(request);
    }
    @Override
    protected void onNavigationBack() {
        super.onNavigationBack();
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void onTeacherRemoved(int teacherIndex) {
        // Removes the row at the index given to removeTeachers and animates that single removal.
        showTipDialog("移除成功");
        teachers.remove(teacherIndex);
        adapter.notifyItemRemoved(teacherIndex);
    }

    /**
     * 显示移除教师的确认dialog
     */
    public void showRemoveConfirm(int index){

        // Final so the dialog's positive callback can read this teacher's uuid.
        final MyClassTeacherListResp applyInfo = teachers.get(index);
        new MaterialDialog.Builder(activity)
                .title((CharSequence) "提示")
                .content("你确定要移除" + applyInfo.getName() + "？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showLoadingDialog("移除中");
                        TeacherRemoveTeachersReq teacherRemoveTeachersReq =new TeacherRemoveTeachersReq();
                        teacherRemoveTeachersReq.setClassUuid(classUuid);
                        teacherRemoveTeachersReq.setToken(UserInfoManager.getInstance().getToken());
                        teacherRemoveTeachersReq.setUserUuid(applyInfo.getUuid());
                        // The index is handed to the presenter and returned in onTeacherRemoved to
                        // remove the matching row.
                        presenter.removeTeachers(teacherRemoveTeachersReq, index);

                    }
                }).show();


    }


	@Override
	public boolean onCreateOptionsMenu(Menu paramMenu) {
		getMenuInflater().inflate(R.menu.menu_myclass_memeber_search, paramMenu);
		MenuItem localMenuItem = paramMenu.findItem(R.id.action_exam_myclass_member_list_search);
		SearchView localSearchView = null;
		if (localMenuItem != null)
			localSearchView = (SearchView)localMenuItem.getActionView();
		localSearchView.setQueryHint("请输入教师姓名");
		localSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
		{
			public boolean onQueryTextChange(String paramAnonymousString) {
				// Hides the toolbar title while typing; returning false keeps the default
				// behaviour.
				titleView.setVisibility(View.INVISIBLE);
				return false;
			}

			public boolean onQueryTextSubmit(String paramAnonymousString) {
				// Blank queries do nothing; otherwise the list reloads from the first page
				// filtered by name, through onTeacherListPageLoaded.
				if (!TextUtils.isEmpty(paramAnonymousString))
				{
					request.setStart(0);
					request.setName(paramAnonymousString);
					presenter.loadTeacherList(request);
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
			public boolean onClose() {
				// Closing the search clears the name filter, reloads the first page and restores
				// the title; returning false lets the view collapse as usual.
				request.setStart(0);
				request.setName("");
				presenter.loadTeacherList(request);
				titleView.setVisibility(View.VISIBLE);

				return false;
			}
		});
		return super.onCreateOptionsMenu(paramMenu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
		// Each item is reported as handled by returning true after the base handling.
		super.onOptionsItemSelected(paramMenuItem);

		return true;
	}


    @Override
    public void onTeacherListLoaded(List<MyClassTeacherListResp> list)
    {
        // A non-empty page is added after the existing rows; null or empty means the end of the
        // list, so a toast is shown and load-more finishes as failed.
        if (list != null && list.size() > 0) {
            teachers.addAll(list);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else{
            ToastHelper.showToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }

    }


    /**
     * The student callbacks of the shared contract have no work on this screen.
     */
    @Override
    public void onStudentRemoved(int studentIndex) {

    }

    @Override
    public void onStudentListLoaded(List<MyClassStudentListResp> list) {

    }
    @Override
    public void onTeacherListPageLoaded(List<MyClassTeacherListResp> result, int pageIndex, String message) {
        // A null result marks a failed load: the error view is shown and both gestures are turned
        // off, so retry is the only way to reload.
        if (result == null) {
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else {
            // No teachers clears the old rows and shows the empty view, with refresh still
            // enabled.
            if (result.size() == 0) {

                teachers.clear();
                statusLayoutManager.showEmptyLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            } else {
                // A page under 15 rows is the last, so load-more is off; 15 rows turns it on, and
                // if nothing follows, onTeacherListLoaded shows the no-more-data toast.
                if (result.size() < 15) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    teachers.clear();
                    teachers.addAll(result);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(1000);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    teachers.clear();
                    teachers.addAll(result);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(1000);
                }
            }
        }
    }
    @Override
    public void onStudentListPageLoaded(List<MyClassStudentListResp> result, int pageIndex, String message) {

    }
}
