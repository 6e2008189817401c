/*
 * Binds the fragment's three annotated views. bind looks up each required view by id in source,
 * casts it to the field's declared type and assigns it to the target. unbind nulls the same three
 * fields so the fragment stops holding those views.
 */
package com.dravania.xycp.ui.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravania.xycp.R;

public class ExamMainPeopleNotStartListFragment$$ViewBinder<T extends com.dravania.xycp.ui.exam.ExamMainPeopleNotStartListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, and
    // castView fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_exam_no_people_join, "field 'tvExamNoPeopleJoin'");
    target.tvExamNoPeopleJoin = (TextView) finder.castView(view, R.id.tv_exam_no_people_join, "field 'tvExamNoPeopleJoin'");
    view = finder.findRequiredView(source, R.id.ll_exam_no_people, "field 'llExamNoPeople'");
    target.llExamNoPeople = (LinearLayout) finder.castView(view, R.id.ll_exam_no_people, "field 'llExamNoPeople'");
    view = finder.findRequiredView(source, R.id.ll_exam_people_success, "field 'llExamPeopleSuccess'");
    target.llExamPeopleSuccess = (LinearLayout) finder.castView(view, R.id.ll_exam_people_success, "field 'llExamPeopleSuccess'");
  }

  @Override
  public void unbind(T target) {
    target.tvExamNoPeopleJoin = null;
    target.llExamNoPeople = null;
    target.llExamPeopleSuccess = null;
  }
}
