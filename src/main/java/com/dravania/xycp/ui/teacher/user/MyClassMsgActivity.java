/*
 * Shows class messages in two tabs. start passes an id under "examid", initData reads it back, and
 * the adapter hands it to both tab fragments. The adapter builds each fragment on first request
 * and keeps it in a field. The tab labels come from tabTitles through getPageTitle.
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
import com.dravania.xycp.utils.AppUtils;
import com.dravania.xycp.widget.YMXTViewPager;

/**
 * @desc: 教师-我的-班级设置-班级消息
 */
public class MyClassMsgActivity extends SimpleActivity {

    private YMXTViewPager viewPager;
    private TabLayout tabLayout;
    private MyClassMsgManagerFragment managerFragment;
    private MyClassMsgAllFragment allFragment;
    String examId;
    public static void start(Context context,String examId) {
        Intent intent=new Intent(context, MyClassMsgActivity.class);
        intent.putExtra("examid",examId);
        context.startActivity(intent);
    }

    /**
     * getItem returns the cached fragment whenever the pager asks for a position again. Positions
     * other than 0 and 1 return null, but getCount of 2 keeps the pager within those two.
     */
    private class MsgPagerAdapter extends FragmentStatePagerAdapter {
        MsgPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if(managerFragment==null){
                    managerFragment=MyClassMsgManagerFragment.newInstance(examId);
                }
                return managerFragment;
            } else if (position == 1) {
                if(allFragment==null){
                    allFragment=MyClassMsgAllFragment.newInstance(examId);
                }
                return allFragment;
            }

            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * The order must match getItem: index 0 titles the manager fragment and index 1 the all
     * fragment.
     */
    String[] tabTitles = new String[]{
            "待处理消息",
            "提醒消息"
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_myclass_setting;
    }

    @Override
    protected void initData() {
        examId=getIntent().getStringExtra("examid");
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "班级消息");

        viewPager = (YMXTViewPager) findViewById(R.id.tweet_pager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);

        MsgPagerAdapter msgPagerAdapter = new MsgPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(msgPagerAdapter);
        // Tabs are built from the adapter's page count and titles, so the adapter is set first.
        tabLayout.setupWithViewPager(viewPager);
        AppUtils.setTabStripMargins(tabLayout, 40, 40);
    }
}
