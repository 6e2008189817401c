/*
 * Generated ButterKnife binder. On bind it finds the picker view and the close icon and assigns
 * them to the activity's fields; on unbind it clears both fields.
 */
package com.dravania.xycp.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.dravania.xycp.R;

public class AddressPickerActivity$$ViewBinder<T extends com.dravania.xycp.ui.user.AddressPickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so both views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.address_picker, "field 'addressPicker'");
    target.addressPicker = finder.castView(view, R.id.address_picker, "field 'addressPicker'");
    view = finder.findRequiredView(source, R.id.iv_address_picker_close, "field 'iv_address_picker_close'");
    target.iv_address_picker_close = finder.castView(view, R.id.iv_address_picker_close, "field 'iv_address_picker_close'");
  }

  @Override
  public void unbind(T target) {
    target.addressPicker = null;
    target.iv_address_picker_close = null;
  }
}
