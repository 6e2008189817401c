/*
 * Dagger member injection for AddressPickerActivity, backed by a ClassInfoPresenter provider. The
 * constructor or create stores the provider, and each injectMembers call hands the activity and
 * that provider to BaseActivityMembersInjector.injectPresenter.
 */
package com.dravania.xycp.ui.user;

import com.dravania.xycp.base.BaseActivityMembersInjector;
import com.dravania.xycp.presenter.teacher.mine.ClassInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddressPickerMembersInjector implements MembersInjector<AddressPickerActivity> {
  private final Provider<ClassInfoPresenter> provider;

  public AddressPickerMembersInjector(Provider<ClassInfoPresenter> parameter) {
    // This is only checked when JVM assertions are enabled; otherwise a null provider is stored as
    // is.
    assert parameter != null;
    this.provider = parameter;
  }

  public static MembersInjector<AddressPickerActivity> create(
      Provider<ClassInfoPresenter> parameter) {
    return new AddressPickerMembersInjector(parameter);
  }

  @Override
  public void injectMembers(AddressPickerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, provider);
  }

}
