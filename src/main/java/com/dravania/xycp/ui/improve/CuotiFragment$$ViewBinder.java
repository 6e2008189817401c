/*
 * Binds three views of CuotiFragment by id into its fields and clears them again: bind looks up
 * each id in source through the finder, and unbind sets the same fields back to null.
 */
package com.dravania.xycp.ui.improve;

import android.view.View;

import butterknife.ButterKnife;

import com.dravania.xycp.R;

public class CuotiFragment$$ViewBinder<T extends CuotiFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when an id is missing, so all three ids must exist in the
        // inflated layout before bind is called.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.main_recyclerview, "field 'recyclerView'"), R.id.main_recyclerview, "field 'recyclerView'");
        target.refreshLayout =  finder.castView((View) finder.findRequiredView(source, R.id.main_refreshLayout, "field 'refreshLayout'"), R.id.main_refreshLayout, "field 'refreshLayout'");
        target.llCuoti =  finder.castView((View) finder.findRequiredView(source, R.id.ll_cuoti, "field 'llCuoti'"), R.id.ll_cuoti, "field 'llCuoti'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
        target.llCuoti = null;
    }
}
