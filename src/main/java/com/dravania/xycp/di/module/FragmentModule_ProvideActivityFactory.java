/*
 * Supplies a FragmentModule's Activity to Dagger. provideActivity() calls the module each time and
 * throws a NullPointerException with the message shown if it returns null, as when the fragment is
 * not attached.
 */
package com.dravania.xycp.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideActivityFactory implements Factory {
  private final FragmentModule module;

  @Override
public Object get() {
    return provideActivity();}

  public FragmentModule_ProvideActivityFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  public Activity provideActivity() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentModule_ProvideActivityFactory(module);
  }
}
