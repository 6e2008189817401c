/*
 * Binds the four view fields of SelectPeriodAndSubjectActivity to the views with matching ids, and
 * sends clicks on the cancel and confirm texts to the activity's onViewClicked. bind must run
 * before the activity uses these fields. unbind sets them back to null.
 */
package com.dravania.xycp.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravania.xycp.R;

public class SelectPeriodAndSubjectActivity$$ViewBinder<T extends com.dravania.xycp.ui.user.SelectPeriodAndSubjectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout. The quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.recycle_select_periodAndSubject_period, "field 'recycleSelectPeriodAndSubjectPeriod'");
        target.recycleSelectPeriodAndSubjectPeriod = finder.castView(view, R.id.recycle_select_periodAndSubject_period, "field 'recycleSelectPeriodAndSubjectPeriod'");
        view = finder.findRequiredView(source, R.id.recycle_select_periodAndSubject_subject, "field 'recycleSelectPeriodAndSubjectSubject'");
        target.recycleSelectPeriodAndSubjectSubject = finder.castView(view, R.id.recycle_select_periodAndSubject_subject, "field 'recycleSelectPeriodAndSubjectSubject'");
        view = finder.findRequiredView(source, R.id.tv_select_periodAndSubject_cancel, "field 'tvSelectPeriodAndSubjectCancel' and method 'onViewClicked'");
        target.tvSelectPeriodAndSubjectCancel = finder.castView(view, R.id.tv_select_periodAndSubject_cancel, "field 'tvSelectPeriodAndSubjectCancel'");
        // DebouncingOnClickListener ignores a click that comes straight after another, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_select_periodAndSubject_confirm, "field 'tvSelectPeriodAndSubjectConfirm' and method 'onViewClicked'");
        target.tvSelectPeriodAndSubjectConfirm = finder.castView(view, R.id.tv_select_periodAndSubject_confirm, "field 'tvSelectPeriodAndSubjectConfirm'");
        // Both texts share one handler, and the activity tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The click listeners stay attached to the views.
        target.recycleSelectPeriodAndSubjectPeriod = null;
        target.recycleSelectPeriodAndSubjectSubject = null;
        target.tvSelectPeriodAndSubjectCancel = null;
        target.tvSelectPeriodAndSubjectConfirm = null;
    }
}
