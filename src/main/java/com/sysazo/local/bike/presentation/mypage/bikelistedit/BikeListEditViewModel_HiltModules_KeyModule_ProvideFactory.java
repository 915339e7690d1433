/*
 * Supplies the KeyModule boolean through a Provider: get boxes the result of provide, which
 * delegates to BikeListEditViewModel_HiltModules.KeyModule.provide. create always hands back the
 * same shared instance.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit;

import dagger.internal.Provider;

public final class BikeListEditViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BikeListEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BikeListEditViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A nested holder class, so INSTANCE is created on the first call to create through JVM class
   * initialization, which also makes that creation thread-safe.
   */
  public static final class InstanceHolder {
    static final BikeListEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BikeListEditViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
