/*
 * Binds the views of StudentDetailsInfoActivity's layout to the activity's package-private fields,
 * and routes clicks on seven of those views to its onViewClicked. bind receives a Finder and a
 * source to search. For each id it finds the view, casts it to the field's declared type and
 * stores it on the target. unbind later clears those same fields. bind needs the layout to exist
 * already, or the first lookup throws.
 */
package com.dravania.xycp.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravania.xycp.R;
import com.dravania.xycp.widget.CircleImageView;

/**
 * T is bounded by StudentDetailsInfoActivity, so the same binder also fills the inherited fields
 * of any subclass.
 */
public class StudentDetailsInfoActivity$$ViewBinder<T extends StudentDetailsInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order and the first missing id throws, leaving every later field unset;
   * the quoted description passed to each call names the field, and method, in that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a click listener, so the field
    // and the listener always refer to the same found instance.
    View view;
    view = finder.findRequiredView(source, R.id.iv_query_back, "field 'ivQueryBack' and method 'onViewClicked'");
    target.ivQueryBack = finder.castView(view, R.id.iv_query_back, "field 'ivQueryBack'");
    // Each clickable view gets its own anonymous listener, but all of them forward to the single
    // onViewClicked, which tells them apart by view id; DebouncingOnClickListener ignores a click
    // that comes before its re-enable after the previous click has run, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one expression; castView fails with an
    // error naming the field if the found view cannot be assigned to the field's type.
    target.ivStudentDetails = finder.castView((View) finder.findRequiredView(source, R.id.iv_student_details, "field 'ivStudentDetails'"), R.id.iv_student_details, "field 'ivStudentDetails'");
    target.tvStudentDetailsGrade = finder.castView((View) finder.findRequiredView(source, R.id.tv_student_details_grade, "field 'tvStudentDetailsGrade'"), R.id.tv_student_details_grade, "field 'tvStudentDetailsGrade'");
    target.tvStudentDetailsName = finder.castView((View) finder.findRequiredView(source, R.id.tv_student_details_name, "field 'tvStudentDetailsName'"), R.id.tv_student_details_name, "field 'tvStudentDetailsName'");
    target.tvStudentDetailsVip = finder.castView((View) finder.findRequiredView(source, R.id.tv_student_details_vip, "field 'tvStudentDetailsVip'"), R.id.tv_student_details_vip, "field 'tvStudentDetailsVip'");
    target.tvStudentDetailsSchoolname = finder.castView((View) finder.findRequiredView(source, R.id.tv_student_details_schoolname, "field 'tvStudentDetailsSchoolname'"), R.id.tv_student_details_schoolname, "field 'tvStudentDetailsSchoolname'");
    target.editStudentDetailsNickname = finder.castView((View) finder.findRequiredView(source, R.id.edit_student_details_nickname, "field 'editStudentDetailsNickname'"), R.id.edit_student_details_nickname, "field 'editStudentDetailsNickname'");
    target.editStudentDetailsName = finder.castView((View) finder.findRequiredView(source, R.id.edit_student_details_name, "field 'editStudentDetailsName'"), R.id.edit_student_details_name, "field 'editStudentDetailsName'");
    // tvStudentDetailsGender, tvStudentDetailsBirthday, tvStudentDetailsInfoGrade,
    // tvStudentDetailsInfoAddress and tvStudentDetailsInfoScholl repeat the back-button pattern:
    // find once, store, then attach a forwarding listener.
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
    // editStudentDetailsInfoSing is the only view cast to EditText, and it gets no listener.
    target.editStudentDetailsInfoSing = finder.castView((View) finder.findRequiredView(source, R.id.edit_student_detailsInfo_sing, "field 'editStudentDetailsInfoSing'"), R.id.edit_student_detailsInfo_sing, "field 'editStudentDetailsInfoSing'");
    // btnQueryBianji is declared as a TextView on the activity, so castView yields a TextView
    // here; its click reaches the branch of onViewClicked that picks an edit screen.
    view = finder.findRequiredView(source, R.id.btn_query_bianji, "field 'btnQueryBianji' and method 'onViewClicked'");
    target.btnQueryBianji = finder.castView(view, R.id.btn_query_bianji, "field 'btnQueryBianji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudentDetailsInfoSubject = finder.castView((View) finder.findRequiredView(source, R.id.tv_student_detailsInfo_subject, "field 'tvStudentDetailsInfoSubject'"), R.id.tv_student_detailsInfo_subject, "field 'tvStudentDetailsInfoSubject'");
    // llGrade and llSubject are whole rows that showUserDetails shows or hides depending on the
    // account type.
    target.llGrade = finder.castView((View) finder.findRequiredView(source, R.id.ll_grade, "field 'llGrade'"), R.id.ll_grade, "field 'llGrade'");
    target.llSubject = finder.castView((View) finder.findRequiredView(source, R.id.ll_subject, "field 'llSubject'"), R.id.ll_subject, "field 'llSubject'");
    // The field name uses underscores, but it follows the same lookup-and-cast rule as the others.
    target.tv_student_details_username = finder.castView((View) finder.findRequiredView(source, R.id.tv_student_details_username, "field 'tv_student_details_username'"), R.id.tv_student_details_username, "field 'tv_student_details_username'");
  }

  /**
   * Nulls every field that bind assigned, releasing the activity's references to the view tree;
   * listeners stay attached to the views themselves, and any later read of these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.ivQueryBack = null;
    target.ivStudentDetails = null;
    target.tvStudentDetailsGrade = null;
    target.tvStudentDetailsName = null;
    target.tvStudentDetailsVip = null;
    target.tvStudentDetailsSchoolname = null;
    target.editStudentDetailsNickname = null;
    target.editStudentDetailsName = null;
    target.tvStudentDetailsGender = null;
    target.tvStudentDetailsBirthday = null;
    target.tvStudentDetailsInfoGrade = null;
    target.tvStudentDetailsInfoAddress = null;
    target.tvStudentDetailsInfoScholl = null;
    target.editStudentDetailsInfoSing = null;
    target.btnQueryBianji = null;
    target.tvStudentDetailsInfoSubject = null;
    target.llGrade = null;
    target.llSubject = null;
    target.tv_student_details_username = null;
  }
}
