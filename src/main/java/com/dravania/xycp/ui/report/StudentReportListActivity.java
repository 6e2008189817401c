/*
 * Hosts exactly one report list fragment in its container and offers a start helper for opening
 * it. initData reuses a fragment the manager already holds there, such as after recreation, and
 * only otherwise adds a new one.
 */
package com.dravania.xycp.ui.report;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;

/**
 * 功能:学生报告列表页面
 *
 */
public class StudentReportListActivity extends SimpleActivity {

    /** fragment 相关**/
    FragmentManager fragmentManager;
    FragmentTransaction transaction;
    ReportMainFragment reportFragment;



    public static void start(Context context) {
        Intent starter = new Intent(context, StudentReportListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_report_list;
    }

    @Override
    protected void initData() {
        /**
         * 用fragment展示ui
         * */
        fragmentManager = getSupportFragmentManager();
        // When a fragment is already in the container, reportFragment is pointed at that live
        // instance, so the field is valid on both paths.
        if (fragmentManager.findFragmentById(R.id.cuoti_main_fl) instanceof ReportMainFragment) {
            reportFragment = (ReportMainFragment) fragmentManager.findFragmentById(R.id.cuoti_main_fl);
            return;
        }
        transaction = fragmentManager.beginTransaction();//开启事务
        reportFragment = new ReportMainFragment();//创建报告列表页面的fragment
        // A new fragment is added only when none was restored.
        transaction.add(R.id.cuoti_main_fl, reportFragment);//将fragment装入容器中
        transaction.commit();//提交事务

    }
}
