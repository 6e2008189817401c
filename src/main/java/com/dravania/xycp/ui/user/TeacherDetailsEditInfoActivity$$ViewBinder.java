/*
 * Wires the edit-profile screen's layout views into the activity's fields and routes taps on eight
 * of them to the activity's single onViewClicked handler. bind looks up each required view by
 * resource id and casts it to the field's type. For each clickable view it also attaches a
 * debouncing listener that forwards to the same handler. unbind nulls every field that bind set,
 * so the activity must not touch those views after unbinding.
 */
package com.dravania.xycp.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravania.xycp.R;
import com.dravania.xycp.widget.CircleImageView;

/**
 * Generic over T so the same binder fits the activity or a subclass of it; fields are assigned
 * directly, so they must not be private in the activity.
 */
public class TeacherDetailsEditInfoActivity$$ViewBinder<T extends com.dravania.xycp.ui.user.TeacherDetailsEditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view, so the listener is attached to the same View instance that
    // was just cast into the field.
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so every
    // id here must exist in the inflated layout; the text names both the field and the click
    // method that depend on it.
    view = finder.findRequiredView(source, R.id.btn_query_cancel, "field 'btnQueryCancel' and method 'onViewClicked'");
    target.btnQueryCancel = finder.castView(view, R.id.btn_query_cancel, "field 'btnQueryCancel'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap is handled once; each
    // listener forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_query_ok, "field 'btnQueryOk' and method 'onViewClicked'");
    target.btnQueryOk = finder.castView(view, R.id.btn_query_ok, "field 'btnQueryOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_student_details_head, "field 'ivStudentDetailsHead' and method 'onViewClicked'");
    target.ivStudentDetailsHead = finder.castView(view, R.id.iv_student_details_head, "field 'ivStudentDetailsHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text inputs are bound as fields only and get no listener; the activity reads their text when
    // saving.
    target.editStudentDetailsNickname = finder.castView(finder.findRequiredView(source, R.id.edit_student_details_nickname, "field 'editStudentDetailsNickname'"), R.id.edit_student_details_nickname, "field 'editStudentDetailsNickname'");
    target.editStudentDetailsName = finder.castView(finder.findRequiredView(source, R.id.edit_student_details_name, "field 'editStudentDetailsName'"), R.id.edit_student_details_name, "field 'editStudentDetailsName'");
    view = finder.findRequiredView(source, R.id.tv_student_details_gender, "field 'tvStudentDetailsGender' and method 'onViewClicked'");
    target.tvStudentDetailsGender = finder.castView(view, R.id.tv_student_details_gender, "field 'tvStudentDetailsGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_student_details_birthday, "field 'tvStudentDetailsBirthday' and method 'onViewClicked'");
    target.tvStudentDetailsBirthday = finder.castView(view, R.id.tv_student_details_birthday, "field 'tvStudentDetailsBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_student_detailsInfo_subject, "field 'tvStudentDetailsInfoSubject' and method 'onViewClicked'");
    target.tvStudentDetailsInfoSubject = finder.castView(view, R.id.tv_student_detailsInfo_subject, "field 'tvStudentDetailsInfoSubject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_student_detailsInfo_address, "field 'tvStudentDetailsInfoAddress' and method 'onViewClicked'");
    target.tvStudentDetailsInfoAddress = finder.castView(view, R.id.tv_student_detailsInfo_address, "field 'tvStudentDetailsInfoAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_student_detailsInfo_scholl, "field 'tvStudentDetailsInfoScholl' and method 'onViewClicked'");
    target.tvStudentDetailsInfoScholl = finder.castView(view, R.id.tv_student_detailsInfo_scholl, "field 'tvStudentDetailsInfoScholl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editStudentDetailsInfoSing = finder.castView(finder.findRequiredView(source, R.id.edit_student_detailsInfo_sing, "field 'editStudentDetailsInfoSing'"), R.id.edit_student_detailsInfo_sing, "field 'editStudentDetailsInfoSing'");
    // The username view is bound without a click handler, matching the activity, where it is only
    // filled from the loaded details.
    target.tv_student_details_username = finder.castView(finder.findRequiredView(source, R.id.tv_student_details_username, "field 'tv_student_details_username'"), R.id.tv_student_details_username, "field 'tv_student_details_username'");
  }

  /**
   * Nulls each of the twelve fields that bind assigned, releasing the activity's references to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.btnQueryCancel = null;
    target.btnQueryOk = null;
    target.ivStudentDetailsHead = null;
    target.editStudentDetailsNickname = null;
    target.editStudentDetailsName = null;
    target.tvStudentDetailsGender = null;
    target.tvStudentDetailsBirthday = null;
    target.tvStudentDetailsInfoSubject = null;
    target.tvStudentDetailsInfoAddress = null;
    target.tvStudentDetailsInfoScholl = null;
    target.editStudentDetailsInfoSing = null;
    target.tv_student_details_username = null;
  }
}
