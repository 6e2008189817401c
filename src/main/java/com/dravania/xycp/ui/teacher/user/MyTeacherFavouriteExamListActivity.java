/*
 * Shows the signed-in user's favourited exam papers as a paged list with pull-to-refresh,
 * load-more, search by paper name and a filter screen. One shared request object holds the token,
 * paging, name and filter fields. Each user action changes that object and asks the presenter to
 * reload. The presenter answers through showFavouriteExamPage for a fresh first page, or
 * showFavouriteExamList for each further page. The exams list is the same object the adapter
 * displays, so it is always changed in place and then followed by a notify call or a DiffUtil
 * dispatch. Cancelling a favourite asks for confirmation, calls collectQuestion and, on success,
 * reloads from the start.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.FavouriteExamContract;
import com.dravania.xycp.diff.MyTeacherFavouriteExamListDiff;
import com.dravania.xycp.model.req.teacher.mine.CollectQuestionReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherFavouriteExamListReq;
import com.dravania.xycp.model.resp.teacher.mine.TeacherFavouriteExamListResp;
import com.dravania.xycp.presenter.teacher.mine.FavouriteExamPresenter;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 类描述:老师个人中心-收藏的试卷列表
 */

public class MyTeacherFavouriteExamListActivity extends BaseActivity<FavouriteExamPresenter> implements FavouriteExamContract.FavouriteExamView {

    /**
     * Launches the screen without extras; all filtering starts empty.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyTeacherFavouriteExamListActivity.class));
    }

    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public StatusLayoutManager statusLayoutManager;
    public MultiTypeAdapter adapter;
    /**
     * Handed to the adapter by setItems, so it must be cleared and refilled rather than replaced,
     * or the adapter would keep showing the old list.
     */
    public ArrayList<TeacherFavouriteExamListResp> exams = new ArrayList<>();
    /**
     * Filter bar stays hidden until a filter result with a non-empty name comes back from the
     * filter screen.
     */
    RelativeLayout netBarLayout;
    TextView netBarContent;

    /**
     * Built at the end of initData; the listeners wired above it only read it when they fire, by
     * which time it exists.
     */
    private TeacherFavouriteExamListReq request;

    @Override
    protected void initData() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarNavCallback(toolbar, "试卷收藏列表");

        netBarLayout= (RelativeLayout) findViewById(R.id.net_bar_ll);
        netBarLayout.setVisibility(View.GONE);
        netBarContent= (TextView) findViewById(R.id.net_bar_content);

        // Closing the filter bar clears every filter field but keeps the current search name, then
        // empties the list and reloads.
        findViewById(R.id.net_bar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netBarContent.setText("");
                netBarLayout.setVisibility(View.GONE);
                request.setPeriod("");
                request.setGrade("");
                request.setExamType("");
                request.setZujuanType("");
                request.setSubject("");
                request.setDifficultType("");
                exams.clear();
                adapter.notifyDataSetChanged();
                presenter.loadFavouriteExamList(request);
            }
        });

        refreshLayout = (RefreshLayout) findViewById(R.id.main_refreshLayout);
        // Pull-to-refresh resends the request exactly as it stands, including its current name and
        // filters.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadFavouriteExamList(request);
            }
        });
        // Further pages arrive through showFavouriteExamList, which appends instead of replacing.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreFavouriteExamList(request);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);

        adapter = new MultiTypeAdapter();
        FavouriteExamViewBinder.ExamActionListener listener = new FavouriteExamViewBinder.ExamActionListener() {
            @Override
            public void onCancelFavourite(int position) {
                showCancelDialog(position);
            }
        };

        // The binder reports the row index back through the listener; showCancelDialog uses it as
        // an index into exams.
        adapter.register(TeacherFavouriteExamListResp.class, new FavouriteExamViewBinder(listener));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(this, 1);
        spacesItemDecoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(spacesItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        adapter.setItems(exams);


        // Wraps the RecyclerView so it can be swapped for loading, empty or error views; only the
        // error view offers a retry button.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无收藏信息").setDefaultEmptyClickViewVisible(false).setLoadingLayout(R.layout.view_loading).setDefaultErrorText("数据加载失败，请检查网络设置").setDefaultErrorClickViewText("重试").setDefaultErrorClickViewVisible(true).setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry re-reads the token and resets start to 0, so it always fetches the
                        // first page even after a failure during paging.
                        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        request.setStart(0);
                        presenter.loadFavouriteExamList(request);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();
        // The loading view appears before the first request is sent; showFavouriteExamPage later
        // replaces it with success, empty or error.
        statusLayoutManager.showLoadingLayout();

        request = new TeacherFavouriteExamListReq();
        // Page size 15 must match the 15-row threshold in showFavouriteExamPage that decides
        // whether load-more stays enabled.
        request.setLimit(15);
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setStart(0);
        presenter.loadFavouriteExamList(request);

    }

    /**
     * The position is captured when the dialog opens and read only when the user confirms.
     */
    protected void showCancelDialog(final int position) {
        MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(activity)
                .title("提示")
                .content("取消收藏此张试卷？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showLoadingDialog("取消中");
                        TeacherFavouriteExamListResp exam = exams.get(position);
                        CollectQuestionReq req = new CollectQuestionReq();
                        // Fixed type and operation codes go to collectQuestion together with the
                        // uuid of the paper at that row.
                        req.setType(1);
                        req.setOperationType(1);
                        req.setToken(UserInfoManager.getInstance().getToken());
                        req.setPaperUuid(exam.getUuid());
                        presenter.collectQuestion(req, position);
                    }
                });
        mBuilder.show();
    }

    @Override
    public void showCollectResult(int position) {
        showTipDialog("已取消收藏");
        request.setStart(0);
        presenter.loadFavouriteExamList(request);
    }

    @Override
    protected void onNavigationBack() {
        exitPage();
    }

    public void exitPage() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    /**
     * The back key goes through exitPage so the soft keyboard is hidden first; returning true
     * consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showFavouriteExamPage(List<TeacherFavouriteExamListResp> exams, int count, String message) {
        if (exams == null) {
            this.exams.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else if (exams.size() == 0) {
            this.exams.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showEmptyLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
        } else if (exams.size() < 15) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            // The diff runs before this.exams is cleared, because the callback compares against
            // that same list and would otherwise see it empty.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyTeacherFavouriteExamListDiff(this.exams, exams), true);
            this.exams.clear();
            this.exams.addAll(exams);
            diffResult.dispatchUpdatesTo(adapter);
            // Finishes the refresh animation after a 1000 ms delay.
            refreshLayout.finishRefresh(1000);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyTeacherFavouriteExamListDiff(this.exams, exams), true);
            this.exams.clear();
            this.exams.addAll(exams);
            diffResult.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showFavouriteExamList(List<TeacherFavouriteExamListResp> exams) {
        // Appends the next page; a null or empty page shows the no-more-data toast and ends
        // load-more as unsuccessful.
        if (exams != null && exams.size() > 0) {
            this.exams.addAll(exams);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search action view filters by paper name through the same request.
        getMenuInflater().inflate(R.menu.my_favourite_exam_list, menu);
        MenuItem item = menu.findItem(R.id.action_myfavourite_exam_list_search);
        SearchView searchView = null;
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        searchView.setQueryHint("请输入试卷名称");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a non-empty submit changes the name; returning false leaves the
                // SearchView's default submit handling in place.
                if (!TextUtils.isEmpty(query)) {
                    exams.clear();
                    adapter.notifyDataSetChanged();
                    request.setName(query);
                    statusLayoutManager.showLoadingLayout();
                    presenter.loadFavouriteExamList(request);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Called on every keystroke, but acts only when the text becomes empty, which
                // resets the name and reloads the unfiltered list.
                if (TextUtils.isEmpty(newText)) {
                    exams.clear();
                    adapter.notifyDataSetChanged();
                    request.setName("");
                    statusLayoutManager.showLoadingLayout();
                    presenter.loadFavouriteExamList(request);
                }
                return false;
            }
        });
        // Closing the search view also clears the name and reloads, so the list matches the empty
        // query.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                request.setName("");
                exams.clear();
                adapter.notifyDataSetChanged();
                statusLayoutManager.showLoadingLayout();
                presenter.loadFavouriteExamList(request);
                return false;
            }
        });
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 654 is the request code used when opening either filter screen below; only result code
        // 1115 applies a filter.
        if (requestCode == 654 && resultCode == 1115) {
            request.setPeriod(data.getStringExtra("xueduanUuid"));
            request.setGrade(data.getStringExtra("gradeUuid"));
            request.setExamType(data.getStringExtra("examTypeUuid"));
            request.setZujuanType(data.getStringExtra("zujuanTypeUuid"));
            request.setSubject(data.getStringExtra("subjectUuid"));
            request.setDifficultType(data.getStringExtra(""));
            exams.clear();
            adapter.notifyDataSetChanged();
            // Reload starts as soon as the new filter fields are set, before the bar text is
            // updated.
            presenter.loadFavouriteExamList(request);
            // 显示所选筛选条件名称
            String name = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name)){
                netBarLayout.setVisibility(View.VISIBLE);
                netBarContent.setText(name);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_myfavourite_exam_list_filter) {
            // User type 1 opens the student filter screen and type 3 the teacher one; any other
            // type opens nothing.
            if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
                startActivityForResult(new Intent(this, MyStudentFavouriteExamListFilterActivity.class), 654);
            } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                startActivityForResult(new Intent(this, MyTeacherFavouriteExamListFilterActivity.class), 654);
            }
        }
        // Returns true for every item, whatever the superclass returned.
        return true;
    }

    @Override
    protected void initViews() {
        // Runs the activity component's injection on this instance before the views are used.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favourit_teacher_exam;
    }
}
