/*
 * Connects SelectSchollActivity to its layout: it looks up four views by id, stores them in the
 * activity's fields, and sends clicks on the two image views to onViewClicked. unbind resets those
 * same fields to null.
 */
package com.dravania.xycp.ui.teacher.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravania.xycp.R;

public class SelectSchollActivity$$ViewBinder<T extends SelectSchollActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each lookup. findRequiredView fails with the given description
    // when the id is not in the layout, so a missing view shows up right away in bind.
    View view;
    view = finder.findRequiredView(source, R.id.edit_select_scholll, "field 'editSelectScholll'");
    target.editSelectScholll = finder.castView(view, R.id.edit_select_scholll, "field 'editSelectScholll'");
    view = finder.findRequiredView(source, R.id.rl_select_scholll, "field 'rlSelectScholll'");
    target.rlSelectScholll = finder.castView(view, R.id.rl_select_scholll, "field 'rlSelectScholll'");
    view = finder.findRequiredView(source, R.id.iv_select_scholl, "field 'ivSelectScholl' and method 'onViewClicked'");
    target.ivSelectScholl = finder.castView(view, R.id.iv_select_scholl, "field 'ivSelectScholl'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_scholl_query, "field 'ivSelectSchollQuery' and method 'onViewClicked'");
    target.ivSelectSchollQuery = finder.castView(view, R.id.iv_select_scholl_query, "field 'ivSelectSchollQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are reset here. The click listeners that bind set on the two image
    // views are not removed.
    target.editSelectScholll = null;
    target.rlSelectScholll = null;
    target.ivSelectScholl = null;
    target.ivSelectSchollQuery = null;
  }
}
