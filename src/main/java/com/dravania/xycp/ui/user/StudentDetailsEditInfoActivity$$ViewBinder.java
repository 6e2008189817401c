/*
 * Connects the edit-profile screen's layout to the activity. bind() looks up each view by id and
 * stores it in the matching field of the target. It gives ten of those views a click listener that
 * forwards to target.onViewClicked(View). unbind() clears every field it set, so bind() must run
 * before the activity touches these fields and unbind() after it is done with them.
 */
package com.dravania.xycp.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravania.xycp.R;
import com.dravania.xycp.widget.CircleImageView;

/**
 * The type bound T lets both bind() and unbind() write the package-visible view fields of
 * StudentDetailsEditInfoActivity directly, with no reflection.
 */
public class StudentDetailsEditInfoActivity$$ViewBinder<T extends StudentDetailsEditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each clickable view: it is first cast into the field and then given
    // its listener. Views without a listener skip the local and are looked up and cast in a single
    // expression.
    View view;
    // findRequiredView fails when the id is not in the layout; the quoted text names the field and
    // method for the error message, so a renamed field should also be renamed here.
    view = finder.findRequiredView(source, R.id.btn_query_cancel, "field 'btnQueryCancel' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type (an ImageView here); a layout
    // whose view type does not match will fail at this point instead of later during a click.
    target.btnQueryCancel = finder.castView(view, R.id.btn_query_cancel, "field 'btnQueryCancel'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a double tap on cancel or save calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view through, and onViewClicked chooses its action by
        // switching on view.getId(); a view that gets a listener here needs a matching case there,
        // or its click does nothing.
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
    // The container layouts are bound only for field access and get no click handling.
    target.rlStudent01 = finder.castView(finder.findRequiredView(source, R.id.rl_student_01, "field 'rlStudent01'"), R.id.rl_student_01, "field 'rlStudent01'");
    view = finder.findRequiredView(source, R.id.iv_student_details_head, "field 'ivStudentDetailsHead' and method 'onViewClicked'");
    target.ivStudentDetailsHead = finder.castView(view, R.id.iv_student_details_head, "field 'ivStudentDetailsHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl02 = finder.castView(finder.findRequiredView(source, R.id.rl_02, "field 'rl02'"), R.id.rl_02, "field 'rl02'");
    view = finder.findRequiredView(source, R.id.edit_student_details_nickname, "field 'editStudentDetailsNickname' and method 'onViewClicked'");
    target.editStudentDetailsNickname = finder.castView(view, R.id.edit_student_details_nickname, "field 'editStudentDetailsNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_student_details_name, "field 'editStudentDetailsName' and method 'onViewClicked'");
    target.editStudentDetailsName = finder.castView(view, R.id.edit_student_details_name, "field 'editStudentDetailsName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = finder.findRequiredView(source, R.id.tv_student_detailsInfo_grade, "field 'tvStudentDetailsInfoGrade' and method 'onViewClicked'");
    target.tvStudentDetailsInfoGrade = finder.castView(view, R.id.tv_student_detailsInfo_grade, "field 'tvStudentDetailsInfoGrade'");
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
    // The signature editor and the username label are not in onViewClicked's id list, so they
    // receive no listener and only their fields are set.
    target.editStudentDetailsInfoSing = finder.castView(finder.findRequiredView(source, R.id.edit_student_detailsInfo_sing, "field 'editStudentDetailsInfoSing'"), R.id.edit_student_detailsInfo_sing, "field 'editStudentDetailsInfoSing'");
    target.tv_student_details_username = finder.castView(finder.findRequiredView(source, R.id.tv_student_details_username, "field 'tv_student_details_username'"), R.id.tv_student_details_username, "field 'tv_student_details_username'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null lets the views be released with the activity; any code that runs
    // after unbind and reads these fields gets null.
    target.btnQueryCancel = null;
    target.btnQueryOk = null;
    target.rlStudent01 = null;
    target.ivStudentDetailsHead = null;
    target.rl02 = null;
    target.editStudentDetailsNickname = null;
    target.editStudentDetailsName = null;
    target.tvStudentDetailsGender = null;
    target.tvStudentDetailsBirthday = null;
    target.tvStudentDetailsInfoGrade = null;
    target.tvStudentDetailsInfoAddress = null;
    target.tvStudentDetailsInfoScholl = null;
    target.editStudentDetailsInfoSing = null;
    target.tv_student_details_username = null;
  }
}
