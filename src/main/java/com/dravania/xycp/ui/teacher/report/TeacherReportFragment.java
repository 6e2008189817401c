/*
 * Shows a teacher's paged list of reports and lets the user narrow it by a search name, by a
 * filter bar filled from another screen's result, or by a grade and subject drawer. One shared
 * request object carries all filter fields and paging values to the presenter. Each filter path
 * overwrites only its own fields, clears the shown list and asks again. Full results come back
 * through showMainReportListResult and extra pages through showMainReportList. showGradeGroups and
 * showParameters build the drawer, where picking a grade disables subjects not paired with it, and
 * picking a subject does the same to grades.
 */
package com.dravania.xycp.ui.teacher.report;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.teacher.report.MainReportListContract;
import com.dravania.xycp.diff.TeacherMainReportListDiff;
import com.dravania.xycp.model.req.teacher.reprot.TeacherMainReportListReq;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherMainReportListResp;
import com.dravania.xycp.presenter.report.TeacherMainReportPresenter;
import com.dravania.xycp.ui.teacher.exam.SubjectBinder;
import com.dravania.xycp.ui.weike.adapter.AddressTitleItemBinder;
import com.dravania.xycp.ui.weike.adapter.GradeSubjectItemBinder;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.itemdecorationd.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class TeacherReportFragment extends BaseFragment<TeacherMainReportPresenter> implements View.OnClickListener, MainReportListContract.MainReportListView {
    /**
     * reportAdapter is given this same list object through setItems, so the code changes it in
     * place and then notifies the adapter; it never hands over a new list.
     */
    public ArrayList<TeacherMainReportListResp> reports = new ArrayList<>();

    public RefreshLayout refreshLayout;
    public StatusLayoutManager statusLayoutManager;
    public RecyclerView reportRecyclerView;
    public MultiTypeAdapter reportAdapter;
    SearchView searchView;
    RelativeLayout netBarLayout;
    TextView netBarContent;
    /**
     * Created in initData before the first request and then reused by every listener. Fields set
     * by one path (name, period, type, grade, subject code, category) stay in place for later
     * requests until another path overwrites them.
     */
    private TeacherMainReportListReq reportRequest;
    /**
     * 筛选
     */
    public DrawerLayout drawerLayout;

    RecyclerView gradeRecyclerView;
    RecyclerView subjectRecyclerView;
    Button clearButton;
    Button submitButton;
    MultiTypeAdapter gradeAdapter, courseAdapter;
    /**
     * Empty string means nothing is picked. These values reach reportRequest only when the
     * drawer's submit button is clicked.
     */
    private String selectedGradeUuid = "", selectedSubjectUuid = "";
    public List<Object> gradeItems = new ArrayList<>(), courseItems = new ArrayList<>();
    /**
     * showGradeGroups and showParameters assign the same list objects to these fields as to
     * gradeItems and courseItems. After that each pair is one list under two names, so indexes
     * match and a flag set through one is seen through the other.
     */
    public List<Object> gradeItemsView = new ArrayList<>(), courseItemsView = new ArrayList<>();
    /**
     * Rebuilt on each pick from parameterResp's grade-subject pairs: the pairs whose grade matches
     * the picked grade, or whose subject matches the picked subject.
     */
    List<ParameterResp.GradeSubject> selectedGradeSubjects = new ArrayList<>(), selectedCourseSubjects = new ArrayList<>();
    /**
     * Null until showParameters runs, and the grade listener checks for that before it uses this
     * value.
     */
    ParameterResp parameterResp;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_report;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void showMainReportListResult(List<TeacherMainReportListResp> responseReports, int type, String msg) {
        if (responseReports == null) {
            if (reports.size() > 0) {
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
        } else if (responseReports.size() == 0) {
            if (reports.size() > 0) {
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
        } else {
            if (responseReports.size() < 15) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();

                // The diff is computed against the old rows before the list is cleared, then
                // dispatched after the new rows are in place, so the adapter binds the new
                // contents.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TeacherMainReportListDiff(reports, responseReports), true);
                reports.clear();
                reports.addAll(responseReports);
                result.dispatchUpdatesTo(reportAdapter);
                refreshLayout.finishRefresh(1000);
            } else {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TeacherMainReportListDiff(reports, responseReports), true);
                reports.clear();
                reports.addAll(responseReports);
                result.dispatchUpdatesTo(reportAdapter);
                refreshLayout.finishRefresh(1000);
            }
        }
    }

    @Override
    public void showMainReportList(List<TeacherMainReportListResp> responseReports) {
        if (responseReports != null && responseReports.size() > 0) {
            reports.addAll(responseReports);
            reportAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        } else {
            ToastHelper.showToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 808 && resultCode == 1105) {
            reportRequest.setPeriod(data.getStringExtra("xueduanUuid"));
            reportRequest.setType(data.getStringExtra("typeuuid"));
            reportRequest.setGrade(data.getStringExtra("gradeUuid"));
            reportRequest.setSubjectCode(data.getStringExtra("subjectUuid"));

            reportRequest.setCategory(data.getStringExtra("testTypeUuid"));
            reports.clear();
            reportAdapter.notifyDataSetChanged();
            presenter.requestMainReportList(reportRequest);
            String name = data.getStringExtra("name");
            // With an empty name the bar keeps whatever visibility it had before.
            if (!TextUtils.isEmpty(name)) {
                netBarLayout.setVisibility(View.VISIBLE);
                netBarContent.setText(name);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (searchView != null) {
            searchView.clearFocus();
        }
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up of back is handled. When the end drawer is open it is closed and the
                // event is consumed. In every other case false is returned, so back goes on to its
                // normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (drawerLayout != null) {
                        if (drawerLayout.isDrawerOpen(Gravity.END)) {
                            drawerLayout.closeDrawers();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (searchView != null)
            searchView.clearFocus();
    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        netBarLayout = rootView.findViewById(R.id.net_bar_ll);
        netBarLayout.setVisibility(View.GONE);
        netBarContent = rootView.findViewById(R.id.net_bar_content);
        // Closing the bar resets the five fields that onActivityResult sets to empty strings and
        // reloads. The search name is left as it is.
        rootView.findViewById(R.id.net_bar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netBarContent.setText("");
                netBarLayout.setVisibility(View.GONE);
                reportRequest.setPeriod("");
                reportRequest.setType("");
                reportRequest.setGrade("");
                reportRequest.setSubjectCode("");
                reportRequest.setCategory("");
                reports.clear();
                reportAdapter.notifyDataSetChanged();
                statusLayoutManager.showLoadingLayout();
                presenter.requestMainReportList(reportRequest);
            }
        });
        rootView.findViewById(R.id.teacher_report_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.END);
            }
        });
        searchView = rootView.findViewById(R.id.teacher_report_searchview);
        searchView.setQueryHint("请输入测试名称");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Empty submissions are ignored. Returning false lets SearchView go on with its
                // own submit handling.
                if (!TextUtils.isEmpty(s)) {
                    reportRequest.setName(s);
                    reports.clear();
                    reportAdapter.notifyDataSetChanged();
                    statusLayoutManager.showLoadingLayout();
                    presenter.requestMainReportList(reportRequest);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing does not query. Only when the box becomes empty is the name filter
                // dropped and the list fetched again.
                if (TextUtils.isEmpty(s)) {
                    reportRequest.setName("");
                    reports.clear();
                    reportAdapter.notifyDataSetChanged();
                    statusLayoutManager.showLoadingLayout();
                    presenter.requestMainReportList(reportRequest);
                }
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                reportRequest.setName("");
                reports.clear();
                reportAdapter.notifyDataSetChanged();
                statusLayoutManager.showLoadingLayout();
                presenter.requestMainReportList(reportRequest);
                return false;
            }
        });
        refreshLayout = rootView.findViewById(R.id.main_refreshLayout);
        // Pull-to-refresh sends the request as it stands and does not clear reports, so the
        // response is diffed against the rows already on screen.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.requestMainReportList(reportRequest);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more uses a different presenter call with the same shared request.
                presenter.requestMainReportListByPeriod(reportRequest);
            }
        });
        reportRecyclerView = rootView.findViewById(R.id.main_recyclerview);
        reportAdapter = new MultiTypeAdapter();
        reportAdapter.register(TeacherMainReportListResp.class, new TeacherMainReportAdapter());
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(getActivity(), OrientationHelper.VERTICAL);
        itemDecoration.setDrawable(R.drawable.tweet_recycleview_separate_line);
        reportRecyclerView.addItemDecoration(itemDecoration);
        reportRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Change animations are off and the change duration is 0, so rows rebound by DiffUtil or
        // notifyDataSetChanged are not animated.
        SimpleItemAnimator theScheduleRecyclerItemAnimator = (SimpleItemAnimator) reportRecyclerView.getItemAnimator();
        theScheduleRecyclerItemAnimator.setSupportsChangeAnimations(false);
        reportRecyclerView.getItemAnimator().setChangeDuration(0);
        reportRecyclerView.setAdapter(reportAdapter);
        reportAdapter.setItems(reports);

        // The status layout wraps the report list and swaps it for the loading, empty or error
        // view.
        statusLayoutManager = new StatusLayoutManager.Builder(reportRecyclerView)
                //根据需求添加各种状态视图
                .setDefaultEmptyText("暂无报告信息")  //空数据展示
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)  //加载中
                .setDefaultErrorText("数据加载失败，请检查网络设置") //错误页展示
                .setDefaultErrorClickViewText("重试").setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry reads the token again from UserInfoManager and resets start to 0
                        // before requesting again.
                        reportRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                        reportRequest.setStart(0);
                        presenter.requestMainReportList(reportRequest);
                        statusLayoutManager.showLoadingLayout();//显示加载中视图
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        statusLayoutManager.showLoadingLayout();//显示加载中视图

        reportRequest = new TeacherMainReportListReq();
        // Page size 15, the same number showMainReportListResult compares against to decide
        // whether load-more stays on.
        reportRequest.setLimit(15);
        reportRequest.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        reportRequest.setStart(0);
        presenter.requestMainReportList(reportRequest);

        drawerLayout = rootView.findViewById(R.id.drawerlayout_teacher_report);
        gradeRecyclerView = rootView.findViewById(R.id.rl_drawerlayout_teacher_report_grade);
        subjectRecyclerView = rootView.findViewById(R.id.rl_drawerlayout_teacher_report_subject);
        clearButton = rootView.findViewById(R.id.btn_drawerlayout_teacher_report_clear);
        submitButton = rootView.findViewById(R.id.btn_drawerlayout_teacher_report_submit);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Both presenter calls are made after the drawer views are found; the grade and subject
        // lists are filled later by showGradeGroups and showParameters.
        presenter.refreshMainReportList();
        presenter.requestParameters();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_drawerlayout_teacher_report_clear:
                for (int i = 0; i < gradeItems.size(); i++) {
                    if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList gradeDataList = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                        gradeDataList.setSelected(0);
                        gradeDataList.setBgColor(0);
                    }
                    gradeAdapter.notifyDataSetChanged();
                }
                for (int i = 0; i < courseItems.size(); i++) {
                    if (courseItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses courses = (ParameterResp.Courses) courseItems.get(i);
                        courses.setSelected(0);
                        courses.setBgColor(0);
                    }
                    courseAdapter.notifyDataSetChanged();
                }
                selectedGradeUuid = "";
                selectedSubjectUuid = "";
                break;
            // Submit copies both picks into reportRequest, even when they are empty strings
            // (meaning no filter), then clears and reloads. It does not switch to the loading
            // layout.
            case R.id.btn_drawerlayout_teacher_report_submit:
                drawerLayout.closeDrawers();
                reportRequest.setGrade(selectedGradeUuid);
                reportRequest.setSubjectCode(selectedSubjectUuid);
                reports.clear();
                reportAdapter.notifyDataSetChanged();
                presenter.requestMainReportList(reportRequest);
                break;
        }
    }

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> gradeInfo) {
        gradeItems.clear();
        for (GetGradeGroupByPeriodListResp item : gradeInfo) {
            AddressBean addressBean = new AddressBean();
            addressBean.setName(item.getName());
            gradeItems.add(addressBean);
            if (item.getList() != null)
                gradeItems.addAll(item.getList());
        }
        gradeItemsView = gradeItems;
        gradeAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        gradeRecyclerView.setLayoutManager(flexboxLayoutManager);
        GradeSubjectItemBinder.GradeSelectListener GradeSelectListener = new GradeSubjectItemBinder.GradeSelectListener() {
            @Override
            public void onGradeSelected(GetGradeGroupByPeriodListResp.GradeDataList dataList) {
                if (dataList.getBgColor() == 1)
                    return;
                for (int i = 0; i < gradeItems.size(); i++) {
                    if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList data = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                        if (data.getBgColor() != 1)
                            if (data.getUuid().equals(dataList.getUuid())) {
                                data.setSelected(1);
                                selectedGradeUuid = dataList.getUuid();
                            } else {
                                data.setSelected(0);
                            }
                    }
                    gradeAdapter.notifyDataSetChanged();
                }
                selectedGradeSubjects.clear();
                // parameterResp is only set by showParameters, so nothing more is done until that
                // response has arrived.
                if (parameterResp == null) {
                    return;
                }
                // Every course is first marked disabled and then re-enabled when a pair links it
                // to the picked grade. For example, if the grade is paired only with two subjects,
                // every other subject ends up with bgColor 1.
                for (ParameterResp.GradeSubject gradeSubject : parameterResp.getGradeSubject()) {
                    if (gradeSubject.getGrade().equals(selectedGradeUuid)) {
                        selectedGradeSubjects.add(gradeSubject);
                    }
                }
                for (int i = 0; i < courseItemsView.size(); i++) {
                    if (courseItemsView.get(i) instanceof ParameterResp.Courses) {
                        ((ParameterResp.Courses) courseItemsView.get(i)).setBgColor(1);
                    }
                }
                for (ParameterResp.GradeSubject gradeSubject : selectedGradeSubjects) {
                    for (int i = 0; i < courseItemsView.size(); i++) {
                        if (courseItemsView.get(i) instanceof ParameterResp.Courses) {
                            if (gradeSubject.getSubject().equals(((ParameterResp.Courses) courseItemsView.get(i)).getUuid())) {
                                ((ParameterResp.Courses) courseItemsView.get(i)).setBgColor(0);
                            }
                        }
                    }
                }
                // Because courseItemsView and courseItems are the same list, this pass copies each
                // course's state onto itself. Disabled courses are also unselected, and if the
                // disabled course was the picked subject, that pick is emptied.
                for (int i = 0; i < courseItemsView.size(); i++) {
                    if (courseItemsView.get(i) instanceof ParameterResp.Courses) {
                        if (((ParameterResp.Courses) courseItemsView.get(i)).getBgColor() == 1) {
                            ((ParameterResp.Courses) courseItems.get(i)).setBgColor(1);
                            ((ParameterResp.Courses) courseItems.get(i)).setSelected(0);
                            if (selectedSubjectUuid.equals(((ParameterResp.Courses) courseItems.get(i)).getUuid()))
                                selectedSubjectUuid = "";
                        } else {
                            ((ParameterResp.Courses) courseItems.get(i)).setBgColor(0);
                        }
                    }
                }
                // courseAdapter exists here because showParameters sets it in the same call that
                // sets parameterResp, and the check above returns while parameterResp is null.
                courseAdapter.notifyDataSetChanged();
            }
        };
        gradeAdapter.register(GetGradeGroupByPeriodListResp.GradeDataList.class, new GradeSubjectItemBinder(GradeSelectListener));
        gradeAdapter.register(AddressBean.class, new AddressTitleItemBinder());
        gradeAdapter.setItems(gradeItems);
        gradeRecyclerView.setAdapter(gradeAdapter);
    }

    @Override
    public void showParameters(ParameterResp parameterResp) {
        this.parameterResp = parameterResp;
        courseItems.clear();
        for (ParameterResp.Courses courses : parameterResp.getCourses()) {
            if (parameterResp.getCourses() != null) {
                courseItems.addAll(parameterResp.getCourses());
                break;
            }
        }
        courseItemsView = courseItems;
        courseAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        subjectRecyclerView.setLayoutManager(flexboxLayoutManager);
        SubjectBinder.OnSubjectClickListener OnSubjectClickListener = new SubjectBinder.OnSubjectClickListener() {
            @Override
            public void onSubjectSelected(ParameterResp.Courses being) {
                if (being.getBgColor() == 1) {
                    return;
                }
                // Unlike the grade listener, this loop has no bgColor check, so every course other
                // than the clicked one is set to unselected.
                for (int i = 0; i < courseItems.size(); i++) {
                    if (courseItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses being1 = (ParameterResp.Courses) courseItems.get(i);
                        if (being1.getUuid().equals(being.getUuid())) {
                            being1.setSelected(1);
                            selectedSubjectUuid = being.getUuid();
                        } else {
                            being1.setSelected(0);
                        }
                    }
                    courseAdapter.notifyDataSetChanged();
                }
                selectedCourseSubjects.clear();
                for (ParameterResp.GradeSubject gradeSubject : TeacherReportFragment.this.parameterResp.getGradeSubject()) {
                    if (gradeSubject.getSubject().equals(selectedSubjectUuid)) {
                        selectedCourseSubjects.add(gradeSubject);
                    }
                }

                // All grades are disabled, then re-enabled only when a pair links them to the
                // picked subject. Disabled grades are unselected, and the grade pick is emptied if
                // it was one of them.
                for (int i = 0; i < gradeItemsView.size(); i++) {
                    if (gradeItemsView.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsView.get(i)).setBgColor(1);
                    }
                }
                for (ParameterResp.GradeSubject gradeSubject : selectedCourseSubjects) {
                    for (int i = 0; i < gradeItemsView.size(); i++) {
                        if (gradeItemsView.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                            if (gradeSubject.getGrade().equals(((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsView.get(i)).getUuid())) {
                                ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsView.get(i)).setBgColor(0);
                            }
                        }
                    }
                }
                for (int i = 0; i < gradeItemsView.size(); i++) {
                    if (gradeItemsView.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        if (((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsView.get(i)).getBgColor() == 1) {
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setBgColor(1);
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setSelected(0);
                            if (selectedGradeUuid.equals(((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).getUuid()))
                                selectedGradeUuid = "";
                        } else {
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setBgColor(0);
                        }
                    }
                }
                // Grade flags were changed on the shared list objects, so the grade chips are
                // redrawn to show which grades are disabled.
                gradeAdapter.notifyDataSetChanged();
            }
        };
        courseAdapter.register(ParameterResp.Courses.class, new SubjectBinder(OnSubjectClickListener));
        courseAdapter.setItems(courseItems);
        subjectRecyclerView.setAdapter(courseAdapter);
    }
}
