/*
 * Shows a paged list of wrong-question categories for one grade and subject, either by knowledge
 * point (type 0) or by chapter catalog (any other type), with an end-side drawer for filtering by
 * grade and course. initData builds the list, status layout and refresh handlers, sends the first
 * request, and asks the presenter for course parameters and grade groups. Results come back
 * through the view callbacks showKnowledgeList, showNextKnowledgeList, showParameter and
 * showGradeGroupList, and through handleEvent. gradeInfo, subjectInfo and requestParams are shared
 * state: the header picker, the drawer's submit button and handleEvent all change them in place
 * before the list reloads from start 0. In the drawer, grade-subject pairs from the parameter
 * response cross-filter the two chip lists, so picking one side disables (bgColor 1) every item on
 * the other side that has no pair with it.
 */
package com.dravania.xycp.ui.improve;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.improve.KnowledgeListContract;
import com.dravania.xycp.diff.ImproveCategoryListDiff;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.improve.presenter.ImproveCategoryBinder;
import com.dravania.xycp.improve.presenter.KnowledgePresenter;
import com.dravania.xycp.model.req.improve.GetKnowledgeListReq;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.improve.GetErrorNumResp;
import com.dravania.xycp.model.resp.improve.GetKnowledgeListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.SelectGradeAndSubjectActivity;
import com.dravania.xycp.ui.teacher.exam.SubjectBinder;
import com.dravania.xycp.ui.weike.adapter.AddressTitleItemBinder;
import com.dravania.xycp.ui.weike.adapter.GradeSubjectItemBinder;
import com.dravania.xycp.utils.ToastHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The rows live in knowledgeList, which initData hands to knowledgeAdapter by reference. Every
 * result handler therefore clears and refills that same list object and then notifies the adapter,
 * rather than assigning a new list.
 */
public class ImproveCategoryListActivity extends BaseActivity<KnowledgePresenter> implements View.OnClickListener, KnowledgeListContract.KnowledgeListView {
    TextView subjectNameView;
    /**
     * Current grade and subject filter. The picker result, drawer submit and handleEvent fill them
     * by copying fields, so these instances are the ones read by the intent extras, the category
     * click and every requestKnowledgeListWithMeta call.
     */
    GetGradeListResp gradeInfo;
    GetSubjectListResp subjectInfo;

    /**
     * 列表类型
     */
    int listType;

    public RefreshLayout refreshLayout;
    public MultiTypeAdapter knowledgeAdapter;
    public RecyclerView knowledgeRecycler;
    /**
     * Page size is 15, set in initData. The result handlers compare incoming sizes against 15 to
     * decide whether another page may exist.
     */
    public ArrayList<GetKnowledgeListResp> knowledgeList = new ArrayList<>();
    /**
     * Wraps knowledgeRecycler and swaps between the loading, empty, error and content views. It is
     * built in initData, and every result handler assumes it already exists.
     */
    StatusLayoutManager statusLayoutManager;
    /**
     * 列表请求参数
     */
    private GetKnowledgeListReq requestParams;

    /**
     * Drawer picks, set by chip clicks and the sync methods. The clear button sets them back to
     * empty strings, and submit copies them into the subjectInfo and gradeInfo uuids.
     */
    private String selectedCourseUuid = "";
    private String selectedGradeUuid = "";
    /**
     * Flattened grade chip list built in showGradeGroupList: for each group, one AddressBean title
     * row followed by that group's grades.
     */
    public List<Object> gradeItems = new ArrayList<>();
    public List<Object> courseItems = new ArrayList<>();
    /**
     * These start as separate empty lists. showParameter, showGradeGroupList and the sync methods
     * point them at courseItems and gradeItems, so afterwards the enable/disable passes over the
     * view lists touch the same objects. Until grade groups arrive, passes over gradeItemsView see
     * an empty list and change nothing.
     */
    public List<Object> gradeItemsView = new ArrayList<>();
    public List<Object> courseItemsView = new ArrayList<>();
    MultiTypeAdapter gradeAdapter;
    MultiTypeAdapter courseAdapter;
    /**
     * Null until showParameter runs. Its grade-subject pairs drive the cross-filtering, and
     * onOptionsItemSelected and onGradeSelected check it before using it.
     */
    ParameterResp parameterResp;
    public DrawerLayout drawerLayout;
    RecyclerView gradeRecycler;
    RecyclerView subjectRecycler;
    Button clearButton;
    Button submitButton;

    /**
     * Pairs whose grade equals selectedGradeUuid, and pairs whose subject equals
     * selectedCourseUuid. Both are rebuilt on every pick.
     */
    List<ParameterResp.GradeSubject> selectedGradeSubjects = new ArrayList<>();
    List<ParameterResp.GradeSubject> selectedCourseSubjects = new ArrayList<>();

    /**
     * initData reads the type extra with a default of 0. Type 0 picks the knowledge-point title
     * and H5WebViewActivity.startDimension on item click; any other value picks the catalog title
     * and startCatalog.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ImproveCategoryListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void showErrorNum(GetErrorNumResp getErrorNumResp) {

    }

    /**
     * Handles a first-page (refresh) result. A null list counts as failure and an empty list as no
     * data; in both cases rows already shown are kept, so a failed or empty refresh does not wipe
     * a visible list. A non-empty list replaces the rows. Load more is enabled only for a full
     * page: 14 items disables it, 15 enables it.
     */
    @Override
    public void showKnowledgeList(List<GetKnowledgeListResp> list) {
        // Failure while rows are shown: keep them, allow pull-to-refresh again and block load
        // more.
        if (list == null) {
            if (knowledgeList.size() > 0) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh(1000);
            } else {
                // Failure with nothing to show: the error layout with its retry button appears.
                // Refresh is disabled, so the way out is onErrorChildClick.
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            }
        } else {
            if (list.size() == 0) {
                // Empty result while rows are shown: the old rows stay, and unlike the null case,
                // load more stays on.
                if (knowledgeList.size() > 0) {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    refreshLayout.finishRefresh(1000);
                } else {
                    // Nothing at all: the empty layout appears, but refresh stays enabled so the
                    // user can pull again.
                    statusLayoutManager.showEmptyLayout();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                }
            } else if (list.size() < 15) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                knowledgeList.clear();
                knowledgeList.addAll(list);
                knowledgeAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(1000);
            } else {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                statusLayoutManager.showSuccessLayout();
                // The diff is computed before knowledgeList is cleared, because the callback
                // receives the old list by reference; after the clear it would compare against an
                // empty list. Passing true asks DiffUtil to detect moved items.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ImproveCategoryListDiff(knowledgeList, list), true);
                knowledgeList.clear();
                knowledgeList.addAll(list);
                // Dispatched after the refill, so the adapter sees the new contents when it
                // rebinds the changed positions.
                result.dispatchUpdatesTo(knowledgeAdapter);
                refreshLayout.finishRefresh(1000);
            }
        }
    }

    /**
     * Appends a further page. A null or empty page shows the no-more-data toast and reports
     * load-more failure, while load more itself stays enabled. A non-empty page is appended to the
     * shared list, and the whole adapter is refreshed.
     */
    @Override
    public void showNextKnowledgeList(List<GetKnowledgeListResp> list) {
        if (list == null || list.size() <= 0) {
            ToastHelper.showShortToast(getResources().getString(R.string.loading_not_more_data));
            refreshLayout.finishLoadMore(false);
        } else {
            knowledgeList.addAll(list);
            knowledgeAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore(1000);
        }
    }

    /**
     * Stores the parameter response and builds the course chips. The for-each adds the whole
     * course list on its first pass and then breaks, so a non-empty list is added exactly once and
     * an empty list leaves courseItems empty. Afterwards courseItemsView refers to the same list
     * as courseItems.
     */
    @Override
    public void showParameter(ParameterResp parameter) {
        parameterResp = parameter;
        courseItems.clear();
        for (ParameterResp.Courses course : parameter.getCourses()) {
            if (parameter.getCourses() != null) {
                courseItems.addAll(parameter.getCourses());
                break;
            }
        }

        courseItemsView = courseItems;
        courseAdapter = new MultiTypeAdapter();
        // Chips are placed in a wrapping flexbox layout instead of a linear list.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(1);
        layoutManager.setAlignItems(4);
        subjectRecycler.setLayoutManager(layoutManager);
        SubjectBinder.OnSubjectClickListener onSubjectClickListener =
                new SubjectBinder.OnSubjectClickListener() {
                    @Override
                    public void onSubjectSelected(ParameterResp.Courses courses) {
                        if (courses.getBgColor() == 1) {
                            return;
                        }
                        // Selection is exclusive: the clicked uuid gets selected 1 and every other
                        // course gets 0, disabled ones included.
                        for (int i = 0; i < courseItems.size(); i++) {
                            if (courseItems.get(i) instanceof ParameterResp.Courses) {
                                ParameterResp.Courses item = (ParameterResp.Courses) courseItems.get(i);
                                if (item.getUuid().equals(courses.getUuid())) {
                                    item.setSelected(1);
                                    selectedCourseUuid = courses.getUuid();
                                } else {
                                    item.setSelected(0);
                                }
                            }
                            courseAdapter.notifyDataSetChanged();
                        }


                        selectedCourseSubjects.clear();//清空已选科目
                        // parameterResp is assigned before this listener is created, so it is
                        // non-null by the time a chip can be clicked.
                        for (ParameterResp.GradeSubject gradeSubject : parameterResp.getGradeSubject()) {
                            if (gradeSubject.getSubject().equals(selectedCourseUuid)) {
                                selectedCourseSubjects.add(gradeSubject);
                            }
                        }

                        // First disable every grade.
                        for (int i = 0; i < gradeItemsView.size(); i++) {
                            if (gradeItemsView.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                                ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsView.get(i)).setBgColor(1);
                            }
                        }

                        // Then re-enable each grade named in one of the collected pairs.
                        for (ParameterResp.GradeSubject gradeSubject : selectedCourseSubjects) {
                            for (int i = 0; i < gradeItemsView.size(); i++) {
                                if (gradeItemsView.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                                    if (gradeSubject.getGrade().equals(((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsView.get(i)).getUuid())) {
                                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsView.get(i)).setBgColor(0);
                                    }
                                }
                            }
                        }

                        // Once grade groups have loaded, gradeItemsView and gradeItems are the
                        // same list. This pass keeps each bgColor and clears the selection of any
                        // grade that just became disabled, so no greyed-out grade stays picked.
                        // selectedGradeUuid is not reset here.
                        for (int i = 0; i < gradeItemsView.size(); i++) {
                            if (gradeItemsView.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                                if (((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsView.get(i)).getBgColor() == 1) {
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
        // Only Courses items are registered, which matches what courseItems holds.
        courseAdapter.register(ParameterResp.Courses.class, new SubjectBinder(onSubjectClickListener));
        courseAdapter.setItems(courseItems);
        subjectRecycler.setAdapter(courseAdapter);
    }

    /**
     * Builds the grade chips. Each group adds a title row (an AddressBean carrying only the group
     * name) and then its grades; a group with a null list adds just its title. gradeItemsView is
     * pointed at the same list, and both row types are registered on a new adapter.
     */
    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> gradeGroup) {
        gradeItems.clear();
        for (GetGradeGroupByPeriodListResp gradeGroupByPeriodListResp : gradeGroup) {
            AddressBean addressBean = new AddressBean();
            addressBean.setName(gradeGroupByPeriodListResp.getName());
            gradeItems.add(addressBean);
            if (gradeGroupByPeriodListResp.getList() != null) {
                gradeItems.addAll(gradeGroupByPeriodListResp.getList());
            }
        }
        gradeItemsView = gradeItems;
        gradeAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(1);
        layoutManager.setAlignItems(4);
        gradeRecycler.setLayoutManager(layoutManager);
        GradeSubjectItemBinder.GradeSelectListener gradeSelectListener =
                new GradeSubjectItemBinder.GradeSelectListener() {
                    @Override
                    public void onGradeSelected(GetGradeGroupByPeriodListResp.GradeDataList grade) {
                        if (grade.getBgColor() == 1) {
                            return;
                        }
                        for (int i = 0; i < gradeItems.size(); i++) {
                            if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                                GetGradeGroupByPeriodListResp.GradeDataList item = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                                // Disabled grades are skipped, so their selected flag is left as
                                // it is; the disabling pass in onSubjectSelected or
                                // syncCourseSelection has already cleared it.
                                if (item.getBgColor() != 1) {
                                    if (item.getUuid().equals(grade.getUuid())) {
                                        item.setSelected(1);
                                        selectedGradeUuid = grade.getUuid();
                                    } else {
                                        item.setSelected(0);
                                    }
                                }
                            }
                            gradeAdapter.notifyDataSetChanged();
                        }

                        selectedGradeSubjects.clear();//清空已选科目
                        // parameterResp is stored in showParameter. Until it has arrived, only the
                        // grade pick above applies.
                        if (parameterResp == null) {
                            return;
                        }
                        for (ParameterResp.GradeSubject gradeSubject : parameterResp.getGradeSubject()) {
                            if (gradeSubject.getGrade().equals(selectedGradeUuid)) {
                                selectedGradeSubjects.add(gradeSubject);
                            }
                        }


                        // Disable every course, then re-enable those paired with the chosen grade.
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

                        // courseItemsView is the same list as courseItems here. This pass keeps
                        // each bgColor and clears the selection of courses that just became
                        // disabled.
                        for (int i = 0; i < courseItemsView.size(); i++) {
                            if (courseItemsView.get(i) instanceof ParameterResp.Courses) {
                                if (((ParameterResp.Courses) courseItemsView.get(i)).getBgColor() == 1) {
                                    ((ParameterResp.Courses) courseItems.get(i)).setBgColor(1);
                                    ((ParameterResp.Courses) courseItems.get(i)).setSelected(0);
                                } else {
                                    ((ParameterResp.Courses) courseItems.get(i)).setBgColor(0);
                                }
                            }
                        }
                        courseAdapter.notifyDataSetChanged();
                    }
                };
        gradeAdapter.register(GetGradeGroupByPeriodListResp.GradeDataList.class, new GradeSubjectItemBinder(gradeSelectListener));
        gradeAdapter.register(AddressBean.class, new AddressTitleItemBinder());
        gradeAdapter.setItems(gradeItems);
        gradeRecycler.setAdapter(gradeAdapter);
    }

    /**
     * Takes a bundle that carries grade, subject and knowledge list together. The grade and
     * subject fields are copied into the existing gradeInfo and subjectInfo, the request is
     * pointed at their uuids, and the header shows both names. The list branches follow
     * showKnowledgeList, except that a null or empty list clears the current rows first. A null
     * event is treated like a failed load.
     */
    @Override
    public void handleEvent(EventDataBundle event) {
        if (event != null) {
            GetSubjectListResp subject = event.getSubject();
            subjectInfo.setGradeuuid(subject.getGradeuuid());
            subjectInfo.setName(subject.getName());
            subjectInfo.setUuid(subject.getUuid());
            subjectInfo.setSelected(subject.getSelected());

            GetGradeListResp grade = event.getGrade();
            gradeInfo.setName(grade.getName());
            gradeInfo.setUuid(grade.getUuid());
            gradeInfo.setParentUuid(grade.getParentUuid());
            gradeInfo.setSelected(grade.getSelected());

            requestParams.setCourse(subject.getUuid());
            requestParams.setGrade(grade.getUuid());
            // For example, names "Grade 7" and "Math" give "Grade 7-Math".
            subjectNameView.setText(String.format("%s-%s", gradeInfo.getName(), subjectInfo.getName()));


            List<GetKnowledgeListResp> list = event.getKnowledgeList();
            if (list == null) {
                knowledgeList.clear();
                knowledgeAdapter.notifyDataSetChanged();
                statusLayoutManager.showErrorLayout();
                refreshLayout.finishRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
            } else {
                if (list.size() == 0) {
                    knowledgeList.clear();
                    knowledgeAdapter.notifyDataSetChanged();
                    statusLayoutManager.showEmptyLayout();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                } else if (list.size() < 15) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    knowledgeList.clear();
                    knowledgeList.addAll(list);
                    knowledgeAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh(1000);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setEnableRefresh(true);
                    statusLayoutManager.showSuccessLayout();
                    // The diff is computed before clearing, for the same reason as in
                    // showKnowledgeList.
                    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ImproveCategoryListDiff(knowledgeList, list), true);
                    knowledgeList.clear();
                    knowledgeList.addAll(list);
                    result.dispatchUpdatesTo(knowledgeAdapter);
                    refreshLayout.finishRefresh(1000);
                }
            }

        } else {
            knowledgeList.clear();
            knowledgeAdapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
            refreshLayout.finishRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * Only injection happens here; the view lookups and the first requests happen in initData.
     */
    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_single_item, menu);
        return true;
    }

    /**
     * Any menu item opens the filter drawer from the end edge. If parameters have loaded, the
     * chips are first synced to the grade and subject now shown; the guard is needed because both
     * sync methods read parameterResp without checking it. Grade sync runs first and course sync
     * second, so the final grade enablement follows the current subject.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //用于在筛选界面展示默认的年级和科目
        if (parameterResp != null) {
            syncGradeSelection();
            syncCourseSelection();
        }
        drawerLayout.openDrawer(Gravity.END);
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the list, drawer and handlers, then starts three requests: the first list page with
     * metadata, the course parameters and the grade groups. Nothing here sets the order in which
     * their answers arrive, so onGradeSelected also handles the case where parameterResp is still
     * null.
     */
    @Override
    protected void initData() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        gradeInfo = new GetGradeListResp();
        subjectInfo = new GetSubjectListResp();
        subjectNameView = findViewById(R.id.improve_category_subject_name);
        // Clicking the header opens the grade/subject picker with the current filter. Its answer
        // is handled in onActivityResult, keyed on resultCode 666.
        findViewById(R.id.improve_category_subject_name_rl).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ImproveCategoryListActivity.this, SelectGradeAndSubjectActivity.class);
                        intent.putExtra("grade", gradeInfo);
                        intent.putExtra("subject", subjectInfo);
                        startActivityForResult(intent, 1111);
                    }
                }
        );

        requestParams = new GetKnowledgeListReq();
        // A page size of 15 matches the full-page threshold in showKnowledgeList and handleEvent.
        requestParams.setLimit(15);
        listType = getIntent().getIntExtra("type", 0);
        requestParams.setType(listType);
        if (listType == 0) {
            setupToolbarCloseOnBack(toolbar, "错题-按知识点");
        } else {
            setupToolbarCloseOnBack(toolbar, "错题-按章节目录");
        }
        refreshLayout = (RefreshLayout) findViewById(R.id.main_refreshLayout);
        // Refresh and load more send the same requestParams object, so the grade, course, token
        // and start set elsewhere apply to both.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.requestKnowledgeList(requestParams);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.requestNextKnowledgeList(requestParams);
            }
        });
        knowledgeRecycler = findViewById(R.id.main_recyclerview);
        knowledgeAdapter = new MultiTypeAdapter();
        ImproveCategoryBinder.OnCategoryClickListener onCategoryClickListener = new ImproveCategoryBinder.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(String uuid, String name) {
                if(listType==0){
                    H5WebViewActivity.startDimension(ImproveCategoryListActivity.this, uuid, name, gradeInfo.getUuid(), subjectInfo.getUuid());
                }else{
                    H5WebViewActivity.startCatalog(ImproveCategoryListActivity.this, uuid, name, gradeInfo.getUuid(), subjectInfo.getUuid());
                }

            }
        };
        knowledgeAdapter.register(GetKnowledgeListResp.class, new ImproveCategoryBinder(onCategoryClickListener));
        knowledgeRecycler.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        knowledgeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        knowledgeRecycler.setAdapter(knowledgeAdapter);
        // From here on the adapter holds this list reference, so all later updates change
        // knowledgeList in place.
        knowledgeAdapter.setItems(knowledgeList);
        statusLayoutManager = new StatusLayoutManager
                .Builder(knowledgeRecycler)
                .setDefaultEmptyText("暂无数据")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    // Retry repeats the metadata request and shows the loading view. Refresh is
                    // disabled in the error state, so this button is the way out of it.
                    @Override
                    public void onErrorChildClick(View view) {
                        presenter.requestKnowledgeListWithMeta(requestParams, gradeInfo, subjectInfo);
                        statusLayoutManager.showLoadingLayout();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        // The loading view stays until the first result swaps it.
        statusLayoutManager.showLoadingLayout();

        // gradeInfo and subjectInfo are still freshly built objects at this point. The token comes
        // from the stored user info.
        requestParams.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        requestParams.setStart(0);
        presenter.requestKnowledgeListWithMeta(requestParams, gradeInfo, subjectInfo);


        // The drawer recyclers must be looked up before parameters and grade groups are requested,
        // because showParameter and showGradeGroupList attach adapters to them.
        drawerLayout = findViewById(R.id.drawer_improve_category);
        gradeRecycler = (RecyclerView) findViewById(R.id.rl_drawerlayout_teacher_report_grade);
        subjectRecycler = (RecyclerView) findViewById(R.id.rl_drawerlayout_teacher_report_subject);
        clearButton = (Button) findViewById(R.id.btn_drawerlayout_teacher_report_clear);
        submitButton = (Button) findViewById(R.id.btn_drawerlayout_teacher_report_submit);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // The clear button is hidden, though its click handler is still registered.
        clearButton.setVisibility(View.GONE);
        presenter.requestParameterInfo();
        presenter.requestGradeGroupList();
    }

    /**
     * Same launch as the header click: passes the current grade and subject as extras under
     * request code 1111.
     */
    private void openGradeSubjectPicker() {
        Intent intent = new Intent(this, SelectGradeAndSubjectActivity.class);
        intent.putExtra("grade", gradeInfo);
        intent.putExtra("subject", subjectInfo);
        startActivityForResult(intent, 1111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 666) {
            GetGradeListResp grade = data.getParcelableExtra("backgrade");
            this.gradeInfo.setParentUuid(grade.getParentUuid());
            this.gradeInfo.setName(grade.getName());
            this.gradeInfo.setUuid(grade.getUuid());
            GetSubjectListResp subject = data.getParcelableExtra("backsubject");
            subjectInfo.setGradeuuid(subject.getGradeuuid());
            subjectInfo.setName(subject.getName());
            subjectInfo.setUuid(subject.getUuid());
            subjectNameView.setText(String.format("%s-%s", this.gradeInfo.getName(), subjectInfo.getName()));
            statusLayoutManager.showLoadingLayout();
            requestParams.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
            requestParams.setStart(0);
            presenter.requestKnowledgeListWithMeta(requestParams, this.gradeInfo, subjectInfo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clear unselects and re-enables (bgColor 0) every grade and course so that all chips
            // can be clicked again, then empties both remembered picks.
            case R.id.btn_drawerlayout_teacher_report_clear:
                // 清除按钮
                for (int i = 0; i < gradeItems.size(); i++) {
                    if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList item = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                        item.setSelected(0);
                        item.setBgColor(0);
                    }
                    gradeAdapter.notifyDataSetChanged();
                }
                for (int i = 0; i < courseItems.size(); i++) {
                    if (courseItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses item = (ParameterResp.Courses) courseItems.get(i);
                        item.setSelected(0);
                        item.setBgColor(0);
                    }
                    courseAdapter.notifyDataSetChanged();
                }
                selectedGradeUuid = "";
                selectedCourseUuid = "";
                break;
            // Submit closes the drawer and applies only the picked uuids. Names and parent/grade
            // uuids are blanked, and the header text is not touched here. A side that was never
            // picked sends the initial or cleared empty string as its uuid.
            case R.id.btn_drawerlayout_teacher_report_submit:
                drawerLayout.closeDrawers();
                gradeInfo.setParentUuid("");
                gradeInfo.setName("");
                gradeInfo.setUuid(selectedGradeUuid);
                subjectInfo.setGradeuuid("");
                subjectInfo.setName("");
                subjectInfo.setUuid(selectedCourseUuid);
                statusLayoutManager.showLoadingLayout();
                requestParams.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                requestParams.setStart(0);
                presenter.requestKnowledgeListWithMeta(requestParams, gradeInfo, subjectInfo);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_improve_category_list;
    }

    /**
     * 返回键关闭侧滑
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open end drawer and consumes the key. Otherwise, back and every
        // other key go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawers();
                //不执行父类点击事件
                return true;
            }
            //继续执行父类其他点击事件
            return super.onKeyDown(keyCode, event);
        }
        //继续执行父类其他点击事件
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Selects the enabled grade whose uuid equals gradeInfo's, records it in selectedGradeUuid,
     * then recomputes which courses are enabled, as onGradeSelected does. If no enabled grade
     * matches, selectedGradeUuid keeps its earlier value and that value drives the course filter.
     * Requires parameterResp to be non-null.
     */
    private void syncGradeSelection() {
        for (int i = 0; i < gradeItems.size(); i++) {
            if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                GetGradeGroupByPeriodListResp.GradeDataList item = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                if (item.getBgColor() != 1) {
                    if (item.getUuid().equals(gradeInfo.getUuid())) {
                        item.setSelected(1);
                        selectedGradeUuid = gradeInfo.getUuid();
                    } else {
                        item.setSelected(0);
                    }
                }
            }
            gradeAdapter.notifyDataSetChanged();
        }
        // Aliases gradeItemsView to gradeItems, the list that showGradeGroupList fills in place.
        gradeItemsView = gradeItems;

        selectedGradeSubjects.clear();//清空已选科目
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

        // Clears the selection of courses that this grade sync just disabled.
        for (int i = 0; i < courseItemsView.size(); i++) {
            if (courseItemsView.get(i) instanceof ParameterResp.Courses) {
                if (((ParameterResp.Courses) courseItemsView.get(i)).getBgColor() == 1) {
                    ((ParameterResp.Courses) courseItems.get(i)).setBgColor(1);
                    ((ParameterResp.Courses) courseItems.get(i)).setSelected(0);
                } else {
                    ((ParameterResp.Courses) courseItems.get(i)).setBgColor(0);
                }
            }
        }
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * Selects the course whose uuid equals subjectInfo's and records it. Unlike
     * syncGradeSelection, it does not skip disabled courses, so the current subject is marked
     * selected even if the grade sync just greyed it out. It then recomputes which grades are
     * enabled, as onSubjectSelected does.
     */
    private void syncCourseSelection() {
        for (int i = 0; i < courseItems.size(); i++) {
            if (courseItems.get(i) instanceof ParameterResp.Courses) {
                ParameterResp.Courses item = (ParameterResp.Courses) courseItems.get(i);
                if (item.getUuid().equals(subjectInfo.getUuid())) {
                    item.setSelected(1);
                    selectedCourseUuid = subjectInfo.getUuid();
                } else {
                    item.setSelected(0);
                }
            }
            courseAdapter.notifyDataSetChanged();
        }
        // Aliases courseItemsView to courseItems, so the grade passes below and later course
        // passes work on the same objects.
        courseItemsView = courseItems;

        selectedCourseSubjects.clear();
        for (ParameterResp.GradeSubject gradeSubject : parameterResp.getGradeSubject()) {
            if (gradeSubject.getSubject().equals(selectedCourseUuid)) {
                selectedCourseSubjects.add(gradeSubject);
            }
        }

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
                } else {
                    ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setBgColor(0);
                }
            }
        }
        // gradeAdapter is created only when grade groups arrive, so it can still be null here even
        // though courseAdapter exists.
        if (gradeAdapter != null) {
            gradeAdapter.notifyDataSetChanged();
        }
    }

}
