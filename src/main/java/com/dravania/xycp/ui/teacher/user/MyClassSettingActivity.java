/*
 * Class settings screen with three tabs: base info, teacher management and student management.
 * They are shown in a pager and linked to a TabLayout for titles and switching. The id and manager
 * flag arrive as intent extras. The id goes to every tab's fragment, while the manager flag goes
 * only to the teacher tab.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.Toolbar;

import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.widget.YMXTViewPager;

public class MyClassSettingActivity extends SimpleActivity{
    private MyClassSettingTeacherManagerFragment teacherManagerFragment;
    private MyClassSettingStudentManagerFragment studentManagerFragment;
    private MyClassSettingBaseInfoFragment baseInfoFragment;

    private TabLayout tabLayout;
    private YMXTViewPager viewPager;

    /**
     * Its length sets the page count and its order sets each tab's title, so it must stay in step
     * with the position branches in getItem.
     */
    String[] tabTitles={"基本信息","教师管理","学生管理"};

    String examId;
    boolean managerAuth=false;

    /**
     * "examid" and "mangerAuth" (spelled this way) are the keys that initData reads back; any
     * renaming has to change both places.
     */
    public static void start(Context from, String examid,boolean mangerAuth){
        Intent intent=new Intent(from,MyClassSettingActivity.class);
        intent.putExtra("examid",examid);
        intent.putExtra("mangerAuth",mangerAuth);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myclass_setting;
    }

    @Override
    protected void initData() {
        examId=getIntent().getStringExtra("examid");
        // Defaults to false when the extra is missing, which withholds manager rights from the
        // teacher tab.
        managerAuth=getIntent().getBooleanExtra("mangerAuth",false);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(mToolbar, "班级管理");

        viewPager = (YMXTViewPager) findViewById(R.id.tweet_pager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);


        SettingPagerAdapter pagerAdapter=new SettingPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Called after the adapter is set, so the tabs are built from its page count and
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The fragments are kept in the activity's fields and created lazily. A second getItem call
     * for the same position returns the cached instance instead of building a new one.
     */
    private class SettingPagerAdapter extends FragmentStatePagerAdapter{


        SettingPagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if(position==0){
                if(baseInfoFragment==null){
                    baseInfoFragment=MyClassSettingBaseInfoFragment.newInstance(examId);
                }
                return baseInfoFragment;
            }else if(position==1){
                if(teacherManagerFragment==null){
                    teacherManagerFragment=MyClassSettingTeacherManagerFragment.newInstance(examId,managerAuth);
                }
                return teacherManagerFragment;
            }else if(position==2){
                if(studentManagerFragment==null){
                    studentManagerFragment=MyClassSettingStudentManagerFragment.newInstance(examId);
                }
                return studentManagerFragment;
            }else {
                return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

}
