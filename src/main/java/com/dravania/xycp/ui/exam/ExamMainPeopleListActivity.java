/*
 * Hosts two tabbed exam-list fragments and an end-side drawer where the user picks one grade and
 * one subject to filter the visible tab. initData sets up the pager, tabs, drawer buttons and page
 * tracking, then asks the presenter for exam parameters and grade groups. Those replies arrive in
 * showParameters and showGradeGroups, which build the two flexbox lists. The grade-subject pairs
 * stored in parameter link the two lists: choosing a grade greys out subjects not paired with it,
 * and choosing a subject greys out unpaired grades. The submit button passes the chosen ids to the
 * fragment of the current tab, which the pager adapter keeps in the two fragment fields.
 */
package com.dravania.xycp.ui.exam;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.contract.exam.ExamListContract;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.exam.ExamListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;
import com.dravania.xycp.presenter.exam.ExamListPresenter;
import com.dravania.xycp.ui.teacher.exam.SubjectBinder;
import com.dravania.xycp.ui.weike.adapter.AddressTitleItemBinder;
import com.dravania.xycp.ui.weike.adapter.GradeSubjectItemBinder;
import com.dravania.xycp.widget.YMXTViewPager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 群体测
 */
public class ExamMainPeopleListActivity extends BaseActivity<ExamListPresenter> implements View.OnClickListener, ExamListContract.ExamListView {

    private YMXTViewPager viewPager;
    private TabLayout tabLayout;

    private ExamMainPeopleFinishListFragment finishFragment;
    private ExamMainPeopleNotStartListFragment notStartFragment;

    /**
     * No extras are put on the intent, so when started this way initData reads a null examId and
     * isManager false.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ExamMainPeopleListActivity.class);
        context.startActivity(intent);
    }

    /**
     * getPageTitle indexes this array by pager position, so its two entries must stay aligned with
     * getCount and the fragments returned for positions 0 and 1.
     */
    String[] tabTitles = {"\u5f85\u6d4b\u8bd5", "\u5df2\u6d4b\u8bd5"};
    String examId;
    boolean isManager = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_main_people_list;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        examId = getIntent().getStringExtra("examid");
        isManager = getIntent().getBooleanExtra("mangerAuth", false);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "\u7fa4\u4f53\u8bca\u65ad");
        //初始化视图和相关数据
        viewPager = (YMXTViewPager) findViewById(R.id.tweet_pager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        // The adapter is set on the pager before setupWithViewPager so the tab layout can build
        // its tabs from the adapter's page titles.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        drawerLayout = (DrawerLayout) findViewById(R.id.exam_main_people_drawer);
        gradeRecycler = (RecyclerView) findViewById(R.id.rl_drawerlayout_teacher_report_grade);
        subjectRecycler = (RecyclerView) findViewById(R.id.rl_drawerlayout_teacher_report_subject);
        clearButton = (Button) findViewById(R.id.btn_drawerlayout_teacher_report_clear);
        submitButton = (Button) findViewById(R.id.btn_drawerlayout_teacher_report_submit);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage follows swipes here, but onClick also re-reads it from the pager
                // before using it.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The two requests are independent and their replies may arrive in either order. The grade
        // listener returns early while parameter is null, and the course listener checks
        // gradeAdapter for null.
        presenter.requestExamParameters();
        presenter.requestGradeGroups();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exam_single_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the filter drawer from the end side. The call then falls through
        // to the default handling.
        drawerLayout.openDrawer(Gravity.END);
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_drawerlayout_teacher_report_submit:
                drawerLayout.closeDrawers();
                // Position 0 receives the selection through loadFirstPage and position 1 through
                // reloadExams. Both take the subject id first and the grade id second.
                currentPage = viewPager.getCurrentItem();
                if (currentPage == 0) {
                    if (notStartFragment == null) {
                        notStartFragment = new ExamMainPeopleNotStartListFragment();
                    }
                    notStartFragment.loadFirstPage(selectedSubjectId,selectedGradeId);


                } else {
                    if (finishFragment == null) {
                        finishFragment = ExamMainPeopleFinishListFragment.newInstance(selectedSubjectId,selectedGradeId);
                    }
                    // The ids are whatever the selection listeners last stored, or empty strings
                    // if nothing was picked or the clear button was pressed.
                    finishFragment.reloadExams(selectedSubjectId, selectedGradeId);
                }

                break;
            case R.id.btn_drawerlayout_teacher_report_clear:
                // Clear sets selected and bgColor back to 0 on every grade and course entry, so
                // every tag becomes clickable again. Group title rows fail the instanceof check
                // and are left unchanged.
                for (int i = 0; i < gradeItems.size(); i++) {
                    if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList data = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                        data.setSelected(0);
                        data.setBgColor(0);
                    }
                    gradeAdapter.notifyDataSetChanged();
                }
                for (int i = 0; i < courseItems.size(); i++) {
                    if (courseItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses data = (ParameterResp.Courses) courseItems.get(i);
                        data.setSelected(0);
                        data.setBgColor(0);
                    }
                    courseAdapter.notifyDataSetChanged();
                }
                // Resetting the ids to empty means a later submit sends no filter values, and the
                // finish fragment then sends empty subject and grade values.
                selectedGradeId = "";
                selectedSubjectId = "";

                break;
            default:
                break;
        }
    }


    public DrawerLayout drawerLayout;
    RecyclerView gradeRecycler;
    RecyclerView subjectRecycler;
    Button clearButton;
    Button submitButton;

    MultiTypeAdapter gradeAdapter;
    MultiTypeAdapter courseAdapter;

    /**
     * Holds the grade-subject pairs from showParameters. Both selection listeners read it to
     * decide which tags on the other side stay clickable.
     */
    ParameterResp parameter;

    /**
     * 当前显示的Fragment编号
     */
    int currentPage = 0;

    /**
     * An empty string means no choice. The selection listeners set these to the uuid of the tag
     * the user picked.
     */
    private String selectedGradeId = "";
    private String selectedSubjectId = "";

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> datas) {
        // Flattens the groups into one mixed list: each group adds an AddressBean title row
        // carrying its name, followed by its grade entries. For example, two groups with 3 and 2
        // grades give 7 rows. Two item binders are registered below to handle the two row types.
        gradeItems.clear();
        for (GetGradeGroupByPeriodListResp g : datas) {
            AddressBean bean = new AddressBean();
            bean.setName(g.getName());
            gradeItems.add(bean);
            if (g.getList() != null) gradeItems.addAll(g.getList());
        }
        // gradeSource refers to the same list object as gradeItems, so both share positions and
        // changes made through one appear in the other. The index-based loops in the course
        // listener rely on this.
        gradeSource = gradeItems;
        gradeAdapter = new MultiTypeAdapter();
        // WRAP lets the grade tags flow onto new rows instead of staying on a single line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        //flex_wrap: nowrap 不换行 wrap 换行 wrap_reverse 下一行在上面，逆向显示
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //align_items:  flex-start 顶部对齐 flex-end 尾部对齐 center 中间 baseline 基线 stretch 拉伸填充
        layoutManager.setAlignItems(AlignItems.STRETCH);
        gradeRecycler.setLayoutManager(layoutManager);
        GradeSubjectItemBinder.GradeSelectListener gradeSelectListener = new GradeSubjectItemBinder.GradeSelectListener() {
            @Override
            public void onGradeSelected(GetGradeGroupByPeriodListResp.GradeDataList data) {
                //如果是置灰的年级，则不处理点击事件
                if (data.getBgColor() == 1) {
                    return;
                }

                // Single choice among clickable grades: the tag with the matching uuid gets
                // selected 1 and every other clickable grade gets 0. Greyed grades keep their
                // flags.
                for (int i = 0; i < gradeItems.size(); i++) {
                    if (gradeItems.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        GetGradeGroupByPeriodListResp.GradeDataList tempData = (GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i);
                        if (tempData.getBgColor() != 1) {
                            if (tempData.getUuid().equals(data.getUuid())) {
                                tempData.setSelected(1);
                                //记录选中的年级ID
                                selectedGradeId = data.getUuid();
                            } else {
                                tempData.setSelected(0);
                            }
                        }

                    }

                    gradeAdapter.notifyDataSetChanged();
                }

                //左边选中了一个的时候，会影响右边可点击的数据
                gradeSubjects.clear();
                if (parameter == null) {
                    return;
                }
                for (ParameterResp.GradeSubject subject : parameter.getGradeSubject()) {
                    if (subject.getGrade().equals(selectedGradeId)) {
                        gradeSubjects.add(subject);
                    }
                }

                //所有课程都置灰
                for (int i = 0; i < courseSource.size(); i++) {
                    if (courseSource.get(i) instanceof ParameterResp.Courses) {
                        ((ParameterResp.Courses) courseSource.get(i)).setBgColor(1);
                    }
                }

                //属于该年级的课程恢复为可点击
                for (ParameterResp.GradeSubject subject : gradeSubjects) {
                    for (int i = 0; i < courseSource.size(); i++) {
                        if (courseSource.get(i) instanceof ParameterResp.Courses) {
                            if (subject.getSubject().equals(((ParameterResp.Courses) courseSource.get(i)).getUuid())) {
                                ((ParameterResp.Courses) courseSource.get(i)).setBgColor(0);
                            }
                        }
                    }
                }
                //开始渲染界面，右边的置灰
                for (int i = 0; i < courseSource.size(); i++) {
                    if (courseSource.get(i) instanceof ParameterResp.Courses) {
                        if (((ParameterResp.Courses) courseSource.get(i)).getBgColor() == 1) {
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

    public List<Object> gradeItems = new ArrayList<>();
    public List<Object> courseItems = new ArrayList<>();

    public List<Object> gradeSource = new ArrayList<>();
    public List<Object> courseSource = new ArrayList<>();
    List<ParameterResp.GradeSubject> gradeSubjects = new ArrayList<>();
    List<ParameterResp.GradeSubject> matchedSubjects = new ArrayList<>();

    @Override
    public void showParameters(ParameterResp parameter) {
        this.parameter = parameter;
        courseItems.clear();
        for (ParameterResp.Courses courses : parameter.getCourses()) {
            if (parameter.getCourses() != null) {
                courseItems.addAll(parameter.getCourses());
                break;
            }
        }
        // courseSource and courseItems refer to the same list object, which keeps their positions
        // identical for the index loops in the grade listener.
        courseSource = courseItems;
        courseAdapter = new MultiTypeAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        //flex_wrap: nowrap 不换行 wrap 换行 wrap_reverse 下一行在上面，逆向显示
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //align_items:  flex-start 顶部对齐 flex-end 尾部对齐 center 中间 baseline 基线 stretch 拉伸填充
        layoutManager.setAlignItems(AlignItems.STRETCH);
        subjectRecycler.setLayoutManager(layoutManager);

        SubjectBinder.OnSubjectClickListener courseSelectListener = new SubjectBinder.OnSubjectClickListener() {
            @Override
            public void onSubjectSelected(ParameterResp.Courses data) {
                //如果tag显示置灰了  则什么都不处理
                if (data.getBgColor() == 1) {
                    return;
                }
                for (int i = 0; i < courseItems.size(); i++) {
                    if (courseItems.get(i) instanceof ParameterResp.Courses) {
                        ParameterResp.Courses temp = (ParameterResp.Courses) courseItems.get(i);
                        if (temp.getUuid().equals(data.getUuid())) {
                            temp.setSelected(1);
                            selectedSubjectId = data.getUuid();
                        } else {
                            temp.setSelected(0);
                        }
                    }
                    courseAdapter.notifyDataSetChanged();
                }
                //右边选中了一个的时候，会影响左边属于课程的年级可点击项
                matchedSubjects.clear();
                // parameter is set before this listener is created in showParameters, so it is
                // non-null when the listener runs. The loop keeps the pairs whose subject matches
                // the chosen one.
                for (ParameterResp.GradeSubject subject : parameter.getGradeSubject()) {
                    if (subject.getSubject().equals(selectedSubjectId)) {
                        matchedSubjects.add(subject);
                    }
                }
                //所有年级都置灰
                for (int i = 0; i < gradeSource.size(); i++) {
                    if (gradeSource.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        ((GetGradeGroupByPeriodListResp.GradeDataList) gradeSource.get(i)).setBgColor(1);
                    }
                }

                //属于该课程的年级恢复为可点击
                for (ParameterResp.GradeSubject subject : matchedSubjects) {
                    for (int i = 0; i < gradeSource.size(); i++) {
                        if (gradeSource.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                            if (subject.getGrade().equals(((GetGradeGroupByPeriodListResp.GradeDataList) gradeSource.get(i)).getUuid())) {
                                ((GetGradeGroupByPeriodListResp.GradeDataList) gradeSource.get(i)).setBgColor(0);
                            }
                        }
                    }
                }
                //开始渲染界面，左边的置灰
                for (int i = 0; i < gradeSource.size(); i++) {
                    if (gradeSource.get(i) instanceof GetGradeGroupByPeriodListResp.GradeDataList) {
                        if (((GetGradeGroupByPeriodListResp.GradeDataList) gradeSource.get(i)).getBgColor() == 1) {
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setBgColor(1);
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setSelected(0);
                        } else {
                            ((GetGradeGroupByPeriodListResp.GradeDataList) gradeItems.get(i)).setBgColor(0);
                        }
                    }
                }
                // gradeAdapter stays null until showGradeGroups has run. In that case the flags
                // change without a redraw, and the grade list shows them once it is built.
                if (gradeAdapter != null) {
                    gradeAdapter.notifyDataSetChanged();
                }
            }
        };
        courseAdapter.register(ParameterResp.Courses.class, new SubjectBinder(courseSelectListener));
        courseAdapter.setItems(courseItems);
        subjectRecycler.setAdapter(courseAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open end drawer and consumes the event. Only when the drawer is
        // closed does back reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawers();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Provides the two tab pages and records which fragment instances the pager actually displays.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // The fragments are created lazily. The finish tab starts with empty ids, so its first
            // load has no filter until a submit.
            if (position == 0) {
                if (notStartFragment == null) {
                    notStartFragment = new ExamMainPeopleNotStartListFragment();
                }
                return notStartFragment;
            } else if (position == 1) {
                if (finishFragment == null) {
                    finishFragment = ExamMainPeopleFinishListFragment.newInstance("","");
                }
                return finishFragment;
            } else
                return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter may return a fragment restored by the FragmentManager
            // instead of one from getItem. Storing the returned item keeps the fields pointing at
            // the shown instances that onClick calls.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                notStartFragment = (ExamMainPeopleNotStartListFragment) item;
            } else if (position == 1) {
                finishFragment = (ExamMainPeopleFinishListFragment) item;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    public void showExamList(List<ExamListResp> list) {

    }

    @Override
    public void showExamCount(int i) {

    }

    @Override
    public void showMoreExamList(List<ExamListResp> list) {

    }

    @Override
    public void onExamEvent(EventDataBundle event) {

    }

    @Override
    public void showStartExam(StudentStartExamResp res, int examType) {

    }
}
