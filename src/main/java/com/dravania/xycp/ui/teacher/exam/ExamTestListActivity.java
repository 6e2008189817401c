/*
 * Shows a paged list of exam papers for a teacher to pick from, with three tabs, a search box, a
 * filter drawer of grade and paper-type chips, and a dismissible bar showing an outside selection.
 * Every action edits one shared ExamTestListReq and re-sends it through the presenter. The
 * presenter answers with showExamTestListResult for a fresh first page and showExamTestList for
 * appended pages. In the drawer, choosing a chip on one side greys out chips on the other side
 * that have no matching grade-to-paper-type pair, and submit copies the picks into the request.
 * Tapping a paper puts its uuid, name, time limit and catalog name in the result intent with code
 * 101 and closes the screen.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ExamTestListContract;
import com.dravania.xycp.diff.ExamTestListDiff;
import com.dravania.xycp.model.req.teacher.exam.ExamTestListReq;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.ExamTestListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.presenter.exam2.ExamTestPresenter;
import com.dravania.xycp.ui.weike.adapter.AddressTitleItemBinder;
import com.dravania.xycp.ui.weike.adapter.GradeSubjectItemBinder;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One mutable request object is shared by tabs, search, the filter drawer, the net bar and paging.
 * Each path overwrites only the fields it owns before re-sending it. For example, the search name
 * survives a tab switch, while grade and type are reset by it.
 */
public class ExamTestListActivity extends BaseActivity<ExamTestPresenter> implements View.OnClickListener,ExamTestListContract.ExamTestListView{
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    private TextView mineTabText;
    private TextView favouriteTabText;
    private TextView publicTabText;
    private TextView mineTabLine;
    private TextView favouriteTabLine;
    private TextView publicTabLine;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    /**
     * Handed to the adapter once at setup and afterwards only changed in place with clear and
     * addAll followed by a notify call. That is how every reload and every appended page reaches
     * the screen.
     */
    public ArrayList<ExamTestListResp> testList = new ArrayList<>();
    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
    private ExamTestListReq request;
    RelativeLayout netBarLayout;
    TextView netBarContent;


    RecyclerView gradeRecyclerView;
    RecyclerView typeRecyclerView;
    Button clearButton;
    Button submitButton;
    DrawerLayout drawerLayout;
    MultiTypeAdapter gradeAdapter;
    MultiTypeAdapter typeAdapter;
    /**
     * Stays null until showParameter runs. The grade chip callback checks it before reading
     * grade-to-paper-type pairs.
     */
    ParameterResp parameter;
    /**
     * Mixes AddressBean group headers with GradeDataList chips. Every loop over it filters with
     * instanceof so headers are skipped.
     */
    public List<Object> gradeItems = new ArrayList<>();
    public List<Object> typeItems = new ArrayList<>();
    /**
     * Plain launch with no extras. The screen builds its own request from stored preferences and
     * the logged-in user's token.
     */
    public static void start(Context ctx){
        ctx.startActivity(new Intent(ctx,ExamTestListActivity.class));
    }

    /**
     * Handles a response for the first page and picks one of four states. If data is null and rows
     * are already shown, the rows are kept and load-more is disabled. If data is null and nothing
     * is shown, the error view appears and both gestures are disabled, leaving the retry button as
     * the only way back. An empty result on an empty list shows the empty view. A full page of 15
     * enables load-more, and a page of 7 disables it because no further page can exist.
     */
    @Override
    public void showExamTestListResult(List<ExamTestListResp> data, int offset, String name) {
        if (data == null) {//表示获取失败,有可能是网络问题
            if (testList.size() > 0) {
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
        } else if (data.size() == 0) {//数据返回为空
            if (testList.size() > 0) {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();//改变加载中为正常布局
                refreshLayout.finishRefresh(1000);
            } else {
                statusLayoutManager.showEmptyLayout();//显示无结果
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
            }
        } else if (data.size()<15) {//加载刷新数据个数通常为15，如果小于15条，屏蔽上拉加载更多
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            // The diff is computed against the old contents before testList is cleared and
            // refilled. Only then are the changes dispatched, so the adapter receives moves and
            // changes instead of a full rebind.
            final DiffUtil.DiffResult talkDiffResult= DiffUtil.calculateDiff(new ExamTestListDiff(testList,data),true);
            testList.clear();
            testList.addAll(data);
            talkDiffResult.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);//加载刷新数据任务完成
            // A new first page always starts at the top, even if the old list had been scrolled
            // down.
            recyclerView.scrollToPosition(0);
        }else{
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            statusLayoutManager.showSuccessLayout();
            final DiffUtil.DiffResult talkDiffResult= DiffUtil.calculateDiff(new ExamTestListDiff(testList,data),true);
            testList.clear();
            testList.addAll(data);
            talkDiffResult.dispatchUpdatesTo(adapter);
            refreshLayout.finishRefresh(1000);//加载刷新数据任务完成
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Appends a further page to the current rows. A null or empty page shows a "no more data"
     * toast and marks the load-more as failed, but load-more stays enabled.
     */
    @Override
    public void showExamTestList(List<ExamTestListResp> data) {
        if (data!=null && data.size()>0) {
            testList.addAll(data);
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);//加载刷新数据任务完成
        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void initData() {
        // Builds the views, the status layout and the request, then fires the first list query and
        // the two filter-data queries.
        setupToolbarNavCallback((Toolbar) findViewById(R.id.tool_bar),"试卷选择");
        netBarLayout = (RelativeLayout) findViewById(R.id.net_bar_ll);
        netBarLayout.setVisibility(View.GONE);
        netBarContent = (TextView)findViewById(R.id.net_bar_content);
        // Dismissing the selection bar drops the outside selection. It restores grade, period and
        // subject from the stored "examfile" preferences, clears type and difficulty, and reloads
        // from an empty list. Tab and search name are kept.
        findViewById(R.id.net_bar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                netBarContent.setText("");
                netBarLayout.setVisibility(View.GONE);
                PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(ExamTestListActivity.this,"examfile");
                request.setGrade(preferencesHelper.getString("grade",""));
                request.setPeriod(preferencesHelper.getString("xueduan",""));
                request.setSubjectCode(preferencesHelper.getString("subject",""));
                request.setType("");
                request.setDifficulty("");
                testList.clear();
                adapter.notifyDataSetChanged();
                statusLayoutManager.showLoadingLayout();
                presenter.requestExamTestList(request);
            }
        });
        //tab
        publicTabText = (TextView) findViewById(R.id.teacher_exam_test_list_gonggong_tv);
        publicTabText.setOnClickListener(this);
        mineTabText = (TextView) findViewById(R.id.teacher_exam_test_list_mine_tv);
        mineTabText.setOnClickListener(this);
        favouriteTabText = (TextView) findViewById(R.id.teacher_exam_test_list_favourite_tv);
        favouriteTabText.setOnClickListener(this);
        publicTabLine = (TextView) findViewById(R.id.teacher_exam_test_list_gonggong_line);
        mineTabLine = (TextView) findViewById(R.id.teacher_exam_test_list_mine_line);
        favouriteTabLine = (TextView) findViewById(R.id.teacher_exam_test_list_favourite_line);
        //内容列表
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.main_refreshLayout);
        // Pull-to-refresh re-sends the shared request exactly as it stands, with the current tab,
        // filters and name.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener(){
            @Override
            public void onRefresh(final com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.requestExamTestList(request);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener(){
            @Override
            public void onLoadMore(final com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more hands the same request to the presenter's next-page call. The appended
                // rows arrive in showExamTestList.
                presenter.requestNextExamTestList(request);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        adapter = new MultiTypeAdapter();
        // Selecting a paper ends this screen. Its uuid, name, time limit and catalog name go back
        // in an intent under result code 101.
        ExamTestListItemViewBinder.OnExamTestClickListener onExamTestClickListener = new ExamTestListItemViewBinder.OnExamTestClickListener() {
            @Override
            public void onExamTestClick(ExamTestListResp examTestListResp) {
                Intent intent = new Intent();
                intent.putExtra("testUuid",examTestListResp.getUuid());
                intent.putExtra("testtitle",examTestListResp.getName());
                intent.putExtra("testtime",examTestListResp.getLimitedTime());
                intent.putExtra("muluname",examTestListResp.getCatalogName());
                ExamTestListActivity.this.setResult(101,intent);
                ExamTestListActivity.this.finish();
            }
        };
        adapter.register(ExamTestListResp.class, new ExamTestListItemViewBinder(onExamTestClickListener));
        SpacesItemDecoration decoration=new SpacesItemDecoration(this,1);
        decoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        // The adapter is given testList itself, so later in-place edits of that list are what the
        // adapter renders.
        adapter.setItems(testList);
        // Wraps the list so loading, empty and error views can replace it. Only the error view has
        // a visible retry button.
        statusLayoutManager=  new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无试卷信息")//Empty view
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")//Error view
                .setDefaultErrorClickViewText("重试")//Empty/Error view上的重试按钮
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener(){
                    @Override
                    public void onEmptyChildClick(View view) {
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // 重试
                        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        request.setStart(0);
                        presenter.requestExamTestList(request);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        // The loading view is shown before the first request, so the empty or error views appear
        // only once a response has arrived.
        statusLayoutManager.showLoadingLayout();

        // The page size of 15 here matches the size check in showExamTestListResult that decides
        // whether load-more stays enabled.
        request = new ExamTestListReq();
        request.setLimit(15);
        request.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        request.setStart(0);
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(this,"examfile");
        request.setGrade(preferencesHelper.getString("grade",""));
        request.setPeriod(preferencesHelper.getString("xueduan",""));
        request.setSubjectCode(preferencesHelper.getString("subject",""));
        request.setType("");
        request.setDifficulty("");
        // Fires the first list query for tab 0. It must run after the request and the net bar
        // views are assigned, because switchTab writes to all of them.
        switchTab(0);
        gradeRecyclerView = (RecyclerView)findViewById(R.id.rl_drawerlayout_teacher_exam_test_grade);
        typeRecyclerView = (RecyclerView)findViewById(R.id.rl_drawerlayout_teacher_exam_test_type);
        clearButton = (Button)findViewById(R.id.btn_drawerlayout_teacher_exam_test_clear);
        submitButton = (Button)findViewById(R.id.btn_drawerlayout_teacher_exam_test_submit);
        drawerLayout = (DrawerLayout)findViewById(R.id.teachet_launch_test_drawerlayout);
        clearButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Loads the paper-type parameters and the grade groups. Their replies can come back in
        // either order, which is why the grade chip callback tolerates a missing parameter.
        presenter.requestParameterInit();
        presenter.requestGradeGroupList();
    }

    @Override
    protected void onNavigationBack() {
        // Hides any keyboard left open by the search field before leaving.
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Handles the three tab labels plus the drawer's clear and submit buttons.
        switch (v.getId()){
            case R.id.teacher_exam_test_list_gonggong_tv:
                switchTab(0);
                break;
            case R.id.teacher_exam_test_list_mine_tv:
                switchTab(1);
                break;
            case R.id.teacher_exam_test_list_favourite_tv:
                switchTab(2);
                break;
            case R.id.btn_drawerlayout_teacher_exam_test_clear:
                // Clear resets both the selected and greyed state of every grade and type chip and
                // forgets both picks. It does not touch the request or reload; submit does that.
                for (int i = 0; i <gradeItems.size() ; i++) {
                    if(gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList){
                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setSelected(0);
                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setBgColor(0);
                    }
                    gradeAdapter.notifyDataSetChanged();
                }
                for (int i = 0; i <typeItems.size() ; i++) {
                    if(typeItems.get(i) instanceof ParameterResp.PaperTypes){
                        ((ParameterResp.PaperTypes) typeItems.get(i)).setSelected(0);
                        ((ParameterResp.PaperTypes) typeItems.get(i)).setBgColor(0);
                    }
                    typeAdapter.notifyDataSetChanged();
                }
                selectedGradeUuid = "";
                selectedTypeUuid = "";
                break;
            case R.id.btn_drawerlayout_teacher_exam_test_submit:
                // Submit closes the drawer and sends the two picks as grade and type. A side left
                // unpicked is sent as an empty string, the same value switchTab uses for no type.
                // Period, subject and difficulty are left as they were.
                drawerLayout.closeDrawers();
                request.setGrade(selectedGradeUuid);
                request.setType(selectedTypeUuid);
                testList.clear();
                adapter.notifyDataSetChanged();
                presenter.requestExamTestList(request);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open end-side drawer and only finishes the screen when no drawer is
        // open. Either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.END))
                drawerLayout.closeDrawers();
            else
                this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tab index 0 is the public tab, 1 is mine and 2 is favourite, matching the cases in onClick.
     * The index is sent as the query type string, so "0", "1" or "2" goes to the server.
     */
    public void switchTab(int tab){

        resetTabColors();
        switch (tab){
            case 0:
                publicTabText.setTextColor(getResources().getColor(R.color.tab_text_select));
                publicTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_select));
                break;
            case 1:
                mineTabText.setTextColor(getResources().getColor(R.color.tab_text_select));
                mineTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_select));
                break;
            case 2:
                favouriteTabText.setTextColor(getResources().getColor(R.color.tab_text_select));
                favouriteTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_select));
                break;
        }
        // Switching tabs hides the selection bar and empties the list, so rows from the previous
        // tab never mix with the new ones.
        netBarContent.setText("");
        netBarLayout.setVisibility(View.GONE);
        testList.clear();
        adapter.notifyDataSetChanged();
        request.setQueryType(String.valueOf(tab));
        statusLayoutManager.showLoadingLayout();
        // Grade, period and subject go back to the stored preference values, and type and
        // difficulty to empty. Any drawer or bar filter is therefore dropped on each tab switch,
        // while the search name is kept.
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance(this,"examfile");
        request.setGrade(preferencesHelper.getString("grade",""));
        request.setPeriod(preferencesHelper.getString("xueduan",""));
        request.setSubjectCode(preferencesHelper.getString("subject",""));
        request.setType("");
        request.setDifficulty("");
        presenter.requestExamTestList(request);
    }
    /**
     * Puts all three tabs back to the unselected text colour and underline, so switchTab only has
     * to highlight one.
     */
    public void resetTabColors() {
        publicTabText.setTextColor(Color.parseColor("#3d4145"));
        mineTabText.setTextColor(Color.parseColor("#3d4145"));
        favouriteTabText.setTextColor(Color.parseColor("#3d4145"));
        publicTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_white));
        mineTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_white));
        favouriteTabLine.setBackground(getResources().getDrawable(R.drawable.teacher_exam_test_list_bg_white));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.teacher_exam_test_list, menu);
        MenuItem searchMenu = menu.findItem(R.id.action_exam_test_list_search);
        SearchView searchView = null;
        if (searchMenu != null) {
            searchView = (SearchView) searchMenu.getActionView();
        }
        searchView.setQueryHint("请输入试卷名称");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a non-empty submitted query filters by name. The list is not cleared here,
                // so the diff in showExamTestListResult replaces the old rows.
                if (!TextUtils.isEmpty(query)) {
                    request.setName(query);
                    statusLayoutManager.showLoadingLayout();
                    presenter.requestExamTestList(request);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Emptying the field removes the name filter and reloads at once, without waiting
                // for a submit.
                if (TextUtils.isEmpty(newText)) {
                    request.setName("");
                    statusLayoutManager.showLoadingLayout();
                    presenter.requestExamTestList(request);
                }
                return false;
            }
        });
        // Closing the search also removes the name filter. Unlike the text-change path, it clears
        // the list before reloading.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                request.setName("");
                testList.clear();
                adapter.notifyDataSetChanged();
                statusLayoutManager.showLoadingLayout();
                presenter.requestExamTestList(request);
                return false;
            }
        });
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item opens the drawer from the end edge. The method reports every item as
        // handled.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_exam_test_list_flit) {
            drawerLayout.openDrawer(Gravity.END);
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teachet_launch_exam_test_list;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回过来的数据
        if (requestCode == 500 && resultCode == 1005) {
            request.setGrade(data.getStringExtra("gradeUuid"));
            request.setDifficulty(data.getStringExtra("difficultUuid"));
            request.setType(data.getStringExtra("testTypeUuid"));
            testList.clear();
            adapter.notifyDataSetChanged();
            presenter.requestExamTestList(request);
            String selectedName = data.getStringExtra("name");
            if (!TextUtils.isEmpty(selectedName)) {
                netBarLayout.setVisibility(View.VISIBLE);
                netBarContent.setText(selectedName);
            }
        }
    }
    @Override
    protected void initViews() {
        // Injects dependencies through the activity component, which is where the presenter used
        // throughout this class is supplied.
        buildActivityComponent().inject(this);
    }
    /**
     * Uuids of the chosen grade and paper type. An empty string means nothing is picked. They are
     * set by the chip callbacks, cleared by the clear button and copied into the request on
     * submit.
     */
    private String selectedGradeUuid = "";
    private String selectedTypeUuid = "";




    /**
     * Scratch lists rebuilt on every chip click. They hold the grade-to-paper-type pairs that
     * match the chosen grade or the chosen type.
     */
    List<ParameterResp.GradePaperType> gradePaperTypesByGrade = new ArrayList<>();
    List<ParameterResp.GradePaperType> gradePaperTypesByType = new ArrayList<>();

    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> dataList) {
        gradeItems.clear();
        for(GetGradeGroupByPeriodListResp gg:dataList){
            AddressBean gradeGroupAddressBean = new AddressBean();
            gradeGroupAddressBean.setName(gg.getName());
            gradeItems.add(gradeGroupAddressBean);
            if(gg.getList()!=null){
                gradeItems.addAll(gg.getList());
            }
        }
        // Both names now point to the same list object, so index i in gradeDisplayItems and
        // gradeItems is always the same element.
        gradeDisplayItems = gradeItems;
        // A fresh adapter and layout manager are built on every call, and the flexbox layout wraps
        // chips onto new rows.
        gradeAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        gradeRecyclerView.setLayoutManager(flexboxLayoutManager);
        GradeSubjectItemBinder.GradeSelectListener gradeSelectListener = new GradeSubjectItemBinder.GradeSelectListener() {
            @Override
            public void onGradeSelected(GetGradeGroupByPeriodListResp.GradeDataList gradeDataList) {
                // A bgColor of 1 marks a grade greyed out by the current paper-type pick, and
                // clicks on it are ignored.
                if (gradeDataList.getBgColor() == 1){
                    return;
                }
                // Single selection: the chip whose uuid matches the clicked one is marked selected
                // and recorded, and every other grade chip is unselected.
                for (int i = 0; i <ExamTestListActivity.this.gradeItems.size() ; i++) {
                    if(ExamTestListActivity.this.gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList){
                        GetGradeGroupByPeriodListResp.GradeDataList gradeDataList0 = (GetGradeGroupByPeriodListResp.GradeDataList)ExamTestListActivity.this.gradeItems.get(i);
                        if (gradeDataList0.getUuid().equals(gradeDataList.getUuid())){
                            gradeDataList0.setSelected(1);
                            selectedGradeUuid = gradeDataList.getUuid();
                        }else{
                            gradeDataList0.setSelected(0);
                        }
                    }
                    ExamTestListActivity.this.gradeAdapter.notifyDataSetChanged();
                }
                // This reads parameter and typeAdapter, so it stops here until showParameter has
                // run. It collects the grade-to-type pairs for the chosen grade.
                if (ExamTestListActivity.this.parameter == null) {
                    return;
                }
                // Example: if the chosen grade G is paired with types T1 and T3, these lines first
                // grey every type, then un-grey T1 and T3, leaving T2 greyed.
                ExamTestListActivity.this.gradePaperTypesByGrade.clear();
                for (ParameterResp.GradePaperType gradePaperType:parameter.getGradePaperType()) {
                    if (gradePaperType.getGrade().equals(selectedGradeUuid)){
                        ExamTestListActivity.this.gradePaperTypesByGrade.add(gradePaperType);
                    }
                }

                for (int i = 0; i <typeDisplayItems.size() ; i++) {
                    if(typeDisplayItems.get(i) instanceof ParameterResp.PaperTypes){
                        ((ParameterResp.PaperTypes) typeDisplayItems.get(i)).setBgColor(1);
                    }
                }
                for (ParameterResp.GradePaperType gradePaperType:gradePaperTypesByGrade) {
                    for (int i = 0; i <typeDisplayItems.size() ; i++) {
                        if(typeDisplayItems.get(i) instanceof ParameterResp.PaperTypes &&
                                gradePaperType.getPaperType().equals(((ParameterResp.PaperTypes) typeDisplayItems.get(i)).getUuid())){
                            ((ParameterResp.PaperTypes) typeDisplayItems.get(i)).setBgColor(0);
                        }
                    }
                }


                // Because typeDisplayItems and typeItems are the same list, this pass keeps each
                // greyed state and also unselects any greyed type. In the example above, a
                // previously selected T2 is greyed and loses its selected state.
                for (int i = 0; i <typeDisplayItems.size() ; i++) {
                    if(typeDisplayItems.get(i) instanceof ParameterResp.PaperTypes){
                        if(((ParameterResp.PaperTypes) typeDisplayItems.get(i)).getBgColor() == 1){
                            ((ParameterResp.PaperTypes) typeItems.get(i)).setBgColor(1);
                            ((ParameterResp.PaperTypes) typeItems.get(i)).setSelected(0);
                        }else{
                            ((ParameterResp.PaperTypes) typeItems.get(i)).setBgColor(0);
                        }
                    }
                }
                ExamTestListActivity.this.typeAdapter.notifyDataSetChanged();
            }
        };
        // Grade chips and group headers use different binders, so one list can hold both kinds of
        // item.
        gradeAdapter.register(GetGradeGroupByPeriodListResp.GradeDataList.class,new GradeSubjectItemBinder(gradeSelectListener));
        gradeAdapter.register(AddressBean.class, new AddressTitleItemBinder());
        gradeAdapter.setItems(gradeItems);
        gradeRecyclerView.setAdapter(gradeAdapter);


    }
    public List<Object> gradeDisplayItems = new ArrayList<>();
    public List<Object> typeDisplayItems = new ArrayList<>();
    @Override
    public void showParameter(ParameterResp parameterResp) {
        parameter = parameterResp;

        typeItems.clear();
        for (ParameterResp.PaperTypes paperTypes:parameterResp.getPaperTypes()) {
            if(parameterResp.getPaperTypes()!=null){
                typeItems.addAll(parameterResp.getPaperTypes());
                break;
            }
        }
        // As with grades, both names now refer to one list, so the two names index the same
        // element.
        typeDisplayItems = typeItems;
        typeAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        typeRecyclerView.setLayoutManager(flexboxLayoutManager);
        PaperTypeItemViewBinder.OnPaperTypeClickListener onPaperTypeClickListener = new PaperTypeItemViewBinder.OnPaperTypeClickListener() {
            @Override
            public void onPaperTypeClick(ParameterResp.PaperTypes paperTypes) {
                // A type greyed out by the current grade pick cannot be chosen.
                if (paperTypes.getBgColor() == 1){
                    return;
                }
                // Single selection among types, mirroring the grade callback: only the matching
                // uuid is selected and recorded.
                for (int i = 0; i <ExamTestListActivity.this.typeItems.size() ; i++) {
                    if(ExamTestListActivity.this.typeItems.get(i) instanceof ParameterResp.PaperTypes){
                        ParameterResp.PaperTypes paperTypes0 = (ParameterResp.PaperTypes)ExamTestListActivity.this.typeItems.get(i);
                        if (paperTypes0.getUuid().equals(paperTypes.getUuid())){
                            paperTypes0.setSelected(1);
                            selectedTypeUuid = paperTypes.getUuid();
                        }else{
                            paperTypes0.setSelected(0);
                        }
                    }
                    ExamTestListActivity.this.typeAdapter.notifyDataSetChanged();
                }
                // This reads parameter without a null check. It is safe only because type chips
                // exist after showParameter has stored it.
                gradePaperTypesByType.clear();
                for (ParameterResp.GradePaperType gradePaperType:parameter.getGradePaperType()) {
                    if (gradePaperType.getPaperType().equals(selectedTypeUuid)){
                        gradePaperTypesByType.add(gradePaperType);
                    }
                }
                // Example: if the chosen type T1 is paired with grades G1 and G2, every grade is
                // greyed and then G1 and G2 are un-greyed. Headers are skipped by the instanceof
                // checks.
                for (int i = 0; i <gradeDisplayItems.size() ; i++) {
                    if(gradeDisplayItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList){
                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(i)).setBgColor(1);
                    }
                }
                for (ParameterResp.GradePaperType gradePaperType:gradePaperTypesByType) {
                    for (int i = 0; i <gradeDisplayItems.size() ; i++) {
                        if(gradeDisplayItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList &&
                                gradePaperType.getGrade().equals(((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(i)).getUuid())){
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(i)).setBgColor(0);
                        }
                    }
                }

                // Any grade left greyed is also unselected, so a previously chosen grade that does
                // not offer the new type no longer shows as selected.
                for (int i = 0; i <gradeDisplayItems.size() ; i++) {
                    if(gradeDisplayItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList){
                        if(((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(i)).getBgColor() == 1){
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setBgColor(1);
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setSelected(0);
                        }else{
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setBgColor(0);
                        }
                    }
                }
                ExamTestListActivity.this.gradeAdapter.notifyDataSetChanged();
            }
        };
        // Only PaperTypes are registered, since typeItems never holds headers.
        typeAdapter.register(ParameterResp.PaperTypes.class,new PaperTypeItemViewBinder(onPaperTypeClickListener));
        typeAdapter.setItems(typeItems);
        typeRecyclerView.setAdapter(typeAdapter);
    }
}
