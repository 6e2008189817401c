/*
 * Hosts a two-page exam screen, a self-diagnosis list and a group list, with a right-hand drawer
 * for filtering them by grade and subject. The presenter's responses fill the drawer:
 * showGradeGroups flattens grade groups into headed chips, and showParameters loads the courses
 * plus the grade–subject pairs that decide which chips are enabled. Picking a grade disables the
 * subjects it has no pair for, and picking a subject disables the grades it has no pair for.
 * Throughout, bgColor 1 marks a chip as disabled and selected 1 marks it as chosen. Each page
 * keeps its own committed filter: submit writes it and pushes it into that page's list fragment,
 * and opening the drawer restores it.
 */
package com.dravania.xycp.ui.exam;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.exam.ExamListContract;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.exam.ExamListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;
import com.dravania.xycp.presenter.exam.ExamListPresenter;
import com.dravania.xycp.ui.teacher.exam.SubjectBinder;
import com.dravania.xycp.ui.weike.adapter.AddressTitleItemBinder;
import com.dravania.xycp.ui.weike.adapter.GradeSubjectItemBinder;
import com.dravania.xycp.utils.AppUtils;
import com.dravania.xycp.widget.YMXTViewPager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Acts as the presenter's view, but only the grade-group and parameter callbacks do any work here;
 * the exam list callbacks at the end are empty.
 */
public class ExamStudentFragment extends BaseFragment<ExamListPresenter> implements View.OnClickListener, ExamListContract.ExamListView{
    private YMXTViewPager viewPager;
    /**
     * Cached page fragments. getItem and instantiateItem keep them pointing at the pager's
     * instances, and the drawer handlers create one with newInstance when the field is still null.
     */
    private StudentExamSingleListFragment singleListFragment;
    private ExamMainPeopleNotStartListFragment notStartListFragment;
    /**
     * Working grade and subject shown as chosen in the drawer. Chip clicks, the two sync methods
     * and clear change them, and submit copies them into the committed filter of the current page.
     */
    private String selectedGrade = "";
    private String selectedSubject = "";
    /**
     * Built only when the matching response arrives, so each is null until then.
     */
    MultiTypeAdapter gradeAdapter,courseAdapter;
    ExamPagerAdapter pagerAdapter;
    /**
     * Committed filter of page 0. Its uuid stays null until the first submit on that page, and
     * onResume and the sync methods read that null as "defaults still in force".
     */
    GetGradeListResp gradeSelection;
    GetSubjectListResp subjectSelection;
    /**
     * Committed filter of page 1. A null uuid means the page has no filter yet, and syncing then
     * clears the drawer instead of restoring a choice.
     */
    GetGradeListResp pendingGradeSelection;
    GetSubjectListResp pendingSubjectSelection;
    /**
     * Last exam parameter response, holding the course list and the grade–subject pairs. It is
     * null until showParameters runs, and the grade icon skips syncing until then.
     */
    ParameterResp parameter;
    /**
     * Flattened grade list: each group's header, an AddressBean carrying the group name, is
     * followed by that group's grades, so a grade's list index is also its adapter position.
     */
    public List<Object> gradeItems =new ArrayList<Object>();
    public List<Object> courseItems =new ArrayList<Object>();
    /**
     * The Shown lists are assigned the very same list objects as gradeItems and courseItems. The
     * passes below that read one list and write the other therefore touch the same element at each
     * index.
     */
    public List<Object> gradeItemsShown =new ArrayList<Object>();
    public List<Object> courseItemsShown =new ArrayList<Object>();
    /**
     * Grade–subject pairs for the selected grade, rebuilt on each grade pick or grade sync; the
     * next list holds the pairs for the selected subject.
     */
    List<ParameterResp.GradeSubject> gradeSubjects=new ArrayList<ParameterResp.GradeSubject>();
    List<ParameterResp.GradeSubject> subjectGradeSubjects=new ArrayList<ParameterResp.GradeSubject>();
    boolean initialized = true;
    TabLayout tabLayout;

    //view pager选中的位置
    int currentPage;
    ImageView gradeSelectIcon;
    public DrawerLayout drawerLayout ;
    RecyclerView gradeRecycler;
    RecyclerView subjectRecycler;
    Button clearButton;
    Button submitButton;
    TextView statusTab1;
    TextView statusTab2;
    LinearLayout statusLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_exam_main;
    }

    /**
     * Starts both requests. The presenter answers through showGradeGroups and showParameters,
     * which build the two drawer lists.
     */
    @Override
    protected void initData() {
        presenter.requestGradeGroups();
        presenter.requestExamParameters();
    }

    @Override
    protected void initViews() {
        //选择的年级和科目
        gradeSelection=new GetGradeListResp();
        // All four selection holders start with null uuids, meaning nothing has been committed on
        // either page.
        pendingGradeSelection=new GetGradeListResp();
        subjectSelection=new GetSubjectListResp();
        pendingSubjectSelection=new GetSubjectListResp();
        // Seeds the working grade with the signed-in user's grade, so pages created by getItem
        // start filtered to it; the working subject stays empty at this point.
        selectedGrade= UserInfoManager.getInstance().getUserInfo().getGrade();
        tabLayout = (TabLayout) rootView.findViewById(R.id.sliding_tabs);
        viewPager = (YMXTViewPager) rootView.findViewById(R.id.improve_main_pager);
        pagerAdapter = new ExamPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        AppUtils.setTabStripMargins(tabLayout, 40, 40);
        gradeSelectIcon = (ImageView) rootView.findViewById(R.id.improve_main_select_grade);
        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawer_fragment_improve_list);
        gradeRecycler = (RecyclerView) rootView.findViewById(R.id.rl_drawerlayout_teacher_report_grade);
        subjectRecycler = (RecyclerView) rootView.findViewById(R.id.rl_drawerlayout_teacher_report_subject);
        clearButton = (Button) rootView.findViewById(R.id.btn_drawerlayout_teacher_report_clear);
        submitButton = (Button) rootView.findViewById(R.id.btn_drawerlayout_teacher_report_submit);
        statusTab1 = (TextView) rootView.findViewById(R.id.tv_drawerlayout_exam_status1);
        statusTab2 = (TextView) rootView.findViewById(R.id.tv_drawerlayout_exam_status2);
        statusLayout = (LinearLayout) rootView.findViewById(R.id.ll_status);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        statusTab1.setOnClickListener(this);
        statusTab2.setOnClickListener(this);
        // Locking closed blocks the edge swipe, so the drawer opens only through the grade icon's
        // openDrawer call, and closes through submit or the back key.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        gradeSelectIcon.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The status row and the clear button are hidden on page 0 and shown on page 1.
                if(currentPage==0){
                    statusLayout.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                }else{
                    statusLayout.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                }
                // Resyncs the drawer to the committed filter of the current page, discarding chip
                // changes left over from a drawer closed without submit. Grades go first, so the
                // subject pass has the last say on which grades stay enabled.
                if (parameter!=null){
                    syncGradeSelection();
                    syncSubjectSelection();
                }
                drawerLayout.openDrawer(Gravity.END);
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tracks the visible page. Every drawer handler and both sync methods branch on
                // this value.
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    /**
     * Both methods switch pages with smooth scrolling; currentPage is updated by the page change
     * listener, not here.
     */
    public void showSingleTab(){
        viewPager.setCurrentItem(0,true);
    }
    public void showNotStartTab(){
        viewPager.setCurrentItem(1,true);
    }
    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }
    /**
     * Serves the two pages, with titles taken from pageTitles by position, and mirrors each page's
     * instance into the outer fields so the drawer can drive it directly.
     */
    private class ExamPagerAdapter extends FragmentStatePagerAdapter {
        private String[] pageTitles = new String[]{
                "自我诊断",
                "群体诊断"
        };
        ExamPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 1) {//群诊
                // Reuses the cached fragment, or creates one whose starting filter is the current
                // working selection.
                if (notStartListFragment == null) {
                    notStartListFragment = ExamMainPeopleNotStartListFragment.newInstance(selectedSubject,selectedGrade);
                }
                    return notStartListFragment;

            } else if (position == 0) {//自诊
                if (singleListFragment == null) {
                    singleListFragment = StudentExamSingleListFragment.newInstance(selectedSubject,selectedGrade);
                }
                    return singleListFragment;

            }
            // Not reached while getCount returns 2.
            return null;

        }

        @Override
        public CharSequence getPageTitle(int position) {

            return pageTitles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter can restore a page from saved state without calling
            // getItem. Capturing the instance it returns keeps the cached fields bound to the
            // fragments that are actually attached.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                singleListFragment = (StudentExamSingleListFragment) item;
            } else if (position == 1) {
                notStartListFragment = (ExamMainPeopleNotStartListFragment) item;
            }
            return item;
        }
    }



    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> items){
        // Rebuilds the list in place rather than replacing it, so anything already holding
        // gradeItems sees the new content.
        gradeItems.clear();
        for(GetGradeGroupByPeriodListResp a:items){
            AddressBean b=new AddressBean();
            b.setName(a.getName());
            gradeItems.add(b);
            // A group whose list is null contributes only its header.
            if(a.getList()!=null){
                gradeItems .addAll(a.getList());
            }
        }
        gradeItemsShown=gradeItems;
        gradeAdapter = new MultiTypeAdapter();
        // Wrapping flexbox layout lets the chips flow across several lines and stretch to equal
        // height within a line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        gradeRecycler.setLayoutManager(layoutManager);
        //年级单选
        final GradeSubjectItemBinder.GradeSelectListener selectListener=new GradeSubjectItemBinder.GradeSelectListener(){
            @Override
            public void onGradeSelected(GetGradeGroupByPeriodListResp.GradeDataList item) {
                // A chip with bgColor 1 has been disabled by the current subject, so clicking it
                // changes nothing.
                if(item.getBgColor()==1){
                    return;
                }
                // Single choice among enabled grades: marks only the clicked grade and clears the
                // other enabled ones, while disabled grades keep whatever flag they had.
                for(int i=0;i<gradeItems.size();i++) {
                    if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList gradeItem1 = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                        if (gradeItem1.getBgColor()!=1) {
                            if (gradeItem1.getUuid().equals(item.getUuid())) {
                                gradeItem1.setSelected(1);
                                selectedGrade=item.getUuid();
                            } else {
                                gradeItem1.setSelected(0);
                            }
                        }
                    }
                    gradeAdapter.notifyDataSetChanged();
                }
                //选中年级
                gradeSubjects.clear();
                // gradeSubjects is cleared before this check, but without parameters there are no
                // pairs yet, so the subject chips are left as they are.
                if (parameter == null) {
                    return;
                }
                for(ParameterResp.GradeSubject gradeSubject:parameter.getGradeSubject()){
                    if(gradeSubject.getGrade().equals(selectedGrade)){
                        gradeSubjects.add(gradeSubject);
                    }
                }
                //初始化科目for循环
                for(int j=0;j<courseItemsShown.size();j++) {
                    if (courseItemsShown.get(j) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses courses = (ParameterResp.Courses) courseItemsShown.get(j);
                        courses.setBgColor(1);
                    }
                }
                for(ParameterResp.GradeSubject a:gradeSubjects){
                    for(int j=0;j<courseItemsShown.size();j++) {
                        if (courseItemsShown.get(j) instanceof ParameterResp.Courses&&a.getSubject().equals(((ParameterResp.Courses) courseItemsShown.get(j)).getUuid())) {
                            ((ParameterResp.Courses) courseItemsShown.get(j)).setBgColor(0);
                        }
                    }
                }
                // Because courseItemsShown and courseItems are the same list, this pass keeps each
                // enabled course enabled and clears the selection of each disabled one. The
                // working selectedSubject is not changed by it.
                for(int j=0;j<courseItemsShown.size();j++) {
                    if (courseItemsShown.get(j) instanceof ParameterResp.Courses) {
                        if(((ParameterResp.Courses) courseItemsShown.get(j)).getBgColor()==1){
                            ((ParameterResp.Courses) courseItems.get(j)).setBgColor(1);
                            ((ParameterResp.Courses) courseItems.get(j)).setSelected(0);
                        }else{
                            ((ParameterResp.Courses) courseItems.get(j)).setBgColor(0);
                        }
                    }
                }
                courseAdapter.notifyDataSetChanged();

            }
        };
        // Both item types stored in gradeItems need a binder: grade chips go through the listener
        // above, and headers only show the group name.
        gradeAdapter.register(GetGradeGroupByPeriodListResp.GradeDataList.class, new GradeSubjectItemBinder(selectListener));
        gradeAdapter.register(AddressBean.class, new AddressTitleItemBinder());
        gradeAdapter.setItems(gradeItems);
        gradeRecycler.setAdapter(gradeAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events through the listener
        // set below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        //返回键先关闭筛选抽屉
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Acting on ACTION_UP and returning true consumes the back press while the drawer
                // is open, so it only closes the drawer; otherwise false lets the back press go on
                // as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && drawerLayout != null
                        && drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawers();
                    return true;
                }
                return false;
            }
        });
        // While page 0 has no committed grade, each resume reloads the single list with the
        // default subject code "01" and the user's grade. After the first submit on page 0, its
        // committed filter is left as it is.
        if (currentPage == 0 && gradeSelection.getUuid() == null) {
            if (singleListFragment == null) {
                singleListFragment = StudentExamSingleListFragment.newInstance("01", UserInfoManager.getInstance().getUserInfo().getGrade());
            }
            singleListFragment.changeGradeSubject("01", UserInfoManager.getInstance().getUserInfo().getGrade());
        }
    }


    @Override
    public void showParameters(ParameterResp resp) {
        // Stored first, because both sync methods and the grade listener read the pairs from it.
        this.parameter=resp;
        //科目为空的情况
        courseItems.clear();
        // Adds the whole course list on the first iteration and then breaks, so the courses are
        // added once; an empty course list leaves courseItems empty.
        for(ParameterResp.Courses course:resp.getCourses()){
            if(resp.getCourses()!=null){
                courseItems .addAll(resp.getCourses());
                break;
            }
        }
        // Same aliasing as with grades: both names now point at courseItems.
        courseItemsShown=courseItems;
        courseAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(getActivity());
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        layoutManager1.setAlignItems(AlignItems.STRETCH);
        subjectRecycler.setLayoutManager(layoutManager1);
        //科目单选
        SubjectBinder.OnSubjectClickListener clickListener=new SubjectBinder.OnSubjectClickListener() {
            @Override
            public void onSubjectSelected(ParameterResp.Courses item) {
                // Courses disabled by the current grade ignore clicks.
                if(item.getBgColor()==1){
                    return;
                }
                // Unlike the grade listener, this loop does not skip disabled courses, so every
                // course except the clicked one is deselected.
                for(int i=0;i<courseItems.size();i++) {
                    if (courseItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses courses1 = (ParameterResp.Courses) courseItems.get(i);
                        if (courses1.getUuid().equals(item.getUuid())) {
                            courses1.setSelected(1);
                            selectedSubject=item.getUuid();
                        } else {
                            courses1.setSelected(0);
                        }
                    }
                    courseAdapter.notifyDataSetChanged();
                }
                //选中的科目
                subjectGradeSubjects.clear();
                // parameter is already set here, because this listener is only created inside
                // showParameters.
                for(ParameterResp.GradeSubject gradeSubject:parameter.getGradeSubject()){
                    if(gradeSubject.getSubject().equals(selectedSubject)){
                        subjectGradeSubjects.add(gradeSubject);
                    }
                }
                // Mirrors the grade listener: disables every grade, then re-enables the grades
                // paired with the chosen subject, and finally deselects each grade left disabled.
                for(int j=0;j<gradeItemsShown.size();j++) {
                    if (gradeItemsShown.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList listResp = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsShown.get(j);
                        listResp.setBgColor(1);
                    }
                }
                //设置不可点击的年级颜色
                for(ParameterResp.GradeSubject gradeSubject:subjectGradeSubjects){
                    for(int j=0;j<gradeItemsShown.size();j++) {
                        if (gradeItemsShown.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                            GetGradeGroupByPeriodListResp.GradeDataList listResp = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsShown.get(j);
                            if (gradeSubject.getGrade().equals(listResp.getUuid())) {
                                listResp.setBgColor(0);
                            }
                        }
                    }
                }
                for(int j=0;j<gradeItemsShown.size();j++) {
                    if (gradeItemsShown.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        if(((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsShown.get(j)).getBgColor()==1){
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
        courseAdapter.register(ParameterResp.Courses.class, new SubjectBinder(clickListener));
        courseAdapter.setItems(courseItems);
        subjectRecycler.setAdapter(courseAdapter);

    }

    @Override
    public void onClick(View view) {
        // Clear, submit and the two status tabs all work on whichever page currentPage names.
        switch (view.getId()){
            case R.id.btn_drawerlayout_teacher_report_clear:
                // On page 0, clear restores the committed filter, or the user grade and subject
                // "01" before any submit, instead of emptying it.
                if (currentPage==0){
                    syncGradeSelection();
                    syncSubjectSelection();
                }else if(currentPage==1){
                    // On page 1, clear empties the working selection and re-enables every chip.
                    // The committed page 1 filter keeps its values until the next submit.
                    for (int i = 0; i < gradeItems.size(); i++) {
                        if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                            GetGradeGroupByPeriodListResp.GradeDataList gradeItem1 = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                            gradeItem1.setSelected(0);
                            gradeItem1.setBgColor(0);
                        }
                        gradeAdapter.notifyDataSetChanged();
                    }
                    for (int i = 0; i < courseItems.size(); i++) {
                        if (courseItems.get(i) instanceof ParameterResp.Courses) {
                            ParameterResp.Courses courses1 = (ParameterResp.Courses) courseItems.get(i);
                            courses1.setSelected(0);
                            courses1.setBgColor(0);
                        }
                        courseAdapter.notifyDataSetChanged();
                    }
                    selectedGrade = "";
                    selectedSubject = "";
                }
                // Clearing page 1 also drops the exam status filter and greys both status tabs.
                if (currentPage==1) {
                    if (notStartListFragment == null) {
                        notStartListFragment = ExamMainPeopleNotStartListFragment.newInstance(selectedSubject, selectedGrade);
                    }
                    notStartListFragment.examSchedule = "";
                    resetStatusTabs();
                }
                break;
            case R.id.btn_drawerlayout_teacher_report_submit:
                drawerLayout.closeDrawers();
                // Commits the working selection as page 0's filter, which also stops onResume from
                // reapplying the defaults, and pushes it into the single list.
                if(currentPage==0){
                    gradeSelection.setUuid(selectedGrade);
                    subjectSelection.setUuid(selectedSubject);
                    if (singleListFragment == null) {
                        singleListFragment = StudentExamSingleListFragment.newInstance(selectedSubject, selectedGrade);
                    }
                    singleListFragment.changeGradeSubject(selectedSubject, selectedGrade);
                }

                // Commits the working selection as page 1's filter, which the drawer restores the
                // next time it opens, and reloads the group list with it.
                if (currentPage==1) {
                    pendingGradeSelection.setUuid(selectedGrade);
                    pendingSubjectSelection.setUuid(selectedSubject);
                    if (notStartListFragment == null) {
                        notStartListFragment = ExamMainPeopleNotStartListFragment.newInstance(selectedSubject, selectedGrade);
                    }
                    notStartListFragment.reloadPeoples(selectedSubject,selectedGrade);
                }
                break;
            // Each status tab only sets examSchedule on the group list fragment and restyles the
            // tabs; this handler does not reload the list.
            case R.id.tv_drawerlayout_exam_status1:
                if (notStartListFragment == null) {
                    notStartListFragment = ExamMainPeopleNotStartListFragment.newInstance(selectedSubject, selectedGrade);
                }
                notStartListFragment.examSchedule = "0";
                resetStatusTabs();
                selectStatusTab(statusTab1);
                break;
            case R.id.tv_drawerlayout_exam_status2:
                if (notStartListFragment == null) {
                    notStartListFragment = ExamMainPeopleNotStartListFragment.newInstance(selectedSubject, selectedGrade);
                }
                notStartListFragment.examSchedule = "1";
                resetStatusTabs();
                selectStatusTab(statusTab2);
                break;
            default:
                break;
        }
    }
    /**
     * Puts both status tabs back to grey text on the unselected background before one of them is
     * highlighted.
     */
    public void resetStatusTabs(){
        statusTab1.setTextColor(Color.parseColor("#666666"));
        statusTab1.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
        statusTab2.setTextColor(Color.parseColor("#666666"));
        statusTab2.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
    }
    /**
     * Marks a status tab as chosen, with white text on the selected background.
     */
    public void selectStatusTab(TextView textView){
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg2));
    }
    //同步选中的年级
    private void syncGradeSelection(){
        // Picks the grade to restore. Page 0 uses its committed grade, falling back to the user's
        // grade before any submit; page 1 uses its committed grade, or empty when nothing has been
        // committed.
        String postion1="";
        if(currentPage==0){
            if(gradeSelection.getUuid()==null){
                postion1= UserInfoManager.getInstance().getUserInfo().getGrade();
            }else {
                postion1=gradeSelection.getUuid();
            }
        }else if(currentPage==1){
            if (pendingGradeSelection.getUuid()==null){
                postion1="";
            }else {
                postion1=pendingGradeSelection.getUuid();
            }
        }
        // Page 0 always restores. Page 1 restores only a non-empty grade: for example, a page 1
        // filter with a null uuid gives postion1 "", which takes the else branch and clears every
        // grade chip.
        if (currentPage==0||(currentPage==1&&!postion1.equals(""))){
            for (int i = 0; i < gradeItems.size(); i++) {
                if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                    GetGradeGroupByPeriodListResp.GradeDataList gradeItem1 = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                    // Only enabled chips change. If the target grade is disabled at this moment,
                    // it stays unselected and selectedGrade keeps its previous value.
                    if (gradeItem1.getBgColor()!=1) {
                        if (gradeItem1.getUuid().equals(postion1)) {
                            gradeItem1.setSelected(1);
                            selectedGrade=postion1;
                        } else {
                            gradeItem1.setSelected(0);
                        }

                    }
                }
                gradeAdapter.notifyDataSetChanged();
            }
            //选中年级
            gradeItemsShown=gradeItems;
            gradeSubjects.clear();
            // Needs parameter to be set. The recomputation of enabled courses from here on matches
            // the grade pick listener.
            for(ParameterResp.GradeSubject gradeSubject:parameter.getGradeSubject()){
                if(gradeSubject.getGrade().equals(selectedGrade)){
                    gradeSubjects.add(gradeSubject);
                }
            }
            //初始化科目for循环
            for(int j=0;j<courseItemsShown.size();j++) {
                if (courseItemsShown.get(j) instanceof ParameterResp.Courses) {
                    ParameterResp.Courses courses = (ParameterResp.Courses) courseItemsShown.get(j);
                    courses.setBgColor(1);
                }
            }
            for(ParameterResp.GradeSubject a:gradeSubjects){
                for(int j=0;j<courseItemsShown.size();j++) {
                    if (courseItemsShown.get(j) instanceof ParameterResp.Courses&&a.getSubject().equals(((ParameterResp.Courses) courseItemsShown.get(j)).getUuid())) {
                        ((ParameterResp.Courses) courseItemsShown.get(j)).setBgColor(0);
                    }
                }
            }
            for(int j=0;j<courseItemsShown.size();j++) {
                if (courseItemsShown.get(j) instanceof ParameterResp.Courses) {
                    if(((ParameterResp.Courses) courseItemsShown.get(j)).getBgColor()==1){
                        ((ParameterResp.Courses) courseItems.get(j)).setBgColor(1);
                        ((ParameterResp.Courses) courseItems.get(j)).setSelected(0);
                    }else{
                        ((ParameterResp.Courses) courseItems.get(j)).setBgColor(0);
                    }
                }
            }
            courseAdapter.notifyDataSetChanged();

        }else{
            // No committed grade on page 1: every grade is deselected and re-enabled, and the
            // working grade is emptied.
            for (int i = 0; i < gradeItems.size(); i++) {
                if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                    GetGradeGroupByPeriodListResp.GradeDataList gradeItem1 = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                    gradeItem1.setSelected(0);
                    gradeItem1.setBgColor(0);
                }
                gradeAdapter.notifyDataSetChanged();
            }
            selectedGrade = "";
        }

    }
    //同步选中的科目
    private void syncSubjectSelection(){
        // Picks the subject to restore. Page 0 uses its committed subject, or "01" before any
        // submit; page 1 uses its committed subject, or empty when nothing has been committed.
        String postion2="";
        if(currentPage==0){
            if(subjectSelection.getUuid()==null){
                postion2="01";
            }else {
                postion2=subjectSelection.getUuid();
            }
        }else if(currentPage==1){
            if (pendingSubjectSelection.getUuid()==null){
                postion2="";
            }else {
                postion2=pendingSubjectSelection.getUuid();
            }
        }
        if (currentPage==0||(currentPage==1&&!postion2.equals(""))){
            for (int i = 0; i < courseItems.size(); i++) {
                if (courseItems.get(i) instanceof ParameterResp.Courses) {
                    ParameterResp.Courses courses1 = (ParameterResp.Courses) courseItems.get(i);
                    // There is no bgColor check here, so the target course is selected even if the
                    // grade sync just disabled it.
                    if (courses1.getUuid().equals(postion2)) {
                        courses1.setSelected(1);
                        selectedSubject=postion2;
                    } else {
                        courses1.setSelected(0);
                    }
                }
                courseAdapter.notifyDataSetChanged();
            }
            //选中科目后的年级显示
            courseItemsShown=courseItems;
            subjectGradeSubjects.clear();
            for(ParameterResp.GradeSubject gradeSubject:parameter.getGradeSubject()){
                if(gradeSubject.getSubject().equals(selectedSubject)){
                    subjectGradeSubjects.add(gradeSubject);
                }
            }
            for(int j=0;j<gradeItemsShown.size();j++) {
                if (gradeItemsShown.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                    GetGradeGroupByPeriodListResp.GradeDataList listResp = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsShown.get(j);
                    listResp.setBgColor(1);
                }
            }
            //设置不可点击的年级颜色
            for(ParameterResp.GradeSubject gradeSubject:subjectGradeSubjects){
                for(int j=0;j<gradeItemsShown.size();j++) {
                    if (gradeItemsShown.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList listResp = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsShown.get(j);
                        if (gradeSubject.getGrade().equals(listResp.getUuid())) {
                            listResp.setBgColor(0);
                        }
                    }
                }
            }
            // Since gradeItemsShown and gradeItems are the same list, this pass deselects each
            // grade the chosen subject does not pair with. A disabled grade loses its flag here,
            // but selectedGrade is not changed.
            for(int j=0;j<gradeItemsShown.size();j++) {
                if (gradeItemsShown.get(j) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                    if(((GetGradeGroupByPeriodListResp.GradeDataList) gradeItemsShown.get(j)).getBgColor()==1){
                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).setBgColor(1);
                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).setSelected(0);
                    }else{
                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(j)).setBgColor(0);
                    }
                }
            }
            // The grade adapter exists only after showGradeGroups has run.
            if (gradeAdapter != null) {
                gradeAdapter.notifyDataSetChanged();
            }

        }else{
            // No committed subject on page 1: every course is deselected and re-enabled, and the
            // working subject is emptied.
            for (int i = 0; i < courseItems.size(); i++) {
                if (courseItems.get(i) instanceof ParameterResp.Courses) {
                    ParameterResp.Courses courses1 = (ParameterResp.Courses) courseItems.get(i);
                    courses1.setSelected(0);
                    courses1.setBgColor(0);
                }
                courseAdapter.notifyDataSetChanged();
            }
            selectedSubject = "";
        }

    }
    /**
     * Left empty, as are the exam list callbacks below, so responses that arrive through them
     * change nothing on this screen.
     */
    @Override
    public void showExamCount(int count){

    }
    @Override
    public void onExamEvent(EventDataBundle eventData){

    }


    @Override
    public void showStartExam(StudentStartExamResp response,int position){

    }

    @Override
    public void showExamList(List<ExamListResp> list) {

    }

    @Override
    public void showMoreExamList(List<ExamListResp> list) {

    }
}
