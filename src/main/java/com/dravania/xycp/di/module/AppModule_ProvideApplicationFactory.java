/*
 * Hands the application held by an AppModule to Dagger. get() forwards to the typed
 * provideApplication(), which turns a null result into a NullPointerException.
 */
package com.dravania.xycp.di.module;

import com.dravania.xycp.app.MyAppApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory {
  private final AppModule module;

  @Override
public Object get() {
    return provideApplication();}

  public AppModule_ProvideApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public MyAppApplication provideApplication() {
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyAppApplication> create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link AppModule#provideApplication()}. */
  public static MyAppApplication provideApplication(AppModule instance) {
    // This static overload takes the module as an argument and calls it directly, skipping the
    // null check that the instance method applies.
    return instance.provideApplication();
  }
}
