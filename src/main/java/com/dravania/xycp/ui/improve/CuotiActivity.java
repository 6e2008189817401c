/*
 * Hosts one CuotiFragment in the cuoti_main_fl container, with the toolbar set up through
 * setupToolbarCloseOnBack; start launches the screen from any Context.
 */
package com.dravania.xycp.ui.improve;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;

public class CuotiActivity extends SimpleActivity {
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    CuotiFragment cuotiFragment;
    public static void start(Context context){
        Intent intent = new Intent(context, CuotiActivity.class);
        context.startActivity(intent);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuoti;
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar,"错题本");
        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager restores the fragment already in the container, so
        // it is reused here instead of adding a second copy on top.
        if (fragmentManager.findFragmentById(R.id.cuoti_main_fl) instanceof CuotiFragment) {
            cuotiFragment = (CuotiFragment) fragmentManager.findFragmentById(R.id.cuoti_main_fl);
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        cuotiFragment = new CuotiFragment();
        fragmentTransaction.add(R.id.cuoti_main_fl,cuotiFragment);
        // commit is asynchronous, so the fragment is attached when the transaction runs, not when
        // commit returns.
        fragmentTransaction.commit();

    }
}
