/*
 * Binds three required views of MyFavourityTestDetailsFragment by resource id into its
 * package-visible fields, casting each to the field's type, and clears them on unbind. The field
 * name string is passed along for ButterKnife's error message if a view is missing.
 */
package com.dravania.xycp.ui.teacher.user;

import android.view.View;

import butterknife.ButterKnife;

import com.dravania.xycp.R;

public class MyFavourityTestDetailsFragment$$ViewBinder<T extends MyFavourityTestDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.main_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.main_refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.main_refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_test_details, "field 'llTestDetails'");
    target.llTestDetails = finder.castView(view, R.id.ll_test_details, "field 'llTestDetails'");
  }

  /**
   * Nulls the same three fields so the fragment keeps no references to views that have been torn
   * down.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llTestDetails = null;
  }
}
