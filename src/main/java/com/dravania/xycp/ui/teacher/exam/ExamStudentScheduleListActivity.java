/*
 * Shows the exam progress of every student in one exam as a paged, pull-to-refresh list, and lets
 * a teacher filter it, reset a student's progress and start report generation. A single
 * StudentScheduleListReq is built in initData and then changed by the search box, the right-hand
 * filter drawer, the filter banner and results returned from another screen; every list reload
 * sends that same object to the presenter. The presenter answers through the ScheduleView
 * callbacks: a first page replaces scheduleList through a DiffUtil update, later pages are
 * appended, and school and class lists fill the drawer's spinners. scheduleList is the very list
 * the MultiTypeAdapter displays, so each change to it has to be followed by an adapter
 * notification.
 */
package com.dravania.xycp.ui.teacher.exam;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.exam.contract.ScheduleContract;
import com.dravania.xycp.diff.StudentScheduleDiff;
import com.dravania.xycp.event.TeacherLauncherExamSelectClassEvent;
import com.dravania.xycp.model.req.report.GetReportClassListReq;
import com.dravania.xycp.model.req.teacher.exam.ResetStudentScheduleReq;
import com.dravania.xycp.model.req.teacher.exam.ScheduleClassroomReq;
import com.dravania.xycp.model.req.teacher.exam.StudentScheduleListReq;
import com.dravania.xycp.model.req.teacher.exam.TeacherCreateExamReportReq;
import com.dravania.xycp.model.req.teacher.exam.ViewScheduleInitReq;
import com.dravania.xycp.model.resp.teacher.exam.ScheduleClassroomResp;
import com.dravania.xycp.model.resp.teacher.exam.StudentScheduleListResp;
import com.dravania.xycp.model.resp.teacher.exam.ViewScheduleInitResp;
import com.dravania.xycp.presenter.exam2.StudentSchedulePresenter;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Serves as the click listener for the report button and the drawer controls, as the selection
 * listener for both drawer spinners, and as the view the presenter reports results to.
 */
public class ExamStudentScheduleListActivity extends BaseActivity<StudentSchedulePresenter> implements View.OnClickListener, AdapterView.OnItemSelectedListener, ScheduleContract.ScheduleView {

    private TextView commonLine;
    private Button createReportButton;
    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;
    LinearLayout topLayout;
    RelativeLayout netBarLayout;
    TextView netBarContent;
    Spinner schoolSpinner;
    Spinner classSpinner;
    TextView statusTextView1;
    TextView statusTextView2;
    TextView statusTextView3;
    TextView statusTextView4;
    EditText nameEdit;
    Button clearButton;
    Button submitButton;
    DrawerLayout drawerLayout;
    TextView classButton;

    /**
     * Both spinner adapters are rebuilt from scratch whenever the presenter delivers a new school
     * or classroom list.
     */
    ListBaseAdapter schoolSpinnerAdapter;
    ListBaseAdapter classSpinnerAdapter;
    /**
     * Shared with the adapter through setItems, so clearing or filling this list changes what the
     * RecyclerView shows once the adapter is notified.
     */
    public ArrayList<StudentScheduleListResp.StudentScheduleListData> scheduleList = new ArrayList<>();

    /**
     * One request object reused for the first page, the next pages, retries and every filter
     * change; whatever filter was last written into it stays in force for later reloads.
     */
    private StudentScheduleListReq scheduleListReq;

    /**
     * Each flag swallows the first onItemSelected callback its spinner fires after getting an
     * adapter, so that callback is not taken as a user choice.
     */
    private boolean schoolSelected = false;
    private boolean classSelected = false;

    private String examUuid;

    /**
     * Staged drawer choices; they reach scheduleListReq only when the submit button is pressed, so
     * changing a spinner or status alone does not reload anything.
     */
    private String schoolUuid = "";
    private String classroomUuid = "";
    private String scheduleType = "";

    ViewScheduleInitResp schoolListResp;
    /**
     * Position 0 always holds an "all" entry with an empty uuid, so spinner positions index
     * straight into this list and into classroomList.
     */
    List<ViewScheduleInitResp.ScheduleSchoolListData> schoolList = new ArrayList<>();
    List<ScheduleClassroomResp> classroomList = new ArrayList<>();

    /**
     * Read from the "type" extra; it decides which status chip is usable (status1 unless it is 2,
     * status4 only when it is 2) and whether the summary bar is hidden (0).
     */
    private int examType;

    /**
     * Launches the screen with the exam uuid and type as extras; initData reads them back under
     * the same keys, and type falls back to 4 when the extra is missing.
     */
    public static void start(Context context, String examUuid,int type) {
        Intent intent = new Intent(context, ExamStudentScheduleListActivity.class);
        intent.putExtra("examUuid", examUuid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Wires up the list, the refresh layout, the status layout and the drawer, then sends two
     * requests: the first student page and the school list for the drawer.
     */
    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "测试进度");


        netBarLayout = (RelativeLayout)findViewById(R.id.net_bar_ll);
        netBarLayout.setVisibility(View.GONE);
        netBarContent = (TextView)findViewById(R.id.net_bar_content);
        topLayout = (LinearLayout)findViewById(R.id.teacher_exam_test_list_top_ll);
        // The banner shows a filter that came back through onActivityResult; closing it drops the
        // school, class and status parts of that filter, empties the list and reloads from
        // scratch.
        findViewById(R.id.net_bar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                netBarContent.setText("");
                netBarLayout.setVisibility(View.GONE);

                scheduleListReq.setClassroomUuid("");
                scheduleListReq.setSchoolUuid("");
                scheduleListReq.setExamSchedule("all");

                scheduleList.clear();
                adapter.notifyDataSetChanged();
                statusLayoutManager.showLoadingLayout();
                presenter.requestStudentScheduleList(scheduleListReq);
            }
        });
        commonLine = (TextView)findViewById(R.id.teacher_exam_test_list_gonggong_line);
        createReportButton = (Button)findViewById(R.id.student_schedule_list_create_report);
        createReportButton.setOnClickListener(this);

        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.main_refreshLayout);
        // Pull-to-refresh resends the current request unchanged, so any active search name or
        // drawer filter is kept.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.requestStudentScheduleList(scheduleListReq);
            }
        });
        // Paging goes through a separate presenter call whose answer arrives in
        // showStudentScheduleList and is appended, not replaced.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.requestNextStudentScheduleList(scheduleListReq);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);

        adapter = new MultiTypeAdapter();
        // The binder reports only an adapter position; showResetDialog turns it back into a row by
        // indexing scheduleList.
        StudentScheduleBinder.ScheduleActionListener listener = new StudentScheduleBinder.ScheduleActionListener() {

            @Override
            public void onActionClick(int position) {
                showResetDialog(position);
            }
        };
        adapter.register(StudentScheduleListResp.StudentScheduleListData.class, new StudentScheduleBinder(listener));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(this, 1);
        spacesItemDecoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        recyclerView.addItemDecoration(spacesItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);

        recyclerView.setAdapter(adapter);
        // The adapter keeps a reference to scheduleList itself, which is why the rest of the class
        // edits that list and then notifies.
        adapter.setItems(scheduleList);

        statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText("暂无学生测试进度信息")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true).setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View status) {
                        // The retry button on the error layout fetches a fresh token and restarts
                        // from offset 0 before reloading.
                        scheduleListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        scheduleListReq.setStart(0);
                        presenter.requestStudentScheduleList(scheduleListReq);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View status) {

                    }

                    @Override
                    public void onCustomerChildClick(View status) {

                    }
                })
                .build();
        statusLayoutManager.showLoadingLayout();

        // Built after the listeners above on purpose of order: they only read scheduleListReq when
        // they fire, which happens after this point; a page size of 15 here matches the 15 tested
        // in showStudentScheduleDetail.
        scheduleListReq = new StudentScheduleListReq();
        scheduleListReq.setLimit(15);
        scheduleListReq.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        scheduleListReq.setStart(0);
        scheduleListReq.setExamSchedule("all");
        examUuid = getIntent().getStringExtra("examUuid");
        // When the caller gave no type, 4 is used, which counts as "not 2" and "not 0" in every
        // branch below.
        examType = getIntent().getIntExtra("type",4);
    	scheduleListReq.setExamUuid(examUuid);

        presenter.requestStudentScheduleList(scheduleListReq);
        schoolSpinner = (Spinner) findViewById(R.id.spinner_teacher_exam_test_list_drawer_item_school);
        classSpinner = (Spinner) findViewById(R.id.spinner_teacher_exam_test_list_drawer_item_class);
        statusTextView1 = (TextView) findViewById(R.id.tv_teacher_exam_test_list_drawer_item_status1);
        statusTextView2 = (TextView) findViewById(R.id.tv_teacher_exam_test_list_drawer_item_status2);
        statusTextView3 = (TextView) findViewById(R.id.tv_teacher_exam_test_list_drawer_item_status3);
        statusTextView4 = (TextView) findViewById(R.id.tv_teacher_exam_test_list_drawer_item_status4);
        nameEdit = (EditText) findViewById(R.id.edit_teacher_exam_test_list_drawer_item_name);
        clearButton = (Button) findViewById(R.id.btn_teacher_exam_test_list_drawer_item_clear);
        submitButton = (Button) findViewById(R.id.btn_teacher_exam_test_list_drawer_item_submit);
        classButton = (TextView)findViewById(R.id.btn_teacher_exam_test_list_drawer_item_class);
        drawerLayout = (DrawerLayout)findViewById(R.id.teacher_exam_test_list_drawerLayout);


        statusTextView1.setOnClickListener(this);
        statusTextView2.setOnClickListener(this);
        statusTextView3.setOnClickListener(this);
        statusTextView4.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        classButton.setOnClickListener(this);


        // For any type other than 2 the fourth status chip is greyed out with the no-item
        // background, and onClick ignores taps on it.
        if(examType != 2){
            statusTextView4.setTextColor(Color.parseColor("#666666"));
            statusTextView4.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_no_item));
        }


        // For type 2 the first status chip is greyed out instead, and onClick ignores it;
        // resetStatusButtons also leaves the disabled chip untouched.
        if(examType == 2){
            statusTextView1.setTextColor(Color.parseColor("#666666"));
            statusTextView1.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_no_item));
        }


        // Asks for the exam's school list; the answer goes to showScheduleInit, which fills the
        // school spinner.
        ViewScheduleInitReq req = new ViewScheduleInitReq();
        req.setExamUuid(examUuid);
        req.setToken(UserInfoManager.getInstance().getToken());
        presenter.requestScheduleInit(req);
    }


    /**
     * Handles the answer to a first-page request: it updates the summary line, then picks empty,
     * success or error state from the list size and whether anything is already shown.
     */
    @Override
    public void showStudentScheduleDetail(StudentScheduleListResp studentScheduleDetailResp, int statusType, String typeUuid) {
    	  // The summary is only touched when the total count is non-empty; type 0 hides the whole
    	  // top bar instead of writing counts.
    	  if (studentScheduleDetailResp != null && !TextUtils.isEmpty(studentScheduleDetailResp.getAll())) {
    		  if (examType == 0) {
                  topLayout.setVisibility(View.GONE);
              } else {
                  commonLine.setText(String.format("共%s人,进行中%s人,已完成%s人,未参加测试%s人。", studentScheduleDetailResp.getAll(), studentScheduleDetailResp.getProcessing(), studentScheduleDetailResp.getFinished(), studentScheduleDetailResp.getNoExam()));
              }
    	  }

        if (studentScheduleDetailResp != null && studentScheduleDetailResp.getList() != null) {
            // An empty page keeps whatever rows are already displayed; only when nothing is shown
            // does it switch to the empty layout with load-more off.
            if (studentScheduleDetailResp.getList().size() == 0) {
                if (scheduleList.size() > 0) {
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

            } else if (studentScheduleDetailResp.getList().size() < 15) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                // The diff is calculated before scheduleList is cleared because
                // StudentScheduleDiff is given that same list as the old side; clearing first
                // would compare against an empty list.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new StudentScheduleDiff(scheduleList, studentScheduleDetailResp.getList()), true);
                scheduleList.clear();
                scheduleList.addAll(studentScheduleDetailResp.getList());
                diffResult.dispatchUpdatesTo(adapter);
                refreshLayout.finishRefresh(1000);
            } else {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new StudentScheduleDiff(scheduleList, studentScheduleDetailResp.getList()), true);
                scheduleList.clear();
                scheduleList.addAll(studentScheduleDetailResp.getList());
                diffResult.dispatchUpdatesTo(adapter);
                refreshLayout.finishRefresh(1000);
            }

        } else {
            // A null response or null list counts as a failure: existing rows stay visible with
            // load-more off, otherwise the error layout appears and refresh is disabled, leaving
            // the retry button as the way back.
            if (scheduleList.size() > 0) {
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

        }

    }

    /**
     * Sets up the toolbar search: submitting a non-empty name filters by it, and clearing the text
     * or closing the view drops the name filter; each reloads from scratch with the rest of the
     * current filter kept.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.teacher_exam_test_list, menu);

        MenuItem searchItem = menu.findItem(R.id.action_exam_test_list_search);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }

        searchView.setQueryHint("请输入学生姓名");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Empty submissions are ignored, so the last name filter stays in force until the
                // text is cleared.
                if (!TextUtils.isEmpty(newText)) {
                    scheduleListReq.setName(newText);
                    scheduleList.clear();
                    adapter.notifyDataSetChanged();
                    statusLayoutManager.showLoadingLayout();
                    presenter.requestStudentScheduleList(scheduleListReq);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only the transition to empty text triggers a reload; typing characters does not
                // send requests.
                if (TextUtils.isEmpty(newText)) {
                    scheduleListReq.setName("");
                    scheduleList.clear();
                    statusLayoutManager.showLoadingLayout();
                    presenter.requestStudentScheduleList(scheduleListReq);
                }
                return false;
            }
        });

        // Returning false lets SearchView carry out its own close handling after the name filter
        // has been cleared.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                scheduleListReq.setName("");
                scheduleList.clear();
                statusLayoutManager.showLoadingLayout();
                presenter.requestStudentScheduleList(scheduleListReq);
                return false;
            }
        });

        return true;
    }

    /**
     * The parent handler runs first so the toolbar's own actions still work; the filter item opens
     * the right-hand drawer, and every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);


        if (item.getItemId() == R.id.action_exam_test_list_flit) {

            drawerLayout.openDrawer(Gravity.END);
        }
        return true;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Applies a class, school and status filter handed back by another screen under request
        // code 603 and result code 1015, then reloads from an empty list.
        if (requestCode == 603 && resultCode == 1015) {
            scheduleListReq.setClassroomUuid(data.getStringExtra("classUuid"));
            scheduleListReq.setSchoolUuid(data.getStringExtra("schoolUuid"));
            String typeUuid = data.getStringExtra("typeUuid");
            scheduleListReq.setExamSchedule(typeUuid);
            scheduleList.clear();
            adapter.notifyDataSetChanged();
            presenter.requestStudentScheduleList(scheduleListReq);

            // The banner only appears when the returned filter has a non-empty name; its close
            // button undoes the filter set here.
            String typeName = data.getStringExtra("name");
            if(!TextUtils.isEmpty(typeName)){
                netBarLayout.setVisibility(View.VISIBLE);
                netBarContent.setText(typeName);
            }


        }

        // Result code 1011 is matched for any request code; its "resultdata" extra is passed as
        // the classroom uuid of a type 0 report request.
        if (resultCode == 1011) {

            String selectData = data.getStringExtra("resultdata");
            showLoadingDialog("生成报告中");
            TeacherCreateExamReportReq req = new TeacherCreateExamReportReq();
            req.setClassroomUuid(selectData);
            req.setExamUuid(examUuid);
            req.setType(0);
            req.setToken(UserInfoManager.getInstance().getToken());
            presenter.createExamReport(req, selectData);

        }


    }

    /**
     * Shows the presenter's message in a bottom confirm dialog that cannot be dismissed by tapping
     * outside; confirming repeats the report request for the same classroom with type 1 instead of
     * 0.
     */
    @Override
    public void showExamReportResult(String message, final String classroomUuid) {
        NiceDialog.init().setLayoutId(R.layout.view_confirm_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(com.othershe.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {

                        holder.setText(R.id.message, message);
                        holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // The dialog is dismissed before the loading dialog is shown, so the two
                        // are never on screen together.
                        holder.setOnClickListener(R.id.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();

                                showLoadingDialog("生成报告中");
                                TeacherCreateExamReportReq req = new TeacherCreateExamReportReq();
                                req.setExamUuid(examUuid);
                                req.setType(1);
                                req.setClassroomUuid(classroomUuid);
                                req.setToken(UserInfoManager.getInstance().getToken());
                                presenter.createExamReport(req, classroomUuid);
                            }
                        });

                    }
                })
                .setDimAmount(0.3f)
                .setOutCancel(false)
                .setMargin(DensityUtils.dpToPx(15.0f))
                .setShowBottom(true)
                .setAnimStyle(R.style.EnterExitAnimation)/*动画*/
                .show(getSupportFragmentManager());
    }

    /**
     * Handles a next-page answer by appending to scheduleList; an empty or null page shows a
     * no-more-data toast and ends the load-more spinner as failed.
     */
    @Override
    public void showStudentScheduleList(StudentScheduleListResp studentScheduleListResp) {

        if (studentScheduleListResp != null && studentScheduleListResp.getList() != null && studentScheduleListResp.getList().size() > 0) {
            scheduleList.addAll(studentScheduleListResp.getList());
            adapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);

        } else {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }


    /**
     * After a successful reset the current request is sent again, which refreshes the list with
     * all active filters kept.
     */
    @Override
    public void showScheduleStatus(int schedule) {
        showTipDialog("重置测试状态成功！");
        presenter.requestStudentScheduleList(scheduleListReq);
    }

    /**
     * Shows the report-created tip and reloads the list with the current filters.
     */
    @Override
    public void showProgressDialog() {
        showTipDialog("生成报告成功！");
        presenter.requestStudentScheduleList(scheduleListReq);
    }

    /**
     * Shows the forced-submission tip and reloads the list with the current filters.
     */
    @Override
    public void dismissProgressDialog() {
        showTipDialog("强制交卷成功！");
        presenter.requestStudentScheduleList(scheduleListReq);
    }


    /**
     * 重置测试状态
     *
     * @param positions
     */
    public void showResetDialog(final int positions) {
        // The row is captured before the dialog opens, so the reset uses the scheduleUuid of the
        // row that was tapped even if scheduleList changes while the dialog is up.
        final StudentScheduleListResp.StudentScheduleListData data = scheduleList.get(positions);
        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .title((CharSequence) "提示")
                .content("你确定要重置" + data.getRealname() + "的测试状态？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {


                        showLoadingDialog("重置中");
                        ResetStudentScheduleReq req = new ResetStudentScheduleReq();
                        req.setScheduleUuid(data.getScheduleUuid());
                        req.setToken(UserInfoManager.getInstance().getToken());
                        presenter.resetStudentSchedule(req, positions);


                    }
                }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_exam_schedule_list;
    }

    /**
     * Runs the activity component's injection for this activity.
     */
    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // This text button stands in for the class spinner while no school is chosen, so
            // tapping it only asks the user to pick a school first.
            case R.id.btn_teacher_exam_test_list_drawer_item_class:
                ToastHelper.showShortToast("请先选择学校");
                break;
            case R.id.student_schedule_list_create_report:
                // Report generation only starts while the drawer is closed; the class list request
                // is sent and a loading dialog covers the wait.
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    showLoadingDialog("获取数据中");
                    GetReportClassListReq req = new GetReportClassListReq();
                    req.setExamUuid(examUuid);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestReportClassList(req);
                }
                break;
            // The first status chip only responds when the type is not 2; it stores an empty
            // status, which submit turns into "all".
            case R.id.tv_teacher_exam_test_list_drawer_item_status1:
                if (examType != 2) {
                    resetStatusButtons();
                    selectStatusView(statusTextView1);
                    scheduleType = "";
                }
                break;
            case R.id.tv_teacher_exam_test_list_drawer_item_status2:
                resetStatusButtons();
                selectStatusView(statusTextView2);
                scheduleType = "processing";
                break;
            case R.id.tv_teacher_exam_test_list_drawer_item_status3:
                resetStatusButtons();
                selectStatusView(statusTextView3);
                scheduleType = "finished";
                break;
            // The fourth chip is the type-2 counterpart of the first one and also stores an empty
            // status meaning "all".
            case R.id.tv_teacher_exam_test_list_drawer_item_status4:
                if (examType == 2) {
                    resetStatusButtons();
                    selectStatusView(statusTextView4);
                    scheduleType = "";
                }
                break;
            // Resets every drawer control and the staged values, but sends no request; the cleared
            // filter takes effect only on submit.
            case R.id.btn_teacher_exam_test_list_drawer_item_clear:
                resetStatusButtons();
                // Selecting position 0 on the school spinner makes onItemSelected show the class
                // placeholder button and clear classroomUuid again.
                classSpinner.setSelection(0, true);
                schoolSpinner.setSelection(0, true);
                nameEdit.setText("");
                scheduleType = "all";
                schoolUuid = "";
                classroomUuid = "";
                break;
            // Copies the staged drawer state and the trimmed name into the shared request,
            // restarts at offset 0 and reloads from an empty list.
            case R.id.btn_teacher_exam_test_list_drawer_item_submit:
                drawerLayout.closeDrawers();
                scheduleListReq.setClassroomUuid(classroomUuid);
                scheduleListReq.setSchoolUuid(schoolUuid);
                // An empty staged status is sent as "all"; for example after tapping status1
                // scheduleType is "" and the request carries "all".
                if (scheduleType.equals("")) {
                    scheduleListReq.setExamSchedule("all");
                } else {
                    scheduleListReq.setExamSchedule(scheduleType);
                }
                scheduleListReq.setStart(0);
                scheduleListReq.setName(nameEdit.getText().toString().trim());
                scheduleList.clear();
                adapter.notifyDataSetChanged();
                presenter.requestStudentScheduleList(scheduleListReq);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the usable chips to the unselected look; the chip disabled for this exam type keeps
     * its no-item background from initData.
     */
    public void resetStatusButtons(){
        if(examType!=2){
            statusTextView1.setTextColor(Color.parseColor("#666666"));
            statusTextView1.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        }
        statusTextView2.setTextColor(Color.parseColor("#666666"));
        statusTextView2.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        statusTextView3.setTextColor(Color.parseColor("#666666"));
        statusTextView3.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        if(examType == 2){
            statusTextView4.setTextColor(Color.parseColor("#666666"));
            statusTextView4.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        }
    }

    /**
     * Marks one chip as chosen; callers reset the others first so that only one appears selected.
     */
    public void selectStatusView(TextView view){
        view.setTextColor(Color.parseColor("#ffffff"));
        view.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg2));
    }

    /**
     * Opens the class picker for report generation with the event as extra, under request code
     * 1010.
     */
    @Override
    public void showSelectClassEvent(TeacherLauncherExamSelectClassEvent event) {
        Intent intent = new Intent(ExamStudentScheduleListActivity.this, TeacherReportSelectClassActivity.class);
        intent.putExtra("data", event);
        startActivityForResult(intent, 1010);
    }

    /**
     * Does nothing, so only lists delivered to showScheduleClassrooms reach the class spinner.
     */
    @Override
    public void showNextScheduleClassrooms(List<ScheduleClassroomResp> list) {
    }

    /**
     * Replaces the class spinner's contents with the chosen school's classrooms and swaps it in
     * for the placeholder button; a null list leaves the drawer as it was.
     */
    @Override
    public void showScheduleClassrooms(List<ScheduleClassroomResp> list) {

    	if (list !=null){
    		classButton.setVisibility(View.GONE);
    		classSpinner.setVisibility(View.VISIBLE);
    		classroomList.clear();
    		// The leading "all classes" entry has an empty uuid, so position 0 means no class
    		// filter and positions line up with classroomList indexes.
    		ScheduleClassroomResp resp = new ScheduleClassroomResp();
    		resp.setName("全部班级");
    		resp.setUuid("");
    		classroomList.add(resp);
    		classroomList.addAll(list);
    		classSpinnerAdapter = new ListBaseAdapter<ScheduleClassroomResp>(classroomList, R.layout.sprinner_item) {
   	             @Override
   	             public void convert(CommonViewHolder holder, ScheduleClassroomResp item) {
   	                 holder.setText2(R.id.tv_sprinner_item_name, item.getName());
   	             }
   	         };
	            
	         classSpinner.setAdapter(classSpinnerAdapter);
	         //班级选择事件
	         classSpinner.setOnItemSelectedListener(this);
    	}
    }

    /**
     * Fills the school spinner from the init response; when the response has no school list the
     * spinner keeps its previous adapter.
     */
    @Override
    public void showScheduleInit(ViewScheduleInitResp resp) {
        schoolListResp = resp;
        if (resp.getSchools() != null) {

            if (schoolList != null) {
                schoolList.clear();
            }
            // The leading "all schools" entry has an empty uuid, which onItemSelected treats as
            // "no school" and answers by hiding the class spinner.
            ViewScheduleInitResp.ScheduleSchoolListData schoolListData = new ViewScheduleInitResp.ScheduleSchoolListData();
            schoolListData.setName("全部学校");
            schoolListData.setUuid("");
            schoolList.add(schoolListData);
            schoolList.addAll(resp.getSchools());

            schoolSpinnerAdapter = new ListBaseAdapter<ViewScheduleInitResp.ScheduleSchoolListData>(schoolList, R.layout.sprinner_item) {
                @Override
                public void convert(CommonViewHolder holder, ViewScheduleInitResp.ScheduleSchoolListData item) {
                    holder.setText2(R.id.tv_sprinner_item_name, item.getName());
                }
            };

            schoolSpinner.setAdapter(schoolSpinnerAdapter);
            //学校选择事件
            schoolSpinner.setOnItemSelectedListener(this);

        }
    }

    /**
     * Both spinners share this listener and are told apart by view id; the chosen uuids are only
     * staged until submit.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_teacher_exam_test_list_drawer_item_school:
                // After the first callback, picking a real school requests that school's
                // classrooms, whose answer arrives in showScheduleClassrooms; picking the "all"
                // entry hides the class spinner and clears the class choice.
                if (schoolSelected) {
                    schoolUuid = schoolList.get(position).getUuid();
                    if (!schoolUuid.equals("")) {
                        ScheduleClassroomReq req = new ScheduleClassroomReq();
                        req.setExamUuid(examUuid);
                        req.setSchoolUuid(schoolUuid);
                        req.setToken(UserInfoManager.getInstance().getToken());
                        presenter.requestScheduleClassroom(req);
                    } else {
                        classButton.setVisibility(View.VISIBLE);
                        classSpinner.setVisibility(View.GONE);
                        classroomUuid = "";

                    }

                } else {
                    // The first callback comes from the spinner receiving its adapter, not from
                    // the user, so it only sets the flag and shows the class placeholder.
                    schoolSelected = true;
                    classButton.setVisibility(View.VISIBLE);
                    classSpinner.setVisibility(View.GONE);
                    classroomUuid = "";
                }
                break;
            case R.id.spinner_teacher_exam_test_list_drawer_item_class:
                // classSelected skips only the very first class callback; later callbacks read the
                // uuid at that position, and position 0 gives an empty uuid.
                if (classSelected) {
                    classroomUuid = classroomList.get(position).getUuid();
                } else {
                    classSelected = true;
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Back first closes the filter drawer when it is open and finishes the activity only when it
     * is closed; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键时先处理右侧抽屉
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean isDrawerOpen = drawerLayout.isDrawerOpen(Gravity.END);
            //抽屉开启则关闭抽屉
            if (isDrawerOpen) {
                drawerLayout.closeDrawers();
            } else {//抽屉关闭则结束当前Activity
                finish();
            }
            return true;//返回键事件已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
