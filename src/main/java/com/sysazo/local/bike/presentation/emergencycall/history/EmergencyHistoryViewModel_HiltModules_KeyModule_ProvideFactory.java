/*
 * Exposes KeyModule.provide() as a Provider of Boolean, shared through a single lazily created
 * instance.
 */
package com.sysazo.local.bike.presentation.emergencycall.history;

import dagger.internal.Provider;

public final class EmergencyHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide(), so every call yields Boolean.TRUE.
    return provide();
  }

  public static EmergencyHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the InstanceHolder singleton. The JVM first initializes the nested class, and so
    // first builds INSTANCE, when create() reads the field. Class initialization makes that first
    // build thread-safe without a lock.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    static final EmergencyHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmergencyHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }

  public static boolean provide() {
    return EmergencyHistoryViewModel_HiltModules.KeyModule.provide();
  }
}
