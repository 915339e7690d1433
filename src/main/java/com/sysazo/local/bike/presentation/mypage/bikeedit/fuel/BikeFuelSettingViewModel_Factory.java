/*
 * Supplies BikeFuelSettingViewModel through Dagger's Factory interface: create hands back one
 * shared factory, and each get builds a new view model that takes no constructor arguments.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel;

import dagger.internal.Factory;

public final class BikeFuelSettingViewModel_Factory implements Factory {
  @Override
  public BikeFuelSettingViewModel get() {
    return newInstance();
  }

  public static BikeFuelSettingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BikeFuelSettingViewModel newInstance() {
    return new BikeFuelSettingViewModel();
  }

  /**
   * Holding the instance in a nested class delays building it until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    static final BikeFuelSettingViewModel_Factory INSTANCE = new BikeFuelSettingViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
