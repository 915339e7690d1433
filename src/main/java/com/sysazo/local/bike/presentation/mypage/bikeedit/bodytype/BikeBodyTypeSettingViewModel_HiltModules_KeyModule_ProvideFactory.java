/*
 * Provider whose get boxes KeyModule.provide(), so it always yields Boolean.TRUE. create hands out
 * one shared instance, held in InstanceHolder and created on first access.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype;

import dagger.internal.Provider;

public final class BikeBodyTypeSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BikeBodyTypeSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BikeBodyTypeSettingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final BikeBodyTypeSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BikeBodyTypeSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
