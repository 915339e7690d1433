/*
 * Exposes KeyModule.provide as a Dagger Provider<Boolean>, and get() boxes the true it returns.
 * create() hands out one shared instance from InstanceHolder, built by the JVM the first time that
 * nested class is accessed, so repeated calls return the same object.
 */
package com.sysazo.local.bike.presentation.touringroad.prefecture;

import dagger.internal.Provider;

public final class TouringRoadPrefectureViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TouringRoadPrefectureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TouringRoadPrefectureViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TouringRoadPrefectureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouringRoadPrefectureViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
