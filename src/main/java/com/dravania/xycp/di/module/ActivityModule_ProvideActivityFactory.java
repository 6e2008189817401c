/*
 * Supplies an ActivityModule's Activity to Dagger. get() forwards to provideActivity(), which
 * throws a NullPointerException with the message shown if getActivity() returns null.
 */
package com.dravania.xycp.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory {
  private final ActivityModule module;

  @Override
public Object get() {
    return provideActivity();}

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    // Java asserts run only when assertions are enabled; otherwise a null module first fails at
    // provideActivity().
    assert module != null;
    this.module = module;
  }

  public Activity provideActivity() {
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
