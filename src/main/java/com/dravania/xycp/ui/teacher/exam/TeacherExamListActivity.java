/*
 * Shows a teacher's paged exam list with pull-to-refresh, load-more, name search, three scope tabs
 * and an end-side drawer that filters by grade, subject and status. Every list query goes through
 * one shared request object, examListReq. Each control changes some of its fields and asks the
 * presenter to reload. The presenter answers through the view callbacks, which fill or diff the
 * shared examList behind examAdapter and switch the status layout between loading, empty, error
 * and content. The drawer's grade and subject chips come from separate presenter replies and
 * restrict each other through the grade/subject pairs kept in parameterResp. Rows lead to the
 * detail, modify and delete flows, and the launch button first checks that the teacher has a
 * classroom.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.flexbox.AlignSelf;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ExamManageContract;
import com.dravania.xycp.diff.TeacherExamListDiff;
import com.dravania.xycp.model.req.teacher.exam.ExamDetailsInfoReq;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherExamManageListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherdeleteExamReq;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamDetailsInfoResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamManageListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherExamParameterInitResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.mine.NeedImproveResp;
import com.dravania.xycp.presenter.exam2.ExamManagePresenter;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.ui.teacher.user.MyClassInfoActivity;
import com.dravania.xycp.ui.weike.adapter.AddressTitleItemBinder;
import com.dravania.xycp.ui.weike.adapter.GradeSubjectItemBinder;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 教师端测试列表
 * <p>
 */
public class TeacherExamListActivity extends BaseActivity<ExamManagePresenter>
        implements View.OnClickListener,
        ExamManageContract.ExamManageView {

    /**
     * 启动本页面
     */
    public static void start(Context context) {
        // No extras are passed, so the screen always starts with a fresh request and no filters
        // applied.
        Intent starter = new Intent(context, TeacherExamListActivity.class);
        context.startActivity(starter);
    }

    /**
     * Each of the three scope tabs is a text view paired with an underline view. switchTab
     * recolours both and sends the tab's index as the query type.
     */
    private TextView allTab;

    private TextView allTabLine;

    private TextView mineTab;

    private TextView mineTabLine;

    private TextView mineOtherTab;

    private TextView mineOtherTabLine;

    private TextView launchExamButton;

    /**
     * The drawer's three status chips get their labels from showParameterInit. Clicks on them only
     * take effect when that reply held exactly three statuses.
     */
    private TextView statusTab1;

    private TextView statusTab2;

    private TextView statusTab3;

    private Button clearButton;

    private Button submitButton;

    private DrawerLayout drawerLayout;

    private RecyclerView gradeRecycler;

    private RecyclerView subjectRecycler;

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;

    public MultiTypeAdapter examAdapter;

    public RecyclerView recyclerView;

    public StatusLayoutManager statusManager;

    /**
     * The adapter is given this list once in initData. It is only ever cleared, appended or
     * refilled in place and never reassigned, so the adapter and every callback keep working on
     * the same list object.
     */
    public ArrayList<TeacherExamManageListResp> examList = new ArrayList();

    /**
     * Drawer selections stay here and are not applied to examListReq until the submit button
     * copies them in. An empty string is the cleared state that the clear button restores.
     */
    private String selectedGradeUuid = "";
    private String selectedSubjectCode = "";
    private String selectedStatusUuid = "";


    @Override
    protected void initViews() {
        // Runs dependency injection for this activity through the component built by the base
        // class.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_exam_list;
    }

    RelativeLayout netBarLayout;
    TextView netBarContent;
    /**
     * One request object is reused for every list query. Paging start, filters, search name and
     * query type all stay on it between calls, so each handler only overwrites the fields it
     * resets.
     */
    TeacherExamManageListReq examListReq;
    /**
     * Holds the last status-parameter reply. It stays null until showParameterInit runs, and the
     * status chip clicks check for that.
     */
    TeacherExamParameterInitResp parameterInitResp;
    /**
     * Both adapters are created only when showGradeGroupList and showParameter run, so they are
     * null before those replies arrive.
     */
    MultiTypeAdapter gradeAdapter;
    MultiTypeAdapter subjectAdapter;

    /**
     * Grade/subject pairs stored by showParameter. The grade click handler uses them to restrict
     * which subjects stay enabled.
     */
    ParameterResp parameterResp;

    /**
     * Wires up every view and listener first, and only then creates examListReq. This works
     * because the listeners read examListReq only when they fire, which is after the assignment
     * below.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void initData() {

        // 工具栏
        setupToolbarNavCallback((Toolbar) findViewById(R.id.tool_bar), "测试列表");

        launchExamButton = (TextView) findViewById(R.id.teacher_exam_list_launch_exam);
        launchExamButton.setText("发起\n测试".replace("\\n", "\n"));
        launchExamButton.setOnClickListener(this);

        netBarLayout = (RelativeLayout) findViewById(R.id.net_bar_ll);
        // The bar stays hidden until onActivityResult brings back a non-empty filter name to show
        // in it.
        netBarLayout.setVisibility(View.GONE);
        netBarContent = (TextView) findViewById(R.id.net_bar_content);

        // Closing the bar clears six filter fields but keeps the search name, query type and
        // paging start, then reloads.
        findViewById(R.id.net_bar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                netBarContent.setText("");
                netBarLayout.setVisibility(View.GONE);
                examListReq.setStatus("");
                examListReq.setCategory("");
                examListReq.setPeriod("");
                examListReq.setGrade("");
                examListReq.setSubjectCode("");
                examListReq.setType("");

                // Emptying examList first means the diff in showExamManageListResult treats every
                // returned row as an insert. It also means a failed reply takes the error-layout
                // branch instead of keeping old rows.
                examList.clear();
                statusManager.showLoadingLayout();
                presenter.requestExamManageList(examListReq);
            }
        });

        allTab = (TextView) findViewById(R.id.teacher_exam_list_all);
        allTabLine = (TextView) findViewById(R.id.teacher_exam_list__line);

        mineTab = (TextView) findViewById(R.id.teacher_exam_list_mine);
        mineTabLine = (TextView) findViewById(R.id.teacher_exam_list_mine_line);

        mineOtherTab = (TextView) findViewById(R.id.teacher_exam_list_mine_other_tv);
        mineOtherTabLine = (TextView) findViewById(R.id.teacher_exam_list_mine_other_line);

        statusTab1 = (TextView) findViewById(R.id.tv_drawerlayout_exam_status1);
        statusTab2 = (TextView) findViewById(R.id.tv_drawerlayout_exam_status2);
        statusTab3 = (TextView) findViewById(R.id.tv_drawerlayout_exam_status3);

        clearButton = (Button) findViewById(R.id.btn_drawerlayout_exam_clear);
        submitButton = (Button) findViewById(R.id.btn_drawerlayout_exam_submit);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout_1);

        gradeRecycler = (RecyclerView) findViewById(R.id.rl_drawerlayout_exam_grade);
        subjectRecycler = (RecyclerView) findViewById(R.id.rl_drawerlayout_exam_subject);

        statusTab1.setOnClickListener(this);
        statusTab2.setOnClickListener(this);
        statusTab3.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        allTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        mineOtherTab.setOnClickListener(this);

        // 下拉刷新组件
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.main_refreshLayout);

        // 下拉刷新事件
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh resends the current request unchanged, so the active filters, search
                // name and tab all stay applied.
                presenter.requestExamManageList(examListReq);
            }
        });

        // 上啦加载更多
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more uses a separate presenter call. The appending callback in this class
                // is showExamManageList, while showExamManageListResult replaces the whole list.
                presenter.requestNextExamManageList(examListReq);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);

        examAdapter = new MultiTypeAdapter();

        // 教师端测试列表绑定
        TeacherExamListItemViewBinder.TeacherExamListListener listener = new TeacherExamListItemViewBinder.TeacherExamListListener() {
            @Override
            public void onDelete(int position) {
                confirmDelete(position);
            }

            @Override
            public void onModify(int position) {
                // Modify does not open an editor straight away. It first fetches the full exam
                // details, and showExamDetailsInfo then stores them and opens the modify screen.
                showLoadingDialog("获取测试数据中");
                TeacherExamManageListResp resp = examList.get(position);
                ExamDetailsInfoReq examDetailsInfoReq = new ExamDetailsInfoReq();
                examDetailsInfoReq.setExamUuid(resp.getUuid());
                examDetailsInfoReq.setToken(UserInfoManager.getInstance().getToken());
                presenter.requestExamDetailsInfo(examDetailsInfoReq);
            }

            @Override
            public void onItemClick(int position) {
                openExamDetail(position);
            }
        };

        // Only one item type is registered, so examList must hold nothing but
        // TeacherExamManageListResp rows.
        examAdapter.register(TeacherExamManageListResp.class,
                new TeacherExamListItemViewBinder(listener));

        // 自定义分割线
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(this, 1);
        spacesItemDecoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(spacesItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // 设置不闪烁
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(examAdapter);
        // The adapter now holds a reference to examList itself. Later in-place changes plus notify
        // calls are what refresh the rows.
        examAdapter.setItems(examList);

        // The status manager swaps the recycler view for loading, empty or error layouts. Only the
        // error layout shows a clickable retry view.
        statusManager = new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无测试信息")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    // 重试按钮的点击响应
                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry takes a fresh token from the user info and resets start to 0
                        // before resending, so the first page is requested.
                        examListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        examListReq.setStart(0);
                        presenter.requestExamManageList(examListReq);
                        statusManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        // The loading layout stays up until showExamManageListResult picks another state.
        statusManager.showLoadingLayout();

        examListReq = new TeacherExamManageListReq();
        // The page size of 15 matches the threshold in showExamManageListResult: a reply with
        // fewer than 15 rows is treated as the last page.
        examListReq.setLimit(15);
        examListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        examListReq.setStart(0);
        presenter.requestExamManageList(examListReq);

        // 概况统计请求
        presenter.requestExamSummary();

        // 参数初始化接口
        presenter.requestParameterInit();

        // The grade-group reply and the course/pair reply arrive independently. The grade handler
        // returns early while parameterResp is still null, so clicks made before both replies
        // arrive only partly apply.
        presenter.requestGradeGroupList();

        presenter.requestTeacherExamParameters();
    }

    /**
     * 清空列表并重新请求
     */
    @Override
    public void refreshExamList() {
        // Clears and notifies before requesting, so the list shows empty while the reload is in
        // flight.
        examList.clear();
        examAdapter.notifyDataSetChanged();
        presenter.requestExamManageList(examListReq);
    }

    /**
     * 显示情况说明
     *
     * @param resp
     */
    @Override
    public void showNeedImprove(NeedImproveResp resp) {
        // Stores 1 under classflag in the classfile preferences only when getImprove() is 1; any
        // other value stores 0.
        if (resp.getImprove() == 1) {
            PreferencesHelper.getInstance(this, "classfile").putInt("classflag", 1);
        } else {
            PreferencesHelper.getInstance(this, "classfile").putInt("classflag", 0);
        }
    }

    /**
     * 显示测试详情
     *
     * @param resp
     */
    @Override
    public void showExamDetailsInfo(ExamDetailsInfoResp resp) {

        // 保存数据
        String jsonData = new com.google.gson.Gson().toJson(resp);

        if (TextUtils.isEmpty(jsonData)) {
            ToastHelper.showShortToast("获取测试详情错误，不能修改考试！");
        } else {
            PreferencesHelper.getInstance(this, "testfile").putString("testdata", jsonData);

            TeacherModifyFirstActivity.start(this);
        }

    }

    /**
     * 打开测试详情
     * 注意：参数需要的是测试ID
     *
     * @param position
     */
    protected void openExamDetail(int position) {
        // The detail screen is given the exam's uuid, not the list position.
        ExamDetailsInfoActivity.start(this, examList.get(position).getUuid());
    }

    /**
     * 教师端测试删除
     *
     * @param position
     */
    protected void confirmDelete(int position) {
        // The row is read when the dialog opens. The delete request carries the exam uuid for the
        // server and the position so showDeleteResult can remove that row.
        TeacherExamManageListResp resp = examList.get(position);
        new MaterialDialog.Builder(activity)
                .title((CharSequence) "提示")
                .content("你确定删除本场测试？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        TeacherdeleteExamReq examReq = new TeacherdeleteExamReq();
                        examReq.setExamUuid(resp.getUuid());
                        examReq.setToken(UserInfoManager.getInstance().getToken());
                        presenter.deleteExam(examReq, position);
                    }
                }).show();
    }

    /**
     * 删除列表项结果
     *
     * @param position
     */
    @Override
    public void showDeleteResult(int position) {
        // Removing from examList before notifyItemRemoved keeps the adapter's count in step with
        // the list, so the rows below slide up into place.
        examList.remove(position);
        examAdapter.notifyItemRemoved(position);
    }

    @Override
    protected void onNavigationBack() {
        // Back does not return to whatever screen was underneath. It hides the keyboard, starts
        // the teacher main screen and finishes this one.
        KeyboardUtils.hideKeyboard(this);
        TeacherMainActivity.start(this);
        finish();
    }

    @Override
    public void showParameterInit(TeacherExamParameterInitResp resp) {

        parameterInitResp = resp;

        // 初始化界面
        if (resp.getExamStatusList().size() == 3) {
            TeacherExamParameterInitResp.TeacherExamStatusList tempGrade = resp.getExamStatusList().get(0);
            statusTab1.setText(tempGrade.getName());

            tempGrade = resp.getExamStatusList().get(1);
            statusTab2.setText(tempGrade.getName());

            tempGrade = resp.getExamStatusList().get(2);
            statusTab3.setText(tempGrade.getName());
        }

    }

    /**
     * 列表数据结果
     *
     * @param examList
     */
    @Override
    public void showExamManageListResult(List<TeacherExamManageListResp> examList, int total, String randomId) {

        // There are four outcomes. A null list means the request failed; an empty list shows the
        // empty layout; a short page replaces rows and turns off load-more; a full page replaces
        // rows and keeps load-more on. For example, 15 rows turn load-more on and 14 turn it off.
        if (examList == null) {
            // 请求异常显示界面
            if (this.examList.size() > 0) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusManager.showSuccessLayout();
                refreshLayout.finishRefresh(1000);
            } else {
                // With nothing to show, both refresh and load-more are disabled, so the error
                // layout's retry button is the only way to reload.
                statusManager.showErrorLayout();//首先显示这个错误界面，点击重试请求数据
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            }
        } else if (examList.size() == 0) {
            // 空白页面
            this.examList.clear();
            examAdapter.notifyDataSetChanged();
            statusManager.showEmptyLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
        } else if (examList.size() < 15) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusManager.showSuccessLayout();
            // The diff has to be computed while this.examList still holds the old rows. The list
            // is then refilled in place and the updates are dispatched to the adapter. Done in any
            // other order, the diff would compare the new rows against themselves.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TeacherExamListDiff(this.examList, examList), true);
            this.examList.clear();
            this.examList.addAll(examList);
            diffResult.dispatchUpdatesTo(examAdapter);
            refreshLayout.finishRefresh(1000);
            // After a full reload the view jumps back to the first row.
            recyclerView.scrollToPosition(0);
        } else {
            // A full page of 15 may mean more rows exist, so load-more is turned on.
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusManager.showSuccessLayout();
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TeacherExamListDiff(this.examList, examList), true);
            this.examList.clear();
            this.examList.addAll(examList);
            diffResult.dispatchUpdatesTo(examAdapter);
            refreshLayout.finishRefresh(1000);
            recyclerView.scrollToPosition(0);
        }

    }

    @Override
    public void showExamManageList(List<TeacherExamManageListResp> examList) {

        // Appends the next page and notifies the whole adapter. A null or empty page shows the
        // no-more-data toast and ends load-more in its failed state.
        if (examList != null && examList.size() > 0) {
            this.examList.addAll(examList);
            examAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.teacher_exam_test_list, menu);
        // The search item hosts a SearchView as its action view, which is where the query
        // listeners are attached.
        MenuItem menuitem = menu.findItem(R.id.action_exam_test_list_search);

        SearchView searchView = null;
        if (menuitem != null) {
            searchView = (SearchView) menuitem.getActionView();
        }

        searchView.setQueryHint("请输入测试名称");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submitting a non-empty name clears all six drawer and net-bar fields on the
                // request, so the search matches only by name within the current tab. The selected
                // grade, subject and status fields are kept, so a later drawer submit applies them
                // again.
                if (!TextUtils.isEmpty(query)) {
                    examListReq.setName(query);
                    statusManager.showLoadingLayout();
                    examListReq.setPeriod("");
                    examListReq.setGrade("");
                    examListReq.setSubjectCode("");
                    examListReq.setCategory("");
                    examListReq.setStatus("");
                    examListReq.setType("");
                    presenter.requestExamManageList(examListReq);
                }

                // Returning false leaves SearchView's own default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Text changes only reload when the field becomes empty. That reload clears the
                // name and all filters, and a search for a new name happens only on submit.
                if (TextUtils.isEmpty(newText)) {
                    examListReq.setName("");
                    statusManager.showLoadingLayout();
                    examListReq.setPeriod("");
                    examListReq.setGrade("");
                    examListReq.setSubjectCode("");
                    examListReq.setCategory("");
                    examListReq.setStatus("");
                    examListReq.setType("");
                    presenter.requestExamManageList(examListReq);
                }

                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Closing the search clears only the name. Other filter fields already on the
                // request stay as they are.
                examListReq.setName("");
                examList.clear();
                statusManager.showLoadingLayout();
                presenter.requestExamManageList(examListReq);

                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super result is ignored and true is always returned. The filter item is the only one
        // this method acts on.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        if (id == R.id.action_exam_test_list_flit) {
            drawerLayout.openDrawer(Gravity.END);
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this exact request/result code pair is handled. A missing extra sets that request
        // field to null.
        if (requestCode == 600 && resultCode == 1009) {
            examListReq.setPeriod(data.getStringExtra("xueduanUuid"));
            examListReq.setGrade(data.getStringExtra("gradeUuid"));
            examListReq.setSubjectCode(data.getStringExtra("subjectUuid"));
            examListReq.setCategory(data.getStringExtra("testTypeUuid"));
            examListReq.setStatus(data.getStringExtra("statusUuid"));
            examListReq.setType(data.getStringExtra("typeUuid"));

            examList.clear();
            examAdapter.notifyDataSetChanged();
            presenter.requestExamManageList(examListReq);

            // The net bar shows the returned filter name only when it is non-empty. Its close
            // button is the way to drop these filters again.
            String name = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                netBarLayout.setVisibility(View.VISIBLE);
                netBarContent.setText(name);
            }
        }
    }

    /**
     * 标签切换
     * 注意：参数 选中第1条项的ID是0 ，第2条是1，按顺序
     *
     * @param position
     */
    public void switchTab(int position) {

        // All three tabs are reset first, so exactly one tab ends up highlighted when the position
        // is 0, 1 or 2.
        resetTabColors();

        switch (position) {
            case 0:
                allTab.setTextColor(getResources().getColor(R.color.tab_text_select));
                allTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_select));
                break;
            case 1:
                mineTab.setTextColor(getResources().getColor(R.color.tab_text_select));
                mineTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_select));
                break;
            case 2:
                mineOtherTab.setTextColor(getResources().getColor(R.color.tab_text_select));
                mineOtherTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_select));
                break;
            default:
                break;
        }

        // The tab index is sent as the query type: "0", "1" or "2". examList is not cleared here,
        // so showExamManageListResult diffs the previous tab's rows against the new ones.
        examListReq.setQueryType(String.valueOf(position));
        statusManager.showLoadingLayout();


        presenter.requestExamManageList(examListReq);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the filter drawer first if it is open. Otherwise it goes through
        // onNavigationBack, and the key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawers();
            } else {
                onNavigationBack();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * gradeItems mixes AddressBean group headers with grade entries, while subjectItems holds only
     * courses. Their handlers use instanceof to skip anything that is not selectable.
     */
    public List<Object> gradeItems = new ArrayList<>();

    public List<Object> subjectItems = new ArrayList<>();

    /**
     * showGradeGroupList and showParameter point these fields at the same list objects as
     * gradeItems and subjectItems, so they are not separate copies.
     */
    public List<Object> gradeItemsCopy = new ArrayList<>();

    public List<Object> subjectItemsCopy = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.teacher_exam_list_all:
                switchTab(0);
                break;
            case R.id.teacher_exam_list_mine:
                switchTab(1);
                break;
            case R.id.teacher_exam_list_mine_other_tv:
                switchTab(2);
                break;
            case R.id.tv_drawerlayout_exam_status1:
                // The chip's uuid is read by index from the same three-item status list that
                // labelled it, so chip 1 maps to entry 0.
                if (parameterInitResp != null && parameterInitResp.getExamStatusList().size() == 3) {
                    resetStatusColors();
                    highlightStatus(statusTab1);
                    selectedStatusUuid = parameterInitResp.getExamStatusList().get(0).getUuid();
                }
                break;
            case R.id.tv_drawerlayout_exam_status2:
                if (parameterInitResp != null && parameterInitResp.getExamStatusList().size() == 3) {
                    resetStatusColors();
                    highlightStatus(statusTab2);
                    selectedStatusUuid = parameterInitResp.getExamStatusList().get(1).getUuid();
                }
                break;
            case R.id.tv_drawerlayout_exam_status3:
                if (parameterInitResp != null && parameterInitResp.getExamStatusList().size() == 3) {
                    resetStatusColors();
                    highlightStatus(statusTab3);
                    selectedStatusUuid = parameterInitResp.getExamStatusList().get(2).getUuid();
                }
                break;
            case R.id.btn_drawerlayout_exam_submit:

                // Submit copies only the grade, subject and status selections. Period, category
                // and type on the request keep whatever values they last had.
                drawerLayout.closeDrawers();

                examListReq.setGrade(selectedGradeUuid);
                examListReq.setSubjectCode(selectedSubjectCode);
                examListReq.setStatus(selectedStatusUuid);

                examList.clear();
                examAdapter.notifyDataSetChanged();
                presenter.requestExamManageList(examListReq);

                break;

            case R.id.btn_drawerlayout_exam_clear:

                resetStatusColors();

                // Clearing puts every grade and course back to unselected with bgColor 0, which
                // the click handlers treat as selectable. Header items are skipped.
                for (int i = 0; i < gradeItems.size(); i++) {
                    if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList tempGrades = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                        tempGrades.setSelected(0);
                        tempGrades.setBgColor(0);
                    }
                    gradeAdapter.notifyDataSetChanged();
                }

                for (int i = 0; i < subjectItems.size(); i++) {
                    if (subjectItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses tempCourses = (ParameterResp.Courses) subjectItems.get(i);
                        tempCourses.setSelected(0);
                        tempCourses.setBgColor(0);
                    }
                    subjectAdapter.notifyDataSetChanged();
                }

                // Clearing only resets the drawer. examListReq keeps its filters until submit is
                // pressed again.
                selectedStatusUuid = "";
                selectedGradeUuid = "";
                selectedSubjectCode = "";

                break;
            case R.id.teacher_exam_list_launch_exam:

                // Launching goes through a classroom check first. showClassroomList decides
                // whether to open the launch flow.
                TeachClassroomListReq req = new TeachClassroomListReq();
                req.setToken(UserInfoManager.getInstance().getToken());
                presenter.requestClassroomList(req);

                break;
            default:
                break;
        }
    }

    /**
     * 列表查询是否有班级
     */
    @Override
    public void showClassroomList(List<TeacherGetClassRoomListResp> data) {

        // A null or empty classroom list gives a dialog offering the class settings screen. Any
        // classroom at all opens the first launch screen.
        if (data == null || data.size() == 0) {
            new MaterialDialog.Builder(this)
                    .title((CharSequence) "提示")
                    .content("加入班级才可以发起测试哦，快来找到你的班级吧~")
                    .positiveText("去设置")
                    .negativeText("跳过")
                    .cancelable(true)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            MyClassInfoActivity.start(TeacherExamListActivity.this);
                        }
                    }).show();
        } else {
            TeacherLaunchFirstActivity.start(this);
        }

    }

    /**
     * 获取年级列表成功
     */
    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> data) {

        // The grade list is flattened into one list. For example, two groups of three grades
        // become header, three grades, header, three grades: eight items in all.
        gradeItems.clear();

        for (GetGradeGroupByPeriodListResp tempData : data) {
            AddressBean addressBean = new AddressBean();
            addressBean.setName(tempData.getName());
            gradeItems.add(addressBean);
            if (tempData.getList() != null) {
                gradeItems.addAll(tempData.getList());
            }
        }

        gradeItemsCopy = gradeItems;

        // A new adapter and layout manager are built each time this reply arrives, replacing the
        // previous ones. The wrapping flexbox layout lets the chips flow onto new lines.
        gradeAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager gradeFm = new FlexboxLayoutManager(this);
        gradeFm.setFlexWrap(FlexWrap.WRAP);//这里就要设置成FlexWrap.WRAP，才能支持控件换行
        gradeFm.setAlignItems(AlignSelf.STRETCH);
        gradeRecycler.setLayoutManager(gradeFm);

        GradeSubjectItemBinder.GradeSelectListener gradeListener = new GradeSubjectItemBinder.GradeSelectListener() {
            @Override
            public void onGradeSelected(GetGradeGroupByPeriodListResp.GradeDataList grade) {

                // A grade with bgColor 1 has been disabled by the subject filter, so clicks on it
                // are ignored.
                if (grade.getBgColor() == 1) {
                    return;
                }

                // Grades with bgColor 1 are left as they are. Among the others, only the one with
                // the clicked uuid is selected and recorded, and every other one is deselected.
                for (int i = 0; i < gradeItems.size(); i++) {
                    if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList tempGrades = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                        if (tempGrades.getBgColor() != 1) {
                            if (!tempGrades.getUuid().equals(grade.getUuid())) {
                                tempGrades.setSelected(0);
                            } else {
                                tempGrades.setSelected(1);
                                selectedGradeUuid = grade.getUuid();
                            }
                        }
                    }
                    gradeAdapter.notifyDataSetChanged();
                }

                // This reads parameterResp, so nothing more is done until showParameter has run.
                // Only the gradeSubject pairs whose grade matches the chosen uuid keep
                // their subjects enabled.
                if (parameterResp == null) {
                    return;
                }
                selectedGradeSubjects.clear();
                for (ParameterResp.GradeSubject gradeSubjectTemp : parameterResp.getGradeSubject()) {
                    if (gradeSubjectTemp.getGrade().equals(selectedGradeUuid)) {
                        selectedGradeSubjects.add(gradeSubjectTemp);
                    }
                }

                // Every course is first marked disabled and then re-enabled for each matching
                // pair. For example, with pairs (g1, math), (g1, art) and (g2, music) and g1
                // chosen, only math and art stay enabled.
                for (int i = 0; i < subjectItemsCopy.size(); i++) {
                    if (subjectItemsCopy.get(i) instanceof ParameterResp.Courses) {
                        ((ParameterResp.Courses) subjectItemsCopy.get(i)).setBgColor(1);
                    }
                }

                for (ParameterResp.GradeSubject gradeSubjectTemp : selectedGradeSubjects) {
                    for (int i = 0; i < subjectItemsCopy.size(); i++) {
                        if (subjectItemsCopy.get(i) instanceof ParameterResp.Courses) {
                            if (gradeSubjectTemp.getSubject().equals(((ParameterResp.Courses) subjectItemsCopy.get(i)).getUuid())) {
                                ((ParameterResp.Courses) subjectItemsCopy.get(i)).setBgColor(0);
                            }
                        }
                    }
                }

                // Both lists are the same object, so index i names the same course. A course that
                // is now disabled also loses its selection, and an enabled one keeps it.
                for (int i = 0; i < subjectItemsCopy.size(); i++) {
                    if (subjectItemsCopy.get(i) instanceof ParameterResp.Courses) {
                        if (((ParameterResp.Courses) subjectItemsCopy.get(i)).getBgColor() == 1) {
                            ((ParameterResp.Courses) subjectItems.get(i)).setBgColor(1);
                            ((ParameterResp.Courses) subjectItems.get(i)).setSelected(0);
                        } else {
                            ((ParameterResp.Courses) subjectItems.get(i)).setBgColor(0);
                        }
                    }
                }

                subjectAdapter.notifyDataSetChanged();

            }
        };


        // Two item types are registered: grade chips that react to clicks, and AddressBean group
        // headers that are display-only.
        gradeAdapter.register(GetGradeGroupByPeriodListResp.GradeDataList.class, new GradeSubjectItemBinder(gradeListener));
        gradeAdapter.register(AddressBean.class, new AddressTitleItemBinder());
        gradeAdapter.setItems(gradeItems);
        gradeRecycler.setAdapter(gradeAdapter);
    }

    /**
     * Scratch lists that each click handler empties and rebuilds with the pairs matching the
     * current pick.
     */
    List<ParameterResp.GradeSubject> selectedGradeSubjects = new ArrayList<>();
    List<ParameterResp.GradeSubject> selectedSubjectGrades = new ArrayList<>();

    /**
     * 科目选择和
     *
     * @param data
     */
    @Override
    public void showParameter(ParameterResp data) {

        // parameterResp is set before the subject listener is created, so that listener never sees
        // it null.
        parameterResp = data;

        subjectItems.clear();
        // The loop body runs at most once. Its first pass adds every course and breaks, so an
        // empty course list adds nothing.
        for (ParameterResp.Courses tempCourses : data.getCourses()) {
            if (data.getCourses() != null) {
                subjectItems.addAll(data.getCourses());
                break;
            }
        }

        subjectItemsCopy = subjectItems;

        subjectAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager subjectFm = new FlexboxLayoutManager(this);
        subjectFm.setFlexWrap(FlexWrap.WRAP);//这里就要设置成FlexWrap.WRAP，才能支持控件换行
        subjectFm.setAlignItems(AlignSelf.STRETCH);
        subjectRecycler.setLayoutManager(subjectFm);
        SubjectBinder.OnSubjectClickListener listener = new SubjectBinder.OnSubjectClickListener() {
            @Override
            public void onSubjectSelected(ParameterResp.Courses selected) {

                // This mirrors the grade handler. Disabled courses ignore clicks, and the clicked
                // uuid becomes the selected subject.
                if (selected.getBgColor() == 1) {
                    return;
                }

                for (int i = 0; i < subjectItems.size(); i++) {
                    if (subjectItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses tempCourses = (ParameterResp.Courses) subjectItems.get(i);
                        if (!tempCourses.getUuid().equals(selected.getUuid())) {
                            tempCourses.setSelected(0);
                        } else {
                            tempCourses.setSelected(1);
                            selectedSubjectCode = selected.getUuid();
                        }
                    }
                    subjectAdapter.notifyDataSetChanged();
                }

                // Collects the pairs whose subject matches the chosen subject. Only their grades
                // will stay enabled.
                selectedSubjectGrades.clear();
                for (ParameterResp.GradeSubject gradeSubjectTemp : parameterResp.getGradeSubject()) {
                    if (gradeSubjectTemp.getSubject().equals(selectedSubjectCode)) {
                        selectedSubjectGrades.add(gradeSubjectTemp);
                    }
                }

                // Every grade is first disabled and then re-enabled for each matching pair. For
                // example, with pairs (g1, math), (g2, math) and (g3, art) and math chosen, only
                // g1 and g2 stay enabled. Headers are untouched.
                for (int i = 0; i < gradeItemsCopy.size(); i++) {
                    if (gradeItemsCopy.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsCopy.get(i)).setBgColor(1);
                    }
                }

                for (ParameterResp.GradeSubject gradeSubjectTemp : selectedSubjectGrades) {
                    for (int i = 0; i < gradeItemsCopy.size(); i++) {
                        if (gradeItemsCopy.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                            if (gradeSubjectTemp.getGrade().equals(((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsCopy.get(i)).getUuid())) {
                                ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsCopy.get(i)).setBgColor(0);
                            }
                        }
                    }
                }

                // gradeItemsCopy and gradeItems are the same list, so index i names the same
                // grade. A grade that is now disabled also loses its selection.
                for (int i = 0; i < gradeItemsCopy.size(); i++) {
                    if (gradeItemsCopy.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        if (((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsCopy.get(i)).getBgColor() == 1) {
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setBgColor(1);
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setSelected(0);
                        } else {
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setBgColor(0);
                        }
                    }
                }

                gradeAdapter.notifyDataSetChanged();

            }
        };

        subjectAdapter.register(ParameterResp.Courses.class, new SubjectBinder(listener));
        subjectAdapter.setItems(subjectItems);
        subjectRecycler.setAdapter(subjectAdapter);
    }


    /**
     * Puts all three scope tabs back to the unselected text colour and the plain underline
     * background before one is highlighted.
     */
    public void resetTabColors() {
        allTab.setTextColor(Color.parseColor("#3d4145"));
        mineTab.setTextColor(Color.parseColor("#3d4145"));
        mineOtherTab.setTextColor(Color.parseColor("#3d4145"));

        allTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_white));
        mineTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_white));
        mineOtherTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_white));
    }

    /**
     * Puts all three status chips back to the unselected colour and background. Used before a chip
     * is highlighted and by the clear button.
     */
    public void resetStatusColors() {
        statusTab1.setTextColor(Color.parseColor("#666666"));
        statusTab1.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        statusTab2.setTextColor(Color.parseColor("#666666"));
        statusTab2.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        statusTab3.setTextColor(Color.parseColor("#666666"));
        statusTab3.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
    }

    /**
     * Applies white text and the selected background to the single chip that was chosen.
     */
    public void highlightStatus(TextView tv) {
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg2));
    }

}
