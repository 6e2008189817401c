/*
 * Connects the period-and-grade picker's fields to its layout. bind looks up each required view by
 * id, casts it into the matching field, and gives the cancel and confirm views click listeners
 * that forward to the target's onViewClicked. unbind clears the same four fields so the activity
 * no longer refers to those views.
 */
package com.dravania.xycp.ui.teacher.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravania.xycp.R;

public class SelectPeriodAndGradeActivity$$ViewBinder<T extends com.dravania.xycp.ui.teacher.user.SelectPeriodAndGradeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recycleSelectPeriodAndSubjectPeriod = finder.castView((View) finder.findRequiredView(source, R.id.recycle_select_periodAndSubject_period, "field 'recycleSelectPeriodAndSubjectPeriod'"), R.id.recycle_select_periodAndSubject_period, "field 'recycleSelectPeriodAndSubjectPeriod'");
        target.recycleSelectPeriodAndSubjectSubject = finder.castView((View) finder.findRequiredView(source, R.id.recycle_select_periodAndSubject_subject, "field 'recycleSelectPeriodAndSubjectSubject'"), R.id.recycle_select_periodAndSubject_subject, "field 'recycleSelectPeriodAndSubjectSubject'");
        View view;
        // The looked-up view is kept in a local so one lookup serves both the field and its
        // listener; the description string names the field and method in the message used if the
        // id is missing.
        view = finder.findRequiredView(source, R.id.tv_select_periodAndSubject_cancel, "field 'tvSelectPeriodAndSubjectCancel' and method 'onViewClicked'");
        target.tvSelectPeriodAndSubjectCancel = finder.castView(view, R.id.tv_select_periodAndSubject_cancel, "field 'tvSelectPeriodAndSubjectCancel'");
        // A debouncing listener ignores further clicks until it re-enables, so rapid taps forward
        // to onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_select_periodAndSubject_confirm, "field 'tvSelectPeriodAndSubjectConfirm' and method 'onViewClicked'");
        target.tvSelectPeriodAndSubjectConfirm = finder.castView(view, R.id.tv_select_periodAndSubject_confirm, "field 'tvSelectPeriodAndSubjectConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override public void unbind(T target) {
        target.recycleSelectPeriodAndSubjectPeriod = null;
        target.recycleSelectPeriodAndSubjectSubject = null;
        target.tvSelectPeriodAndSubjectCancel = null;
        target.tvSelectPeriodAndSubjectConfirm = null;
    }
}
