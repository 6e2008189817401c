/*
 * Hosts a two-page pager under a tab strip and a right-hand drawer where the user picks one grade
 * and one subject for the current page. The presenter's answers arrive through showGradeGroups,
 * which builds the grade list with group headers, and showParameters, which builds the subject
 * list and keeps the grade–subject pairs. Picking a grade disables every subject not paired with
 * it, and picking a subject does the same for grades, using flags stored on the list items
 * themselves. Opening the drawer restores the current page's last submitted choice through
 * syncSubjectSelection then syncGradeSelection, and submitting stores the choice for that page and
 * hands it to that page's fragment.
 */
package com.dravania.xycp.ui.improve;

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
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp.GradeDataList;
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
 * Improve main fragment.
 */
public class ImproveMainFragment extends BaseFragment<ExamListPresenter> implements View.OnClickListener, ExamListContract.ExamListView {


    private YMXTViewPager viewPager;
    /**
     * Page 1 instance, shared by the pager's getItem and the submit branch so changeCategory
     * reaches the page the pager shows.
     */
    private CuotiFragment cuotiFragment;
    /**
     * Page 0 instance, filled either by getItem or by pagerAdapter.instantiateItem in onResume and
     * submit, so both paths end on one object.
     */
    private ImproveMainListFragment improveListFragment;
    ImproveMainPagerAdapter pagerAdapter;
     ImageView selectGradeButton;
     TabLayout tabLayout;
    /**
     * Index of the selected pager page, kept by the page change listener; it decides which drawer
     * controls show, which stored choice the sync methods read and where a submit goes.
     */
    int currentPage;
    /**
     * These four hold the last submitted grade and subject uuid for page 0 and page 1; a null uuid
     * is read as nothing submitted yet and makes the sync methods fall back to defaults, while an
     * empty uuid means a cleared choice.
     */
    GetGradeListResp pageZeroGrade;
    GetSubjectListResp pageZeroSubject;
    GetGradeListResp pageOneGrade;
    GetSubjectListResp pageOneSubject;

    /**
     * Only opened from selectGradeButton, since initViews locks it against swipe gestures;
     * onResume's key listener closes it on back.
     */
    public DrawerLayout drawerLayout;
    RecyclerView gradeRecycler;
    RecyclerView subjectRecycler;
    Button clearButton;
    Button submitButton;

    MultiTypeAdapter gradeAdapter;
    MultiTypeAdapter subjectAdapter;

    /**
     * Working selection inside the drawer; an empty string means nothing picked. Only the submit
     * branch copies these into the per-page holders.
     */
    private String selectedGradeUuid = "";
    private String selectedSubjectUuid = "";
    /**
     * Flat lists backing the two adapters. gradeItems mixes AddressBean headers with GradeDataList
     * entries; subjectItems holds ParameterResp.Courses. On each item, bgColor 1 means disabled
     * and selected 1 means picked.
     */
    public List<Object> gradeItems = new ArrayList<>();
    public List<Object> subjectItems = new ArrayList<>();
    /**
     * showGradeGroups, showParameters and the sync methods assign these to the same list objects
     * as gradeItems and subjectItems, so an index in a display list always points at the same item
     * in its item list.
     */
    public List<Object> gradeDisplayItems = new ArrayList<>();
    public List<Object> subjectDisplayItems = new ArrayList<>();
    /**
     * Scratch lists rebuilt on each selection: the grade–subject pairs whose grade is the selected
     * grade, and the pairs whose subject is the selected subject.
     */
    List<ParameterResp.GradeSubject> gradeFilteredSubjects = new ArrayList<ParameterResp.GradeSubject>();
    List<ParameterResp.GradeSubject> subjectFilteredGrades = new ArrayList<ParameterResp.GradeSubject>();

    LinearLayout llLookType;
    TextView tvKnowledgePoint;
    TextView tvRate;//mulv
    /**
     * Sent only with a page 1 submit; the row holding its two tabs is shown only on page 1.
     */
    int examType=0;// 0: knowledge points, 1: catalog
    /**
     * Holds the grade–subject pairs used for all cross-filtering; stays null until showParameters
     * runs, and the drawer button and grade listener skip filtering while it is null.
     */
    ParameterResp parameterResp;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_improve_main;
    }

    @Override
    protected void initData() {
        // Both answers come back through showParameters and showGradeGroups; the grade listener
        // stops before filtering while parameterResp is still null.
        presenter.requestExamParameters();
        presenter.requestGradeGroups();

    }

    @Override
    protected void initViews() {
        // Created before any other step because onResume reads pageZeroGrade.getUuid() on its
        // first run.
        pageZeroGrade = new GetGradeListResp();
        pageOneGrade = new GetGradeListResp();
        pageZeroSubject = new GetSubjectListResp();
        pageOneSubject = new GetSubjectListResp();
        tabLayout = (TabLayout) rootView.findViewById(R.id.sliding_tabs);
        viewPager = (YMXTViewPager) rootView.findViewById(R.id.improve_main_pager);
        // The child fragment manager nests both pages inside this fragment.
        pagerAdapter = new ImproveMainPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        AppUtils.setTabStripMargins(tabLayout, 40, 40);
        selectGradeButton = (ImageView) rootView.findViewById(R.id.improve_main_select_grade);

        llLookType = (LinearLayout) rootView.findViewById(R.id.ll_lookType);
        tvKnowledgePoint = (TextView) rootView.findViewById(R.id.tv_drawerlayout_exam_zhishidian);
        tvRate = (TextView) rootView.findViewById(R.id.tv_drawerlayout_exam_mulv);

        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawer_fragment_improve_list);
        gradeRecycler = (RecyclerView) rootView.findViewById(R.id.rl_drawerlayout_teacher_report_grade);
        subjectRecycler = (RecyclerView) rootView.findViewById(R.id.rl_drawerlayout_teacher_report_subject);
        clearButton = (Button) rootView.findViewById(R.id.btn_drawerlayout_teacher_report_clear);
        submitButton = (Button) rootView.findViewById(R.id.btn_drawerlayout_teacher_report_submit);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        tvRate.setOnClickListener(this);
        tvKnowledgePoint.setOnClickListener(this);

        // Swipe gestures can neither open nor close the drawer; openDrawer and closeDrawers still
        // work from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        selectGradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 shows the clear button and hides the exam type row; page 1 does the
                // reverse. With any other page value both keep their last state.
                if(currentPage == 0){
                    llLookType.setVisibility(View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                }else if(currentPage == 1){
                    llLookType.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                }

                // Both sync methods walk parameterResp.getGradeSubject(), so they run only once
                // parameters exist. Subject goes first: it disables grades the stored subject does
                // not offer, and the grade sync then skips those disabled grades when marking its
                // stored grade.
                if (parameterResp != null) {
                    syncSubjectSelection();
                    syncGradeSelection();
                }

                drawerLayout.openDrawer(Gravity.END);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // The only writer of currentPage; showCuotiPage moves it to 1 through this
                // callback.
                currentPage = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Starts with the first tab highlighted, matching examType's initial value 0.
        resetTabStyles();
        selectTab(tvKnowledgePoint);

    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    /**
     * Smooth-scrolls to page 1; currentPage follows through the page change listener, not here.
     */
    public void showCuotiPage() {
        viewPager.setCurrentItem(1, true);
    }

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> gradeGroups) {
        // Each group becomes an AddressBean header carrying its name, followed by its grades. Two
        // groups with three and two grades give seven items, headers at positions 0 and 4; a group
        // with a null list adds only its header.
        gradeItems.clear();

        for (GetGradeGroupByPeriodListResp gradeGroup : gradeGroups) {
            AddressBean addressBean = new AddressBean();
            addressBean.setName(gradeGroup.getName());
            gradeItems.add(addressBean);

            if (gradeGroup.getList() != null) {
                gradeItems.addAll(gradeGroup.getList());
            }
        }
        gradeDisplayItems = gradeItems;

        // A new adapter and flex-wrapping layout manager are built on every call, so the flags on
        // the new items start at whatever the response holds.
        gradeAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        gradeRecycler.setLayoutManager(layoutManager);

        GradeSubjectItemBinder.GradeSelectListener listener = new GradeSubjectItemBinder.GradeSelectListener() {
            @Override
            public void onGradeSelected(GradeDataList gradeDataList) {
                if (gradeDataList.getBgColor() == 1) return;//disabled grades can't be selected
                //change selected grade from normal to selected
                for (int i = 0; i < gradeItems.size(); i++) {
                    if (gradeItems.get(i) instanceof GradeDataList) {
                        GradeDataList gradeItem = (GradeDataList) gradeItems.get(i);
                        if (gradeItem.getBgColor() != 1)//skip disabled grades
                        {
                            if (gradeItem.getUuid().equals(gradeDataList.getUuid())) {
                                gradeItem.setSelected(1);
                                selectedGradeUuid = gradeDataList.getUuid();
                            } else {
                                gradeItem.setSelected(0);
                            }
                        }
                    }
                    gradeAdapter.notifyDataSetChanged();
                }

                // subjectAdapter is created in showParameters together with parameterResp, so this
                // return also keeps it from being used before it exists.
                if (parameterResp == null) return;

                //filter gradeSubjects which grade equals selectedGradeUuid
                gradeFilteredSubjects.clear();
                for (ParameterResp.GradeSubject gradeSubject : parameterResp.getGradeSubject()) {
                    if (gradeSubject.getGrade().equals(selectedGradeUuid)) {
                        gradeFilteredSubjects.add(gradeSubject);
                    }
                }

                //disable all subjects
                for (int i = 0; i < subjectDisplayItems.size(); i++) {
                    if (subjectDisplayItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses course = (ParameterResp.Courses) subjectDisplayItems.get(i);
                        course.setBgColor(1);
                    }
                }

                //enable the subjects available for the selected grade
                for (ParameterResp.GradeSubject gs : gradeFilteredSubjects) {
                    for (int i = 0; i < subjectDisplayItems.size(); i++) {
                        if (subjectDisplayItems.get(i) instanceof ParameterResp.Courses) {
                            if (gs.getSubject().equals(((ParameterResp.Courses) subjectDisplayItems.get(i)).getUuid())) {
                                ((ParameterResp.Courses) subjectDisplayItems.get(i)).setBgColor(0);
                            }
                        }
                    }
                }

                // A subject left disabled also loses its selected flag, and if it was the working
                // subject selectedSubjectUuid becomes empty, so a submit never carries a subject
                // the grade does not offer. Indexing subjectItems by a subjectDisplayItems
                // position works because both names hold the same list.
                for (int i = 0; i < subjectDisplayItems.size(); i++) {
                    if (subjectDisplayItems.get(i) instanceof ParameterResp.Courses) {
                        if (((ParameterResp.Courses) subjectDisplayItems.get(i)).getBgColor() == 1) {
                            ((ParameterResp.Courses) subjectItems.get(i)).setBgColor(1);
                            ((ParameterResp.Courses) subjectItems.get(i)).setSelected(0);
                            if (((ParameterResp.Courses) subjectItems.get(i)).getUuid().equals(selectedSubjectUuid)) {
                                selectedSubjectUuid = "";
                            }
                        } else {
                            ((ParameterResp.Courses) subjectItems.get(i)).setBgColor(0);
                        }
                    }
                }

                subjectAdapter.notifyDataSetChanged();
            }
        };

        // The adapter picks the binder by item class: GradeDataList entries are tappable and
        // report to the listener above, while AddressBean headers only show a title.
        gradeAdapter.register(GradeDataList.class, new GradeSubjectItemBinder(listener));
        gradeAdapter.register(AddressBean.class, new AddressTitleItemBinder());

        gradeAdapter.setItems(gradeItems);
        gradeRecycler.setAdapter(gradeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        /*If the drawer is open, the back key closes it first*/
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key release is handled, so one back press is acted on once rather than
                // on both down and up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
                        drawerLayout.closeDrawers();
                        return true;
                    }
                }
                // Returning false lets the activity handle back normally while the drawer is
                // closed.
                return false;
            }

        });

        //default select grade according to user info on the first init
        if (currentPage == 0 && pageZeroGrade.getUuid() == null) {
            if(improveListFragment==null){
                // Asking the pager returns the page it already holds or creates one, so the
                // default goes to the instance the pager shows.
                improveListFragment = (ImproveMainListFragment) pagerAdapter.instantiateItem(viewPager, 0);
            }
            // Arguments follow the submit order, subject first: the same default subject "01" used
            // by syncSubjectSelection, then the user's grade.
            improveListFragment.changeGradeAndSubject("01", UserInfoManager.getInstance().getUserInfo().getGrade());
        }
    }

    @Override
    public void showParameters(ParameterResp resp) {
        // Stored first because the grade listener and the drawer button test it before filtering.
        parameterResp = resp;

        subjectItems.clear();
        // The whole course list is added once on the first pass and the loop then breaks; an empty
        // course list leaves subjectItems empty.
        for (ParameterResp.Courses courses : resp.getCourses()) {
            if (resp.getCourses() != null) {
                subjectItems.addAll(resp.getCourses());
                break;
            }
        }
        // Sharing one list keeps subjectItems.get(i) and subjectDisplayItems.get(i) on the same
        // object in the grade listener's third pass.
        subjectDisplayItems = subjectItems;


        subjectAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        subjectRecycler.setLayoutManager(layoutManager);

        SubjectBinder.OnSubjectClickListener listener = new SubjectBinder.OnSubjectClickListener() {
            @Override
            public void onSubjectSelected(ParameterResp.Courses item) {
                // Disabled subjects ignore taps, so the selection always comes from the subjects
                // the current grade offers.
                if (item.getBgColor() == 1) return;
                // Unlike the grade loop, every subject is compared here, disabled or not; only the
                // tapped one ends selected.
                for (int i = 0; i < subjectItems.size(); i++) {
                    if (subjectItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses course = (ParameterResp.Courses) subjectItems.get(i);
                        if (course.getUuid().equals(item.getUuid())) {
                            course.setSelected(1);
                            selectedSubjectUuid = item.getUuid();
                        } else {
                            course.setSelected(0);
                        }
                    }
                    subjectAdapter.notifyDataSetChanged();
                }

                // Collects the pairs for the chosen subject; each pair's grade is re-enabled
                // below.
                subjectFilteredGrades.clear();
                for (ParameterResp.GradeSubject gradeSubject : parameterResp.getGradeSubject()) {
                    if (gradeSubject.getSubject().equals(selectedSubjectUuid)) {
                        subjectFilteredGrades.add(gradeSubject);
                    }
                }

                //disable all grades
                for (int i = 0; i < gradeDisplayItems.size(); i++) {
                    if (gradeDisplayItems.get(i) instanceof GradeDataList) {
                        GradeDataList gradeItem = (GradeDataList) gradeDisplayItems.get(i);
                        gradeItem.setBgColor(1);
                    }
                }

                // With pairs (G1,S1) and (G2,S1), choosing S1 re-enables G1 and G2 and every other
                // grade stays disabled.
                for (ParameterResp.GradeSubject gradeSubject : subjectFilteredGrades) {
                    for (int i = 0; i < gradeDisplayItems.size(); i++) {
                        if (gradeDisplayItems.get(i) instanceof GradeDataList) {
                            if (gradeSubject.getGrade().equals(((GradeDataList) gradeDisplayItems.get(i)).getUuid())) {
                                ((GradeDataList) gradeDisplayItems.get(i)).setBgColor(0);
                            }
                        }
                    }
                }

                // A grade left disabled also loses its selected flag and uuid, so a grade picked
                // earlier that the new subject does not offer is neither shown nor submitted.
                for (int i = 0; i < gradeDisplayItems.size(); i++) {
                    if (gradeDisplayItems.get(i) instanceof GradeDataList) {
                        if (((GradeDataList) gradeDisplayItems.get(i)).getBgColor() == 1) {
                            ((GradeDataList) gradeItems.get(i)).setBgColor(1);
                            ((GradeDataList) gradeItems.get(i)).setSelected(0);
                            if (((GradeDataList) gradeItems.get(i)).getUuid().equals(selectedGradeUuid)) {
                                selectedGradeUuid = "";
                            }
                        } else {
                            ((GradeDataList) gradeItems.get(i)).setBgColor(0);
                        }
                    }
                }

                gradeAdapter.notifyDataSetChanged();

            }
        };

        // Only one item class is registered, so subjectItems must hold nothing but
        // ParameterResp.Courses.
        subjectAdapter.register(ParameterResp.Courses.class, new SubjectBinder(listener));
        subjectAdapter.setItems(subjectItems);
        subjectRecycler.setAdapter(subjectAdapter);


    }


    @Override
    public void onClick(View v) {
        // The two tab views set the exam type and restyle themselves; the two buttons submit or
        // clear the drawer.
        switch (v.getId()) {
            case R.id.tv_drawerlayout_exam_zhishidian:
                // resetTabStyles then selectTab leaves exactly one of the two tabs highlighted,
                // matching examType.
                examType=0;
                resetTabStyles();
                selectTab(tvKnowledgePoint);

                break;
            case R.id.tv_drawerlayout_exam_mulv:
                examType=1;
                resetTabStyles();
                selectTab(tvRate);

                break;
            case R.id.btn_drawerlayout_teacher_report_submit:

                // The drawer closes first, and the working selection is then routed by the page
                // that was showing.
                drawerLayout.closeDrawers();
                if (currentPage == 0) {
                    // Stored even when empty, so after a clear an empty uuid replaces null and the
                    // sync methods stop falling back to defaults.
                    pageZeroGrade.setUuid(selectedGradeUuid);
                    pageZeroSubject.setUuid(selectedSubjectUuid);
                    // The pager normally creates this fragment through getItem. Asking the pager
                    // here returns the page it holds, including one it restored, and the field
                    // keeps both paths on one instance.
                    if(improveListFragment== null){
                        improveListFragment = (ImproveMainListFragment) pagerAdapter.instantiateItem(viewPager, 0);
                    }

                    // Subject goes first, then grade, the same order onResume uses for its default
                    // call.
                    improveListFragment.changeGradeAndSubject(selectedSubjectUuid, selectedGradeUuid);

                } else if (currentPage == 1) {
                    // Page 1 passes grade first, then subject, and adds examType, which only the
                    // page 1 row can change.
                    pageOneGrade.setUuid(selectedGradeUuid);
                    pageOneSubject.setUuid(selectedSubjectUuid);

                    if(cuotiFragment==null){
                        cuotiFragment = new CuotiFragment();
                    }

                    cuotiFragment.changeCategory(selectedGradeUuid, selectedSubjectUuid, examType);
                }
                break;
            case R.id.btn_drawerlayout_teacher_report_clear:
                // Every grade and subject ends unselected and enabled, and the working uuids
                // empty; the stored per-page choices change only on a later submit.
                for (int i = 0; i < gradeItems.size(); i++) {
                    if (gradeItems.get(i) instanceof GradeDataList) {
                        GradeDataList gradeItem = (GradeDataList) gradeItems.get(i);
                        gradeItem.setSelected(0);
                        gradeItem.setBgColor(0);
                    }
                    gradeAdapter.notifyDataSetChanged();
                }

                for (int i = 0; i < subjectItems.size(); i++) {
                    if (subjectItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses course = (ParameterResp.Courses) subjectItems.get(i);
                        course.setSelected(0);
                        course.setBgColor(0);
                    }
                    subjectAdapter.notifyDataSetChanged();
                }

                selectedGradeUuid = "";
                selectedSubjectUuid = "";
                break;

        }

    }

    /**
     * Paints both exam type tabs grey on the unselected background; callers follow it with
     * selectTab so one tab stands out.
     */
    public void resetTabStyles() {
        tvRate.setTextColor(Color.parseColor("#666666"));
        tvRate.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));

        tvKnowledgePoint.setTextColor(Color.parseColor("#666666"));
        tvKnowledgePoint.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_unselect_bg_2));
    }

    //set textview select status
    public void selectTab(TextView tv) {
        // Paints one tab white on the selected background; call resetTabStyles first so the other
        // tab loses its highlight.
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setBackground(getResources().getDrawable(R.drawable.select_grade_subject_tv_select_bg2));
    }


    /**
     * upon opening drawer, need to display the corresponding drawer according to the current page
     */
    private void syncGradeSelection() {

        // Picks the grade to restore for the current page: the stored uuid, or the user's grade
        // when nothing was submitted. After a clear and submit the stored uuid is empty, which
        // takes the else branch.
        String gradeUuid = "";
        if (currentPage == 0) {
            if (pageZeroGrade.getUuid() == null) {//nothing chosen yet: default to the user's grade
                gradeUuid = UserInfoManager.getInstance().getUserInfo().getGrade();
            } else {
                gradeUuid = pageZeroGrade.getUuid();
            }
        } else if (currentPage == 1) {
            if (pageOneGrade.getUuid() == null) {//nothing chosen yet: default to the user's grade
                gradeUuid = UserInfoManager.getInstance().getUserInfo().getGrade();
            } else {
                gradeUuid = pageOneGrade.getUuid();
            }
        }

        if (!gradeUuid.equals("")) {
            for (int i = 0; i < gradeItems.size(); i++) {
                if (gradeItems.get(i) instanceof GradeDataList) {
                    GradeDataList gradeItem = (GradeDataList) gradeItems.get(i);
                    // Grades disabled by syncSubjectSelection, which runs just before, are
                    // skipped, so a stored grade the current subject does not offer is not marked
                    // selected.
                    if (gradeItem.getBgColor() != 1)//skip disabled grades
                    {
                        if (gradeItem.getUuid().equals(gradeUuid)) {
                            gradeItem.setSelected(1);
                            selectedGradeUuid = gradeUuid;
                        } else {
                            gradeItem.setSelected(0);
                        }
                    }
                }
                gradeAdapter.notifyDataSetChanged();
            }
            // Same cross-filter as the grade listener: disable every subject, re-enable those
            // paired with selectedGradeUuid, then copy the flags into subjectItems.
            gradeDisplayItems = gradeItems;
            //filter gradeSubjects which grade equals selectedGradeUuid
            gradeFilteredSubjects.clear();
            for (ParameterResp.GradeSubject gradeSubject : parameterResp.getGradeSubject()) {
                if (gradeSubject.getGrade().equals(selectedGradeUuid)) {
                    gradeFilteredSubjects.add(gradeSubject);
                }
            }

            //disable all subjects
            for (int i = 0; i < subjectDisplayItems.size(); i++) {
                if (subjectDisplayItems.get(i) instanceof ParameterResp.Courses) {
                    ParameterResp.Courses course = (ParameterResp.Courses) subjectDisplayItems.get(i);
                    course.setBgColor(1);
                }
            }
            //enable the subjects available for the selected grade
            for (ParameterResp.GradeSubject gs : gradeFilteredSubjects) {
                for (int i = 0; i < subjectDisplayItems.size(); i++) {
                    if (subjectDisplayItems.get(i) instanceof ParameterResp.Courses) {
                        if (gs.getSubject().equals(((ParameterResp.Courses) subjectDisplayItems.get(i)).getUuid())) {
                            ((ParameterResp.Courses) subjectDisplayItems.get(i)).setBgColor(0);
                        }
                    }
                }
            }

            // A subject left disabled loses its selected flag here; selectedSubjectUuid itself is
            // not changed in this method.
            for (int i = 0; i < subjectDisplayItems.size(); i++) {
                if (subjectDisplayItems.get(i) instanceof ParameterResp.Courses) {
                    if (((ParameterResp.Courses) subjectDisplayItems.get(i)).getBgColor() == 1) {
                        ((ParameterResp.Courses) subjectItems.get(i)).setBgColor(1);
                        ((ParameterResp.Courses) subjectItems.get(i)).setSelected(0);
                    } else {
                        ((ParameterResp.Courses) subjectItems.get(i)).setBgColor(0);
                    }
                }
            }
            subjectAdapter.notifyDataSetChanged();

        } else {
            // An empty stored grade leaves every grade unselected and enabled and the working
            // grade empty.
            for (int i = 0; i < gradeItems.size(); i++) {
                if (gradeItems.get(i) instanceof GradeDataList) {
                    GradeDataList gradeItem = (GradeDataList) gradeItems.get(i);
                    gradeItem.setSelected(0);
                    gradeItem.setBgColor(0);
                }
                gradeAdapter.notifyDataSetChanged();
            }

            selectedGradeUuid = "";
        }
    }

    /**
     * Mirrors syncGradeSelection for subjects, falling back to the default subject "01" when
     * nothing was submitted for the page. It checks no enabled flag, so the stored subject is
     * always marked selected if it is in the list.
     */
    private void syncSubjectSelection() {

        String subjectUuid = "";
        if (currentPage == 0) {
            if (pageZeroSubject.getUuid() == null) {//nothing chosen yet: default subject
                subjectUuid = "01";
            } else {
                subjectUuid = pageZeroSubject.getUuid();
            }
        } else if (currentPage == 1) {
            if (pageOneSubject.getUuid() == null) {//nothing chosen yet: default subject
                subjectUuid = "01";
            } else {
                subjectUuid = pageOneSubject.getUuid();
            }
        }

        // When the stored subject is not among the courses, nothing is selected and
        // selectedSubjectUuid keeps its previous value, which then drives the grade filter below.
        if (!subjectUuid.equals("")) {
            for (int i = 0; i < subjectItems.size(); i++) {
                if (subjectItems.get(i) instanceof ParameterResp.Courses) {
                    ParameterResp.Courses course = (ParameterResp.Courses) subjectItems.get(i);
                    if (course.getUuid().equals(subjectUuid)) {
                        course.setSelected(1);
                        selectedSubjectUuid = subjectUuid;
                    } else {
                        course.setSelected(0);
                    }
                }
                subjectAdapter.notifyDataSetChanged();
            }

            // Grades are disabled and re-enabled by the pairs of selectedSubjectUuid, as in the
            // subject listener, before syncGradeSelection picks a grade among the enabled ones.
            subjectDisplayItems = subjectItems;
            subjectFilteredGrades.clear();
            for (ParameterResp.GradeSubject gradeSubject : parameterResp.getGradeSubject()) {
                if (gradeSubject.getSubject().equals(selectedSubjectUuid)) {
                    subjectFilteredGrades.add(gradeSubject);
                }
            }

            //disable all grades
            for (int i = 0; i < gradeDisplayItems.size(); i++) {
                if (gradeDisplayItems.get(i) instanceof GradeDataList) {
                    GradeDataList gradeItem = (GradeDataList) gradeDisplayItems.get(i);
                    gradeItem.setBgColor(1);
                }
            }

            for (ParameterResp.GradeSubject gradeSubject : subjectFilteredGrades) {
                for (int i = 0; i < gradeDisplayItems.size(); i++) {
                    if (gradeDisplayItems.get(i) instanceof GradeDataList) {
                        if (gradeSubject.getGrade().equals(((GradeDataList) gradeDisplayItems.get(i)).getUuid())) {
                            ((GradeDataList) gradeDisplayItems.get(i)).setBgColor(0);
                        }
                    }
                }
            }

            // A disabled grade loses its selected flag; selectedGradeUuid is left as is here and
            // is set again by syncGradeSelection.
            for (int i = 0; i < gradeDisplayItems.size(); i++) {
                if (gradeDisplayItems.get(i) instanceof GradeDataList) {
                    if (((GradeDataList) gradeDisplayItems.get(i)).getBgColor() == 1) {
                        ((GradeDataList) gradeItems.get(i)).setBgColor(1);
                        ((GradeDataList) gradeItems.get(i)).setSelected(0);
                    } else {
                        ((GradeDataList) gradeItems.get(i)).setBgColor(0);
                    }
                }
            }

            gradeAdapter.notifyDataSetChanged();
        } else {
            // An empty stored subject leaves every subject unselected and enabled and the working
            // subject empty.
            for (int i = 0; i < subjectItems.size(); i++) {
                if (subjectItems.get(i) instanceof ParameterResp.Courses) {
                    ParameterResp.Courses course = (ParameterResp.Courses) subjectItems.get(i);
                    course.setSelected(0);
                    course.setBgColor(0);
                }
                subjectAdapter.notifyDataSetChanged();
            }

            selectedSubjectUuid = "";
        }
    }



    /**
     * These five callbacks of ExamListView have empty bodies; the presenter's exam list, start and
     * count results do nothing here.
     */
    @Override
    public void showExamList(List<ExamListResp> examList) {

    }

    @Override
    public void showMoreExamList(List<ExamListResp> examLists) {

    }

    @Override
    public void showStartExam(StudentStartExamResp startExamResp, int position) {
    }

    @Override
    public void onExamEvent(EventDataBundle eventBundle) {

    }

    @Override
    public void showExamCount(int count) {

    }



    /**
     * Returns the cached page fields instead of fresh instances, so the outer fragment keeps
     * references it can call changeGradeAndSubject and changeCategory on.
     */
    private class ImproveMainPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * One title per page; its length sets the page count, so the pager has exactly two pages.
         */
        private String[] titles = {"提分", "错题本"};

        ImproveMainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {

            if(index==1){
                if (cuotiFragment == null) {
                    cuotiFragment = new CuotiFragment();
                }
                return cuotiFragment;

            }else if(index==0){
                if(improveListFragment==null){
                    improveListFragment = new ImproveMainListFragment();
                }
                return improveListFragment;
            }else{
                return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Labels the tab strip through setupWithViewPager in initViews.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
