/*
 * Exposes KeyModule.provide through Dagger's Factory interface. get boxes the primitive result,
 * which is always true, into a Boolean. create returns one shared instance that InstanceHolder
 * builds on first use, so every caller gets the same factory object.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel;

import dagger.internal.Factory;

public final class BikeFuelSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BikeFuelSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BikeFuelSettingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final BikeFuelSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BikeFuelSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
