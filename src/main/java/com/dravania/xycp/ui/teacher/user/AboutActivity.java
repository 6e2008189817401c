/*
 * Shows a static about screen: it inflates activity_about and sets up a toolbar that closes the
 * screen on back, and loads no other data.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;

public class AboutActivity extends SimpleActivity {


    TextView titleView;

    /**
     * Launches with an empty intent, since this screen reads no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "关于我们");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
