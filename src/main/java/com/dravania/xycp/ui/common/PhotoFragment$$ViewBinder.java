/*
 * Binder for PhotoFragment's ButterKnife annotation. bind finds the required photoview by id and
 * assigns it to the fragment's field, and unbind sets that field back to null.
 */
package com.dravania.xycp.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.dravania.xycp.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoFragment$$ViewBinder<T extends PhotoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photoview, "field 'photoview'");
    target.photoview = finder.castView(view, R.id.photoview, "field 'photoview'");
  }

  @Override public void unbind(T target) {
    target.photoview = null;
  }
}
