/*
 * Fulfils the MembersInjector contract for QrScanningActivity without injecting anything; its only
 * work is checking that the target is not null.
 */
package com.dravania.xycp.component.qrcode;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injector of QrScanningActivity. The screen holds no presenter, so nothing is set; create takes
 * the provider the component hands over and does not use it.
 */
public final class QrScanningActivityMembersInjector implements MembersInjector<QrScanningActivity> {

  public static MembersInjector<QrScanningActivity> create(Provider<?> parameter) {
    return new QrScanningActivityMembersInjector();
  }

  @Override
  public void injectMembers(QrScanningActivity instance) {
    // A null target is rejected with NullPointerException, even though nothing would be written to
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }

}
