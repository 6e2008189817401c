/*
 * Shows one exam's teacher report details as two to four tabs, each backed by a report fragment.
 * initData sends the report list setup request. When showReportListInit receives the grade and
 * district flags, it builds the tab titles and a new pager adapter. That adapter creates the
 * fragments lazily and caches them in fields. The search box, filter screens, filter bar close
 * button and page switches then choose a cached fragment through pageAt and reload it, either with
 * a filter or with empty strings. The options menu is rebuilt on every page change, so the search
 * box appears only on the first tab.
 */
package com.dravania.xycp.ui.teacher.report;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.teacher.report.ReportListInitContract;
import com.dravania.xycp.model.req.teacher.reprot.TeacherReportListInitReq;
import com.dravania.xycp.model.resp.teacher.reprot.TeacherReportListInitResp;
import com.dravania.xycp.presenter.report.TeacherReportListInitPresenter;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.widget.YMXTViewPager;

/**
 * Implements the view callback showReportListInit, which is where the tabs and the pager adapter
 * are created. The presenter field is injected in initViews.
 */
public class TeacherDetailsActivity extends BaseActivity<TeacherReportListInitPresenter> implements ReportListInitContract.ReportListInitView {
    private TabLayout tabLayout;
    private YMXTViewPager viewPager;
    /**
     * The filter bar shows the name returned by a filter screen. It is hidden on start, when the
     * page changes and when its close button is pressed.
     */
    RelativeLayout netBarLayout;
    TextView netBarContent;

    /**
     * Each fragment stays null until the adapter's getItem first asks for its page. Every reload
     * path checks for null, so a filter aimed at a page that was never shown is dropped.
     */
    private TeacherReportPersonalFragment personalFragment;
    private TeacherReportClassFragment classFragment;
    private TeacherReportSchoolFragment schoolFragment;
    private TeacherReportDistritFragment districtFragment;

    /**
     * The exam id is read from the "examid" extra in initData. It is passed on to each fragment
     * and to each filter screen.
     */
    String examId;
    /**
     * Stays null until showReportListInit runs. pageAt tolerates null, but the adapter's getCount
     * reads it directly, which is why the adapter is only created after it is set.
     */
    String[] tabTitles;

    /**
     * Holds the pager position last settled on. onPageSelected compares against it to find the
     * page being left.
     */
    int currentPage = 0;

    /**
     * Puts the exam id under the same "examid" key that initData reads back.
     */
    public static void start(Context context, String examId) {
        Intent starter = new Intent(context, TeacherDetailsActivity.class);
        starter.putExtra("examid", examId);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarNavCallback(toolbar, "报告详情");

        // The bar stays hidden until a filter screen returns a non-empty name.
        netBarLayout = (RelativeLayout) findViewById(R.id.net_bar_ll);
        netBarLayout.setVisibility(View.GONE);
        netBarContent = (TextView) findViewById(R.id.net_bar_content);
        // Closing the filter bar clears its text and reloads the current tab with no filters.
        // Pages 0 to 3, as pageAt maps positions, are the personal, class, school and district
        // fragments, as getItem builds them. The district fragment takes four filter arguments and the others take
        // three. A fragment that has not been created yet is skipped.
        findViewById(R.id.net_bar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netBarContent.setText("");
                netBarLayout.setVisibility(View.GONE);
                switch (pageAt(viewPager.getCurrentItem())) {
                    case 0:
                        if (personalFragment != null) {
                            personalFragment.reloadWithFilter("", "", "");
                        }
                        break;
                    case 1:
                        if (classFragment != null) {
                            classFragment.reloadWithFilter("", "", "");
                        }
                        break;
                    case 2:
                        if (schoolFragment != null) {
                            schoolFragment.reloadWithFilter("", "", "");
                        }
                        break;
                    case 3:
                        if (districtFragment != null) {
                            districtFragment.reloadWithFilter("", "", "", "");
                        }
                        break;
                }
            }
        });

        viewPager = (YMXTViewPager) findViewById(R.id.tweet_pager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        // The token comes from UserInfoManager. The pager has no adapter until the response
        // reaches showReportListInit, so no fragment exists before then.
        TeacherReportListInitReq req = new TeacherReportListInitReq();
        examId = getIntent().getStringExtra("examid");
        req.setExamUuid(examId);
        req.setToken(UserInfoManager.getInstance().getToken());
        presenter.requestReportListInit(req);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Runs only when the position really changes. It resets the page being left
                // (currentPage, not the new position), so returning to that page shows the
                // unfiltered list. Example: with tabs personal, class and district, moving from
                // position 2 to 0 gives pageAt(2) = 3, so the district fragment reloads with four
                // empty filters.
                if (currentPage != position) {
                    netBarContent.setText("");
                    netBarLayout.setVisibility(View.GONE);
                    switch (pageAt(currentPage)) {
                        case 0:
                            if (personalFragment != null) {
                                personalFragment.reloadWithFilter("", "", "");
                            }
                            break;
                        case 1:
                            if (classFragment != null) {
                                classFragment.reloadWithFilter("", "", "");
                            }
                            break;
                        case 2:
                            if (schoolFragment != null) {
                                schoolFragment.reloadWithFilter("", "", "");
                            }
                            break;
                        case 3:
                            if (districtFragment != null) {
                                districtFragment.reloadWithFilter("", "", "", "");
                            }
                            break;
                    }
                    // currentPage is updated only after the old page has been reset, because the
                    // switch above must still see the previous position.
                    currentPage = position;
                }
                supportInvalidateOptionsMenu(); // 重建菜单，仅个人报告页显示搜索按钮
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Seeds currentPage from the pager's position at setup time, so the first onPageSelected
        // compares against it.
        currentPage = viewPager.getCurrentItem();
    }

    @Override
    protected void onNavigationBack() {
        // Hides the keyboard before finishing, since the search box may still hold focus.
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void showReportListInit(TeacherReportListInitResp data) {
        // The flags are matched exactly. Example: gradeFlag 1 with districtFlag 2 fails all three
        // tests and falls through to the two-tab set. Grade adds 年级报告 at position 2, and district
        // adds 区域报告 as the last tab.
        if (data.getGradeFlag() == 1 && data.getDistrictFlag() == 1) {
            tabTitles = new String[]{"个人报告", "班级报告", "年级报告", "区域报告"};
        } else if (data.getGradeFlag() == 1 && data.getDistrictFlag() == 0) {
            tabTitles = new String[]{"个人报告", "班级报告", "年级报告"};
        } else if (data.getGradeFlag() == 0 && data.getDistrictFlag() == 1) {
            tabTitles = new String[]{"个人报告", "班级报告", "区域报告"};
        } else {
            tabTitles = new String[]{"个人报告", "班级报告"};
        }
        // A fresh adapter is built for each response. Its getItem still returns any fragment
        // already cached in the fields.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    // Maps a pager position to the fragment page used by getItem and the reload switches. When
    // there is no grade tab, the district tab sits at position 2 but is still page 3.
    private int pageAt(int position) {
        // The bounds check keeps tabTitles from being indexed past its end. A position out of
        // range, or with tabTitles null, is returned unchanged.
        if (tabTitles != null && position < tabTitles.length && "区域报告".equals(tabTitles[position])) {
            return 3;
        }
        return position;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This method runs again after every supportInvalidateOptionsMenu call. The menu is
        // cleared first so that inflate does not add a second copy of the items.
        menu.clear();
        // Position 0 holds 个人报告 in all four tab sets, so only the personal tab gets the search
        // menu. Every other tab gets the filter-only menu.
        if (viewPager.getCurrentItem() == 0) {
            getMenuInflater().inflate(R.menu.teacher_exam_test_list, menu);
            //通过item获取到actionView
            MenuItem item = menu.findItem(R.id.action_exam_test_list_search);
            SearchView searchView = null;
            if (item != null) {
                searchView = (SearchView) item.getActionView();
            }
            searchView.setQueryHint("请输入学生姓名");
            // Only a non-empty submitted query reloads the current page, with the query as the
            // name filter and empty school and class ids. Returning false keeps SearchView's
            // default submit handling.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        switch (pageAt(viewPager.getCurrentItem())) {
                            case 0:
                                if (personalFragment != null) {
                                    personalFragment.reloadWithFilter(s, "", "");
                                }
                                break;
                            case 1:
                                if (classFragment != null) {
                                    classFragment.reloadWithFilter(s, "", "");
                                }
                                break;
                            case 2:
                                if (schoolFragment != null) {
                                    schoolFragment.reloadWithFilter(s, "", "");
                                }
                                break;
                            case 3:
                                if (districtFragment != null) {
                                    districtFragment.reloadWithFilter(s, "", "", "");
                                }
                                break;
                        }
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    if (TextUtils.isEmpty(s)) {
                        switch (pageAt(viewPager.getCurrentItem())) {
                            case 0:
                                if (personalFragment != null) {
                                    personalFragment.reloadWithFilter("", "", "");
                                }

                                break;
                            case 1:

                                if (classFragment != null) {
                                    classFragment.reloadWithFilter("", "", "");
                                }
                                break;
                            case 2:
                                if (schoolFragment != null) {
                                    schoolFragment.reloadWithFilter("", "", "");
                                }
                                break;
                            case 3:
                                if (districtFragment != null) {
                                    districtFragment.reloadWithFilter("", "", "", "");
                                }
                                break;
                        }
                    }
                    return false;
                }
            });
            //设置监听
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    switch (pageAt(viewPager.getCurrentItem())) {
                        case 0:
                            if (personalFragment != null) {
                                personalFragment.reloadWithFilter("", "", "");
                            }

                            break;
                        case 1:

                            if (classFragment != null) {
                                classFragment.reloadWithFilter("", "", "");
                            }
                            break;
                        case 2:
                            if (schoolFragment != null) {
                                schoolFragment.reloadWithFilter("", "", "");
                            }
                            break;
                        case 3:
                            if (districtFragment != null) {
                                districtFragment.reloadWithFilter("", "", "", "");
                            }
                            break;
                    }
                    return false;
                }
            });
        } else {
            getMenuInflater().inflate(R.menu.teacher_exam_test_list_only_filter, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both filter ids, one from each menu resource, launch under request code 803. Personal
        // and class pages send type 1 and the school page sends type 2, both to
        // TeacherReportDetailsFilterActivity under the "examUuid" key. The district page opens
        // TeacherReportSchoolFilterActivity under "examid". The method returns true for every
        // item.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_exam_test_list_flit:
            case R.id.action_exam_test_list_flit22:
                switch (pageAt(viewPager.getCurrentItem())) {
                    case 0:
                    case 1:
                        Intent intent = new Intent(this, TeacherReportDetailsFilterActivity.class);
                        intent.putExtra("examUuid", examId);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 803);
                        break;
                    case 2:
                        intent = new Intent(this, TeacherReportDetailsFilterActivity.class);
                        intent.putExtra("examUuid", examId);
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, 803);
                        break;
                    case 3:
                        intent = new Intent(this, TeacherReportSchoolFilterActivity.class);
                        intent.putExtra("examid", examId);
                        startActivityForResult(intent, 803);
                        break;
                }
                break;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1016 carries school and class ids and reloads the current page if it is 0, 1 or
        // 2. A non-empty name shows it on the filter bar. An empty name leaves the bar unchanged,
        // but the reload still happens.
        if (requestCode == 803 && resultCode == 1016) {
            String name = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                netBarLayout.setVisibility(View.VISIBLE);
                netBarContent.setText(name);
            }
            switch (pageAt(viewPager.getCurrentItem())) {
                case 0:
                    if (personalFragment != null) {
                        personalFragment.reloadWithFilter("", data.getStringExtra("schoolUuid"), data.getStringExtra("classUuid"));
                    }
                    break;
                case 1:
                    if (classFragment != null) {
                        classFragment.reloadWithFilter("", data.getStringExtra("schoolUuid"), data.getStringExtra("classUuid"));
                    }
                    break;
                case 2:
                    if (schoolFragment != null) {
                        schoolFragment.reloadWithFilter("", data.getStringExtra("schoolUuid"), data.getStringExtra("classUuid"));
                    }
                    break;
            }
        }
        // Result 1017 carries province, city and area ids. It reloads the district fragment
        // directly, without going through pageAt.
        if (requestCode == 803 && resultCode == 1017) {
            String name = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                netBarLayout.setVisibility(View.VISIBLE);
                netBarContent.setText(name);
            }
            if (districtFragment != null) {
                districtFragment.reloadWithFilter("", data.getStringExtra("proviceUuid"),
                        data.getStringExtra("cityUuid"), data.getStringExtra("areaUuid"));
            }
        }
    }

    @Override
    protected void initViews() {
        // Injects the presenter through the activity component.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_report_details;
    }

    /**
     * getCount and getPageTitle read tabTitles directly. getItem maps each position through pageAt
     * before choosing which fragment to return.
     */
    private class TabsPagerAdapter extends FragmentStatePagerAdapter {


        TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position is translated first, so the district fragment is returned even when it
            // sits at position 2. Pages above 3 get null.
            position = pageAt(position);
            if (position == 0) {
                // Reuses a cached fragment, so the reload paths and the pager always refer to the
                // same instance.
                if (personalFragment == null) {
                    personalFragment = TeacherReportPersonalFragment.newInstance(examId);
                }
                return personalFragment;
            } else if (position == 1) {
                if (classFragment == null) {
                    classFragment = TeacherReportClassFragment.newInstance(examId);
                }
                return classFragment;
            } else if (position == 2) {
                if (schoolFragment == null) {
                    schoolFragment = TeacherReportSchoolFragment.newInstance(examId);
                }
                return schoolFragment;
            } else if (position == 3) {
                if (districtFragment == null) {
                    districtFragment = TeacherReportDistritFragment.newInstance(examId);
                }
                return districtFragment;
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
