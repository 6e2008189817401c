/*
 * Binder for PhotoActivity's ButterKnife annotations. bind looks up the pager, the page counter
 * and the back icon, assigns them to the target's fields, and routes clicks on the back icon and
 * the top-bar right view to onViewClicked. unbind clears the three field references.
 * findRequiredView fails at bind time if any of these ids is missing from the inflated layout.
 */
package com.dravania.xycp.ui.common;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravania.xycp.R;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.regist_success_back_iv, "field 'registSuccessBackIv' and method 'onViewClicked'");
    target.registSuccessBackIv = finder.castView(view, R.id.regist_success_back_iv, "field 'registSuccessBackIv'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topbar_tv_right only gets a click handler and is not stored in any field, which is why
    // unbind does not clear it.
    view = finder.findRequiredView(source, R.id.topbar_tv_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.tvNum = null;
    target.registSuccessBackIv = null;
  }
}
