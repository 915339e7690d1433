/*
 * Exposes KeyModule's constant true as a Dagger Provider of Boolean. create always returns the one
 * instance in InstanceHolder, which the JVM initializes on first access. get boxes the result of
 * the static provide, which calls KeyModule.provide.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail;

import dagger.internal.Provider;

public final class EmergencyCallMailSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmergencyCallMailSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmergencyCallMailSettingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final EmergencyCallMailSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmergencyCallMailSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
