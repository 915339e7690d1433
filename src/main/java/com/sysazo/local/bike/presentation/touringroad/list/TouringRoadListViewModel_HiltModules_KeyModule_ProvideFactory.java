/*
 * Exposes KeyModule.provide as a Dagger Provider<Boolean>, and get() boxes the true it returns.
 * create() hands back one shared instance held in InstanceHolder, which the JVM initialises on
 * first access to that nested class.
 */
package com.sysazo.local.bike.presentation.touringroad.list;

import dagger.internal.Provider;

public final class TouringRoadListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TouringRoadListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TouringRoadListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TouringRoadListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouringRoadListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
