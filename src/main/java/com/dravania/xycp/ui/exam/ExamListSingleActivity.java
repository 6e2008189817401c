/*
 * Shows a paged list of exams for one grade and subject, with pull-to-refresh, load-more, a
 * grade-subject header and a right-hand drawer of grade and subject chips that narrow each other.
 * initData builds the shared ExamListReq and asks the presenter for the first page, the filter
 * parameters and the grade groups; the presenter answers through the ExamListView callbacks, which
 * fill the exams list bound to the adapter and switch the status layout. The grade and subject
 * picked in the drawer stay pending in selectedGradeUuid and selectedSubjectUuid until submit
 * copies them into selectedGrade and selectedSubject and reloads from the first page. The drawer
 * chips can only be synced after showParameters has stored parameterResp, which openDrawer checks
 * first.
 */
package com.dravania.xycp.ui.exam;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.exam.ExamListContract;
import com.dravania.xycp.diff.ExamListDiff;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.req.exam.ExamListReq;
import com.dravania.xycp.model.req.teacher.mashu.StudentStartExamReq;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.exam.ExamListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;
import com.dravania.xycp.presenter.exam.ExamListPresenter;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.common.SelectGradeAndSubjectActivity;
import com.dravania.xycp.ui.teacher.exam.SubjectBinder;
import com.dravania.xycp.ui.weike.adapter.AddressTitleItemBinder;
import com.dravania.xycp.ui.weike.adapter.GradeSubjectItemBinder;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

public class ExamListSingleActivity extends BaseActivity<ExamListPresenter>
        implements View.OnClickListener, ExamListContract.ExamListView {


    /**
     * Starts with no extras; the grade comes from preferences or the user's profile in initData.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ExamListSingleActivity.class);
        context.startActivity(starter);
    }

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;

    public MultiTypeAdapter examAdapter;

    public RecyclerView examRecyclerView;

    /**
     * The same list object is handed to examAdapter through setItems, so it is only changed in
     * place and the adapter is notified after each change.
     */
    public ArrayList<ExamListResp> exams = new ArrayList<>();

    public DrawerLayout drawerLayout;

    /**
     * One request object is reused by refresh, load-more and every filtered reload; it is created
     * in initData with a page size of 15.
     */
    private ExamListReq examRequest; // 考试列表的请求模型

    StatusLayoutManager statusLayoutManager;

    /**
     * The grade actually applied to the list and shown in the header; the drawer never edits it
     * until submit.
     */
    GetGradeListResp selectedGrade;//当前选中的年级

    GetSubjectListResp selectedSubject;//选中的科目
    RecyclerView gradeRecyclerView;//年级筛选
    RecyclerView subjectRecyclerView;//科目筛选
    Button clearButton;//清空
    Button submitButton;//提交
    MultiTypeAdapter gradeAdapter;//年级数据适配器
    MultiTypeAdapter subjectAdapter;//科目数据适配器
    /**
     * Null until showParameters runs; every grade-subject pairing used to enable or disable chips
     * comes from its grade-subject list.
     */
    ParameterResp parameterResp;//筛选条件
    TextView gradeSubjectText;//年级科目筛选
    /**
     * Pending drawer picks; they change on every chip tap but reach the request only when submit
     * is pressed.
     */
    private String selectedGradeUuid = "";
    private String selectedSubjectUuid  = "";
    /**
     * Flattened grade rows: an AddressBean title per group followed by that group's grade entries,
     * in display order.
     */
    public List<Object> gradeItems = new ArrayList<>();
    public List<Object> subjectItems = new ArrayList<>();
    /**
     * After showGradeGroups and showParameters these point at the same list objects as gradeItems
     * and subjectItems, which is what lets the chip loops read one and write the other by the same
     * index.
     */
    public List<Object> gradeDisplayItems=new ArrayList<>();
    public List<Object> subjectDisplayItems=new ArrayList<>();
    /**
     * Scratch lists of the pairs matching the picked grade, or the picked subject; cleared and
     * refilled on each pick.
     */
    List<ParameterResp.GradeSubject> gradeFilteredSubjects=new ArrayList<>();
    List<ParameterResp.GradeSubject> subjectFilteredGradeSubjects=new ArrayList<>();
    /**
     * The grade the screen opened with, kept so the clear action can return the drawer to it.
     */
    String initialGradeUuid="";//用户最初的当前选中的年级

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_list_single;
    }

    PreferencesHelper preferences;

    @Override
    protected void initViews() {

        // Injects this activity's dependencies through the component built by the base class.
        buildActivityComponent().inject(this);

    }

    /**
     * 刷新考试列表
     */
    @Override
    public void showExamList(List<ExamListResp> examListData) {

        // Null is treated as a failed load: rows already on screen are kept and only load-more is
        // turned off; with nothing shown the error layout appears and both gestures are disabled,
        // leaving the retry button as the way back.
        if (examListData == null) {
            if(exams.size()>0){
                refreshLayout.setEnableLoadMore(false);//上拉加载
                refreshLayout.setEnableRefresh(true);//下拉刷新
                statusLayoutManager.showSuccessLayout();//切换回正常的refreshLayout界面
                refreshLayout.finishRefresh(1000);//停止刷新
            }else{
                statusLayoutManager.showErrorLayout();//没有网络
                refreshLayout.finishRefresh(false);//结束刷新
                refreshLayout.setEnableLoadMore(false);//上拉加载
                refreshLayout.setEnableRefresh(false);//下拉刷新
            }

        } else if (examListData.size() == 0) {

            if(exams.size()>0){
                refreshLayout.setEnableLoadMore(true);//上拉加载
                refreshLayout.setEnableRefresh(true);//下拉刷新
                statusLayoutManager.showSuccessLayout();//切换回正常的refreshLayout界面
                refreshLayout.finishRefresh(1000);//停止刷新
            }else{
                statusLayoutManager.showEmptyLayout();//没有数据的界面
                refreshLayout.finishRefresh(false);//结束刷新
                refreshLayout.setEnableLoadMore(false);//上拉加载
                refreshLayout.setEnableRefresh(true);//下拉刷新
            }


        } else if (examListData.size() < 15) {//记录没有15条
            refreshLayout.setEnableLoadMore(false);//上拉加载
            refreshLayout.setEnableRefresh(true);//下拉刷新
            statusLayoutManager.showSuccessLayout();//切换回正常的refreshLayout界面
            exams.clear();
            exams.addAll(examListData);
            examAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(1000);//停止刷新
        } else {
            refreshLayout.setEnableLoadMore(true);//上拉加载
            refreshLayout.setEnableRefresh(true);//下拉刷新
            statusLayoutManager.showSuccessLayout();//切换回正常的refreshLayout界面
            // The diff has to be calculated before exams is cleared, because ExamListDiff is given
            // the live list as its old side; clearing first would compare against an empty list.
            // Moves are detected as well.
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ExamListDiff(exams, examListData), true);
            exams.clear();
            exams.addAll(examListData);
            diffResult.dispatchUpdatesTo(examAdapter);
            refreshLayout.finishRefresh(1000);//停止刷新
        }
    }

    /**
     * 刷新更多考试列表
     */
    @Override
    public void showMoreExamList(List<ExamListResp> examListMoreData) {
        // Non-empty pages are appended after the current rows; the adapter is fully notified
        // rather than told of a range insert.
        if (examListMoreData != null && examListMoreData.size() > 0) {
            exams.addAll(examListMoreData);
            examAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            // A null or empty next page shows a toast and ends load-more as failed, but load-more
            // itself stays enabled.
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showExamCount(int count) {

        // The count is not read; each call just issues a new filtered list request with the
        // current request, grade and subject.
        presenter.requestExamListWithFilters(examRequest, selectedGrade, selectedSubject);
    }


    /**
     * 显示bus推送的考试列表数据
     */
    @Override
    public void onExamEvent(EventDataBundle bundle) {
        // Follows the same four cases as showExamList, except that the null and empty cases always
        // clear the rows already shown instead of keeping them.
        if (bundle != null) {
            List<ExamListResp> examListData = bundle.getExamList();
            // A missing list inside the bundle is treated like a failed load: rows are cleared and
            // the error layout takes over with both gestures off.
            if (examListData == null) {
                //刷新考试列表
                exams.clear();
                examAdapter.notifyDataSetChanged();
                statusLayoutManager.showErrorLayout();//没有网络
                refreshLayout.finishRefresh(false);//结束刷新
                refreshLayout.setEnableLoadMore(false);//上拉加载
                refreshLayout.setEnableRefresh(false);//下拉刷新
            } else if (examListData.size() == 0) {
                exams.clear();
                examAdapter.notifyDataSetChanged();
                statusLayoutManager.showEmptyLayout();//没有数据的界面
                refreshLayout.finishRefresh(false);//结束刷新
                refreshLayout.setEnableLoadMore(false);//上拉加载
                refreshLayout.setEnableRefresh(true);//下拉刷新
            } else if (examListData.size() < 15) {//记录没有15条
                refreshLayout.setEnableLoadMore(false);//上拉加载
                refreshLayout.setEnableRefresh(true);//下拉刷新
                statusLayoutManager.showSuccessLayout();//切换回正常的refreshLayout界面
                exams.clear();
                exams.addAll(examListData);
                examAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(1000);//停止刷新
            } else {
                refreshLayout.setEnableLoadMore(true);//上拉加载
                refreshLayout.setEnableRefresh(true);//下拉刷新
                statusLayoutManager.showSuccessLayout();//切换回正常的refreshLayout界面
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ExamListDiff(exams, examListData), true);
                exams.clear();
                exams.addAll(examListData);
                diffResult.dispatchUpdatesTo(examAdapter);
                refreshLayout.finishRefresh(1000);//停止刷新
            }


        } else {
            exams.clear();
            examAdapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();//没有网络
            refreshLayout.finishRefresh(false);//结束刷新
            refreshLayout.setEnableLoadMore(false);//上拉加载
            refreshLayout.setEnableRefresh(false);//下拉刷新
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_single_item, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the drawer, then the tap is passed on to the base class.
        openDrawer();

        return super.onOptionsItemSelected(item);
    }

    private void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.END);//参数为指定抽屉从那个方向滑出
        // selectGrade and selectSubject read parameterResp's grade-subject list, so the chips are
        // only synced to the applied grade and subject once it has arrived. Grade runs before
        // subject, so the subject pass decides which grade chips end up enabled.
        if (parameterResp != null) {//当筛选条件不为空时
            selectGrade(0);
            selectSubject(0);
        }
    }

    @Override
    protected void initData() {
        // Preferences named grade_subject keep the last applied grade between visits.
        preferences = PreferencesHelper.getInstance(this,"grade_subject");
        //toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "自我诊断");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExamListSingleActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        //年级
        selectedGrade = new GetGradeListResp();
        // A saved grade uuid wins over the profile grade; an empty saved value falls back to the
        // grade in the user's profile.
        if (!preferences.getString("gradeUuid", "").equals("")) {
            selectedGrade.setName(preferences.getString("gradeName", UserInfoManager.getInstance().getUserInfo().getGradeName()));
            selectedGrade.setUuid(preferences.getString("gradeUuid", UserInfoManager.getInstance().getUserInfo().getGrade()));
        } else {
            selectedGrade.setName(UserInfoManager.getInstance().getUserInfo().getGradeName());
            selectedGrade.setUuid(UserInfoManager.getInstance().getUserInfo().getGrade());
        }
        // Captured before any drawer or picker change, so the clear action can go back to this
        // grade.
        initialGradeUuid=selectedGrade.getUuid();
        //科目，默认为语文01
        selectedSubject = new GetSubjectListResp();
        //开始默认语文
        SchoolUtils.findSubjectByGrade(UserInfoManager.getInstance().getUserInfo().getGrade());
        // Every visit starts on subject "01" named 语文, whatever subject was picked last time; only
        // the grade is persisted.
        selectedSubject.setUuid("01");
        selectedSubject.setName("语文");
        selectedSubject.setGradeuuid(selectedGrade.getUuid());
        selectedSubject.setSelected(1);
        //年级学科
        gradeSubjectText= (TextView) findViewById(R.id.exam_grade_subject_name);
        gradeSubjectText.setText(String.format("%s-%s",selectedGrade.getName(),selectedSubject.getName()));
        findViewById(R.id.exam_grade_subject_name_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExamListSingleActivity.this, SelectGradeAndSubjectActivity.class);
                intent.putExtra("grade", selectedGrade);
                intent.putExtra("subject", selectedSubject);
                // The picker answers through onActivityResult, which reacts to result code 666 and
                // does not check this request code.
                startActivityForResult(intent, 1111);
            }
        });
        //m刷新>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        examRequest = new ExamListReq();
        // 15 is also the threshold showExamList uses to decide whether another page may exist.
        examRequest.setLimit(15);
        refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.main_refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh passes only the request, without the selected grade and subject
                // objects the filtered call receives.
                presenter.requestExamList(examRequest);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more reuses the same request object as refresh and the filtered reloads.
                presenter.requestExamListMore(examRequest);
            }
        });

        //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< 刷新
        //m 列表>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

        examRecyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        examAdapter = new MultiTypeAdapter();
        ExamListItemBinder.ExamItemClickListener examItemClickListener = new ExamListItemBinder.ExamItemClickListener() {


            @Override
            public void onExamClick(String examUuid, int position) {

                startExam(examUuid,position);
            }
        };
        // Tapping an exam row hands its uuid and adapter position to startExam.
        examAdapter.register(ExamListResp.class, new ExamListItemBinder(examItemClickListener));
        SpacesItemDecoration decoration = new SpacesItemDecoration(this, 1);
        decoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        examRecyclerView.addItemDecoration(decoration);
        examRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        examRecyclerView.setAdapter(examAdapter);
        // Binds the shared exams list, so later clear and addAll calls change what the adapter
        // shows.
        examAdapter.setItems(exams);

        // Wraps the exam list with loading, empty and error views; the empty view has no click
        // target, and the error view's retry button reloads.
        statusLayoutManager = new StatusLayoutManager.Builder(examRecyclerView).setDefaultEmptyText("暂无数据").setDefaultEmptyClickViewVisible(false).setLoadingLayout(R.layout.view_loading).setDefaultErrorText("数据加载失败，请检查网络设置").setDefaultErrorClickViewText("重试").setDefaultErrorClickViewVisible(true).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onErrorChildClick(View view) {

                        // Retry repeats the filtered request with the current grade and subject,
                        // then shows the loading view until a callback switches it.
                        presenter.requestExamListWithFilters(examRequest, selectedGrade, selectedSubject);

                statusLayoutManager.showLoadingLayout();
            }

            @Override
            public void onEmptyChildClick(View view) {

            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();

        // Loading is shown until showExamList, onExamEvent or a retry changes the layout.
        statusLayoutManager.showLoadingLayout();

        examRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        examRequest.setStart(0);
        examRequest.setSubject(selectedSubject.getUuid());
        examRequest.setGrade(selectedGrade.getUuid());
        // First page of the list: start 0 with the default grade and subject.
        presenter.requestExamListWithFilters(examRequest, selectedGrade, selectedSubject);
        //存写默认年级
        preferences.putString("gradeUuid",selectedGrade.getUuid());
        preferences.putString("gradeName",selectedGrade.getName());
        //筛选>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerl_exam_list_single);
        gradeRecyclerView = (RecyclerView) findViewById(R.id.rl_drawerlayout_teacher_report_grade);
        subjectRecyclerView = (RecyclerView) findViewById(R.id.rl_drawerlayout_teacher_report_subject);
        clearButton = (Button) findViewById(R.id.btn_drawerlayout_teacher_report_clear);
        submitButton = (Button) findViewById(R.id.btn_drawerlayout_teacher_report_submit);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Locked closed, the drawer cannot be swiped open; DrawerLayout still allows the menu path
        // through openDrawer to open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        clearButton.setVisibility(View.GONE);
        // Both filter sources load asynchronously and their callbacks may come back in either
        // order.
        presenter.requestExamParameters();
        presenter.requestGradeGroups();

    }
    public void startExam(String examUuid, int position) {
        // The loading dialog is shown before the request; the client value 2 is sent as given.
        showLoadingDialog("操作中");
        StudentStartExamReq studentStartExamReq=new StudentStartExamReq();
        studentStartExamReq.setToken(UserInfoManager.getInstance().getToken());
        studentStartExamReq.setExamUuid(examUuid);
        studentStartExamReq.setClient(2);
        presenter.requestStartExam(studentStartExamReq,position);
    }

    @Override
    public void showStartExam(StudentStartExamResp studentStartExamResp, int position) {
        // Opens the web view with the uuid returned by the server, a type of 1 and the tapped
        // row's position.
        H5WebViewActivity.startWithTypePosition(this, studentStartExamResp.getUuid(),1,position);

    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with code 666 is taken as a grade and subject pick, and both extras are read
        // from it.
        if (resultCode == 666) {
            //年级
            GetGradeListResp bean = data.getParcelableExtra("backgrade");
            // Fields are copied into the existing objects, so the drawer and later reloads see the
            // new choice through the same references.
            selectedGrade.setParentUuid(bean.getParentUuid());
            selectedGrade.setName(bean.getName());
            selectedGrade.setUuid(bean.getUuid());
            //学科
            GetSubjectListResp bean1 = data.getParcelableExtra("backsubject");
            selectedSubject.setGradeuuid(bean1.getGradeuuid());
            selectedSubject.setName(bean1.getName());
            selectedSubject.setUuid(bean1.getUuid());
            //年级学科
            gradeSubjectText.setText(String.format("%s-%s",selectedGrade.getName(),selectedSubject.getName()));
            statusLayoutManager.showLoadingLayout();
            examRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
            // Resetting start to 0 makes the reload begin at the first page instead of the page
            // reached by load-more.
            examRequest.setStart(0);

            presenter.requestExamListWithFilters(examRequest, selectedGrade, selectedSubject);
            // Only the grade is persisted; the subject returns to "01" on the next visit.
            preferences.putString("gradeUuid",selectedGrade.getUuid());
            preferences.putString("gradeName",selectedGrade.getName());
        }
    }

    /**
     * 年级分组信息
     */
    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> gradeGroups) {


        // Flattens the groups into title and grade rows; e.g. groups A with [g1, g2] and B with no
        // list give [A, g1, g2, B].
        gradeItems.clear();
        for (GetGradeGroupByPeriodListResp g : gradeGroups) {
            AddressBean addressBean = new AddressBean();
            addressBean.setName(g.getName());
            gradeItems.add(addressBean);
            if (g.getList() != null) {

                gradeItems.addAll(g.getList());
            }
        }
        // From here the display list and gradeItems are one list object, so grade chip updates by
        // index stay aligned.
        gradeDisplayItems=gradeItems;
        // Each call builds a new adapter and flexbox layout that wraps chips onto new lines.
        gradeAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager subjectLayoutManager = new FlexboxLayoutManager(this);
        subjectLayoutManager.setFlexWrap(FlexWrap.WRAP);
        subjectLayoutManager.setAlignItems(AlignItems.STRETCH);
        gradeRecyclerView.setLayoutManager(subjectLayoutManager);
        GradeSubjectItemBinder.GradeSelectListener gradeSelectListener = new GradeSubjectItemBinder.GradeSelectListener() {
            @Override
            public void onGradeSelected(GetGradeGroupByPeriodListResp.GradeDataList bean) {


                // A bgColor of 1 marks a chip as not clickable, so taps on it are ignored.
                if (bean.getBgColor()==1) {
                    return;
                }

                // Only enabled grade chips are selected or cleared; disabled ones keep their
                // selected flag, and selectedGradeUuid changes only when the tapped grade is
                // found.
                for (int i = 0; i < gradeItems.size(); i++) {

                    if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList temp= (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                        if(temp.getBgColor()!=1){
                            if (temp.getUuid().equals(bean.getUuid())) {
                                temp.setSelected(1);
                                selectedGradeUuid = bean.getUuid();
                            } else {
                                temp.setSelected(0);
                            }
                        }

                    }

                    gradeAdapter.notifyDataSetChanged();

                }
                // Without parameters there are no grade-subject pairs, so the subject chips are
                // left untouched.
                if (parameterResp == null) {
                    return;
                }
                gradeFilteredSubjects.clear();

                // Collects the pairs for the picked grade; e.g. pairs (g1,01), (g1,02), (g2,03)
                // with g1 picked keep the first two.
                for (ParameterResp.GradeSubject gradeSubject : parameterResp.getGradeSubject()) {

                    if (gradeSubject.getGrade().equals(selectedGradeUuid)) {
                        gradeFilteredSubjects.add(gradeSubject);
                    }

                }

                //先将所有科目置为不可点
                for (int j = 0; j < subjectDisplayItems.size(); j++) {

                    if (subjectDisplayItems.get(j) instanceof ParameterResp.Courses) {
                        ((ParameterResp.Courses) subjectDisplayItems.get(j)).setBgColor(1);
                    }

                }
                //根据筛选的年级得到可用的科目，并显示给用户
                for (ParameterResp.GradeSubject gradeSubject : gradeFilteredSubjects) {
                    for (int j = 0; j < subjectDisplayItems.size(); j++) {
                        if (subjectDisplayItems.get(j) instanceof ParameterResp.Courses) {
                            if (gradeSubject.getSubject().equals(((ParameterResp.Courses) subjectDisplayItems.get(j)).getUuid())) {
                                ((ParameterResp.Courses) subjectDisplayItems.get(j)).setBgColor(0);
                            }
                        }
                    }

                }
                // Copies each subject's enabled state into subjectItems at the same index and
                // clears the selection of disabled ones; continuing the example, subject 03 is
                // disabled and unselected while 01 and 02 stay available.
                for (int j = 0; j < subjectDisplayItems.size(); j++) {

                    if (subjectDisplayItems.get(j) instanceof ParameterResp.Courses) {

                        if(((ParameterResp.Courses) subjectDisplayItems.get(j)).getBgColor()==1){
                            ((ParameterResp.Courses) subjectItems.get(j)).setBgColor(1);
                            ((ParameterResp.Courses) subjectItems.get(j)).setSelected(0);
                        }else{
                            ((ParameterResp.Courses) subjectItems.get(j)).setBgColor(0);

                        }
                    }

                }
                subjectAdapter.notifyDataSetChanged();



            }

        };
        gradeAdapter.register(GetGradeGroupByPeriodListResp.GradeDataList.class, new GradeSubjectItemBinder(gradeSelectListener));
        gradeAdapter.register(AddressBean.class, new AddressTitleItemBinder());

        gradeAdapter.setItems(gradeItems);
        gradeRecyclerView.setAdapter(gradeAdapter);
    }

    /**
     * 科目分组信息
     */
    @Override
    public void showParameters(ParameterResp parameterList) {
        // Stored before the adapter is built, so the subject listener below can always read the
        // pairs.
        parameterResp = parameterList;
        subjectItems.clear();
        // The whole course list is added once on the first pass and the loop stops; an empty
        // course list leaves subjectItems empty.
        for (ParameterResp.Courses courses : parameterList.getCourses()) {

            if (parameterList.getCourses() != null) {
                subjectItems.addAll(parameterList.getCourses());
                break;

            }

        }
        // From here the subject display list and subjectItems are one list object, keeping
        // index-based updates aligned.
        subjectDisplayItems=subjectItems;

        subjectAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager subjectLayoutManager = new FlexboxLayoutManager(this);
        subjectLayoutManager.setFlexWrap(FlexWrap.WRAP);
        subjectLayoutManager.setAlignItems(AlignItems.STRETCH);
        subjectRecyclerView.setLayoutManager(subjectLayoutManager);
        SubjectBinder.OnSubjectClickListener onCourseClickListener = new SubjectBinder.OnSubjectClickListener() {
            @Override
            public void onSubjectSelected(ParameterResp.Courses bean) {
                // Disabled subject chips ignore taps, using the same bgColor 1 rule as the grade
                // chips.
                if (bean.getBgColor()==1) {
                    return;
                }
                // Unlike grades, every subject chip is selected or cleared here, regardless of its
                // enabled state.
                for (int i = 0; i < subjectItems.size(); i++) {

                    if (subjectItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses temp= (ParameterResp.Courses) subjectItems.get(i);
                        if (temp.getUuid().equals(bean.getUuid())) {
                            temp.setSelected(1);
                            selectedSubjectUuid = bean.getUuid();
                        } else {
                            temp.setSelected(0);
                        }

                    }

                    subjectAdapter.notifyDataSetChanged();
                }
                // Gathers the pairs for the picked subject to decide which grades offer it.
                subjectFilteredGradeSubjects.clear();

                for (ParameterResp.GradeSubject gradeSubject : parameterResp.getGradeSubject()) {

                    if (gradeSubject.getSubject().equals(selectedSubjectUuid)) {
                        subjectFilteredGradeSubjects.add(gradeSubject);
                    }

                }

                // All grade chips start disabled; the next loop re-enables those paired with the
                // subject, and group title rows are skipped.
                for (int j = 0; j < gradeDisplayItems.size(); j++) {

                    if (gradeDisplayItems.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(j)).setBgColor(1);
                    }

                }
                //根据筛选的科目得到可用的年级，并显示给用户
                for (ParameterResp.GradeSubject gradeSubject : subjectFilteredGradeSubjects) {
                    for (int j = 0; j < gradeDisplayItems.size(); j++) {
                        if (gradeDisplayItems.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                            if (gradeSubject.getGrade().equals(((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(j)).getUuid())) {
                                ((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(j)).setBgColor(0);
                            }
                        }
                    }

                }
                // Writes the enabled state back into gradeItems at the same index and unselects
                // any grade that lost it.
                for (int j = 0; j < gradeDisplayItems.size(); j++) {

                    if (gradeDisplayItems.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {

                        if(((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(j)).getBgColor()==1){
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).setBgColor(1);
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).setSelected(0);
                        }else{
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).setBgColor(0);

                        }
                    }

                }
                gradeAdapter.notifyDataSetChanged();






            }

        };
        subjectAdapter.register(ParameterResp.Courses.class, new SubjectBinder(onCourseClickListener));
        subjectAdapter.setItems(subjectItems);
        subjectRecyclerView.setAdapter(subjectAdapter);
    }

    //mode=0 按当前选中的年级进行筛选条件选择，mode=1 恢复初始默认筛选条件
    private void selectGrade(int mode) {
        // Mode 1 uses the grade the screen opened with, any other mode the currently applied
        // grade; the chip is selected only if it is enabled.
        String gradeUuid="";
        if (mode == 1) {
            gradeUuid = initialGradeUuid;
        } else {
            gradeUuid = selectedGrade.getUuid();
        }
        // A disabled grade matching the target is neither selected nor cleared, and
        // selectedGradeUuid keeps its old value in that case.
        for (int i = 0; i < gradeItems.size(); i++) {
            if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                GetGradeGroupByPeriodListResp.GradeDataList temp = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                if(temp.getBgColor()!=1){
                    if (temp.getUuid().equals(gradeUuid)) {
                        temp.setSelected(1);
                        selectedGradeUuid = gradeUuid;
                    } else {
                        temp.setSelected(0);
                    }
                }
            }
            gradeAdapter.notifyDataSetChanged();
        }
        //显示所有的年级
        gradeDisplayItems=gradeItems;
        // From here the steps match the grade listener: pairs for the grade, then subjects
        // disabled and re-enabled by those pairs.
        gradeFilteredSubjects.clear();

        // Needs parameterResp to be set; openDrawer checks this before calling.
        for (ParameterResp.GradeSubject gradeSubject : parameterResp.getGradeSubject()) {

            if (gradeSubject.getGrade().equals(selectedGradeUuid)) {
                gradeFilteredSubjects.add(gradeSubject);
            }

        }
        //先将所有科目置为不可点
        for (int j = 0; j < subjectDisplayItems.size(); j++) {

            if (subjectDisplayItems.get(j) instanceof ParameterResp.Courses) {
                ((ParameterResp.Courses) subjectDisplayItems.get(j)).setBgColor(1);
            }

        }
        //根据筛选的年级得到可用的科目，并显示给用户
        for (ParameterResp.GradeSubject gradeSubject : gradeFilteredSubjects) {
            for (int j = 0; j < subjectDisplayItems.size(); j++) {
                if (subjectDisplayItems.get(j) instanceof ParameterResp.Courses) {
                    if (gradeSubject.getSubject().equals(((ParameterResp.Courses) subjectDisplayItems.get(j)).getUuid())) {
                        ((ParameterResp.Courses) subjectDisplayItems.get(j)).setBgColor(0);
                    }
                }
            }

        }
        // Makes subjectItems carry the same enabled state and clears the selection of subjects the
        // grade does not offer.
        for (int j = 0; j < subjectDisplayItems.size(); j++) {

            if (subjectDisplayItems.get(j)instanceof ParameterResp.Courses) {

                if(((ParameterResp.Courses) subjectDisplayItems.get(j)).getBgColor()==1){
                    ((ParameterResp.Courses) subjectItems.get(j)).setBgColor(1);
                    ((ParameterResp.Courses) subjectItems.get(j)).setSelected(0);
                }else{
                    ((ParameterResp.Courses) subjectItems.get(j)).setBgColor(0);

                }
            }

        }
        subjectAdapter.notifyDataSetChanged();







    }

    /**
     * Mode 1 resets to subject "01", the same default initData applies; any other mode uses the
     * applied subject.
     */
    private void selectSubject(int mode) {
        String subjectUuid= "";
        if (mode == 1) {
            subjectUuid ="01";
        } else {
            subjectUuid = selectedSubject.getUuid();
        }
        // Every subject chip is set or cleared, so the target subject becomes selected even if the
        // earlier grade pass disabled it.
        for (int i = 0; i < subjectItems.size(); i++) {

            if (subjectItems.get(i) instanceof ParameterResp.Courses) {
                ParameterResp.Courses temp= (ParameterResp.Courses) subjectItems.get(i);
                if (temp.getUuid().equals(subjectUuid)) {
                    temp.setSelected(1);
                    selectedSubjectUuid = subjectUuid;
                } else {
                    temp.setSelected(0);
                }

            }
            subjectAdapter.notifyDataSetChanged();
        }
        // Then grades are narrowed to those paired with the subject, which is why calling this
        // after selectGrade leaves the grade chips governed by the subject.
        subjectDisplayItems=subjectItems;
        subjectFilteredGradeSubjects.clear();

        for (ParameterResp.GradeSubject gradeSubject : parameterResp.getGradeSubject()) {

            if (gradeSubject.getSubject().equals(selectedSubjectUuid)) {
                subjectFilteredGradeSubjects.add(gradeSubject);
            }

        }

        // Disables every grade chip before re-enabling the paired ones.
        for (int j = 0; j < gradeDisplayItems.size(); j++) {

            if (gradeDisplayItems.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                ((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(j)).setBgColor(1);
            }

        }
        //根据筛选的科目得到可用的年级，并显示给用户
        for (ParameterResp.GradeSubject gradeSubject : subjectFilteredGradeSubjects) {
            for (int j = 0; j < gradeDisplayItems.size(); j++) {
                if (gradeDisplayItems.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                    if (gradeSubject.getGrade().equals(((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(j)).getUuid())) {
                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(j)).setBgColor(0);
                    }
                }
            }

        }
        // Copies the result into gradeItems and unselects grades that are now disabled.
        for (int j = 0; j < gradeDisplayItems.size(); j++) {

            if (gradeDisplayItems.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {

                if(((GetGradeGroupByPeriodListResp.GradeDataList) gradeDisplayItems.get(j)).getBgColor()==1){
                    ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).setBgColor(1);
                    ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).setSelected(0);
                }else{
                    ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).setBgColor(0);

                }
            }

        }
        gradeAdapter.notifyDataSetChanged();

    }


    //返回键时先关闭抽屉，否则重开主页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer first; otherwise it opens the main screen and finishes, the
        // same as the toolbar's navigation button, and the key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawers();
                return true;
            } else {
                Intent intent = new Intent(ExamListSingleActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                return true;
            }


        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clear only resets the chips to the opening grade and subject "01"; nothing is
            // applied until submit.
            case R.id.btn_drawerlayout_teacher_report_clear:
                selectGrade(1);
                selectSubject(1);
                break;
            // The uuids picked in the drawer are applied, and the header shows their names from
            // the drawer's lists. The parent uuids are blanked, not looked up.
            case R.id.btn_drawerlayout_teacher_report_submit:
                drawerLayout.closeDrawers();
                selectedGrade.setParentUuid("");
                selectedGrade.setName("");
                selectedGrade.setUuid(selectedGradeUuid);
                selectedSubject.setGradeuuid("");
                selectedSubject.setName("");
                selectedSubject.setUuid(selectedSubjectUuid);
                // Names are looked up by uuid; when no row matches, the name stays empty and the
                // header shows only the other part around the dash.
                for (Object item : gradeItems) {
                    if (item instanceof GetGradeGroupByPeriodListResp.GradeDataList && ((GetGradeGroupByPeriodListResp.GradeDataList) item).getUuid().equals(selectedGradeUuid)) {
                        selectedGrade.setName(((GetGradeGroupByPeriodListResp.GradeDataList) item).getName());
                    }
                }
                for (Object item : subjectItems) {
                    if (item instanceof ParameterResp.Courses && ((ParameterResp.Courses) item).getUuid().equals(selectedSubjectUuid)) {
                        selectedSubject.setName(((ParameterResp.Courses) item).getName());
                    }
                }
                gradeSubjectText.setText(String.format("%s-%s",selectedGrade.getName(),selectedSubject.getName()));
                statusLayoutManager.showLoadingLayout();
                examRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                // The reload starts again from the first page with the newly applied grade and
                // subject.
                examRequest.setStart(0);

                presenter.requestExamListWithFilters(examRequest, selectedGrade, selectedSubject);
                break;
            default:
                break;
        }
    }
}
