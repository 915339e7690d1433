/*
 * Supplies the Boolean from KeyModule.provide, which is always true, through one shared Provider
 * instance.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug;

import dagger.internal.Provider;

public final class EmergencyCallDebugViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmergencyCallDebugViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmergencyCallDebugViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first access from create, so INSTANCE is built lazily and
   * only once.
   */
  public static final class InstanceHolder {
    static final EmergencyCallDebugViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmergencyCallDebugViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
