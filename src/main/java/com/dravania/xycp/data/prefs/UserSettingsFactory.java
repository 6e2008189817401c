/*
 * Single-constant enum factory that hands out a new SharedUserSettings on every get, with
 * getInstance returning that constant.
 */
package com.dravania.xycp.data.prefs;

import dagger.internal.Factory;

/**
 * Builds a SharedUserSettings on each get().
 */
public enum UserSettingsFactory implements Factory<SharedUserSettings> {
  INSTANCE;

  @Override
  public SharedUserSettings get() {
    return new SharedUserSettings();
  }

  public static Factory<SharedUserSettings> getInstance() {
    return INSTANCE;
  }
}
