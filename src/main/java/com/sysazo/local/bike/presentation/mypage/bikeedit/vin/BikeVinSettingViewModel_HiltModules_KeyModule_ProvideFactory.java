/*
 * Dagger provider of a Boolean that delegates to
 * BikeVinSettingViewModel_HiltModules.KeyModule.provide, which returns true. A single factory
 * instance is shared through a lazily initialized holder class.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin;

import dagger.internal.Provider;

public final class BikeVinSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result; Boolean.valueOf returns the cached Boolean.TRUE.
    return Boolean.valueOf(provide());
  }

  public static BikeVinSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BikeVinSettingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final BikeVinSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BikeVinSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
