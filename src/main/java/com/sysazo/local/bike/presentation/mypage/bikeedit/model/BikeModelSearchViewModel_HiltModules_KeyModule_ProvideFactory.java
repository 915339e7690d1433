/*
 * Exposes KeyModule's constant true as a Provider of Boolean. The create method returns one shared
 * instance held in InstanceHolder, whose static field is set when that holder class is first
 * loaded. The instance get and the static provide both end up calling KeyModule.provide.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model;

import dagger.internal.Provider;

public final class BikeModelSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide into a Boolean.
    return provide();
  }

  public static BikeModelSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BikeModelSearchViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final BikeModelSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BikeModelSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
