/*
 * Shows three favourite lists as pager tabs and routes the toolbar filter to the right one. The
 * adapter keeps each tab's fragment in an activity field. The filter item opens a screen chosen by
 * the current tab and the user's type, and that screen's result comes back in onActivityResult,
 * which hands it to the fragment held in the matching field. Changing tabs rebuilds the menu, so
 * the filter item is hidden on the micro-lesson tab.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.exam.ExamListContract;
import com.dravania.xycp.event.EventDataBundle;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.exam.ExamListResp;
import com.dravania.xycp.model.resp.teacher.exam.ParameterResp;
import com.dravania.xycp.model.resp.teacher.mashu.StudentStartExamResp;
import com.dravania.xycp.presenter.exam.ExamListPresenter;
import com.dravania.xycp.widget.YMXTViewPager;

import java.util.List;

/**
 * "My favourites": tabs over a pager with the favourite papers, questions and micro-lessons. The
 * presenter comes from the DI wiring of this screen; the tabs load their own data, so the view
 * callbacks are not used here. The papers and questions tabs are filtered from the toolbar, as on
 * MyTeacherFavouriteExamListActivity and MyFavourityTestDetailsActivity.
 */
public class MyFavourityActivity extends BaseActivity<ExamListPresenter> implements ExamListContract.ExamListView {

    private YMXTViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * These three are filled by getItem on first use and reassigned in instantiateItem, so they
     * point at the fragments the pager really shows; onActivityResult calls into examFragment and
     * testFragment through them.
     */
    private MyFavouriteExamListFragment examFragment;
    private MyFavourityTestDetailsFragment testFragment;
    private MyFavouriteWeikeListFragment weikeFragment;

    /**
     * Index order is the tab order used by getItem and the filter logic: 0 papers, 1 questions, 2
     * micro-lessons. Its length is the page count.
     */
    String[] tabTitles = new String[]{
            "试卷",
            "试题",
            "微课"
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, MyFavourityActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fragments are cached in fields, so repeated getItem calls for a position return the same
     * instance.
     */
    private class FavourityPagerAdapter extends FragmentStatePagerAdapter {
        FavourityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 pick their own tabs; every other position, in practice 2, falls
            // through to the micro-lesson fragment.
            if (position == 0) {
                if (examFragment == null) {
                    examFragment = new MyFavouriteExamListFragment();
                }
                return examFragment;
            } else if (position == 1) {
                if (testFragment == null) {
                    testFragment = new MyFavourityTestDetailsFragment();
                }
                return testFragment;
            }
            if (weikeFragment == null) {
                weikeFragment = new MyFavouriteWeikeListFragment();
            }
            return weikeFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, the FragmentManager hands back the saved fragment
            // here without calling getItem, so the fields are set from what it returns. Without
            // this they would stay null, and the filter results would have no fragment to reach.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                examFragment = (MyFavouriteExamListFragment) fragment;
            } else if (position == 1) {
                testFragment = (MyFavourityTestDetailsFragment) fragment;
            } else {
                weikeFragment = (MyFavouriteWeikeListFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favourity;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "我的收藏");
        viewPager = (YMXTViewPager) findViewById(R.id.my_favourity_pager);
        tabLayout = (TabLayout) findViewById(R.id.my_favourity_tabs);
        // The adapter is given the support FragmentManager, so the tab fragments belong to this
        // activity.
        viewPager.setAdapter(new FavourityPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Each tab change invalidates the menu, which makes onCreateOptionsMenu run again and
        // recompute the filter item's visibility for the new tab.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                supportInvalidateOptionsMenu();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.teacher_exam_test_list_only_filter, menu);
        // The micro-lesson tab filters with its own subject tabs and grade picker.
        menu.findItem(R.id.action_exam_test_list_flit22).setVisible(viewPager.getCurrentItem() < 2);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_exam_test_list_flit22) {
            // Tab 1 opens the question filter with request code 452. Tab 0 opens the paper filter
            // for user type 1 or 3, both with code 654, and for any other type nothing opens. The
            // method returns true whatever item was chosen.
            if (viewPager.getCurrentItem() == 1) {
                startActivityForResult(new Intent(this, MyFavourityTestDetailsFilterActivity.class), 452);
            } else if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
                startActivityForResult(new Intent(this, MyStudentFavouriteExamListFilterActivity.class), 654);
            } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                startActivityForResult(new Intent(this, MyTeacherFavouriteExamListFilterActivity.class), 654);
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these request and result pairs are handled: 654 with 1115 goes to the paper tab,
        // and 452 with 1045 goes to the question tab, which receives the whole Intent and then its
        // grade and subject uuids. Any other pair, such as a cancelled filter, changes nothing.
        if (requestCode == 654 && resultCode == 1115) {
            examFragment.applyFilter(data);
        } else if (requestCode == 452 && resultCode == 1045) {
            testFragment.buildUrlFromFilter(data);
            testFragment.applyFilter(data.getStringExtra("gradeUuid"), data.getStringExtra("subjectUuid"));
        }
    }

    @Override
    public void showExamList(List<ExamListResp> list) {
    }

    @Override
    public void showMoreExamList(List<ExamListResp> list) {
    }

    @Override
    public void showExamCount(int count) {
    }

    @Override
    public void onExamEvent(EventDataBundle bundle) {
    }

    @Override
    public void showStartExam(StudentStartExamResp resp, int position) {
    }

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> gradeGroups) {
    }

    @Override
    public void showParameters(ParameterResp parameters) {
    }
}
